/*
 * Exercises the Model menu's BrainNet and Centrifugal windows by opening them from the inherited
 * myApp and driving their spinners, text fields, check boxes and buttons by field name through
 * BTestKit. Results are read from private state of the window's centre panel, its BNeuralNetwork,
 * and the data set and store inherited from BMenuTest. Several tests change static settings: the
 * node count moves BDataSet's last channel, and the centrifugal tests set the surrogate count to
 * zero. tearDown puts both back so later tests start from the same globals.
 */
package pmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pmain.BTestKit.changes;
import static pmain.BTestKit.click;
import static pmain.BTestKit.pick;
import static pmain.BTestKit.get;
import static pmain.BTestKit.set;
import static pmain.BTestKit.window;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.io.PrintStream;

import javax.swing.DebugGraphics;
import javax.swing.JFrame;
import javax.swing.JSpinner;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import belvarel.BWeightedGraph;
import pmodel.BBrainNet;
import pmodel.BCentrifugal;
import pmodel.BNeuralNetwork;
import pmodel.BShowBrainNet;
import pmodel.BShowCentrifugal;

/** The Model menu: the BrainNet and Centrifugal windows. */
public class ModelMenuTest extends BMenuTest {
	/**
	 * A fresh directory for each test, so the epoch file written by the batch run starts absent
	 * and is removed afterwards.
	 */
	@Rule
	public TemporaryFolder myFolder = new TemporaryFolder();

	/**
	 * Restores the statics that these tests alter: 21 channels, which the BrainNet and Centrifugal
	 * node counts replace (10, 78 and 40 below), and 50 surrogates, which the Centrifugal tests
	 * set to zero.
	 */
	@After
	public void tearDown() {
		BDataSet.setLastChannel(21);
		BWeightedGraph.setNoSurrogates(50);
	}

	@Test
	public void evolveNetFillsTheFourPlasticityCurvesAndTheirErrorBars() throws Exception {
		// The lesion spinners pick nodes 1 to 3 and the second step, and myCheckBox2 turns
		// plasticity on before myButton8 starts the evolution.
		click(myApp, "myBrainNet");
		BShowBrainNet myWindow = window(BShowBrainNet.class);
		BBrainNet myNet = get(myWindow, "myPanelCenter");
		set(myWindow, "mySpinner8", 2);
		set(myWindow, "mySpinner7", 3);
		// a lesion of nodes 1-3 at the second step, with plasticity on
		set(myWindow, "mySpinner9", 2);
		set(myWindow, "mySpinner10", 3);
		click(myWindow, "myCheckBox2");
		click(myWindow, "myButton8");
		// The results are read only after waitForRun returns for BBrainNet, since the evolution
		// fills them outside this thread.
		Thread.sleep(200);
		BTestKit.waitForRun(BBrainNet.class);
		double[][] myCurves = get(myNet, "myEvolveResults");
		double[][] mySD = get(myNet, "mySD");
		double[][] mySumX = get(myNet, "mySumX");
		// Rows 1 and 2 of each result table are checked. Every one of the four curves must be
		// nonzero, and the first column of mySD must be positive.
		for (int i = 1; i <= 2; i++) {
			for (int k = 1; k <= 4; k++) assertTrue("curve " + k, myCurves[i][k] != 0);
			assertTrue(mySD[i][1] > 0);
			// Curve 3 must be derived from its running sum as 0.5 + 0.5 * sum / 3. For example, a
			// sum of 1.2 gives 0.5 + 0.5 * 0.4 = 0.7.
			assertEquals(myCurves[i][3], 0.5 + 0.5 * mySumX[i][3] / 3, 1e-9);
		}
		double myLesioned = 0, myIntact = 0;
		// Sums the connections from node 2, inside the lesioned range 1 to 3, and from node 20,
		// outside it, over targets 1 to 32.
		for (int j = 1; j <= 32; j++) { myLesioned += myNet.myNet.getConnection(2, j); myIntact += myNet.myNet.getConnection(20, j); }
		// The lesioned node must keep less than half the weight of the intact one, and the
		// network's doPlasticity flag must still be set.
		assertTrue(myLesioned < 0.5 * myIntact);
		assertTrue((Boolean) get(myNet.myNet, "doPlasticity"));
	}

	@Test
	public void batchSweepSetsGAndFractionalPWithLabelsOfTheValuesUsed() {
		click(myApp, "myBrainNet");
		BShowBrainNet myWindow = window(BShowBrainNet.class);
		BBrainNet myNet = get(myWindow, "myPanelCenter");
		set(myWindow, "mySpinner1", 8);
		set(myWindow, "myComboBox1", "g");
		set(myWindow, "myText01", "30");
		set(myWindow, "myText02", "5");
		set(myWindow, "mySpinner5", 2);
		set(myWindow, "myComboBox2", "p");
		set(myWindow, "myText03", "0.25");
		set(myWindow, "myText04", "0.25");
		set(myWindow, "mySpinner6", 2);
		click(myWindow, "myButton3");
		BNeuralNetwork myNetwork = myNet.myNet;
		// The last g is 30 + 5 = 35 and the last p is 0.25 + 0.25 = 0.5. The g check is made on
		// node 1.
		assertEquals(35.0, myNetwork.NM[1].getG(), 1e-12);
		assertEquals(0.5, (Double) get(myNetwork, "p"), 1e-12);
		// the Plot view labels the values used
		ByteArrayOutputStream myLog = new ByteArrayOutputStream();
		// DebugGraphics with LOG_OPTION writes each drawing call to the log stream, including
		// drawn strings in quotes, so the text of the labels can be searched.
		DebugGraphics.setLogStream(new PrintStream(myLog, true));
		DebugGraphics g = new DebugGraphics(new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB).getGraphics());
		g.setDebugOptions(DebugGraphics.LOG_OPTION);
		myNet.paintComponent(g);
		String myDrawn = myLog.toString();
		// The labels 30.0 and 0.25 must appear. 40.0 must not, because the two-step sweep only
		// uses 30 and 35.
		assertTrue(myDrawn.contains("\"30.0\""));
		assertTrue(myDrawn.contains("\"0.25\""));
		assertFalse(myDrawn.contains("\"40.0\""));
	}

	/**
	 * The timeout turns a rewiring that never finds a pair into a failure instead of a hang.
	 * myText1 sets p (see brainNetParametersLinksAndMatrixExchange), so 1.0 rewires at every
	 * chance.
	 */
	@Test(timeout = 20000)
	public void rewiringDrawsTheLastNode() {
		// with two nodes the rewiring must draw node 2 to find a pair
		click(myApp, "myBrainNet");
		BShowBrainNet myWindow = window(BShowBrainNet.class);
		set(myWindow, "mySpinner1", 2);
		set(myWindow, "myText1", "1.0");
		click(myWindow, "myButton7");
	}

	@Test
	public void centrifugalAnalysesAllHundredNodes() {
		// Zero surrogates. The tearDown restores 50.
		BWeightedGraph.setNoSurrogates(0);
		click(myApp, "myCentrifugal");
		BShowCentrifugal myWindow = window(BShowCentrifugal.class);
		BCentrifugal myModel = get(myWindow, "myPanelCenter");
		set(myWindow, "mySpinner2", 1);
		set(myWindow, "myText8", "0.3");
		click(myWindow, "myCheckBox1");
		click(myWindow, "myButton4");
		int myCounted = 0;
		// Counts nodes 22 to 100, the ones past the default 21 channels, that have a positive
		// weighted clustering value. This shows that the analysis reached beyond the old channel
		// limit.
		for (int i = 22; i <= 100; i++) if (myStore.getWeightedC()[i] > 0) myCounted++;
		assertTrue(myCounted > 0);
		click(myWindow, "myButton5");
		int[] myCluster = get(myModel, "cluster");
		// After myButton5, every one of the 100 nodes must have been given a cluster number above
		// zero.
		for (int i = 1; i <= 100; i++) assertTrue("node " + i, myCluster[i] > 0);
	}

	/**
	 * Reads the current text of a JTextField field of the given window.
	 */
	private static String text(Object myWindow, String myField) {
		return ((JTextField) get(myWindow, myField)).getText();
	}

	@Test
	public void brainNetRunWritesTheModelChannelsIntoTheDataSet() throws Exception {
		click(myApp, "myBrainNet");
		BShowBrainNet myWindow = window(BShowBrainNet.class);
		BBrainNet myNet = get(myWindow, "myPanelCenter");
		set(myWindow, "mySpinner1", 10);
		// Setting ten nodes also sets the data set's last channel to 10, so channel 11 is no
		// longer used.
		assertEquals(10, BDataSet.getLastChannel());
		assertFalse(myData.getUseChannel()[11]);
		set(myWindow, "mySpinner2", 4);
		set(myWindow, "mySpinner3", 3);
		click(myWindow, "myButton2");
		// After the run, channel 10 holds the model's output. A copy is kept so the run with Spike
		// density output can be compared against it.
		int[] myVoltage = myData.getData()[10].clone();
		// At least one of samples 100 to 102 must differ from its neighbour, so the channel is not
		// flat.
		assertTrue(myVoltage[100] != myVoltage[101] || myVoltage[101] != myVoltage[102]);
		set(myWindow, "myComboBox5", "Spike density");
		click(myWindow, "myButton2");
		assertFalse(java.util.Arrays.equals(myVoltage, myData.getData()[10]));
		// views
		for (String myView : new String[] {"Connections", "Matrix", "Plasticity", "Plot"})
			changes(myNet, () -> set(myWindow, "myComboBox4", myView));
		// save file and save epochs: a batch writes its epochs there
		File f = new File(myFolder.getRoot(), "epochs.txt");
		// A cancelled file choice leaves the batch file at its default name. Choosing f then makes
		// the batch write its epochs there.
		pick(null);
		click(myWindow, "myButton4");
		assertEquals("batchOutput.txt", get(myWindow, "batchFile"));
		pick(f);
		click(myWindow, "myButton4");
		click(myWindow, "myCheckBox1");
		click(myWindow, "myButton3");
		// With myCheckBox1 on, the batch writes one line per sample, so the file has as many lines
		// as the epoch length.
		assertEquals(myData.getEpochLength(), Files.readAllLines(f.toPath()).size());
		// stimulation of nodes 25 and 64 skips the nodes a small network lacks
		click(myWindow, "myCheckBox8");
		click(myWindow, "myButton2");
		// human network, stimulated at both nodes
		click(myWindow, "myCheckBox4");
		// myCheckBox4 switches to the human network. Both the node spinner and the last channel
		// become 78.
		assertEquals(78, ((JSpinner) get(myWindow, "mySpinner1")).getValue());
		assertEquals(78, BDataSet.getLastChannel());
		click(myWindow, "myButton2");
		int myMoves = 0;
		// Counts sample-to-sample changes in channel 78. More than 100 changes means the
		// stimulated human network produced a varying signal.
		for (int j = 2; j <= myData.getEpochLength(); j++) if (myData.getData()[78][j] != myData.getData()[78][j - 1]) myMoves++;
		assertTrue(myMoves > 100);
		click(myWindow, "myButton1");
		// myButton1 disposes the frame, so it is no longer displayable rather than only hidden.
		assertFalse(((JFrame) get(myWindow, "myFrame")).isDisplayable());
	}

	@Test
	public void brainNetParametersLinksAndMatrixExchange() {
		click(myApp, "myBrainNet");
		BShowBrainNet myWindow = window(BShowBrainNet.class);
		BNeuralNetwork myNetwork = ((BBrainNet) get(myWindow, "myPanelCenter")).myNet;
		set(myWindow, "mySpinner4", 3);
		set(myWindow, "myText12", "31");
		// myButton5 sets g only for the node that spinner 4 chose. Node 3 gets 31 while node 4
		// keeps 25.
		click(myWindow, "myButton5");
		assertEquals(31.0, myNetwork.NM[3].getG(), 0);
		assertEquals(25.0, myNetwork.NM[4].getG(), 0);
		set(myWindow, "myText13", "0.5");
		click(myWindow, "myButton6");
		// The q value from myText13 is checked at node 7, away from the chosen node 3.
		assertEquals(0.5, myNetwork.NM[7].getQ(), 0);
		set(myWindow, "mySpinner11", 2);
		set(myWindow, "mySpinner12", 5);
		set(myWindow, "myText25", "0.7");
		click(myWindow, "myButton9");
		// With spinner 11 at 2, spinner 12 at 5 and weight 0.7, myButton9 sets connection (5, 2).
		assertEquals(0.7, myNetwork.getConnection(5, 2), 0);
		set(myWindow, "myText25", "0.2");
		click(myWindow, "myButton10");
		// myButton10 with weight 0.2 is checked on connection (9, 2).
		assertEquals(0.2, myNetwork.getConnection(9, 2), 0);
		click(myWindow, "myButton11");
		// myButton11 copies the network into the store. The link read from the network as (9, 2)
		// is found in the store matrix at [2][9].
		assertEquals(0.2, myStore.getSynMatrix()[2][9], 0);
		myStore.getSynMatrix()[3][4] = 0.9;
		// myButton12 goes the other way: an entry written directly into the store matrix at [3][4]
		// becomes connection (3, 4).
		click(myWindow, "myButton12");
		assertEquals(0.9, myNetwork.getConnection(3, 4), 0);
		set(myWindow, "myText1", "0.3");
		set(myWindow, "myText2", "2.5");
		// myButton7 takes p from myText1 and S from myText2.
		click(myWindow, "myButton7");
		assertEquals(0.3, (Double) get(myNetwork, "p"), 0);
		assertEquals(2.5, (Double) get(myNetwork, "S"), 0);
	}

	@Test
	public void centrifugalStepsResetsRunsAndShowsItsViews() {
		BWeightedGraph.setNoSurrogates(0);
		click(myApp, "myCentrifugal");
		BShowCentrifugal myWindow = window(BShowCentrifugal.class);
		BCentrifugal myModel = get(myWindow, "myPanelCenter");
		set(myWindow, "mySpinner1", 40);
		set(myWindow, "mySpinner2", 5);
		set(myWindow, "myText6", "0.3");
		set(myWindow, "myText7", "0.2");
		set(myWindow, "myText8", "0.2");
		set(myWindow, "myText9", "1.0");
		// myButton1 sets up 40 nodes. The step counter shows 1, the node field shows 40, and the
		// last channel follows to 40.
		click(myWindow, "myButton1");
		assertEquals("1", text(myWindow, "myText1"));
		assertEquals("40", text(myWindow, "myText2"));
		assertEquals(40, BDataSet.getLastChannel());
		// myButton2 resets the step counter to 0, and myButton4 then runs the five steps from
		// spinner 2.
		click(myWindow, "myButton2");
		assertEquals("0", text(myWindow, "myText1"));
		click(myWindow, "myButton4");
		assertEquals("5", text(myWindow, "myText1"));
		assertFalse(text(myWindow, "myText5b").isEmpty());
		changes(myModel, () -> click(myWindow, "myButton6"));
		changes(myModel, () -> click(myWindow, "myButton5b"));
		changes(myModel, () -> click(myWindow, "myButton9"));
		changes(myModel, () -> click(myWindow, "myButton10"));
		// After a second reset, two steps are run with myButton4b before the b-side view buttons
		// and the "L" choice are checked.
		click(myWindow, "myButton2");
		set(myWindow, "mySpinner2", 2);
		click(myWindow, "myButton4b");
		changes(myModel, () -> click(myWindow, "myButton6b"));
		changes(myModel, () -> set(myWindow, "myComboBox1", "L"));
		click(myWindow, "myButton7");
		// myButton7 must put a positive number into myText3.
		assertTrue(Double.parseDouble(text(myWindow, "myText3")) > 0);
		set(myWindow, "mySpinner3", 2);
		changes(myModel, () -> click(myWindow, "myButton8"));
		click(myWindow, "myButton3");
		// myButton3 hides the Centrifugal frame. The check is on visibility, not on disposal.
		assertFalse(((JFrame) get(myWindow, "myFrame")).isVisible());
	}
}
