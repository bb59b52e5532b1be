/*
 * Opens the Settings menu's Graph, Dataset and SL windows, and the Help window, from a new BStart
 * in each test. It checks that edits reach the static settings of BUnweightedGraph, BMultiSL and
 * BDataSet, and the app's own data set and panels. The class does not extend BMenuTest, so each
 * test builds its own app, reaches its fields by name, and relies on tearDown to restore every
 * static it changes and close all windows.
 */
package pmain;

import static org.junit.Assert.assertEquals;
import static pmain.BTestKit.click;
import static pmain.BTestKit.get;
import static pmain.BTestKit.set;
import static pmain.BTestKit.window;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

import belvarel.BMultiSL;
import belvarel.BStoreResults;
import belvarel.BUnweightedGraph;

/** The Settings menu: Dataset, SL and Graph. */
public class SettingsTest {

	/**
	 * Restores the defaults these tests change: degree 5, which the graph test expects on opening,
	 * automatic reference on with fraction 0.01, 21 channels, and no downsampling.
	 */
	@After
	public void tearDown() {
		BUnweightedGraph.setDegree(5);
		BMultiSL.setAutoRec(true);
		BMultiSL.setPRef(0.01);
		BDataSet.setLastChannel(21);
		BDataSet.setDownSample(1);
		BTestKit.closeAll();
	}

	@Test
	public void graphDegreeSpinnerArrowsStepTheDegree() {
		// The degree spinner starts at 5. One step up from its own model gives 6, and
		// BUnweightedGraph takes it at once as 6.0, with no save button.
		click(new BStart(), "myGraphSettings");
		JSpinner mySpinner = get(window(BGraphSettings.class), "mySpinner1");
		assertEquals(5, mySpinner.getValue());
		mySpinner.setValue(mySpinner.getNextValue());
		assertEquals(6.0, BUnweightedGraph.getDegree(), 0);
	}

	@Test
	public void datasetSettingsAreSavedIntoTheDataSetAndPanels() {
		BStart myApp = new BStart();
		BDataSet myData = get(myApp, "myData");
		click(myApp, "myDataSettings");
		BDataSettings mySettings = get(myApp, "myFrameSettings");
		assertTrue(mySettings.isVisible());
		set(mySettings, "Text1", "3");
		((JComboBox<?>) get(mySettings, "myComboBox1")).setSelectedItem("512");
		set(mySettings, "Text3", "2.5");
		set(mySettings, "Text4", "250");
		set(mySettings, "Text5", "1.0");
		set(mySettings, "Text6", "40");
		click(mySettings, "myButton2");
		assertEquals(3, myData.getHeaderSize());
		assertEquals(512, myData.getEpochLength());
		assertEquals(2.5, myData.getGain(), 0);
		assertEquals(250, myData.getSampleFreq());
		assertEquals(40.0, myData.getFilterHF(), 0);
		// The saved high-frequency filter also shows in the north panel's myText2, as "40".
		assertEquals("40", ((JTextField) get(get(myApp, "myPanelNorth"), "myText2")).getText());
		((JSpinner) get(mySettings, "mySpinner2")).setValue(3);
		assertEquals(3, BDataSet.getDownSample());
		((JSpinner) get(mySettings, "mySpinner1")).setValue(30);
		assertEquals(30, BDataSet.getLastChannel());
		// channel selection
		((JSpinner) get(mySettings, "mySpinner3")).setValue(4);
		click(mySettings, "myCheckBox");
		assertFalse(myData.getUseChannel()[4]);
		click(mySettings, "myButton6");
		assertTrue(myData.getUseChannel()[4]);
		click(mySettings, "myButton5");
		assertFalse(myData.getUseChannel()[30]);
		click(mySettings, "myButton8");
		assertTrue(myData.getUseChannel()[30]);
		click(mySettings, "myButton7");
		assertFalse(myData.getUseChannel()[1]);
		// the montage applies at once
		((JComboBox<?>) get(mySettings, "myComboBox2")).setSelectedItem("Cz");
		assertEquals("Cz", myData.getMyMontage());
	}

	@Test
	public void slSettingsSetTheReferenceFractionOfIndependentSignals() {
		BStart myApp = new BStart();
		BStoreResults myStore = get(myApp, "myStore");
		click(myApp, "mySLSettings");
		BSLSettings mySettings = window(BSLSettings.class);
		((JCheckBox) get(mySettings, "myCheckBox1")).setSelected(false);
		((JTextField) get(mySettings, "myTextField1")).setText("0.05");
		click(mySettings, "myButton1");
		click(myApp, "myWhiteNoise");
		click(myApp, "mySL");
		// the synchronisation likelihood of independent signals is the reference fraction
		assertEquals(0.05, myStore.getSynChannel()[0], 0.02);
	}

	@Test
	public void helpShowsTheChosenItem() {
		click(new BStart(), "myHelpItem");
		BShowHelp myHelp = window(BShowHelp.class);
		((JComboBox<?>) get(myHelp, "myComboBox1")).setSelectedItem("Clear");
		// Choosing "Clear" fills the text area with the item's name, a blank line and then its
		// description.
		assertTrue(((JTextArea) get(myHelp, "myTextArea")).getText().startsWith("Clear\n\nChoosing the button Clear"));
		click(myHelp, "myButton1");
		// myButton1 disposes the help frame.
		assertFalse(((JFrame) get(myHelp, "myFrame")).isDisplayable());
	}
}
