/*
 * Opens the Show menu's windows over data that setUp fills with white noise. Tests then compute
 * measures through myApp's menu items and check the windows in three ways: values in the inherited
 * store, images captured with shot and compared with differ, or controls passed to
 * BTestKit.changes with the component they should redraw. answer gives the reply to the next
 * number dialog, and pick gives the file chooser's result, where null means cancel. Where a test
 * writes into the store directly, it captures the panel both before and after the write.
 */
package pmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pmain.BTestKit.answer;
import static pmain.BTestKit.changes;
import static pmain.BTestKit.click;
import static pmain.BTestKit.differ;
import static pmain.BTestKit.get;
import static pmain.BTestKit.set;
import static pmain.BTestKit.pick;
import static pmain.BTestKit.shot;
import static pmain.BTestKit.window;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The Show menu's windows. */
public class ShowMenuTest extends BMenuTest {
	/**
	 * A fresh directory for each test, so a cancelled save can be checked by finding it empty.
	 */
	@Rule
	public TemporaryFolder myFolder = new TemporaryFolder();

	/**
	 * Every test starts from 21 channels of white noise, so each window has data to show.
	 */
	@Before
	public void setUp() {
		click(myApp, "myWhiteNoise");
	}

	@Test
	public void matrixSaveImageWritesThePanelAsPngAndCancelWritesNothing() throws Exception {
		click(myApp, "myPLI");
		click(myApp, "myMatrix");
		BShowMatrix myWindow = window(BShowMatrix.class);
		JButton mySave = get(myWindow, "myButton1");
		// The save button must be part of the matrix window itself.
		assertTrue(SwingUtilities.isDescendingFrom(mySave, myWindow));
		pick(null);
		mySave.doClick(0);
		// A cancelled file choice must write no file at all.
		assertEquals(0, myFolder.getRoot().list().length);
		File myFile = new File(myFolder.getRoot(), "matrix.png");
		pick(myFile);
		mySave.doClick(0);
		BMatrix myMatrix = get(myWindow, "myMatrix");
		BufferedImage myImage = ImageIO.read(myFile);
		assertEquals(myMatrix.getWidth(), myImage.getWidth());
		// The saved PNG must have the matrix panel's width and match a capture of the panel pixel
		// for pixel.
		assertFalse(differ(shot(myMatrix), myImage));
	}

	@Test
	public void computeMacDrawsOneCurvePerModule() {
		click(myApp, "myModules");
		// 0.5 is the reply to the filtered-noise dialog. The noise follows the module matrix, so
		// clustering finds modules.
		answer("0.5");
		click(myApp, "myFilteredNoise");
		click(myApp, "myCluster");
		click(myApp, "myMAC");
		BShowMAC myWindow = window(BShowMAC.class);
		JButton myCompute = get(myWindow, "myButton2");
		assertTrue(SwingUtilities.isDescendingFrom(myCompute, (JFrame) get(myWindow, "myFrame")));
		BMAC myMAC = get(myWindow, "myMAC");
		myCompute.doClick(0);
		BufferedImage myImage = shot(myMAC);
		Set<Integer> myDrawn = new HashSet<Integer>();
		for (int x = 0; x < myImage.getWidth(); x++)
			for (int y = 0; y < myImage.getHeight(); y++) myDrawn.add(myImage.getRGB(x, y));
		Color[] myColor = get(myMAC, "myColor");
		assertTrue(myStore.getNoModules() > 1);
		// every module with a pair of channels in it has a curve
		int[] mySize = new int[513];
		for (int i = 1; i <= BDataSet.getLastChannel(); i++) mySize[myStore.getClusterNo()[i]]++;
		for (int m = 1; m < 513; m++)
			if (mySize[m] > 1) assertTrue("module " + m, myDrawn.contains(myColor[m].getRGB()));
	}

	@Test
	public void powerMapAndLinksReachTheLastChannel() {
		click(myApp, "myPower");
		BShowPower myWindow = window(BShowPower.class);
		BPower myPower = get(myWindow, "myPanelCenter");
		// links: a dPLI Lead row of channel 1 with and without its link to channel 21
		answer("1");
		click(myApp, "myDPLILead");
		myStore.getSynMatrix()[1][21] = 0.9;
		BufferedImage myWith = shot(myPower);
		myStore.getSynMatrix()[1][21] = 0.0;
		// The picture with the link from channel 1 to channel 21 must differ from the one without
		// it, so the last channel's link is drawn.
		assertTrue(differ(myWith, shot(myPower)));
		// map: only channel 21 has delta power
		myStore.getDeltaPower()[21] = 1.0;
		click(myWindow, "myCheckBox2");
		myWith = shot(myPower);
		myStore.getDeltaPower()[21] = 0.0;
		set(myWindow, "myComboBox2", "Theta");
		assertTrue(differ(myWith, shot(myPower)));
	}

	@Test
	public void controlsStartInStepWithWhatIsDrawn() {
		click(myApp, "myGraphEmbedding");
		JFrame myEmbedding = window(BGraphEmbeddingFrame.class);
		JSlider mySlider = get(myEmbedding.getContentPane(), "mySlider1");
		// The embedding's threshold must equal the slider value divided by 100 from the start,
		// without the slider being moved.
		assertEquals(mySlider.getValue() / 100.0,
				(Double) get(get(myEmbedding.getContentPane(), "myGraphEmbedding"), "drempel"), 1e-12);
		click(myApp, "myPhaseDistribution");
		BShowPhaseDistribution myPhase = window(BShowPhaseDistribution.class);
		// Spinner 2 of the phase window must show the channel that the plot draws.
		assertEquals(get(get(myPhase, "myPhaseDistribution"), "channel2"), ((JSpinner) get(myPhase, "mySpinner2")).getValue());
		click(myApp, "mySpectrum");
		BShowGraph mySpectrum = window(BShowGraph.class);
		double[] myCurve2 = get(get(mySpectrum, "myGraph"), "myCurve2");
		double mySum = 0;
		for (double v : myCurve2) mySum += v;
		// The spectrum's second curve must already hold data when the window opens.
		assertTrue(mySum > 0);
	}

	@Test
	public void sourceSpacePicturesAreShipped() throws Exception {
		// The three source-space pictures are read from the parent of the working directory.
		for (int i = 1; i <= 3; i++)
			assertTrue(ImageIO.read(new File("../Picture " + i + ".jpg")).getWidth() > 0);
	}

	@Test
	public void showResultsListsTheStoredMeasuresPerChannel() {
		click(myApp, "myMultiDFT");
		click(myApp, "myCoherence");
		click(myApp, "myShowResults");
		String myText = BTestKit.find(((JFrame) get(window(BShowResults.class), "myFrame")).getContentPane(), JTextArea.class).getText();
		// The first line starts with the measure column and then the mean column before channel 1.
		assertTrue(myText.startsWith("measure         mean    Ch. 1   "));
		// Total power is printed as an integer left-aligned in 8 columns, taken from index 0 of
		// the stored array.
		assertTrue(myText.contains("Total power     " + String.format("%-8d", (int) myStore.getTotalPower()[0])));
		// The SL of channel 21 must be printed, so the table reaches the last channel.
		assertTrue(myText.contains(String.format("%-8.3f", myStore.getSynChannel()[21])));
	}

	@Test
	public void timeSeriesSlidersChannelsAndShowBoth() {
		click(myApp, "myTimeSeries");
		JComponent myPanel = (JComponent) window(BTimeSeriesFrame.class).getContentPane();
		changes(myPanel, () -> set(myPanel, "mySlider1", 50));
		changes(myPanel, () -> set(myPanel, "mySlider2", 30));
		changes(myPanel, () -> set(myPanel, "mySpinner1", 4));
		set(myPanel, "mySpinner2", 9);
		changes(myPanel, () -> click(myPanel, "myCheckBox1"));
	}

	@Test
	public void spectrumChannelsSuperimposeScalesAndSmoothing() {
		click(myApp, "myMultiSine");
		click(myApp, "mySpectrum");
		BShowGraph myWindow = window(BShowGraph.class);
		BGraph myGraph = get(myWindow, "myGraph");
		changes(myGraph, () -> click(myWindow, "myCheckBox1"));
		changes(myGraph, () -> set(myWindow, "mySpinner5", 8));
		changes(myGraph, () -> set(myWindow, "mySpinner1", 3));
		changes(myGraph, () -> click(myWindow, "myButton4"));
		changes(myGraph, () -> click(myWindow, "myButton3"));
		changes(myGraph, () -> set(myWindow, "mySpinner3", 300));
		changes(myGraph, () -> set(myWindow, "mySpinner4", 40));
		changes(myGraph, () -> set(myWindow, "mySpinner2", 1024));
		changes(myGraph, () -> click(myWindow, "myButton2"));
		changes(myGraph, () -> click(myWindow, "myButton6"));
		// channels past the last one stop at the last one
		set(myWindow, "mySpinner1", 30);
		set(myWindow, "mySpinner5", 30);
		assertEquals(21, ((JSpinner) get(myWindow, "mySpinner1")).getValue());
		for (String myCurve : new String[] {"myCurve", "myCurve2"}) {
			double mySum = 0;
			for (double v : (double[]) get(myGraph, myCurve)) mySum += v;
			assertTrue(myCurve, mySum > 0);
		}
	}

	@Test
	public void matrixGainAndVisibilityGraph() {
		click(myApp, "myPLI");
		click(myApp, "myMatrix");
		BShowMatrix myWindow = window(BShowMatrix.class);
		BMatrix myMatrix = get(myWindow, "myMatrix");
		changes(myMatrix, () -> set(myWindow, "mySpinner1", 20));
		// 2 is the reply to the visibility graph dialog. The matrix then spans 512 steps.
		BTestKit.answer("2");
		click(myApp, "myVG");
		changes(myMatrix, () -> click(myWindow, "myCheckBox1"));
		assertEquals(512, myMatrix.getXSteps());
	}

	@Test
	public void graphEmbeddingThresholdReferenceVertexAndLayouts() {
		click(myApp, "myPLI");
		click(myApp, "myMST");
		click(myApp, "myGraphEmbedding");
		JComponent myPanel = (JComponent) window(BGraphEmbeddingFrame.class).getContentPane();
		changes(myPanel, () -> set(myPanel, "mySlider1", 2));
		for (String myLayout : new String[] {"Ranked", "Spring", "MinSpanTree", "Circle"})
			changes(myPanel, () -> set(myPanel, "myComboBox1", myLayout));
		set(myPanel, "myComboBox1", "Ranked");
		changes(myPanel, () -> set(myPanel, "mySpinner1", 7));
	}

	@Test
	public void phaseDistributionComputesPhasesOfTheChosenChannels() {
		click(myApp, "myMultiSine");
		click(myApp, "myPhaseDistribution");
		BShowPhaseDistribution myWindow = window(BShowPhaseDistribution.class);
		JComponent myPlot = get(myWindow, "myPhaseDistribution");
		changes(myPlot, () -> click(myWindow, "myButton1"));
		changes(myPlot, () -> set(myWindow, "mySpinner2", 5));
		changes(myPlot, () -> set(myWindow, "mySpinner1", 3));
	}

	@Test
	public void spaceTimeDpliMeasuresAndThreshold() {
		click(myApp, "myMultiSine");
		click(myApp, "myMap");
		BShowMap myWindow = window(BShowMap.class);
		JComponent myMap = get(myWindow, "myPanelCenter");
		changes(myMap, () -> set(myWindow, "myComboBox1", "dPLI"));
		changes(myMap, () -> set(myWindow, "mySlider1", 40));
		changes(myMap, () -> set(myWindow, "myComboBox1", "PLI"));
	}

	@Test
	public void powerLayoutsProjectionsThresholdModulesAndMapOptions() {
		click(myApp, "myModules");
		click(myApp, "myCluster");
		answer("0.5");
		click(myApp, "myFilteredNoise");
		click(myApp, "myMultiDFT");
		click(myApp, "myPower");
		BShowPower myWindow = window(BShowPower.class);
		BPower myPower = get(myWindow, "myPanelCenter");
		changes(myPower, () -> set(myWindow, "mySlider1", 30));
		changes(myPower, () -> click(myWindow, "myCheckBox1"));
		// The module spinner is set to the module of channel 1, so the chosen module is known to
		// exist.
		changes(myPower, () -> set(myWindow, "mySpinner1", myStore.getClusterNo()[1]));
		changes(myPower, () -> click(myWindow, "myCheckBox2"));
		changes(myPower, () -> click(myWindow, "myCheckBox3"));
		changes(myPower, () -> set(myWindow, "mySlider2", 50));
		changes(myPower, () -> set(myWindow, "myComboBox2", "Syn"));
		// Each sensor layout must redraw the panel. Model space is chosen again before the three
		// projections are tried.
		for (String myLayout : new String[] {"CTF 151", "VectorView 102", "VectorView 306", "Model space", "Source space", "BrainLab 21"})
			changes(myPower, () -> set(myWindow, "myComboBox1", myLayout));
		set(myWindow, "myComboBox1", "Model space");
		for (String myProjection : new String[] {"Sagittal", "Coronal", "Transversal"})
			changes(myPower, () -> set(myWindow, "myComboBox3", myProjection));
	}

	@Test
	public void graphSpectrumDeltaOffsetsAndScales() {
		click(myApp, "myModules");
		click(myApp, "myGSA");
		click(myApp, "myGraphSpectrum");
		BShowGraphSpectrum myWindow = window(BShowGraphSpectrum.class);
		JComponent myPlot = get(myWindow, "myGraphSpectrum");
		changes(myPlot, () -> set(myWindow, "mySpinner1", 30));
		changes(myPlot, () -> set(myWindow, "mySpinner2", 30));
		changes(myPlot, () -> set(myWindow, "mySpinner3", 30));
		changes(myPlot, () -> set(myWindow, "mySpinner4", 10));
	}

	@Test
	public void degreeDistributionDrawsTheCurve() {
		click(myApp, "myModules");
		click(myApp, "myUnWeightedGraph");
		click(myApp, "myMAC");
		BMAC myMAC = get(window(BShowMAC.class), "myMAC");
		BufferedImage myCurve = shot(myMAC);
		// Clearing the unweighted graph results must change the MAC picture, so the curve comes
		// from the stored degree distribution.
		myStore.clearUnWeightedGraph();
		assertTrue(differ(myCurve, shot(myMAC)));
	}
}
