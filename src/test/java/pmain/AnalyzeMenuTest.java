/*
 * Drives the Analyze menu of the main window by clicking its items through BTestKit, then checks
 * the values each analysis leaves in the shared result store. Every test starts from white noise
 * generated in setUp. Many tests then click another generator first, such as myCopyToAll,
 * myModules, myStarTree or mySimpleTree, so the order is generator, then analysis, then
 * assertions. Channels are numbered from 1. Index 0 of several per-channel arrays holds a summary
 * value, such as the mean degree, instead of a channel.
 */
package pmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pmain.BTestKit.answer;
import static pmain.BTestKit.click;
import static pmain.BTestKit.get;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

/** The Analyze menu of the main window, run on generated test signals. */
public class AnalyzeMenuTest extends BMenuTest {

	@Before
	public void setUp() {
		click(myApp, "myWhiteNoise");
	}

	@Test
	public void weightedGraphSurrogatesOfAUniformMatrixEqualTheOriginal() {
		// identical channels give coherence 1 everywhere, which rewiring barely changes
		click(myApp, "myCopyToAll");
		// Coherence runs before the weighted graph, so the graph is built from an
		// all-identical-channel result, and its ratios against the surrogates must come out near
		// 1.
		click(myApp, "myCoherence");
		click(myApp, "myWeightedGraph");
		assertEquals(1.0, myStore.getGamma(), 0.005);
		assertEquals(1.0, myStore.getLambda(), 0.005);
	}

	@Test
	public void phaseCohFollowsShorterEpochLength() {
		// Choosing 1024 in the North panel's combo box must change the data set's epoch length at
		// once, before any other click.
		JComboBox<?> myLength = get(get(myApp, "myPanelNorth"), "myComboBox1");
		myLength.setSelectedItem("1024");
		assertEquals(1024, myData.getEpochLength());
		// Noise is generated again after the length change, so the analyses below work on
		// 1024-sample epochs.
		click(myApp, "myWhiteNoise");
		click(myApp, "myPhaseCoh");
		// The bounds bracket independent noise: phase coherence stays under 0.1, while WPLI is
		// still above 0.001.
		assertTrue(myStore.getSynChannel()[0] < 0.1);
		click(myApp, "myWPLI");
		assertTrue(myStore.getSynChannel()[0] > 0.001);
	}

	@Test
	public void fftGivesBandPowersAndPeakFrequencyOfMultiSine() {
		click(myApp, "myMultiSine");
		// Relative band power above 0.95 means nearly all of a channel's power lies in that band:
		// channel 2 in delta, 6 in theta, 11 in alpha2 and 20 in beta.
		click(myApp, "myMultiDFT");
		// channel i is a sine of i Hz
		assertTrue(myStore.getDeltaPower()[2] > 0.95);
		assertTrue(myStore.getThetaPower()[6] > 0.95);
		assertTrue(myStore.getAlpha2Power()[11] > 0.95);
		assertTrue(myStore.getBetaPower()[20] > 0.95);
		// The peak of channel 10 must lie within 0.3 Hz of its 10 Hz sine, and a low bin of the
		// average spectrum must exceed a high one.
		assertEquals(10.0, myStore.getPeakFreq()[10], 0.3);
		assertTrue(myStore.getAverageSpectrum()[82] > myStore.getAverageSpectrum()[1500]);
	}

	@Test
	public void coherenceFamilyOnIdenticalAndOnIndependentChannels() {
		// On independent noise, each measure's mean in getSynChannel()[0] stays low, with its own
		// bound per measure.
		click(myApp, "myCoherence");
		assertTrue(myStore.getSynChannel()[0] < 0.6);
		click(myApp, "myImagCoh");
		assertTrue(myStore.getSynChannel()[0] < 0.05);
		click(myApp, "myPLI");
		assertTrue(myStore.getSynChannel()[0] < 0.05);
		// A dPLI near 0.5 means that neither channel leads the other.
		assertEquals(0.5, myStore.getDPLI()[1], 0.05);
		click(myApp, "mysPLI");
		assertTrue(myStore.getSynChannel()[0] < 0.01);
		// Copying one channel to all makes every pair identical. Coherence and phase coherence
		// then reach exactly 1, and imaginary coherence and WPLI fall to 0.
		click(myApp, "myCopyToAll");
		click(myApp, "myCoherence");
		assertEquals(1.0, myStore.getSynChannel()[0], 1e-6);
		// The West panel's label names the last analysis that was run.
		assertEquals("Coherence", ((javax.swing.JLabel) get(get(myApp, "myPanelWest"), "myLabel1")).getText());
		click(myApp, "myImagCoh");
		assertEquals(0.0, myStore.getSynChannel()[0], 1e-6);
		click(myApp, "myPhaseCoh");
		assertEquals(1.0, myStore.getSynChannel()[0], 1e-6);
		click(myApp, "myWPLI");
		assertEquals(0.0, myStore.getSynChannel()[0], 1e-6);
		// The single matrix entry for channels 1 and 2 must be zero as well, not only the mean.
		assertEquals(0.0, myStore.getSynMatrix()[1][2], 1e-6);
	}

	@Test
	public void dpliLeadAndLagFillTheReferenceRowOfDelayedNarrowBandNoise() {
		// Band edges 8 and 12 are typed into the settings window and applied with myButton2, so
		// the next filter uses that narrow band.
		BDataSettings mySettings = get(myApp, "myFrameSettings");
		((JTextField) get(mySettings, "Text5")).setText("8");
		((JTextField) get(mySettings, "Text6")).setText("12");
		click(mySettings, "myButton2");
		// answer starts a background waiter before each click. The click cannot return until its
		// modal input dialog closes, so the answer must already be pending.
		click(myApp, "myFilter");
		answer("3");
		click(myApp, "myDelay");
		answer("1");
		// Lead fills only the reference row with values above 0.5. Entries outside it, such as
		// [2][3], stay exactly 0.
		click(myApp, "myDPLILead");
		for (int j = 2; j <= 4; j++) assertTrue("lead " + j, myStore.getSynMatrix()[1][j] > 0.5);
		assertEquals(0.0, myStore.getSynMatrix()[2][3], 0);
		// Answering 5 makes lag fill row 5, and row 1 from the lead run is cleared to 0.
		answer("5");
		click(myApp, "myDPLILag");
		for (int j = 2; j <= 4; j++) assertTrue("lag " + j, myStore.getSynMatrix()[5][j] > 0.5);
		assertEquals(0.0, myStore.getSynMatrix()[1][2], 0);
		// The filter band is set back to 0.5 and 70 at the end of the test.
		myData.setFilterLF(0.5);
		myData.setFilterHF(70);
	}

	@Test
	public void slIsLowForNoiseAndOneForIdenticalChannels() {
		// Synchronisation likelihood of noise is under 0.1, and exactly 1 once all channels are
		// copies.
		click(myApp, "mySL");
		assertTrue(myStore.getSynChannel()[0] < 0.1);
		click(myApp, "myCopyToAll");
		click(myApp, "mySL");
		assertEquals(1.0, myStore.getSynChannel()[0], 1e-6);
	}

	@Test
	public void unweightedGraphAndClusterFindTheGeneratedModules() {
		click(myApp, "myModules");
		click(myApp, "myUnWeightedGraph");
		// The mean degree of the generated modules must lie between 4 and 6, with positive
		// clustering, a path length above 1 and a positive gamma.
		assertEquals(5.0, myStore.getDegree()[0], 1.0);
		assertTrue(myStore.getUnWeightedC()[0] > 0);
		assertTrue(myStore.getUnWeightedL()[0] > 1);
		assertTrue(myStore.getGammaUw() > 1);
		assertTrue(myStore.getK() > 0);
		// Clustering must find 4 ± 1 modules with modularity above 0.3. Every channel of a
		// generated module must share the cluster number of the module's first channel.
		click(myApp, "myCluster");
		assertEquals(4, myStore.getNoModules(), 1);
		assertTrue(myStore.getQp() > 0.3);
		// channels 1-5, 6-10, 11-15 and 16-20 are the generated modules
		for (int m = 0; m < 4; m++)
			for (int i = 2; i <= 5; i++)
				assertEquals(myStore.getClusterNo()[5 * m + 1], myStore.getClusterNo()[5 * m + i]);
		// Channels 1 and 6 start different modules, so their cluster numbers must differ.
		assertTrue(myStore.getClusterNo()[1] != myStore.getClusterNo()[6]);
		// For the star, the hub has path length 1 and a leaf has (1 + 19·2)/20 = 1.95. The mean
		// over all 21 channels is (1 + 20·1.95)/21 = 40/21.
		click(myApp, "myStarTree");
		click(myApp, "myUnWeightedGraph");
		assertEquals(1.0, myStore.getUnWeightedL()[1], 1e-9);
		assertEquals(1.95, myStore.getUnWeightedL()[2], 1e-9);
		assertEquals(40 / 21.0, myStore.getUnWeightedL()[0], 1e-9);
		// These numbers match a chain of 21 channels with channel 1 at one end. Its distances
		// 1..20 average 210/20 = 10.5, and the mean over all pairs of a 21-node chain is 22/3.
		click(myApp, "mySimpleTree");
		click(myApp, "myUnWeightedGraph");
		assertEquals(10.5, myStore.getUnWeightedL()[1], 1e-9);
		assertEquals(22 / 3.0, myStore.getUnWeightedL()[0], 1e-9);
	}

	@Test
	public void clusterAndUnweightedGraphUseOnlyTheUsedChannels() {
		click(myApp, "myModules");
		// Switching off channels 1 to 10 leaves channels 11 to 21, which hold two of the generated
		// modules.
		for (int i = 1; i <= 10; i++) myData.getUseChannel()[i] = false;
		click(myApp, "myCluster");
		// modularity of two modules, where one label alone gives at most 0.25
		assertTrue(myStore.getQp() > 0.3);
		for (int i = 12; i <= 15; i++) assertEquals(myStore.getClusterNo()[11], myStore.getClusterNo()[i]);
		for (int i = 17; i <= 20; i++) assertEquals(myStore.getClusterNo()[16], myStore.getClusterNo()[i]);
		assertTrue(myStore.getClusterNo()[11] != myStore.getClusterNo()[16]);
		// a channel linked only within its own module takes part in no other
		for (int i = 11; i <= 21; i++) {
			boolean myInside = true;
			for (int j = 11; j <= 21; j++)
				if (j != i && myStore.getSynMatrix()[i][j] > 0 && myStore.getClusterNo()[j] != myStore.getClusterNo()[i]) myInside = false;
			// A channel with no link across clusters must have a participation coefficient of
			// exactly 0. Channels with such a link are not checked.
			if (myInside) assertEquals(0.0, myStore.getPC()[i], 1e-9);
		}
		// The unweighted graph must also skip unused channels. degree[0] must equal the mean over
		// the 11 used channels, not over all 21.
		click(myApp, "myUnWeightedGraph");
		double mySum = 0;
		for (int i = 11; i <= 21; i++) mySum += myStore.getDegree()[i];
		assertEquals(mySum / 11, myStore.getDegree()[0], 1e-9);
	}

	@Test
	public void visibilityGraphOfAllChannelsOrOneChannel() {
		// Answering 0 builds visibility graphs for all channels, so both the first and the last
		// channel get a positive GIC.
		answer("0");
		click(myApp, "myVG");
		assertTrue(myStore.getVG_GIC()[1] > 0);
		assertTrue(myStore.getVG_GIC()[21] > 0);
		// nodes are every 8th sample: a dip at node 2 is seen over, a peak at node 5 blocks
		java.util.Arrays.fill(myData.getData()[3], 0);
		myData.getData()[3][16] = -100;
		myData.getData()[3][40] = 100;
		// Answering 3 builds the graph of channel 3 alone, so the matrix then holds node-to-node
		// visibility of that channel.
		answer("3");
		click(myApp, "myVG");
		// neighbouring samples always see each other
		for (int i = 1; i < 512; i++) assertEquals(1.0, myStore.getSynMatrix()[i][i + 1], 0);
		// Node 1 sees node 3 over the dip at node 2, but node 4 cannot see node 6 past the peak at
		// node 5.
		assertEquals(1.0, myStore.getSynMatrix()[1][3], 0);
		assertEquals(0.0, myStore.getSynMatrix()[4][6], 0);
	}

	@Test
	public void graphSpectralAnalysisOfModules() {
		click(myApp, "myModules");
		click(myApp, "myGSA");
		// The spectral radius must be above 1 and equal the last eigenvalue, at index 21.
		assertTrue(myStore.getSpecRad() > 1);
		assertEquals(myStore.getSpecRad(), myStore.getEigenvalues()[21], 1e-9);
		assertTrue(myStore.getSpecGap() > 0);
		assertTrue(myStore.getGIC() >= 0 && myStore.getGIC() <= 1);
		// For the star, the hub's ECM must exceed a leaf's, which must be positive, and ECM[0]
		// holds their difference.
		click(myApp, "myStarTree");
		click(myApp, "myGSA");
		assertTrue(myStore.getGIC() > 0 && myStore.getGIC() <= 1);
		assertTrue(myStore.getECM()[1] > myStore.getECM()[2] && myStore.getECM()[2] > 0);
		assertEquals(myStore.getECM()[1] - myStore.getECM()[2], myStore.getECM()[0], 1e-9);
		click(myApp, "mySimpleTree");
		click(myApp, "myGSA");
		// The chain-shaped simple tree gives a GIC of exactly 0.
		assertEquals(0.0, myStore.getGIC(), 1e-9);
	}

	@Test
	public void minimumSpanningTreeOfAStarHasOneHubAndLeavesOnly() {
		click(myApp, "myStarTree");
		click(myApp, "myMST");
		// In the star's tree the hub links all 20 others, giving degree 20/20 = 1. A leaf has
		// degree 1/20 = 0.05, and the leaf fraction is 20/20 = 1.
		assertEquals(1.0, myStore.getMSTDegree()[1], 1e-9);
		assertEquals(0.05, myStore.getMSTDegree()[7], 1e-9);
		assertEquals(1.0, myStore.getMSTLeaf(), 1e-9);
		assertEquals(1.0, myStore.getMSTBC()[1], 1e-9);
		click(myApp, "mySimpleTree");
		click(myApp, "myMST");
		// A chain has 2 leaves over 20 links, giving a leaf fraction of 2/20 = 0.1. Its diameter
		// of 20 links is 1.0 on this scale.
		assertEquals(0.1, myStore.getMSTLeaf(), 1e-9);
		assertEquals(1.0, myStore.getMSTDiam(), 1e-9);
	}
}
