package pmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pmain.BTestKit.click;
import static pmain.BTestKit.get;

import javax.swing.JComboBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import belvarel.BStoreResults;

/** The Analyze menu of the main window, run on generated test signals. */
public class AnalyzeMenuTest {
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
	public void weightedGraphSurrogatesOfAUniformMatrixEqualTheOriginal() {
		// identical channels give coherence 1 everywhere, which rewiring barely changes
		click(myApp, "myCopyToAll");
		click(myApp, "myCoherence");
		click(myApp, "myWeightedGraph");
		assertEquals(1.0, myStore.getGamma(), 0.005);
		assertEquals(1.0, myStore.getLambda(), 0.005);
	}

	@Test
	public void phaseCohFollowsShorterEpochLength() {
		JComboBox<?> myLength = get(get(myApp, "myPanelNorth"), "myComboBox1");
		myLength.setSelectedItem("1024");
		assertEquals(1024, myData.getEpochLength());
		click(myApp, "myWhiteNoise");
		click(myApp, "myPhaseCoh");
		assertTrue(myStore.getSynChannel()[0] < 0.1);
		click(myApp, "myWPLI");
		assertTrue(myStore.getSynChannel()[0] > 0.001);
	}
}
