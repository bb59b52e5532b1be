/*
 * Runs the Test menu's signal and matrix generators through myApp and checks what they write.
 * Signals go into the inherited data set, indexed from 1 for both channel and sample, and matrices
 * go into the store's synchronisation matrix for 21 channels. Generators that ask for a number get
 * it from answer, and answer(null) stands for a cancelled dialog. Several tests read arrays held
 * by myData and myStore directly, so a later menu action can overwrite what an earlier line read.
 */
package pmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pmain.BTestKit.answer;
import static pmain.BTestKit.click;

import org.junit.Test;

/** The Test menu: signal and matrix generators. */
public class TestMenuTest extends BMenuTest {

	@Test
	public void delayShiftsEachChannelRoundByTheGivenSamples() {
		click(myApp, "myWhiteNoise");
		answer("5");
		click(myApp, "myDelay");
		// Channel i must be channel i - 1 moved 5 samples later, wrapping round the epoch. With j
		// = 3 and L = 4096, the index is (3 - 1 - 5 + 4096) % 4096 + 1 = 4094.
		int[][] d = myData.getData();
		int L = myData.getEpochLength();
		for (int i = 2; i <= BDataSet.getLastChannel(); i++)
			for (int j = 1; j <= L; j++)
				assertEquals(d[i - 1][(j - 1 - 5 + L) % L + 1], d[i][j]);
	}

	/** Links of each node in the store's matrix. */
	private int[] degrees() {
		// Index 0 is unused, so nodes 1 to 21 count their positive entries in the store's matrix.
		int[] k = new int[22];
		for (int i = 1; i <= 21; i++)
			for (int j = 1; j <= 21; j++)
				if (myStore.getSynMatrix()[i][j] > 0) k[i]++;
		return k;
	}

	@Test
	public void signalGeneratorsFillEveryChannel() {
		click(myApp, "myWhiteNoise");
		int[][] d = myData.getData();
		// White noise stays below 250 in size over 4096 samples and is not constant.
		for (int j = 1; j <= 4096; j++) assertTrue(Math.abs(d[5][j]) < 250);
		assertTrue(d[5][1] != d[5][2] || d[5][2] != d[5][3]);
		int[] myBefore = d[4].clone();
		click(myApp, "myJumpArtefact");
		// the added sawtooth jumps up by 511 from sample 511 to 512
		assertEquals(511, (d[4][512] - myBefore[512]) - (d[4][511] - myBefore[511]), 1);
		click(myApp, "myMultiSine");
		// channel 4 is a 4 Hz sine: period 125 samples at 500 Hz
		assertEquals(d[4][10], d[4][135]);
		assertEquals(200, d[4][31], 1);
		click(myApp, "myCopyToAll");
		// Copy to all puts channel 1 into channels 2 to 21.
		for (int i = 2; i <= 21; i++) assertEquals(d[1][77], d[i][77]);
	}

	@Test
	public void cancelledNumberDialogsKeepTheDataSet() {
		click(myApp, "myWhiteNoise");
		int[] myBefore = myData.getData()[3].clone();
		answer(null);
		click(myApp, "myRandomTree");
		answer(null);
		click(myApp, "myFilteredNoise");
		// Both cancelled dialogs leave channel 3 unchanged and the cursor back to default.
		assertEquals(myBefore[100], myData.getData()[3][100]);
		assertEquals(java.awt.Cursor.DEFAULT_CURSOR, ((BPanelCenter) BTestKit.get(myApp, "myPanelCenter")).getCursor().getType());
	}

	@Test
	public void filteredNoiseCouplesTheChannelsOfTheMatrix() {
		click(myApp, "myModules");
		BTestKit.answer("1.0");
		click(myApp, "myFilteredNoise");
		double[][] myModules = new double[22][22];
		// The module matrix is copied row by row before coherence replaces the store matrix with
		// measured values.
		for (int i = 1; i <= 21; i++) myModules[i] = myStore.getSynMatrix()[i].clone();
		click(myApp, "myCoherence");
		// channels that the matrix joins are more coherent than channels it does not join
		double myJoined = 0, myApart = 0;
		int nJoined = 0, nApart = 0;
		for (int i = 1; i <= 21; i++)
			for (int j = 1; j <= 21; j++)
				if (i != j && myModules[i][j] > 0.5) { myJoined += myStore.getSynMatrix()[i][j]; nJoined++; }
				else if (i != j && myModules[i][j] == 0) { myApart += myStore.getSynMatrix()[i][j]; nApart++; }
		// Pairs with a module weight above 0.5 must average more than 0.1 above pairs with weight
		// 0. Pairs between the two are left out.
		assertTrue(myJoined / nJoined > myApart / nApart + 0.1);
	}

	@Test
	public void matrixGeneratorsBuildModulesAndTrees() {
		click(myApp, "myModules");
		assertTrue(myStore.getSynMatrix()[1][2] > 0);
		assertEquals(myStore.getSynMatrix()[2][1], myStore.getSynMatrix()[1][2], 0);
		click(myApp, "mySimpleTree");
		int[] k = degrees();
		// The simple tree is a chain: node 1 is an end with one link, and node 10 sits inside with
		// two.
		assertEquals(1, k[1]);
		assertEquals(2, k[10]);
		click(myApp, "myStarTree");
		k = degrees();
		// The star joins node 1 to all 20 other nodes.
		assertEquals(20, k[1]);
		assertEquals(1, k[9]);
		click(myApp, "myComplexTree");
		k = degrees();
		assertEquals(2, k[1]);
		assertEquals(3, k[3]);
		assertEquals(1, k[21]);
		BTestKit.answer("6");
		click(myApp, "myRandomTree");
		k = degrees();
		int myLinks = 0;
		for (int i = 1; i <= 21; i++) myLinks += k[i];
		// A tree on 21 nodes has 20 links, each counted at both ends, so 40 in all. Nodes 1 to 4
		// must be leaves.
		assertEquals(2 * 20, myLinks);
		for (int i = 1; i <= 4; i++) assertEquals(1, k[i]);
		double mySum = 0;
		for (int i = 1; i <= 21; i++) for (int j = 1; j <= 21; j++) mySum += myStore.getSynMatrix()[i][j];
		click(myApp, "myRandomMatrix");
		double myAfter = 0;
		for (int i = 1; i <= 21; i++) for (int j = 1; j <= 21; j++) myAfter += myStore.getSynMatrix()[i][j];
		// The random matrix keeps the total weight of the tree within 2.
		assertEquals(mySum, myAfter, 2);
		click(myApp, "myWhiteNoise");
		click(myApp, "myCoherence");
		// After 100 draws from a coherence matrix, the diagonal must stay zero and the matrix
		// symmetric.
		for (int n = 0; n < 100; n++) click(myApp, "myRandomMatrix");
		for (int i = 1; i <= 21; i++) {
			assertEquals(0.0, myStore.getSynMatrix()[i][i], 0);
			for (int j = 1; j <= 21; j++) assertEquals(myStore.getSynMatrix()[i][j], myStore.getSynMatrix()[j][i], 0);
		}
	}
}
