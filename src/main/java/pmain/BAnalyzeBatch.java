/*
 * Runs a batch of signal analyses over a list of recorded files and a range of epochs, and writes
 * the results as fixed-width text tables. The event handler collects input paths from a file
 * chooser, derives four output file names from a typed or chosen name, and starts run() on a
 * background thread. For every file and epoch, run() reloads the shared BDataSet, clears the
 * shared BStoreResults, and runs each analysis whose check box is ticked. After each analysis it
 * copies that analysis's values out of the store into the results file, and optionally into the
 * matrix and spectrum files. Inputs must be selected before "Run Batch" is pressed; if no output
 * name was ever set, the relative default names are used.
 */
package pmain;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

import belvarel.BAverageResults;
import belvarel.BAverageStimulus;
import belvarel.BCluster;
import belvarel.BDigFilter;
import belvarel.BGraphSpecAn;
import belvarel.BMinSpanTree;
import belvarel.BMultiDFT;
import belvarel.BMultiSL;
import belvarel.BMultiSyn;
import belvarel.BStoreResults;
import belvarel.BUnweightedGraph;
import belvarel.BVisibilityGraph;
import belvarel.BWeightedGraph;

/**
 * Acts both as the listener for its own buttons and text field and as the Runnable that the "Run
 * Batch" button hands to a new Thread, so the window's fields form the state shared between the
 * event thread and the worker.
 */
public class BAnalyzeBatch extends JFrame implements ActionListener, Runnable
{
   /**
    * Shared data set that every analysis object below is built on; run() clears and reloads it for
    * each file and epoch, and empties it again when the batch ends.
    */
   private BDataSet myData;
   /**
    * Shared result store that the analysis objects write into and run() reads back from; it is
    * cleared at the start of every epoch.
    */
   private BStoreResults myStore;
   /**
    * Relative default path, resolved against the working directory; replaced by a
    * chooser-directory path once the text field fires its action event.
    */
   private String myFileName = "myResults.txt";
   /**
    * Default names for the matrix, spectrum and average outputs; unlike the derived names they do
    * not share the results file's name.
    */
   private String myMatrixFileName = "myMatrix.txt";
   private String mySpectrumFileName = "mySpectrum.txt";
   private String myAverageFileName = "myAverage.txt";
   /**
    * One chooser serves both the multi-file open dialog and the save dialog, and its current
    * directory is the folder all four output paths are built in.
    */
   private JFileChooser myFileChooser;
   /**
    * Only seeds the spinners here; run() overwrites both from the spinner models before it loops.
    */
   private int startEpoch = 1;
   private int endEpoch = 1;
   /**
    * Absolute paths to read, kept index-aligned with myFiles, which holds the bare names printed
    * in the tables; both lists grow together in actionPerformed.
    */
   private ArrayList<String> myItems = new ArrayList<String>();
   private ArrayList<String> myFiles = new ArrayList<String>();

   /**
    * Shows the selected file names for the user only; run() never reads it back.
    */
   private JTextArea myTextArea = new JTextArea(10, 150);
   /**
    * Its action event, from Enter or from postActionEvent after a save dialog, rebuilds all four
    * output paths.
    */
   private JTextField myText1 = new JTextField("myResults.txt");

   private JButton myButton1 = new JButton("Select Files");
   private JButton myButton2 = new JButton("Run Batch");
   private JButton myButton3 = new JButton("Save Results File");
   
   /**
    * Each box has this window as listener, but actionPerformed has no branch for them; run() polls
    * isSelected() on every epoch, so a box toggled mid-batch takes effect from the next epoch
    * reached.
    */
   private JCheckBox myCheckBox1 = new JCheckBox("Filter");
   private JCheckBox myCheckBox2 = new JCheckBox("FFT");
   private JCheckBox myCheckBox3 = new JCheckBox("Coherence");
   private JCheckBox myCheckBox4 = new JCheckBox("imag Coh");
   private JCheckBox myCheckBox5 = new JCheckBox("Phase Coh");
   private JCheckBox myCheckBox6 = new JCheckBox("PLI");
   private JCheckBox myCheckBox6b = new JCheckBox("sPLI");
   private JCheckBox myCheckBox6c = new JCheckBox("WPLI");
   private JCheckBox myCheckBox6d = new JCheckBox("MST");
   private JCheckBox myCheckBox7 = new JCheckBox("SL");
   private JCheckBox myCheckBox8 = new JCheckBox("weighted Graph");
   private JCheckBox myCheckBox9 = new JCheckBox("unweighted Graph");
   private JCheckBox myCheckBox10 = new JCheckBox("Clustering");
   private JCheckBox myCheckBox11 = new JCheckBox("Graph spectrum");
   private JCheckBox myCheckBox12 = new JCheckBox("Export matrix");
   private JCheckBox myCheckBox13 = new JCheckBox("Export spectra");
   private JCheckBox myCheckBox14 = new JCheckBox("Vis. Graph");
   private JCheckBox myCheckBox15 = new JCheckBox("Average signals");
   
   /**
    * Epoch numbers are limited to 1..1000 in steps of 1, so run() never sees an epoch below 1.
    */
   private SpinnerNumberModel myModel1 = new SpinnerNumberModel(1,1,1000,1);
   private JSpinner mySpinner1 = new JSpinner(myModel1);

   private SpinnerNumberModel myModel2 = new SpinnerNumberModel(1,1,1000,1);
   private JSpinner mySpinner2 = new JSpinner(myModel2);
   
   /**
    * Worker running the batch; actionPerformed checks it is not alive before starting a new one.
    */
   Thread runBatch;
   
   /**
    * Spans -1 to the last file index during a run, so it moves once per finished file.
    */
   private JProgressBar myPB = new JProgressBar();

   
   /**
    * Keeps references to the caller's data set and store, not copies, so batch results land in the
    * same objects the rest of the program uses, and builds a fixed layout of buttons, spinners and
    * check boxes.
    */
   public BAnalyzeBatch(BDataSet myDataSet, BStoreResults myStore)
   {
      myData = myDataSet;
      this.myStore = myStore;
      
      
      this.setTitle("Batch analysis");
      this.setLocation(200, 200);
      this.setSize(500, 480);
      this.setResizable(false);
      
      JPanel myPanel = new JPanel();
      // With no layout manager, every component needs the explicit setBounds calls below; the
      // frame is not resizable, so the fixed positions stay valid.
      myPanel.setLayout(null);
      add(myPanel, BorderLayout.CENTER);
      
      myFileChooser = new JFileChooser();
      myFileChooser.setMultiSelectionEnabled(true);
      // The chooser's own approve and cancel events reach actionPerformed too, but match none of
      // its branches and are ignored; the dialogs' return values are used instead.
      myFileChooser.addActionListener(this);

      myButton1.setBounds(10, 10, 150, 20);
      myButton1.addActionListener(this);
      myPanel.add(myButton1);

      myTextArea.setBounds(10, 40, 150, 200);
      JScrollPane myScrollPane = new JScrollPane(myTextArea);
      myScrollPane.setBounds(10, 40, 150, 200);
      myPanel.add(myScrollPane);
      
      myButton2.setBounds(200, 10, 150, 20);
      myButton2.addActionListener(this);
      myPanel.add(myButton2);
      
      mySpinner1.setBounds(200, 40, 60, 30);
      // Puts the initial value of 1 into the model that run() later reads.
      mySpinner1.setValue(startEpoch);
      myPanel.add(mySpinner1);
      
      JLabel myLabel1 = new JLabel("Start epoch");
      myLabel1.setBounds(270, 40, 100, 20);
      myPanel.add(myLabel1);
      
      mySpinner2.setBounds(200, 70, 60, 30);
      mySpinner2.setValue(endEpoch);
      myPanel.add(mySpinner2);
      
      JLabel myLabel2 = new JLabel("End epoch");
      myLabel2.setBounds(270, 70, 100, 20);
      myPanel.add(myLabel2);
      
      myButton3.setBounds(10, 250, 150, 20);
      myButton3.addActionListener(this);
      myPanel.add(myButton3);
      
      myText1.setBounds(10, 280, 150, 20);
      // Enter in the field rebuilds the output paths from the typed text and the chooser's current
      // directory.
      myText1.addActionListener(this);
      myPanel.add(myText1);
      
      myCheckBox1.setBounds(200, 100, 100, 20);
      myCheckBox1.addActionListener(this);
      myPanel.add(myCheckBox1);
      
      myCheckBox2.setBounds(200, 130, 100, 20);
      myCheckBox2.addActionListener(this);
      myPanel.add(myCheckBox2);
      
      myCheckBox3.setBounds(200, 160, 100, 20);
      myCheckBox3.addActionListener(this);
      myPanel.add(myCheckBox3);

      myCheckBox4.setBounds(200, 190, 100, 20);
      myCheckBox4.addActionListener(this);
      myPanel.add(myCheckBox4);

      myCheckBox5.setBounds(200, 220, 100, 20);
      myCheckBox5.addActionListener(this);
      myPanel.add(myCheckBox5);

      myCheckBox6.setBounds(200, 250, 100, 20);
      myCheckBox6.addActionListener(this);
      myPanel.add(myCheckBox6);
      
      myCheckBox6b.setBounds(400, 250, 100, 20);
      myCheckBox6b.addActionListener(this);
      myPanel.add(myCheckBox6b);

      myCheckBox6d.setBounds(400, 280, 100, 20);
      myCheckBox6d.addActionListener(this);
      myPanel.add(myCheckBox6d);
      
      myCheckBox6c.setBounds(400, 220, 100, 20);
      myCheckBox6c.addActionListener(this);
      myPanel.add(myCheckBox6c);
      
      myCheckBox7.setBounds(200, 280, 100, 20);
      myCheckBox7.addActionListener(this);
      myPanel.add(myCheckBox7);

      myCheckBox8.setBounds(200, 310, 150, 20);
      myCheckBox8.addActionListener(this);
      myPanel.add(myCheckBox8);

      myCheckBox9.setBounds(200, 340, 150, 20);
      myCheckBox9.addActionListener(this);
      myPanel.add(myCheckBox9);

      myCheckBox11.setBounds(200, 370, 150, 20);
      myCheckBox11.addActionListener(this);
      myPanel.add(myCheckBox11);
      
      myCheckBox10.setBounds(200, 400, 150, 20);
      myCheckBox10.addActionListener(this);
      myPanel.add(myCheckBox10);
      
      myCheckBox15.setBounds(10, 340, 150, 20);
      myCheckBox15.addActionListener(this);
      myPanel.add(myCheckBox15);

      myCheckBox12.setBounds(10, 370, 150, 20);
      myCheckBox12.addActionListener(this);
      myPanel.add(myCheckBox12);

      myCheckBox13.setBounds(10, 400, 150, 20);
      myCheckBox13.addActionListener(this);
      myPanel.add(myCheckBox13);
      
      myCheckBox14.setBounds(400, 370, 150, 20);
      myCheckBox14.addActionListener(this);
      myPanel.add(myCheckBox14);
      

      // Progress bar sits under the output name field; string painting shows the percentage.
      myPB.setBounds(10, 310, 150, 20);
      myPB.setStringPainted(true);
      myPanel.add(myPB);
      
   }// end of constructor

   /**
    * Runs on the worker thread started from actionPerformed and performs the whole batch: header,
    * per-file and per-epoch analyses, averaging, then cleanup.
    */
   public void run()
   {
      // Wait cursor for the whole batch; the finally block restores the default cursor even when a
      // file cannot be opened.
      this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

      // The output files are closed and the cursor reset however the run ends.
      try (
          PrintStream myPrinter = new PrintStream(new File(myFileName));
          PrintStream myMatrixPrinter = new PrintStream(new File(myMatrixFileName));
          PrintStream mySpectrumPrinter = new PrintStream(new File(mySpectrumFileName));
          PrintStream myAveragePrinter = new PrintStream(new File(myAverageFileName)))
      {

          // All four outputs are opened, and truncated if they exist, before any work, whichever
          // boxes are ticked; one path that cannot be created aborts the batch. These three
          // headings begin the first line, which the channel headings complete on the first pass.
          myPrinter.printf("%-32s", "Filename:");
          myPrinter.printf("%-8s", "Epoch:");
          myPrinter.printf("%-16s", "Measure:");
          
          // Spinner values are read once per run, so changing them during a batch affects only the
          // next run.
          startEpoch = myModel1.getNumber().intValue();
          endEpoch = myModel2.getNumber().intValue();
          
          // A reversed range collapses to one epoch: start 5 and end 3 gives a single pass with
          // epoch 5.
          if(endEpoch < startEpoch) endEpoch = startEpoch;
          
          // Minimum -1 makes each finished file a step: with 4 files the range is -1..3, and
          // setValue(0) after the first file shows 25 percent, setValue(3) shows 100.
          myPB.setMinimum(-1);
          myPB.setValue(-1);
          myPB.setMaximum(myItems.size()-1);
          
          // Both accumulators live across every file and epoch of this run and are finalised only
          // after the loops.
          BAverageResults myAverage = new BAverageResults(myData, myStore);
          BAverageStimulus myStim = new BAverageStimulus(myData, myStore);
          
          // Index i addresses myItems for reading and myFiles for the printed name, relying on
          // both lists having been filled in the same order.
          for(int i = 0; i<myItems.size(); i++)
          {
             // Inclusive range: start 2 and end 4 give three passes per file, each reloading the
             // file from disk.
             for(int epoch=startEpoch; epoch<=endEpoch; epoch++)
             {
                // The epoch number is set before the clear and read, so the reload is for the
                // selected epoch; the zero average is applied to each fresh read.
                myData.setEpochNo(epoch);
                myData.clearDataSet();
                myData.readFromFile(myItems.get(i));
                myData.setZeroAverage();
                // Clearing per epoch keeps one epoch's results from showing up in the next epoch's
                // rows.
                myStore.clearStore();
                
                
                
                // Channel headings are written once, on the first pass, using the first file's
                // channel count; they finish the heading line begun before the loops.
                if(i==0 && epoch==startEpoch)
                {
                   myPrinter.print("Mean    ");
                   // Headings start at channel 1 because the 8-wide "Mean" column above index 0
                   // takes the first slot of every per-channel row.
                   for(int a=1; a<=myData.getLastChannel(); a++)
                   {
                      myPrinter.printf("Ch. %-4d", a);
                   }
                   myPrinter.println();
                }
                
                // FFT runs before the filter block, so its band powers come from the data as read
                // and zero-averaged, while every later analysis sees the data after the filter
                // step when that is ticked.
                if(myCheckBox2.isSelected())
                {
                   BMultiDFT myDFT = new BMultiDFT(myData, myStore);
                   myDFT.allDFT();
                   myDFT = null;
                   
                   // Each row is file name in 32 columns, epoch in 8, measure label in 16, then
                   // one 8-wide value per index.
                   myPrinter.printf("%-32s", myFiles.get(i));
                   myPrinter.printf("%-8d", myData.getEpochNo());
                   myPrinter.printf("%-16s", "total_power");
                   // The loop runs 0 through getLastChannel() inclusive, so every per-channel
                   // store array must have at least lastChannel+1 entries; index 0 lands under
                   // "Mean".
                   for(int j=0; j<=myData.getLastChannel(); j++)
                     {
                        // The cast truncates toward zero, so a total power of 1234.9 prints as
                        // 1234 in an 8-wide integer column.
                        myPrinter.printf("%-8d", (int)myStore.getTotalPower()[j]);
                     }
                     myPrinter.println();
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "delta_power");
                     for(int j=0; j<=myData.getLastChannel(); j++)
                     {
                        myPrinter.printf("%-8.3f", myStore.getDeltaPower()[j]);
                     }
                     myPrinter.println();
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "theta_power");
                     for(int j=0; j<=myData.getLastChannel(); j++)
                     {
                        myPrinter.printf("%-8.3f", myStore.getThetaPower()[j]);
                     }
                     myPrinter.println();
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "alpha1_power");
                     for(int j=0; j<=myData.getLastChannel(); j++)
                     {
                        myPrinter.printf("%-8.3f", myStore.getAlpha1Power()[j]);
                     }
                     myPrinter.println();
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "alpha2_power");
                     for(int j=0; j<=myData.getLastChannel(); j++)
                     {
                        myPrinter.printf("%-8.3f", myStore.getAlpha2Power()[j]);
                     }
                     myPrinter.println();
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "beta_power");
                     for(int j=0; j<=myData.getLastChannel(); j++)
                     {
                        myPrinter.printf("%-8.3f", myStore.getBetaPower()[j]);
                     }
                     myPrinter.println();
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "gamma_power");
                     for(int j=0; j<=myData.getLastChannel(); j++)
                     {
                        myPrinter.printf("%-8.3f", myStore.getGammaPower()[j]);
                     }
                     
                     myPrinter.println();
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "peak_freq");
                     for(int j=0; j<=myData.getLastChannel(); j++)
                     {
                        myPrinter.printf("%-8.3f", myStore.getPeakFreq()[j]);
                     }
                     
                     myPrinter.println();
                  } // end myCheckBox2
                  
                  // Filtering acts on the shared data set in place, between the FFT and the other
                  // analyses.
                  if(myCheckBox1.isSelected() == true)
                  {
                     BDigFilter myFilter = new BDigFilter(myData);
                     myFilter.filterData();
                     myFilter = null;
                  }
                  
                  // The store's visibility-graph results are cleared before computing, so the
                  // VG_GIC row holds only this epoch's values.
                  if(myCheckBox14.isSelected())
                  {
                     BVisibilityGraph myVisGraph = new BVisibilityGraph(myData, myStore);
                     myStore.clearVG();
                     myVisGraph.computeVisGraphAll();
                     
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "VG_GIC");
                     for(int j=0; j<=myData.getLastChannel(); j++)
                     {
                         myPrinter.printf("%-8.3f", myStore.getVG_GIC()[j]);
                     }
                     myPrinter.println();
                     
                     myVisGraph = null;

                  }
                  
                  // The four BMultiSyn flags choose the measure: phase off and imag off for
                  // Coherence; imag only for imag Coh; phase only for phase Coh; phase and imag
                  // for PLI; the same plus FDR for sPLI; the same plus WPLI for WPLI.
                  if(myCheckBox3.isSelected())
                  {
                     // Every connectivity block clears the store first and prints getSynChannel()
                     // right after computing, because the next ticked block overwrites the same
                     // array.
                     myStore.clearSyn();
                     BMultiSyn myMultiSyn = new BMultiSyn(myData, myStore);
                     myMultiSyn.setUsePhase(false);
                     myMultiSyn.setUseImag(false);
                     myMultiSyn.setUseFDR(false);
                     myMultiSyn.setUseWPLI(false);
                     myMultiSyn.computeSyn();
                     myMultiSyn = null;
                     
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "Coherence");
                     for(int j=0; j<=myData.getLastChannel(); j++)
                     {
                        myPrinter.printf("%-8.3f", myStore.getSynChannel()[j]);
                     }
                     myPrinter.println();
                     
                  } // end myCheckBox3
                  
                  if(myCheckBox4.isSelected())
                  {
                     myStore.clearSyn();
                     BMultiSyn myMultiSyn = new BMultiSyn(myData, myStore);
                     myMultiSyn.setUsePhase(false);
                     myMultiSyn.setUseImag(true);
                     myMultiSyn.setUseFDR(false);
                     myMultiSyn.setUseWPLI(false);
                     myMultiSyn.computeSyn();
                     myMultiSyn = null;
                     
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "imag_Coh");
                     for(int j=0; j<=myData.getLastChannel(); j++)
                     {
                        myPrinter.printf("%-8.3f", myStore.getSynChannel()[j]);
                     }
                     myPrinter.println();
                     
                  } // end myCheckBox4
                  
                  if(myCheckBox5.isSelected())
                  {
                     myStore.clearSyn();
                     BMultiSyn myMultiSyn = new BMultiSyn(myData, myStore);
                     myMultiSyn.setUsePhase(true);
                     myMultiSyn.setUseImag(false);
                     myMultiSyn.setUseFDR(false);
                     myMultiSyn.setUseWPLI(false);
                     myMultiSyn.computeSyn();
                     myMultiSyn = null;
                     
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "phase_Coh");
                     for(int j=0; j<=myData.getLastChannel(); j++)
                     {
                        myPrinter.printf("%-8.3f", myStore.getSynChannel()[j]);
                     }
                     myPrinter.println();
                     
                  } // end myCheckBox5
                  
                  // Besides the synChannel row, the PLI setting also yields a directed value per
                  // index, printed as the dPLI row.
                  if(myCheckBox6.isSelected())
                  {
                     myStore.clearSyn();
                     BMultiSyn myMultiSyn = new BMultiSyn(myData, myStore);
                     myMultiSyn.setUsePhase(true);
                     myMultiSyn.setUseImag(true);
                     myMultiSyn.setUseFDR(false);
                     myMultiSyn.setUseWPLI(false);
                     myMultiSyn.computeSyn();
                     myMultiSyn = null;
                     
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "PLI");
                     for(int j=0; j<=myData.getLastChannel(); j++)
                     {
                        myPrinter.printf("%-8.3f", myStore.getSynChannel()[j]);
                     }
                     myPrinter.println();
                     
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "dPLI");
                     for(int j=0; j<=myData.getLastChannel(); j++)
                     {
                        myPrinter.printf("%-8.3f", myStore.getDPLI()[j]);
                     }
                     myPrinter.println();
                     
                  } // end myCheckBox6
                  
                  // Same flags as PLI with FDR added; only the synChannel row is printed.
                  if(myCheckBox6b.isSelected())
                  {
                     myStore.clearSyn();
                     BMultiSyn myMultiSyn = new BMultiSyn(myData, myStore);
                     myMultiSyn.setUsePhase(true);
                     myMultiSyn.setUseImag(true);
                     myMultiSyn.setUseFDR(true);
                     myMultiSyn.setUseWPLI(false);
                     myMultiSyn.computeSyn();
                     myMultiSyn = null;
                     
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "sPLI");
                     for(int j=0; j<=myData.getLastChannel(); j++)
                     {
                        myPrinter.printf("%-8.3f", myStore.getSynChannel()[j]);
                     }
                     myPrinter.println();
                     
                  } // end myCheckBox6b
                  
                  // Phase and imag with WPLI set; FDR stays off.
                  if(myCheckBox6c.isSelected())
                  {
                     myStore.clearSyn();
                     BMultiSyn myMultiSyn = new BMultiSyn(myData, myStore);
                     myMultiSyn.setUsePhase(true);
                     myMultiSyn.setUseImag(true);
                     myMultiSyn.setUseFDR(false);
                     myMultiSyn.setUseWPLI(true);
                     myMultiSyn.computeSyn();
                     myMultiSyn = null;
                     
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "WPLI");
                     for(int j=0; j<=myData.getLastChannel(); j++)
                     {
                        myPrinter.printf("%-8.3f", myStore.getSynChannel()[j]);
                     }
                     myPrinter.println();
                     
                  } // end myCheckBox6c
                  
                  // Synchronization likelihood has its own class but reports through the same
                  // synChannel array as the BMultiSyn measures.
                  if(myCheckBox7.isSelected())
                  {
                     myStore.clearSyn();
                     BMultiSL myMultiSL = new BMultiSL(myData, myStore);
                     myMultiSL.multiSL();
                     myMultiSL = null;
                     
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "SL");
                     for(int j=0; j<=myData.getLastChannel(); j++)
                     {
                        myPrinter.printf("%-8.3f", myStore.getSynChannel()[j]);
                     }
                     myPrinter.println();
                     
                  } // end myCheckBox7
                  
                  // The graph analyses from here on run after all ticked connectivity blocks, on
                  // the same store those blocks wrote into this epoch.
                  if(myCheckBox8.isSelected())
                  {
                     BWeightedGraph myWeightedGraph = new BWeightedGraph(myData, myStore);
                     myWeightedGraph.computeWeightedGraph();
                     myWeightedGraph = null;
                     
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "Cw");
                     for(int j=0; j<=myData.getLastChannel(); j++)
                     {
                        myPrinter.printf("%-8.3f", myStore.getWeightedC()[j]);
                     }
                     myPrinter.println();

                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "Lw");
                     for(int j=0; j<=myData.getLastChannel(); j++)
                     {
                        myPrinter.printf("%-8.3f", myStore.getWeightedL()[j]);
                     }
                     myPrinter.println();
                     
                     // Whole-network measures print one value per row, with the newline inside the
                     // format string instead of a separate println.
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "Cw_r");
                     myPrinter.printf("%-8.3f\n", myStore.getCw_r());
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "Lw_r");
                     myPrinter.printf("%-8.3f\n", myStore.getLw_r());
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "gamma");
                     myPrinter.printf("%-8.3f\n", myStore.getGamma());
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "lambda");
                     myPrinter.printf("%-8.3f\n", myStore.getLambda());
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "Rw");
                     myPrinter.printf("%-8.3f\n", myStore.getRw());
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "Kappa_w");
                     myPrinter.printf("%-8.3f\n", myStore.getKw());
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "Hw");
                     myPrinter.printf("%-8.3f\n", myStore.getHw());


                  } // end myCheckBox8
                  
                  // Unweighted measures mirror the weighted block: four per-channel rows, then
                  // seven single-value rows.
                  if(myCheckBox9.isSelected())
                  {
                     BUnweightedGraph myUnweightedGraph = new BUnweightedGraph(myData, myStore);
                     myUnweightedGraph.computeUnweightedGraph();
                     myUnweightedGraph = null;
                     
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "Degree");
                     for(int j=0; j<=myData.getLastChannel(); j++)
                     {
                        myPrinter.printf("%-8.3f", myStore.getDegree()[j]);
                     }
                     myPrinter.println();
                     
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "DegreeDis");
                     for(int j=0; j<=myData.getLastChannel(); j++)
                     {
                        myPrinter.printf("%-8.3f", myStore.getDegreeDis()[j]);
                     }
                     myPrinter.println();
                     
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "Cp");
                     for(int j=0; j<=myData.getLastChannel(); j++)
                     {
                        myPrinter.printf("%-8.3f", myStore.getUnWeightedC()[j]);
                     }
                     myPrinter.println();
                    
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "Lp");
                     for(int j=0; j<=myData.getLastChannel(); j++)
                     {
                        myPrinter.printf("%-8.3f", myStore.getUnWeightedL()[j]);
                     }
                     myPrinter.println();
                     
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "Cp_r");
                     myPrinter.printf("%-8.3f\n", myStore.getCp_r());
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "Lp_r");
                     myPrinter.printf("%-8.3f\n", myStore.getLp_r());
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "gamma_Uw");
                     myPrinter.printf("%-8.3f\n", myStore.getGammaUw());
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "lambda_Uw");
                     myPrinter.printf("%-8.3f\n", myStore.getLambdaUw());
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "degreeCorr");
                     myPrinter.printf("%-8.3f\n", myStore.getDegreeCorr());
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "Kappa");
                     myPrinter.printf("%-8.3f\n", myStore.getK());
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "H");
                     myPrinter.printf("%-8.3f\n", myStore.getH());



                  } // end myCheckBox9
                  
                  // The store's spectral results are cleared first, so the ECM row and scalars
                  // come from this epoch only.
                  if(myCheckBox11.isSelected())
                  {
                     BGraphSpecAn myGraphSpecAn = new BGraphSpecAn(myData, myStore);
                     myStore.clearGSA();
                     myGraphSpecAn.computeGraphSpectrum();
                     
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "ECM");
                     for(int j=0; j<=myData.getLastChannel(); j++)
                     {
                        myPrinter.printf("%-8.3f", myStore.getECM()[j]);
                     }
                     myPrinter.println();
                     
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "Spec_Rad");
                     myPrinter.printf("%-8.3f\n", myStore.getSpecRad());
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "Spec_Gap");
                     myPrinter.printf("%-8.3f\n", myStore.getSpecGap());
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "Alg_Conn");
                     myPrinter.printf("%-8.3f\n", myStore.getAlgConn());
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "Eigenratio");
                     myPrinter.printf("%-8.3f\n", myStore.getEigenRatio());
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "RG");
                     // RG is printed with one decimal, unlike the three-decimal values around it.
                     myPrinter.printf("%-8.1f\n", myStore.getRG());
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "GIC");
                     myPrinter.printf("%-8.3f\n", myStore.getGIC());
                     
                     myGraphSpecAn = null;
                     
                  } // end myCheckBox11
                  
                  // The tree is built by determineMinSpanTree() before computeMST() derives its
                  // measures, and the store's MST fields are cleared before both.
                  if(myCheckBox6d.isSelected())
                  {
                     BMinSpanTree myMinSpanTree = new BMinSpanTree(myData, myStore);
                     myStore.clearMST();
                     myMinSpanTree.determineMinSpanTree();
                     myMinSpanTree.computeMST();
                     
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "MST_degree");
                     for(int j=0; j<=myData.getLastChannel(); j++)
                     {
                        myPrinter.printf("%-8.3f", myStore.getMSTDegree()[j]);
                     }
                     myPrinter.println();
                  
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "MST_ecc");
                     for(int j=0; j<=myData.getLastChannel(); j++)
                     {
                        myPrinter.printf("%-8.3f", myStore.getMSTEcc()[j]);
                     }
                     myPrinter.println();

                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "MST_BC");
                     for(int j=0; j<=myData.getLastChannel(); j++)
                     {
                        myPrinter.printf("%-8.3f", myStore.getMSTBC()[j]);
                     }
                     myPrinter.println();
                     
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "MST_Kappa");
                     myPrinter.printf("%-8.3f\n", myStore.getMSTKappa());
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "MST_R");
                     myPrinter.printf("%-8.3f\n", myStore.getMSTR());
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "MST_Diam");
                     myPrinter.printf("%-8.3f\n", myStore.getMSTDiam());
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "MST_Leaf");
                     myPrinter.printf("%-8.3f\n", myStore.getMSTLeaf());
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "MST_Th");
                     myPrinter.printf("%-8.3f\n", myStore.getMSTTh());
                     
                     myMinSpanTree = null;
                     
                     
                  } // end myCheckBox6d
                  
                  // Cluster results are cleared, then clusters, then Zi, then PC are computed in
                  // that order; the values stay in the store after the object is dropped, so
                  // printing afterwards still works.
                  if(myCheckBox10.isSelected())
                  {
                     BCluster myDoCluster = new BCluster(myData, myStore);
                     myStore.clearCluster();
                     myDoCluster.doClusterNew();
                     myDoCluster.computeZi();
                     myDoCluster.computePC();
                     
                     myDoCluster = null;
                     
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "Cluster_no");
                     for(int j=0; j<=myData.getLastChannel(); j++)
                     {
                        // Cluster numbers go into an integer column, unlike the other per-channel
                        // rows.
                        myPrinter.printf("%-8d", myStore.getClusterNo()[j]);
                     }
                     myPrinter.println();
                  
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "Zi");
                     for(int j=0; j<=myData.getLastChannel(); j++)
                     {
                        myPrinter.printf("%-8.3f", myStore.getZi()[j]);
                     }
                     myPrinter.println();

                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "PC");
                     for(int j=0; j<=myData.getLastChannel(); j++)
                     {
                        myPrinter.printf("%-8.3f", myStore.getPC()[j]);
                     }
                     myPrinter.println();
                     
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "Modularity");
                     myPrinter.printf("%-8.3f\n", myStore.getQp());
                     myPrinter.printf("%-32s", myFiles.get(i));
                     myPrinter.printf("%-8d", myData.getEpochNo());
                     myPrinter.printf("%-16s", "No_Clusters");
                     myPrinter.printf("%-8d\n", myStore.getNoModules());
                     
                  } // end myCheckBox10
                  
                  // Written after every analysis of the epoch, so the matrix holds whatever the
                  // store contains at that point; rows and columns run 1..lastChannel, leaving
                  // index 0 out.
                  if(myCheckBox12.isSelected())
                  {                     
                     myMatrixPrinter.print("File:  ");
                     myMatrixPrinter.printf("%-32s\n", myFiles.get(i));
                     myMatrixPrinter.print("Epoch: ");
                     myMatrixPrinter.printf("%-8d\n", myData.getEpochNo());
                     myMatrixPrinter.println();
                     for(int a=1; a<=myData.getLastChannel(); a++)
                     {
                        for(int b=1; b<=myData.getLastChannel(); b++)
                        {
                           myMatrixPrinter.printf("%-8.4f", myStore.getSynMatrix()[a][b]);
                        }
                        myMatrixPrinter.println();
                     }
                     myMatrixPrinter.println();
                  } // end myCheckBox12
                  
                  // The file and epoch header and all values share one line, so each file and
                  // epoch is one line of the spectrum file.
                  if(myCheckBox13.isSelected())
                  {
                     mySpectrumPrinter.print("File:  ");
                     mySpectrumPrinter.printf("%-32s", myFiles.get(i));
                     mySpectrumPrinter.print("Epoch: ");
                     mySpectrumPrinter.printf("%-8d", myData.getEpochNo());
                     
                     // Bins 1 through 1024 are printed whatever the channel count, so the average
                     // spectrum array needs at least 1025 entries.
                     for(int a=1; a<=1024; a++)
                     {
                        mySpectrumPrinter.printf("%-20.2f", myStore.getAverageSpectrum()[a]);
                     }
                     mySpectrumPrinter.println();
                  }
                  
                  // Added on every pass whatever boxes are ticked, so the average covers every
                  // file and epoch of the run.
                  myAverage.addToAverage();
                  
                  // Stimulus averaging collects only while box 15 is ticked; a box toggled mid-run
                  // changes which epochs are included.
                  if(myCheckBox15.isSelected())
                  {
                     myStim.add();
                  }
               } // end of loop over epochs
                  
               // A blank line in the results file separates one input file's rows from the next.
               myPrinter.println();
               
               // Set after all epochs of file i, so the bar moves once per file, not per epoch.
               myPB.setValue(i);
                  
            } // end of loop over files
            
            // Finalises the running average once, after every file and epoch was added.
            myAverage.makeAverage();
            
            if(myCheckBox15.isSelected())
            {
               myStim.average();
               // Writes the stimulus average through the data set to the average path; the false
               // argument is passed through as given.
               myData.writeToFile(myAverageFileName, false);
            }
            
            myAverage = null;
            myStim = null;
            
            // Leaves the shared data set empty with a blank file name, so no batch input stays
            // loaded when the window is used again.
            myData.clearDataSet();
            myData.setFileName("");
            
            // Closes the outputs before the progress bar reset; the try-with-resources header
            // closes them again on exit.
            myPrinter.close();
            myMatrixPrinter.close();
            mySpectrumPrinter.close();
            myAveragePrinter.close();
            
            // Resets the bar to its empty minimum, ready for the next run.
            myPB.setValue(-1);

      }
      catch (FileNotFoundException e)
      {
            // Reached when any of the four output paths cannot be opened; nothing was analysed,
            // and the user sees the path in the message.
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Error writing file " + e.getMessage());
      }
      finally
      {
      // Restores the cursor on success, on a file error, or if an analysis throws.
      this.setCursor(Cursor.getDefaultCursor());
      }

   } // end of run


   /**
    * Dispatches on the event source; the branches test distinct components, so one event matches
    * at most one of them, and events from the check boxes and the chooser fall through.
    */
   public void actionPerformed(ActionEvent e)
   {
      if(e.getSource() == myButton1)
      {
         // On approval every selected file is appended, so picks accumulate across clicks, and a
         // file chosen twice is analysed twice.
         if(myFileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
         for(int i=0; i<myFileChooser.getSelectedFiles().length; i++)
         {
             // Path, name and display line are appended together so myItems, myFiles and the text
             // area stay index-aligned.
             myItems.add(myFileChooser.getSelectedFiles()[i].getAbsolutePath());
             myFiles.add(myFileChooser.getSelectedFiles()[i].getName());
             myTextArea.append(myFileChooser.getSelectedFiles()[i].getName() + "\n");
         }
         
      }
      
      // A click while a batch still runs starts no second one.
      if(e.getSource() == myButton2 && (runBatch == null || !runBatch.isAlive()))
      {
         // A fresh Thread is made for each run, since a finished Thread cannot be restarted.
         runBatch = new Thread(this);
         runBatch.start();
      }
      if(e.getSource() == myButton3)
      {
         // Clears the selection left by the open dialog so the save dialog starts without those
         // files.
         myFileChooser.setSelectedFiles(null);
         if(myFileChooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION && myFileChooser.getSelectedFile() != null)
         {
            myText1.setText(myFileChooser.getSelectedFile().getName());
            
            // Given a file rather than a directory, JFileChooser uses its parent, so the current
            // directory becomes the folder of the chosen save file.
            myFileChooser.setCurrentDirectory(myFileChooser.getSelectedFile());
            // Firing the field's action event runs the myText1 branch below, which builds the four
            // output paths from the new name and directory.
            myText1.postActionEvent();
         }
      }
      if(e.getSource() == myText1)
      {
            // With current directory /data/out and text run1.txt, the paths become
            // /data/out/run1.txt, /data/out/Matrix_run1.txt, /data/out/Spectrum_run1.txt and
            // /data/out/Average_run1.txt.
            myFileName = myFileChooser.getCurrentDirectory() + "/" + myText1.getText();
            myMatrixFileName = myFileChooser.getCurrentDirectory() + "/Matrix_" + myText1.getText();
            mySpectrumFileName = myFileChooser.getCurrentDirectory() + "/Spectrum_" + myText1.getText();
            myAverageFileName = myFileChooser.getCurrentDirectory() + "/Average_" + myText1.getText();
      }
   }


} // end of class
