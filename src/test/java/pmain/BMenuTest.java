package pmain;

import org.junit.After;
import org.junit.Before;

import belvarel.BStoreResults;

/** Starts the program before each test, with its data set and result store at hand, and closes every window after it. */
public abstract class BMenuTest {
	protected BStart myApp;
	protected BDataSet myData;
	protected BStoreResults myStore;

	@Before
	public void startProgram() {
		myApp = new BStart();
		myData = BTestKit.get(myApp, "myData");
		myStore = BTestKit.get(myApp, "myStore");
	}

	@After
	public void closeWindows() {
		BTestKit.closeAll();
	}
}
