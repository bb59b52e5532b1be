package pmain;

import static org.junit.Assert.assertEquals;
import static pmain.BTestKit.click;
import static pmain.BTestKit.get;

import java.awt.Frame;

import javax.swing.JSpinner;

import org.junit.After;
import org.junit.Test;

import belvarel.BUnweightedGraph;

/** The Settings menu: Dataset, SL and Graph. */
public class SettingsTest {

	@After
	public void tearDown() {
		BUnweightedGraph.setDegree(5);
		BTestKit.closeAll();
	}

	/** The newest frame of the given type, shown or not. */
	static <T> T window(Class<T> myType) {
		T myWindow = null;
		for (Frame f : Frame.getFrames())
			if (myType.isInstance(f)) myWindow = myType.cast(f);
		return myWindow;
	}

	@Test
	public void graphDegreeSpinnerArrowsStepTheDegree() {
		click(new BStart(), "myGraphSettings");
		JSpinner mySpinner = get(window(BGraphSettings.class), "mySpinner1");
		assertEquals(5, mySpinner.getValue());
		mySpinner.setValue(mySpinner.getNextValue());
		assertEquals(6.0, BUnweightedGraph.getDegree(), 0);
	}
}
