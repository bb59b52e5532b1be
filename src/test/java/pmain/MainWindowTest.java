/*
 * Exercises the File and Edit menu items and the controls of the five main-window panels. It
 * clicks them through BTestKit, then inspects the data set, the panel fields and screen captures.
 * table() writes files in which column i of data line L holds i·L, so any sample read back shows
 * which line and channel it came from. Each file dialog is answered with pick before the click
 * that opens it. BDataSet's static down-sampling and last-channel settings are reset after each
 * test, since static values outlast the program that BMenuTest builds anew.
 */
package pmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static pmain.BTestKit.click;
import static pmain.BTestKit.differ;
import static pmain.BTestKit.get;
import static pmain.BTestKit.pick;
import static pmain.BTestKit.shot;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.security.Permission;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The main window: File and Edit menus and the North, East, South, Centre and West panels. */
public class MainWindowTest extends BMenuTest {
	@Rule
	public TemporaryFolder myFolder = new TemporaryFolder();
	private BPanelNorth myNorth;
	private BPanelSouth mySouth;
	private BPanelCenter myCenter;

	@Before
	public void setUp() {
		// The panels are read here, after the superclass has built the program.
		myNorth = get(myApp, "myPanelNorth");
		mySouth = get(myApp, "myPanelSouth");
		myCenter = get(myApp, "myPanelCenter");
	}

	@After
	public void tearDown() {
		BDataSet.setDownSample(1);
		BDataSet.setLastChannel(21);
	}

	/** A text file with the given header lines, then 21 columns where column i of line L holds i * L. */
	private File table(int myHeader, int myLines) throws Exception {
		File f = myFolder.newFile();
		PrintWriter w = new PrintWriter(f);
		// L counts header and data lines together. With 15 header lines, the first data line has L
		// = 16, so its channel 3 holds 48.
		for (int L = 1; L <= myHeader + myLines; L++) {
			if (L <= myHeader) {
				w.println("header line " + L);
				continue;
			}
			for (int i = 1; i <= 21; i++) w.print((i * L) + "\t");
			w.println();
		}
		w.close();
		return f;
	}

	private String text(Object myPanel, String myField) {
		return ((JTextField) get(myPanel, myField)).getText();
	}

	@Test
	public void fileOpenReadsOneZeroMeanEpochAndShowsNameAndChannels() throws Exception {
		File f = table(15, 5000);
		pick(f);
		click(myApp, "myOpen");
		assertEquals(f.getName(), text(mySouth, "myText1"));
		// The channel-count field shows a trailing space.
		assertEquals("21 ", text(mySouth, "myText3"));
		int[][] d = myData.getData();
		double mySum = 0;
		// The mean of channel 1 over the 4096-sample epoch must lie within 1 of zero.
		for (int j = 1; j <= 4096; j++) mySum += d[1][j];
		assertEquals(0, mySum / 4096, 1);
		// Column 21 is 21 times column 1 on every line, and subtracting each channel's own mean
		// keeps that ratio.
		assertEquals(21.0, d[21][100] / (double) d[1][100], 0.01);
		// Channel 3 grows by 3 per line, so samples 100 apart differ by 300.
		assertEquals(300, d[3][300] - d[3][200]);
		// the North Open button reads the same file, and shows no range past the last channel
		myData.clearDataSet();
		// East myButton5 first sets the shown range to 1–306. Opening must cut it back to channel
		// 21.
		click(get(myApp, "myPanelEast"), "myButton5");
		pick(f);
		click(myNorth, "myButton2");
		// The array d fetched before must still hold the data, so the second read fills that same
		// array.
		assertEquals(300, d[3][300] - d[3][200]);
		assertEquals(21, myCenter.getStopShow());
		// a cancel leaves file and data as they were
		pick(null);
		// The cancelled open leaves the name field and the samples unchanged.
		click(myApp, "myOpen");
		assertEquals(f.getName(), text(mySouth, "myText1"));
		assertEquals(300, d[3][300] - d[3][200]);
	}

	@Test
	public void readFromFileSkipsHeaderAndEarlierEpochsAndTakesEveryDownsampledLine() throws Exception {
		File f = table(15, 400);
		myData.setEpochLength(64);
		myData.setEpochNo(2);
		BDataSet.setDownSample(2);
		// Gain 2 doubles every value that is read.
		myData.setGain(2);
		myData.readFromFile(f.getPath());
		// lines 1..143 are skipped (15 + 64 * 2); then every even line up to 271
		assertEquals(2 * 3 * 144, myData.getData()[3][1]);
		assertEquals(2 * 3 * 270, myData.getData()[3][64]);
		// Sample 65 lies past the 64-sample epoch and stays 0.
		assertEquals(0, myData.getData()[3][65]);
	}

	@Test
	public void montagesReReferenceEverySample() throws Exception {
		File f = table(0, 64);
		myData.setEpochLength(64);
		myData.setHeaderSize(0);
		// a name built at run time, not the literal itself
		myData.setMyMontage(new String("Average"));
		myData.readFromFile(f.getPath());
		// With the average montage, each sample's sum over the 21 channels must lie within 21 of
		// zero.
		for (int j = 1; j <= 64; j++) {
			int mySum = 0;
			for (int i = 1; i <= 21; i++) mySum += myData.getData()[i][j];
			assertEquals(0, mySum, 21);
		}
		myData.setMyMontage("Cz");
		myData.readFromFile(f.getPath());
		assertEquals(0, myData.getData()[20][7]);
		assertEquals(7 - 20 * 7, myData.getData()[1][7]);
		myData.setMyMontage("A2A1");
		myData.readFromFile(f.getPath());
		assertEquals(-3, myData.getData()[7][7]);
	}

	@Test
	public void saveAsWritesOneColumnPerChannelAndCancelWritesNothing() throws Exception {
		click(myApp, "myWhiteNoise");
		// A cancelled save must create no file in the folder.
		pick(null);
		click(myApp, "mySaveAs");
		assertEquals(0, myFolder.getRoot().list().length);
		File f = new File(myFolder.getRoot(), "saved.txt");
		pick(f);
		click(myApp, "mySaveAs");
		List<String> myLines = Files.readAllLines(f.toPath());
		// The file has one line per sample of the 4096-sample epoch, with 21 values per line. The
		// last column equals channel 21's first sample.
		assertEquals(4096, myLines.size());
		String[] myFirst = myLines.get(0).trim().split(" ");
		assertEquals(21, myFirst.length);
		assertEquals(myData.getData()[21][1], Integer.parseInt(myFirst[20]));
	}

	@Test
	public void exitAndQuitEndTheProgram() {
		final int[] myExits = {0};
		// This security manager allows every permission but exit. It counts each exit and throws
		// instead, so System.exit(0) shows up in click as a SecurityException.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission p) {
			}

			@Override
			public void checkExit(int status) {
				myExits[0]++;
				throw new SecurityException("exit " + status);
			}
		});
		try {
			for (Object[] c : new Object[][] {{myApp, "myExit"}, {myNorth, "myButton1"}}) {
				try {
					click(c[0], (String) c[1]);
					// Reaching fail means the click returned without calling exit.
					fail();
				} catch (SecurityException e) {
					assertEquals("exit 0", e.getMessage());
				}
			}
		} finally {
			// The manager is removed in finally, even if an assertion fails.
			System.setSecurityManager(null);
		}
		assertEquals(2, myExits[0]);
	}

	@Test
	public void filterRemovesFrequenciesAboveHighCutOff() {
		// Each pass generates new noise and filters it, first through the menu and then through
		// the North button. The high-band magnitude must drop below 1% of its earlier value.
		for (String myFilter : new String[] {"menu", "north"}) {
			click(myApp, "myWhiteNoise");
			double myBefore = highBand();
			if (myFilter.equals("menu")) click(myApp, "myFilter");
			else click(myNorth, "myButton6");
			assertTrue(myFilter, highBand() < 0.01 * myBefore);
			assertTrue(myData.getFilterStatus());
		}
	}

	/** Spectral magnitude of channel 1 between 100 and 150 Hz. */
	private double highBand() {
		// Row 0 holds the real parts and row 1 the imaginary parts. Their magnitudes are summed
		// over bins 820 to 1229.
		double[][] s = new belvarel.BDFT(myData).DFT(1);
		double mySum = 0;
		for (int j = 820; j < 1230; j++) mySum += Math.hypot(s[0][j], s[1][j]);
		return mySum;
	}

	@Test
	public void decoupleTurnsEachChannelRound() {
		click(myApp, "myWhiteNoise");
		int[][] myOld = new int[22][];
		for (int i = 1; i <= 21; i++) myOld[i] = myData.getData()[i].clone();
		click(myApp, "myDecouple");
		int L = myData.getEpochLength();
		for (int i = 1; i <= 21; i++) {
			boolean myFound = false;
			// Each channel must be a circular shift of its old samples. For some offset c, sample
			// j equals old sample ((j − 1 + c) mod L) + 1, so c = 1 maps sample L to old sample 1.
			for (int c = 0; c < L && !myFound; c++) {
				myFound = true;
				for (int j = 1; j <= L && myFound; j++)
					myFound = myData.getData()[i][j] == myOld[i][(j - 1 + c) % L + 1];
			}
			assertTrue("channel " + i, myFound);
		}
	}

	@Test
	public void clearEmptiesDataNameAndEpoch() throws Exception {
		// Both Clear controls are tried on a newly opened file that South myButton3 has stepped to
		// epoch 3.
		for (Object[] c : new Object[][] {{myApp, "myClear"}, {myNorth, "myButton3"}}) {
			pick(table(15, 5000));
			click(myApp, "myOpen");
			click(mySouth, "myButton3");
			click(mySouth, "myButton3");
			assertEquals("3", text(mySouth, "myText2"));
			click(c[0], (String) c[1]);
			// Clear must zero every sample, empty the file name and set the epoch back to 1, in
			// the data set and in the South fields.
			for (int i = 1; i <= 21; i++)
				for (int j = 1; j <= 4096; j++) assertEquals(0, myData.getData()[i][j]);
			assertEquals("", myData.getFileName());
			assertEquals(1, myData.getEpochNo());
			assertEquals("", text(mySouth, "myText1"));
			assertEquals("1", text(mySouth, "myText2"));
		}
	}

	@Test
	public void northSelectionMarkersAndMuteChangeTheTraces() {
		click(myApp, "myWhiteNoise");
		// North myButton4 deselects every channel and myButton5 selects them all. Each check box
		// must change the drawn traces.
		click(myNorth, "myButton4");
		for (int i = 1; i <= 21; i++) assertFalse(myData.getUseChannel()[i]);
		BufferedImage myRed = shot(myCenter);
		click(myNorth, "myCheckBox2");
		BufferedImage myMuted = shot(myCenter);
		assertTrue(differ(myRed, myMuted));
		click(myNorth, "myButton5");
		for (int i = 1; i <= 21; i++) assertTrue(myData.getUseChannel()[i]);
		BufferedImage myMarkers = shot(myCenter);
		click(myNorth, "myCheckBox1");
		assertTrue(differ(myMarkers, shot(myCenter)));
	}

	@Test
	public void eastSensitivityAndChannelRanges() {
		BPanelEast myEast = get(myApp, "myPanelEast");
		// myButton1 raises the sensitivity to 1.1, and two clicks of myButton2 give 0.9, so each
		// step is 0.1.
		click(myEast, "myButton1");
		assertEquals("Sensitivity: 1.1", ((JLabel) get(myEast, "myText1")).getText());
		click(myEast, "myButton2");
		click(myEast, "myButton2");
		assertEquals(0.9, myCenter.getSensitivity(), 1e-9);
		// Each row lists a button, then the first and last channel shown after clicking it.
		int[][] myRanges = {{3, 1, 102}, {4, 103, 306}, {5, 1, 306}, {6, 1, 21}};
		for (int[] r : myRanges) {
			click(myEast, "myButton" + r[0]);
			assertEquals(r[1], myCenter.getStartShow());
			assertEquals(r[2], myCenter.getStopShow());
		}
		click(myApp, "myWhiteNoise");
		// After new noise, myButton5 shows 1–306. myButton7 must then leave a sample frequency of
		// 313, a range ending at 21 and a first sample of 0.
		click(myEast, "myButton5");
		click(myEast, "myButton7");
		assertEquals(313, myData.getSampleFreq());
		assertEquals(21, myCenter.getStopShow());
		assertEquals(0, myData.getData()[1][1]);
	}

	@Test
	public void southNavigatesTheEpochsOfTheOpenFile() throws Exception {
		myData.setHeaderSize(0);
		myData.setEpochLength(64);
		pick(table(0, 64 * 3));
		click(myApp, "myOpen");
		click(mySouth, "myButton3");
		assertEquals("2", text(mySouth, "myText2"));
		assertEquals(65, myData.getData()[1][1]);
		click(mySouth, "myButton2");
		assertEquals(1, myData.getData()[1][1]);
		// Stepping back at epoch 1 stays at epoch 1.
		click(mySouth, "myButton2");
		assertEquals("1", text(mySouth, "myText2"));
		((JSpinner) get(mySouth, "mySpinner1")).setValue(3);
		// The spinner's epoch 3 is loaded by myButton4, and myButton1 returns to the first epoch.
		click(mySouth, "myButton4");
		assertEquals(129, myData.getData()[1][1]);
		click(mySouth, "myButton1");
		assertEquals("1", text(mySouth, "myText2"));
		assertEquals(1, myData.getData()[1][1]);
	}

	private void mouse(int myButton, int myClicks, int x, int y) {
		// Sends a synthetic click straight to the centre panel, with the given button, click count
		// and position.
		myCenter.dispatchEvent(new MouseEvent(myCenter, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, myClicks, false, myButton));
	}

	@Test
	public void centreClicksSetCursorsAndDoubleClickTogglesAChannel() {
		int w = myCenter.getWidth();
		// A left click a quarter of the way across sets the begin cursor near sample 1024 of 4096.
		// A right click halfway sets the end cursor near 2048.
		mouse(MouseEvent.BUTTON1, 1, w / 4, 10);
		assertEquals(Math.round(0.25 * 4096), myData.getCursorBegin(), 20);
		mouse(MouseEvent.BUTTON3, 1, w / 2, 10);
		assertEquals(2048, myData.getCursorEnd(), 20);
		// channel 3 is drawn at 3/23 of the height
		int y = (int) (3.0 / 23 * myCenter.getHeight());
		// Each double-click on channel 3's row toggles whether that channel is used.
		mouse(MouseEvent.BUTTON1, 2, w / 4, y);
		assertFalse(myData.getUseChannel()[3]);
		mouse(MouseEvent.BUTTON1, 2, w / 4, y);
		assertTrue(myData.getUseChannel()[3]);
	}

	@Test
	public void westShowsMeanSynchronisationPerChannel() {
		BPanelWest myWest = get(myApp, "myPanelWest");
		click(myApp, "myWhiteNoise");
		BufferedImage myBefore = shot(myWest);
		click(myApp, "myCopyToAll");
		click(myApp, "myCoherence");
		assertEquals("Coherence", ((JLabel) get(myWest, "myLabel1")).getText());
		// After the all-copy coherence, the West panel must be labelled Coherence and look
		// different from its picture taken before.
		assertTrue(differ(myBefore, shot(myWest)));
	}
}
