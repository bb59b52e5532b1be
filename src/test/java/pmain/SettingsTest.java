package pmain;

import static org.junit.Assert.assertEquals;
import static pmain.BTestKit.click;
import static pmain.BTestKit.get;
import static pmain.BTestKit.window;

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

	@Test
	public void graphDegreeSpinnerArrowsStepTheDegree() {
		click(new BStart(), "myGraphSettings");
		JSpinner mySpinner = get(window(BGraphSettings.class), "mySpinner1");
		assertEquals(5, mySpinner.getValue());
		mySpinner.setValue(mySpinner.getNextValue());
		assertEquals(6.0, BUnweightedGraph.getDegree(), 0);
	}
}
