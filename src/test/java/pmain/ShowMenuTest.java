package pmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pmain.BTestKit.answer;
import static pmain.BTestKit.click;
import static pmain.BTestKit.differ;
import static pmain.BTestKit.get;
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
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import belvarel.BStoreResults;

/** The Show menu's windows. */
public class ShowMenuTest {
	@Rule
	public TemporaryFolder myFolder = new TemporaryFolder();
	private BStart myApp;
	private BDataSet myData;
	private BStoreResults myStore;

	@Before
	public void setUp() {
		myApp = new BStart();
		myData = get(myApp, "myData");
		myStore = get(myApp, "myStore");
		click(myApp, "myWhiteNoise");
	}

	@After
	public void tearDown() {
		BTestKit.closeAll();
	}

	@Test
	public void matrixSaveImageWritesThePanelAsPngAndCancelWritesNothing() throws Exception {
		click(myApp, "myPLI");
		click(myApp, "myMatrix");
		BShowMatrix myWindow = window(BShowMatrix.class);
		JButton mySave = get(myWindow, "myButton1");
		assertTrue(SwingUtilities.isDescendingFrom(mySave, myWindow));
		pick(null);
		mySave.doClick(0);
		assertEquals(0, myFolder.getRoot().list().length);
		File myFile = new File(myFolder.getRoot(), "matrix.png");
		pick(myFile);
		mySave.doClick(0);
		BMatrix myMatrix = get(myWindow, "myMatrix");
		BufferedImage myImage = ImageIO.read(myFile);
		assertEquals(myMatrix.getWidth(), myImage.getWidth());
		assertFalse(differ(shot(myMatrix), myImage));
	}

	@Test
	public void computeMacDrawsOneCurvePerModule() {
		click(myApp, "myModules");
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
		assertTrue(differ(myWith, shot(myPower)));
		// map: only channel 21 has delta power
		myStore.getDeltaPower()[21] = 1.0;
		click(myWindow, "myCheckBox2");
		myWith = shot(myPower);
		myStore.getDeltaPower()[21] = 0.0;
		((JComboBox<?>) get(myWindow, "myComboBox2")).setSelectedItem("Theta");
		assertTrue(differ(myWith, shot(myPower)));
	}

	@Test
	public void controlsStartInStepWithWhatIsDrawn() {
		click(myApp, "myGraphEmbedding");
		JFrame myEmbedding = window(BGraphEmbeddingFrame.class);
		JSlider mySlider = get(myEmbedding.getContentPane(), "mySlider1");
		assertEquals(mySlider.getValue() / 100.0,
				(Double) get(get(myEmbedding.getContentPane(), "myGraphEmbedding"), "drempel"), 1e-12);
		click(myApp, "myPhaseDistribution");
		BShowPhaseDistribution myPhase = window(BShowPhaseDistribution.class);
		assertEquals(get(get(myPhase, "myPhaseDistribution"), "channel2"), ((JSpinner) get(myPhase, "mySpinner2")).getValue());
		click(myApp, "mySpectrum");
		BShowGraph mySpectrum = window(BShowGraph.class);
		double[] myCurve2 = get(get(mySpectrum, "myGraph"), "myCurve2");
		double mySum = 0;
		for (double v : myCurve2) mySum += v;
		assertTrue(mySum > 0);
	}

	@Test
	public void sourceSpacePicturesAreShipped() throws Exception {
		for (int i = 1; i <= 3; i++)
			assertTrue(ImageIO.read(new File("../Picture " + i + ".jpg")).getWidth() > 0);
	}
}
