package pmain;

import static org.junit.Assert.assertEquals;
import static pmain.BTestKit.answer;
import static pmain.BTestKit.click;
import static pmain.BTestKit.get;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import belvarel.BStoreResults;

/** The Test menu: signal and matrix generators. */
public class TestMenuTest {
	private BStart myApp;
	private BDataSet myData;
	private BStoreResults myStore;

	@Before
	public void setUp() {
		myApp = new BStart();
		myData = get(myApp, "myData");
		myStore = get(myApp, "myStore");
	}

	@After
	public void tearDown() {
		BTestKit.closeAll();
	}

	@Test
	public void delayShiftsEachChannelRoundByTheGivenSamples() {
		click(myApp, "myWhiteNoise");
		answer("5");
		click(myApp, "myDelay");
		int[][] d = myData.getData();
		int L = myData.getEpochLength();
		for (int i = 2; i <= BDataSet.getLastChannel(); i++)
			for (int j = 1; j <= L; j++)
				assertEquals(d[i - 1][(j - 1 - 5 + L) % L + 1], d[i][j]);
	}
}
