/*
 * Writes white-noise epochs into two input files, opens the Batch window from the main menu, loads
 * both files into it and runs chosen analyses. The result files are then compared with what the
 * menus give for the same data. start() does this setup and can be called again inside a test
 * after closing the windows, as the multi-epoch test does with other settings. runBatch clicks Run
 * and polls until no thread is inside BAnalyzeBatch.run. rows parses a results file into a map
 * keyed by file name and measure.
 */
package pmain;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pmain.BTestKit.choose;
import static pmain.BTestKit.click;
import static pmain.BTestKit.get;
import static pmain.BTestKit.window;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFileChooser;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Analyze > Batch over data files written by File > Save as. */
public class BatchTest extends BMenuTest {
	@Rule
	public TemporaryFolder myFolder = new TemporaryFolder();
	private File[] myInputs = new File[2];
	/**
	 * start() reads this count, so raising it before calling start again writes more epochs into
	 * each input file.
	 */
	private int myEpochs = 1;
	private BAnalyzeBatch myBatch;

	@Before
	public void setUp() throws Exception {
		start();
	}

	private void start() throws Exception {
		for (int i = 0; i < 2; i++) {
			myInputs[i] = new File(myFolder.getRoot(), "input" + i + ".txt");
			for (int e = 1; e <= myEpochs; e++) {
				click(myApp, "myWhiteNoise");
				// The flag passed is false for each file's first epoch and true for later ones,
				// which is how several epochs end up in one file.
				myData.writeToFile(myInputs[i].getPath(), e > 1);
			}
		}
		// The saved files have no header lines, so the batch must read them with a header size of
		// 0.
		myData.setHeaderSize(0);
		click(myApp, "myBatch");
		myBatch = window(BAnalyzeBatch.class);
		// The chooser answer is set up before myButton1 opens the modal chooser, because the click
		// blocks until the chooser closes.
		choose(myInputs);
		click(myBatch, "myButton1");
	}

	@After
	public void tearDown() {
		// The header size is set back to 15 after each test.
		myData.setHeaderSize(15);
	}

	private void runBatch() throws InterruptedException {
		click(myBatch, "myButton2");
		// The short pause lets the batch thread start. Without it, waitForRun could find no run
		// and return at once.
		Thread.sleep(200);
		BTestKit.waitForRun(BAnalyzeBatch.class);
	}

	/** Rows of a results file by "file measure". */
	private static Map<String, String[]> rows(File myFile) throws Exception {
		Map<String, String[]> myRows = new HashMap<String, String[]>();
		List<String> myLines = Files.readAllLines(myFile.toPath());
		// The first line is a heading and is skipped. Token 0 is the file name, token 2 the
		// measure and tokens from 3 on the values, so "input1.txt 2 SL 0.1 …" maps "input1.txt SL"
		// to the values. A later row with the same key replaces an earlier one.
		for (String myLine : myLines.subList(1, myLines.size())) {
			String[] t = myLine.trim().split("\\s+");
			if (t.length < 3) continue;
			myRows.put(t[0] + " " + t[2], java.util.Arrays.copyOfRange(t, 3, t.length));
		}
		return myRows;
	}

	private static String[] format(double[] myValues) {
		// Values 0 to the last channel are formatted with three decimals, so they can be compared
		// with the results file as text.
		String[] s = new String[BDataSet.getLastChannel() + 1];
		for (int j = 0; j < s.length; j++) s[j] = String.format("%.3f", myValues[j]);
		return s;
	}

	@Test
	public void typedOutputNameGetsTheSameSynchronisationAsTheMenus() throws Exception {
		((JFileChooser) get(myBatch, "myFileChooser")).setCurrentDirectory(myFolder.getRoot());
		JTextField myName = get(myBatch, "myText1");
		myName.setText("typed.txt");
		// postActionEvent fires the field's action listeners, as pressing Enter would, so the
		// typed name is taken as the output.
		myName.postActionEvent();
		click(myBatch, "myCheckBox3");
		click(myBatch, "myCheckBox6");
		click(myBatch, "myCheckBox7");
		runBatch();
		// A Matrix_ file named after the typed output is written in the same folder.
		assertTrue(new File(myFolder.getRoot(), "Matrix_typed.txt").exists());
		Map<String, String[]> myRows = rows(new File(myFolder.getRoot(), "typed.txt"));
		for (File f : myInputs) {
			// Each input is then opened through File > Open and analysed from the menus. The
			// formatted values must equal the batch row exactly.
			BTestKit.pick(f);
			click(myApp, "myOpen");
			click(myApp, "myCoherence");
			assertArrayEquals(format(myStore.getSynChannel()), myRows.get(f.getName() + " Coherence"));
			click(myApp, "myPLI");
			assertArrayEquals(format(myStore.getSynChannel()), myRows.get(f.getName() + " PLI"));
			assertArrayEquals(format(myStore.getDPLI()), myRows.get(f.getName() + " dPLI"));
			click(myApp, "mySL");
			assertArrayEquals(format(myStore.getSynChannel()), myRows.get(f.getName() + " SL"));
		}
	}

	@Test
	public void cancelledDialogsLeaveInputsAndOutputNameAlone() throws Exception {
		byte[] myBefore = Files.readAllBytes(myInputs[0].toPath());
		// Both dialogs are cancelled. The two loaded inputs stay, and the output name keeps its
		// default.
		choose();
		click(myBatch, "myButton1");
		choose();
		click(myBatch, "myButton3");
		assertEquals("myResults.txt", ((JTextField) get(myBatch, "myText1")).getText());
		click(myBatch, "myCheckBox3");
		runBatch();
		assertArrayEquals(myBefore, Files.readAllBytes(myInputs[0].toPath()));
		assertEquals(2, ((List<?>) get(myBatch, "myItems")).size());
		// The default name has no folder, so it is read from the working directory. There is one
		// Coherence row per input file.
		assertEquals(2, rows(new File("myResults.txt")).size());
	}

	@Test
	public void runClickedTwiceStartsOneBatch() throws Exception {
		click(myBatch, "myCheckBox7");
		click(myBatch, "myButton2");
		// A second Run click while the first batch is busy must not start another thread. The
		// count is taken before waiting, so the batch still ends before the next test.
		click(myBatch, "myButton2");
		Thread.sleep(200);
		int myRuns = BTestKit.runs(BAnalyzeBatch.class);
		BTestKit.waitForRun(BAnalyzeBatch.class);
		assertEquals(1, myRuns);
	}

	@Test
	public void runBatchOverEpochsWritesResultsMatrixSpectrumAndAverageFiles() throws Exception {
		// two epochs of 256 samples in each file
		BTestKit.closeAll();
		myEpochs = 2;
		myData.setEpochLength(256);
		// start() runs again after setUp's windows are closed, so the inputs are rewritten with
		// the new epoch count and length.
		start();
		choose(new File(myFolder.getRoot(), "all.txt"));
		click(myBatch, "myButton3");
		((javax.swing.JSpinner) get(myBatch, "mySpinner2")).setValue(2);
		// Every analysis check box is ticked, so each measure listed below must appear for
		// input1.txt.
		for (String myBox : new String[] {"1", "2", "3", "4", "5", "6", "6b", "6c", "6d", "7", "8", "9", "10", "11", "12", "13", "14", "15"})
			click(myBatch, "myCheckBox" + myBox);
		runBatch();
		Map<String, String[]> myRows = rows(new File(myFolder.getRoot(), "all.txt"));
		for (String myMeasure : new String[] {"total_power", "peak_freq", "VG_GIC", "Coherence", "imag_Coh", "phase_Coh", "PLI", "dPLI",
				"sPLI", "WPLI", "SL", "Cw", "gamma", "Degree", "gamma_Uw", "ECM", "GIC", "MST_degree", "MST_Leaf", "Cluster_no", "Modularity"})
			assertTrue(myMeasure, myRows.containsKey("input1.txt " + myMeasure));
		List<String> myLines = Files.readAllLines(new File(myFolder.getRoot(), "all.txt").toPath());
		// The epoch-2 SL row of input1.txt must appear exactly once. The line's column spacing is
		// part of the match.
		assertEquals(1, myLines.stream().filter(l -> l.startsWith("input1.txt                      2       SL")).count());
		List<String> myMatrix = Files.readAllLines(new File(myFolder.getRoot(), "Matrix_all.txt").toPath());
		// Two files times two epochs give four Epoch blocks in the matrix file and four File
		// blocks in the spectrum file.
		assertEquals(4, myMatrix.stream().filter(l -> l.startsWith("Epoch: ")).count());
		List<String> mySpectra = Files.readAllLines(new File(myFolder.getRoot(), "Spectrum_all.txt").toPath());
		assertEquals(4, mySpectra.stream().filter(l -> l.startsWith("File:  ")).count());
		List<String> myAverage = Files.readAllLines(new File(myFolder.getRoot(), "Average_all.txt").toPath());
		// The average file has 256 lines, as many as the epoch length, with 21 space-separated
		// values on each line.
		assertEquals(256, myAverage.size());
		assertEquals(21, myAverage.get(0).trim().split(" ").length);
	}
}
