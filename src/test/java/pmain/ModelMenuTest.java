package pmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pmain.BTestKit.click;
import static pmain.BTestKit.get;
import static pmain.BTestKit.window;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.DebugGraphics;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JSpinner;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import belvarel.BStoreResults;
import belvarel.BWeightedGraph;
import pmodel.BBrainNet;
import pmodel.BCentrifugal;
import pmodel.BNeuralNetwork;
import pmodel.BShowBrainNet;
import pmodel.BShowCentrifugal;

/** The Model menu: the BrainNet and Centrifugal windows. */
public class ModelMenuTest {
	private BStart myApp;
	private BStoreResults myStore;

	@Before
	public void setUp() {
		myApp = new BStart();
		myStore = get(myApp, "myStore");
	}

	@After
	public void tearDown() {
		BDataSet.setLastChannel(21);
		BWeightedGraph.setNoSurrogates(50);
		BTestKit.closeAll();
	}

	private static void set(Object myWindow, String myField, Object myValue) {
		Object c = get(myWindow, myField);
		if (c instanceof JSpinner) ((JSpinner) c).setValue(myValue);
		else if (c instanceof JComboBox) ((JComboBox<?>) c).setSelectedItem(myValue);
		else ((JTextField) c).setText((String) myValue);
	}

	@Test
	public void evolveNetFillsTheFourPlasticityCurvesAndTheirErrorBars() throws Exception {
		click(myApp, "myBrainNet");
		BShowBrainNet myWindow = window(BShowBrainNet.class);
		BBrainNet myNet = get(myWindow, "myPanelCenter");
		set(myWindow, "mySpinner8", 2);
		set(myWindow, "mySpinner7", 3);
		click(myWindow, "myButton8");
		Thread.sleep(200);
		BTestKit.waitForRun(BBrainNet.class);
		double[][] myCurves = get(myNet, "myEvolveResults");
		double[][] mySD = get(myNet, "mySD");
		double[][] mySumX = get(myNet, "mySumX");
		for (int i = 1; i <= 2; i++) {
			for (int k = 1; k <= 4; k++) assertTrue("curve " + k, myCurves[i][k] != 0);
			assertTrue(mySD[i][1] > 0);
			assertEquals(myCurves[i][3], 0.5 + 0.5 * mySumX[i][3] / 3, 1e-9);
		}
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
		assertEquals(35.0, myNetwork.NM[1].getG(), 1e-12);
		assertEquals(0.5, (Double) get(myNetwork, "p"), 1e-12);
		// the Plot view labels the values used
		ByteArrayOutputStream myLog = new ByteArrayOutputStream();
		DebugGraphics.setLogStream(new PrintStream(myLog, true));
		DebugGraphics g = new DebugGraphics(new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB).getGraphics());
		g.setDebugOptions(DebugGraphics.LOG_OPTION);
		myNet.paintComponent(g);
		String myDrawn = myLog.toString();
		assertTrue(myDrawn.contains("\"30.0\""));
		assertTrue(myDrawn.contains("\"0.25\""));
		assertFalse(myDrawn.contains("\"40.0\""));
	}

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
		BWeightedGraph.setNoSurrogates(0);
		click(myApp, "myCentrifugal");
		BShowCentrifugal myWindow = window(BShowCentrifugal.class);
		BCentrifugal myModel = get(myWindow, "myPanelCenter");
		set(myWindow, "mySpinner2", 1);
		set(myWindow, "myText8", "0.3");
		((JCheckBox) get(myWindow, "myCheckBox1")).doClick(0);
		click(myWindow, "myButton4");
		int myCounted = 0;
		for (int i = 22; i <= 100; i++) if (myStore.getWeightedC()[i] > 0) myCounted++;
		assertTrue(myCounted > 0);
		click(myWindow, "myButton5");
		int[] myCluster = get(myModel, "cluster");
		for (int i = 1; i <= 100; i++) assertTrue("node " + i, myCluster[i] > 0);
	}
}
