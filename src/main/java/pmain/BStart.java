/*
 * Builds the program's main window and turns each menu command into work on one shared data set
 * and one shared results store. The frame's five border panels are given those same two objects,
 * so what a menu command loads, generates or computes is what they show after their refresh calls.
 * The constructor creates the panels, the menus and a hidden settings dialog, then shows the
 * window. Each menu item reports to actionPerformed, which finds the item by object identity and
 * runs its branch on the event thread. Analysis branches mostly clear their part of the store,
 * compute, and refresh a panel.
 */
package pmain;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FileDialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import belvarel.BCluster;
import belvarel.BDigFilter;
import belvarel.BGraphSpecAn;
import belvarel.BMinSpanTree;
import belvarel.BMultiDFT;
import belvarel.BMultiSL;
import belvarel.BMultiSyn;
import belvarel.BStoreResults;
import belvarel.BTestSignal;
import belvarel.BUnweightedGraph;
import belvarel.BVisibilityGraph;
import belvarel.BWeightedGraph;

import pmodel.BShowBrainNet;
import pmodel.BShowCentrifugal;

/**
 * Acts as the single ActionListener for all menu items; the visible window is the separate
 * mainFrame, and no panel or menu is added to this object itself.
 */
public class BStart  extends JFrame implements ActionListener {	
	/**
	 * Window that receives the panels and the menu bar; it exists only once the constructor has
	 * run.
	 */
	private JFrame mainFrame; 	  
	/**
	 * Shared time-series data, passed by reference to the panels, the analyses and the display
	 * windows, so changes made by any of them are seen by all.
	 */
	private  BDataSet myData = new BDataSet();
	/**
	 * Shared results store; the analysis branches clear a section of it before computing into it.
	 */
	private  BStoreResults myStore = new BStoreResults();
	/**
	 * Left unset here because it needs mainFrame, which the constructor creates first.
	 */
	private  BPanelNorth myPanelNorth; 
	private  BPanelWest myPanelWest = new BPanelWest(myData, myStore); 
	/**
	 * Must stay above the East and South fields: field initializers run in text order, and those
	 * two panels receive this object when they are built.
	 */
	private  BPanelCenter myPanelCenter = new BPanelCenter(myData); 
	private  BPanelEast myPanelEast = new BPanelEast(myData,myPanelCenter); 
	private  BPanelSouth myPanelSouth = new BPanelSouth(myData, myPanelCenter); 
	/**
	 * Built once at the end of the constructor and kept, so the Dataset item shows the same dialog
	 * with its earlier state.
	 */
	private BDataSettings myFrameSettings;
		
	private JMenu myFile= new JMenu("File");
		private JMenuItem myOpen = new JMenuItem("Open");
		private JMenuItem mySaveAs = new JMenuItem("Save as");		
		private JMenuItem myExit = new JMenuItem("Exit");		
	private JMenu myEdit = new JMenu("Edit");
		private JMenuItem myFilter = new JMenuItem("Filter");				
		private JMenuItem myDecouple = new JMenuItem("Decouple");
		private JMenuItem myClear = new JMenuItem("Clear");
	private JMenu myAnalyze = new JMenu("Analyze");
		private JMenuItem myMultiDFT = new JMenuItem("FFT");
		/**
		 * This item and the six after it are added straight into the Analyze menu, at the same
		 * level as FFT, not as a submenu; the deeper indent is only layout.
		 */
		private JMenuItem myCoherence = new JMenuItem("Coherence");
				private JMenuItem myImagCoh = new JMenuItem("Imag Coh");
				private JMenuItem myPhaseCoh = new JMenuItem("Phase Coh");
				private JMenuItem myPLI = new JMenuItem("PLI");
				private JMenuItem myDPLILead = new JMenuItem("dPLI Lead");
				private JMenuItem myDPLILag = new JMenuItem("dPLI Lag");
				private JMenuItem myWPLI = new JMenuItem("WPLI");
				private JMenuItem mysPLI = new JMenuItem("sPLI");
		private JMenuItem mySL = new JMenuItem("SL");			
		private JMenuItem myWeightedGraph = new JMenuItem("Weighted Graph");
		private JMenuItem myUnWeightedGraph = new JMenuItem("Unweighted Graph");
		private JMenuItem myCluster = new JMenuItem("Cluster analysis");
		private JMenuItem myVG = new JMenuItem("Visibility Graph");
		private JMenuItem myGSA = new JMenuItem("Graph spectral analysis");
		private JMenuItem myMST = new JMenuItem("Minimum Spanning Tree");
		private JMenuItem myBatch = new JMenuItem("Batch");
	private JMenu myShow = new JMenu("Show");
		private JMenuItem myShowResults = new JMenuItem("Show results");	
		private JMenuItem myTimeSeries = new JMenuItem("Time series");
		private JMenuItem mySpectrum = new JMenuItem("Spectrum");
		private JMenuItem myMatrix = new JMenuItem("Matrix");
		private JMenuItem myGraphEmbedding = new JMenuItem("Graph embedding");
		private JMenuItem myPhaseDistribution = new JMenuItem("Phase distribution");
		private JMenuItem myMap = new JMenuItem("space time dPLI");
		private JMenuItem myPower = new JMenuItem("Power");
		private JMenuItem myGraphSpectrum = new JMenuItem("Graph spectrum");
		private JMenuItem myMAC = new JMenuItem("Degree distribution");
	private JMenu  myTest = new JMenu ("Test");
		private JMenuItem myWhiteNoise = new JMenuItem("White noise");
		private JMenuItem myFilteredNoise = new JMenuItem("Filtered noise");
		private JMenuItem myJumpArtefact = new JMenuItem("Jump artefact");
		private JMenuItem myMultiSine = new JMenuItem("Multi sine");
		private JMenuItem myCopyToAll = new JMenuItem("Copy to all");
		private JMenuItem myDelay = new JMenuItem("Delay");		
		private JMenuItem myModules = new JMenuItem("Modules");
		private JMenuItem mySimpleTree = new JMenuItem("Simple Tree");
		private JMenuItem myStarTree = new JMenuItem("Star Tree");		
		private JMenuItem myComplexTree = new JMenuItem("Binary Tree");
		private JMenuItem myRandomTree = new JMenuItem("Random Tree");
		private JMenuItem myRandomMatrix = new JMenuItem("Random matrix");		
	private JMenu myModel = new JMenu("Model");
		private JMenuItem myCentrifugal= new JMenuItem("Centrifugal");	
		private JMenuItem myBrainNet= new JMenuItem("BrainNet");	
	private JMenu mySettings = new JMenu("Settings");
		private JMenuItem myDataSettings = new JMenuItem("Dataset");
		private JMenuItem mySLSettings = new JMenuItem("SL");
		private JMenuItem myGraphSettings = new JMenuItem("Graph");
	private JMenu myHelp = new JMenu("Help");
		private JMenuItem myHelpItem = new JMenuItem("Help");
//------------------------------------------------------------------		
	public BStart(){
		mainFrame = new JFrame ();
		mainFrame.setLayout( new BorderLayout());
		// Closing the window ends the whole JVM, including any other open frames.
		mainFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		mainFrame.setLocation(0,0); 
		mainFrame.setSize(1100,800); 
		mainFrame.setTitle("BrainWave 0.9.61"); 
//------------------------------------------------------------------		
		myPanelNorth = new BPanelNorth(mainFrame, myData, myStore, myPanelWest, myPanelCenter, myPanelSouth);
		// BoxLayout must be given the same container it lays out; passing a different one makes it
		// fail at layout time.
		myPanelWest.setLayout(new BoxLayout(myPanelWest, BoxLayout.Y_AXIS));		
		myPanelEast.setLayout(new BoxLayout(myPanelEast, BoxLayout.Y_AXIS));					
//-------------------------------------------------------------------------
		mainFrame.add(myPanelNorth,BorderLayout.NORTH);	
		mainFrame.add(myPanelWest,BorderLayout.WEST);
		mainFrame.add(myPanelCenter,BorderLayout.CENTER);		
		mainFrame.add(myPanelEast,BorderLayout.EAST);				
		mainFrame.add(myPanelSouth,BorderLayout.SOUTH);	
//-------------------------------------------------------------------------
		myOpen.addActionListener(this);							
		mySaveAs.addActionListener(this);							
		myExit.addActionListener(this);							
		myFile.add(myOpen);
		myFile.add(mySaveAs); 	
		myFile.add(myExit); 			
//-------------------------------------------------------------------------		
		myFilter.addActionListener(this);							
		myDecouple.addActionListener(this);							
		myClear.addActionListener(this);							
		myEdit.add(myFilter); 			
		myEdit.add(myDecouple);
		myEdit.add(myClear); 			
//-------------------------------------------------------------------------
		myMultiDFT.addActionListener(this);
		myCoherence.addActionListener(this);
			myImagCoh.addActionListener(this);
			myPhaseCoh.addActionListener(this);
			myPLI.addActionListener(this);
			myDPLILead.addActionListener(this);
			myDPLILag.addActionListener(this);
			myWPLI.addActionListener(this);			
			mysPLI.addActionListener(this);			
		mySL.addActionListener(this);
		myWeightedGraph.addActionListener(this);
		myUnWeightedGraph.addActionListener(this);		
		myCluster.addActionListener(this);
		myVG.addActionListener(this);
		myGSA.addActionListener(this);
		myMST.addActionListener(this);
		myBatch.addActionListener(this);
//-------------------------------------------------------------------------
		myAnalyze.add(myMultiDFT);
		myAnalyze.add(myCoherence);
			myAnalyze.add(myImagCoh);
			myAnalyze.add(myPhaseCoh);
			myAnalyze.add(myPLI);
			myAnalyze.add(myDPLILead);
			myAnalyze.add(myDPLILag);
			myAnalyze.add(myWPLI);
			myAnalyze.add(mysPLI);
		myAnalyze.add(mySL);	
		myAnalyze.add(myWeightedGraph);
		myAnalyze.add(myUnWeightedGraph);
		myAnalyze.add(myCluster);
		myAnalyze.add(myVG);
		myAnalyze.add(myGSA);
		myAnalyze.add(myMST);		
		myAnalyze.add(myBatch);
//-------------------------------------------------------------------------
		myShowResults.addActionListener(this);
		myTimeSeries.addActionListener(this);
		mySpectrum.addActionListener(this);
		myMatrix.addActionListener(this);
		myGraphEmbedding.addActionListener(this);
		myPhaseDistribution.addActionListener(this);
		myMap.addActionListener(this);
		myPower.addActionListener(this);
		myGraphSpectrum.addActionListener(this);
		myMAC.addActionListener(this);
		myShow.add(myShowResults);
		myShow.add(myTimeSeries);
		myShow.add(mySpectrum);
		myShow.add(myMatrix);
		myShow.add(myGraphEmbedding);
		myShow.add(myPhaseDistribution);
		myShow.add(myMap);
		myShow.add(myPower);		
		myShow.add(myGraphSpectrum);		
		myShow.add(myMAC);	
//-------------------------------------------------------------------------
		myWhiteNoise.addActionListener(this);
		myFilteredNoise.addActionListener(this);
		myJumpArtefact.addActionListener(this);
		myMultiSine.addActionListener(this);
		myCopyToAll.addActionListener(this);
		myDelay.addActionListener(this);
		myModules.addActionListener(this);
		mySimpleTree.addActionListener(this);
		myStarTree.addActionListener(this);
		myComplexTree.addActionListener(this);
		myRandomTree.addActionListener(this);
		myRandomMatrix.addActionListener(this);
//-------------------------------------------------------------------------		
		myTest.add(myWhiteNoise);
		myTest.add(myFilteredNoise);
		myTest.add(myJumpArtefact);
		myTest.add(myMultiSine);
		myTest.add(myCopyToAll);
		myTest.add(myDelay);
		myTest.add(myModules);
		myTest.add(mySimpleTree);
		myTest.add(myStarTree);		
		myTest.add(myComplexTree);		
		myTest.add(myRandomTree);		
		myTest.add(myRandomMatrix);		
//-------------------------------------------------------------------------
		myCentrifugal.addActionListener(this);
		myBrainNet.addActionListener(this);
//-------------------------------------------------------------------------
		myModel.add(myCentrifugal);		
		myModel.add(myBrainNet);		
//---------------------------------------------------------------------------
		myDataSettings.addActionListener(this);
		mySLSettings.addActionListener(this);
		myGraphSettings.addActionListener(this);
		mySettings.add(myDataSettings);
		mySettings.add(mySLSettings);
		mySettings.add(myGraphSettings);
//---------------------------------------------------------------
		myHelpItem.addActionListener(this);
		myHelp.add(myHelpItem);
		JMenuBar myMenuBar = new JMenuBar(); 
		myMenuBar.add(myFile); 
		myMenuBar.add(myEdit); 		
		myMenuBar.add(myAnalyze); 
		myMenuBar.add(myShow); 
		myMenuBar.add(myTest); 
		myMenuBar.add(myModel); 
		myMenuBar.add(mySettings);
		myMenuBar.add(myHelp);		
		// The menu order here is the left-to-right order in the bar.
		mainFrame.setJMenuBar(myMenuBar); 
//-------------------------------------------------------------------------------
		mainFrame.setVisible(true); 
//-------------------------------------------------------------------------------
		myFrameSettings =  new BDataSettings(myData, myPanelNorth,myPanelCenter);
		myFrameSettings.getAllSettings();
		myFrameSettings.setVisible(false);
	}
//-----------------------------------------------------------------------------------
	public void handleMyOpen() {
		// A LOAD dialog is modal, so setVisible blocks until the user picks a file or cancels.
		FileDialog dialoogvenster = new FileDialog(this,"Open File",FileDialog.LOAD);	
		dialoogvenster.setVisible(true);		
		// A cancelled dialog gives a null file (and on some platforms a null directory), so the
		// current data and results are left as they were.
		if(dialoogvenster.getDirectory() != null && dialoogvenster.getFile() != null){
		// The full path is the chosen directory followed directly by the chosen file name.
		String fileName = (dialoogvenster.getDirectory()+dialoogvenster.getFile());				
		// Data and results are both cleared before the read, so no result computed on the earlier
		// file stays next to the new data.
		myData.clearDataSet();			
		myStore.clearStore();
		myData.readFromFile( fileName );	
		// Runs on the newly read data, before any panel draws it.
		myData.setZeroAverage();
		myPanelSouth.mySetText1( dialoogvenster.getFile() );		
		// The channel count comes from a static getter of BDataSet, not from the myData instance.
		myPanelSouth.mySetText3( BDataSet.getLastChannel()+" ");			
		// A shown range past the last channel is set back to all channels.
		if (myPanelCenter.getStopShow() > BDataSet.getLastChannel()) myPanelCenter.setAll();
		myPanelCenter.refresh();					
		// The West panel is refreshed with the label "mean Syn".
		myPanelWest.refresh("mean Syn");	
		}		
	}
//-----------------------------------------------------------------------
	public void actionPerformed(ActionEvent e) {		
	// The wait cursor is set for every command, and the one reset at the end of this method serves
	// all branches.
	myPanelCenter.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));	 
	// The branches are separate ifs, not else-ifs; since each menu item is a distinct object, one
	// event matches one branch. All of them run on the event thread, so a long analysis keeps the
	// window unresponsive until it returns.
	if(e.getSource() == myOpen){
		handleMyOpen();
	}	
	if(e.getSource() == mySaveAs){
		FileDialog dialoogvenster = new FileDialog(this,"Save File",FileDialog.SAVE);	
		dialoogvenster.setVisible(true);		
		// A cancelled save dialog writes nothing.
		if(dialoogvenster.getDirectory() != null && dialoogvenster.getFile() != null){
		String fileName = (dialoogvenster.getDirectory()+dialoogvenster.getFile());					
		myData.writeToFile(fileName, false);
		}
	}		
	if(e.getSource() == myExit){
		// Ends the JVM at once, without asking about unsaved data or results.
		System.exit(0);
	} 
	if(e.getSource() == myFilter){
		// The data is filtered in place and the Center panel redrawn; stored results are left as
		// they were.
		BDigFilter myDFilter = new BDigFilter(myData);
		myDFilter.filterData();
		myPanelCenter.refresh();		
		myDFilter = null;
	}
	if(e.getSource() == myDecouple){
		BTestSignal myTest = new BTestSignal(myData,myStore);
		myTest.deCouple();
		myTest = null;
		myPanelCenter.refresh();
	}	
	// Empties the data, sets the file name to an empty string and the epoch number to 1, and
	// resets the two South texts to match; the results store is left as it was.
	if(e.getSource() == myClear){
		myData.clearDataSet();			
		myData.setFileName("");
		myData.setEpochNo(1);
		myPanelSouth.mySetText1("");	
		myPanelSouth.mySetText2("1");
		myPanelCenter.refresh();		
	}	
	// Computes into the store without clearing it first or refreshing any panel.
	if(e.getSource() == myMultiDFT){
		BMultiDFT myMulti= new BMultiDFT(myData, myStore);
		myMulti.allDFT();
	}	
	// The coherence family differs only in four flags (phase, imag, FDR, WPLI): Coherence F,F,F,F;
	// Imag Coh F,T,F,F; Phase Coh T,F,F,F; PLI T,T,F,F; WPLI T,T,F,T; sPLI T,T,T,F. Each branch
	// clears the synchronisation results first and passes its own label to the West panel.
	if(e.getSource() == myCoherence){
		BMultiSyn myMultiSyn = new BMultiSyn(myData, myStore);
		myStore.clearSyn();
		myMultiSyn.setUsePhase(false);
		myMultiSyn.setUseImag(false);
		myMultiSyn.setUseFDR(false);
		myMultiSyn.setUseWPLI(false);
		myMultiSyn.computeSyn();
		myMultiSyn = null;
		myPanelWest.refresh("Coherence");		
	}	
	if(e.getSource() == myImagCoh){
		BMultiSyn myMultiSyn = new BMultiSyn(myData, myStore);
		myStore.clearSyn();
		myMultiSyn.setUsePhase(false);
		myMultiSyn.setUseImag(true);
		myMultiSyn.setUseFDR(false);
		myMultiSyn.setUseWPLI(false);
		myMultiSyn.computeSyn();
		myMultiSyn = null;
		myPanelWest.refresh("imag Coh");	
	}	
	if(e.getSource() == myPhaseCoh){
		BMultiSyn myMultiSyn = new BMultiSyn(myData, myStore);
		myStore.clearSyn();
		myMultiSyn.setUsePhase(true);
		myMultiSyn.setUseImag(false);
		myMultiSyn.setUseFDR(false);
		myMultiSyn.setUseWPLI(false);
		myMultiSyn.computeSyn();
		myMultiSyn = null;
		myPanelWest.refresh("phase Coh");	
	}	
	if(e.getSource() == myPLI){
		BMultiSyn myMultiSyn = new BMultiSyn(myData, myStore);
		myStore.clearSyn();
		myMultiSyn.setUsePhase(true);
		myMultiSyn.setUseImag(true);
		myMultiSyn.setUseFDR(false);
		myMultiSyn.setUseWPLI(false);
		myMultiSyn.computeSyn();
		myMultiSyn = null;
		myPanelWest.refresh("mean PLI");
	}	
	if(e.getSource() == myDPLILead){
		BMultiSyn myMultiSyn = new BMultiSyn(myData, myStore);
		// Reference channel, default 1, asked before anything is cleared. A cancel returns null,
		// and parseInt then throws NumberFormatException, so nothing is cleared or computed. The
		// dPLI branches compute for one channel and do not refresh the West panel.
		String s = JOptionPane.showInputDialog("Give reference channel: ", 1);
		try {
		int a = Integer.parseInt(s);
		myStore.clearSyn();
		myMultiSyn.setUsePhase(true);
		myMultiSyn.setUseImag(true);
		myMultiSyn.setUseFDR(false);
		myMultiSyn.setUseWPLI(false);
		myMultiSyn.computeDPLILocal(a,"lead");		
		} catch (NumberFormatException ex) {}
		myMultiSyn = null;
	}	
	// Same steps as the lead branch, with "lag" passed to computeDPLILocal.
	if(e.getSource() == myDPLILag){
		BMultiSyn myMultiSyn = new BMultiSyn(myData, myStore);
		String s = JOptionPane.showInputDialog("Give reference channel: ", 1);
		try {
		int a = Integer.parseInt(s);
		myStore.clearSyn();
		myMultiSyn.setUsePhase(true);
		myMultiSyn.setUseImag(true);
		myMultiSyn.setUseFDR(false);
		myMultiSyn.setUseWPLI(false);
		myMultiSyn.computeDPLILocal(a,"lag");		
		} catch (NumberFormatException ex) {}
		myMultiSyn = null;
	}	
	if(e.getSource() == myWPLI){
		BMultiSyn myMultiSyn = new BMultiSyn(myData, myStore);
		myStore.clearSyn();
		myMultiSyn.setUsePhase(true);
		myMultiSyn.setUseImag(true);
		myMultiSyn.setUseFDR(false);
		myMultiSyn.setUseWPLI(true);
		myMultiSyn.computeSyn();
		myMultiSyn = null;
		myPanelWest.refresh("mean WPLI");
	}
	if(e.getSource() == mysPLI){
		BMultiSyn myMultiSyn = new BMultiSyn(myData, myStore);
		myStore.clearSyn();
		myMultiSyn.setUsePhase(true);
		myMultiSyn.setUseImag(true);
		myMultiSyn.setUseFDR(true);
		myMultiSyn.setUseWPLI(false);
		myMultiSyn.computeSyn();
		myMultiSyn = null;
		myPanelWest.refresh("mean sPLI");
	}
	// Clears the synchronisation results, as the coherence branches do, then shows them in the
	// West panel under "mean SL".
	if(e.getSource() == mySL){		
		myPanelCenter.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		BMultiSL myMultiSL = new BMultiSL(myData, myStore);
		myStore.clearSyn();
		myMultiSL.multiSL();
		myMultiSL = null;
		myPanelWest.refresh("mean SL");	
		myPanelCenter.setCursor(Cursor.getDefaultCursor());
	}	
	if(e.getSource() == myWeightedGraph){
		// Inside this branch the local name hides the menu item field of the same name, so here
		// myWeightedGraph is the computing object.
		BWeightedGraph myWeightedGraph = new BWeightedGraph(myData, myStore);
		myStore.clearWeightedGraph();
		myWeightedGraph.computeWeightedGraph();
		myWeightedGraph = null;
	}
	if(e.getSource() == myUnWeightedGraph){
		BUnweightedGraph myUnweightedGraph  = new BUnweightedGraph (myData, myStore);
		myStore.clearUnWeightedGraph();
		myUnweightedGraph.computeUnweightedGraph() ;
	}
	// The three calls run in this order on a cleared cluster section: the clustering first, then
	// computeZi and computePC.
	if(e.getSource() == myCluster){
		BCluster myDoCluster = new BCluster(myData, myStore);
		myStore.clearCluster();
		myDoCluster.doClusterNew();
		myDoCluster.computeZi();
		myDoCluster.computePC();
		myDoCluster = null;
	}
	if(e.getSource() == myVG){
		BVisibilityGraph myVisGraph = new BVisibilityGraph(myData, myStore); 
		 // Entering 0 runs every channel; any other number picks that single channel. A cancel
		 // or a text that is no number clears and computes nothing.
		 String s = JOptionPane.showInputDialog("Compute visibility graph for channel (0=all): ", 1);
		 try {
		 int a = Integer.parseInt(s);
		// The store's VG results are cleared and the Center panel refreshed before either compute
		// path runs.
		myStore.clearVG();
		 myPanelCenter.refresh();
		 if (a == 0){
			 myVisGraph.computeVisGraphAll();
			 // Only the all-channels path clears the graph spectral results, after it has
			 // computed; a single-channel run leaves them as they were.
			 myStore.clearGSA();
		 }		 
		 else{		
			 myVisGraph.setChoiceChannel(a);			 
			 myVisGraph.computeVisGraph();
		 }
		 } catch (NumberFormatException ex) {}
	}
	if(e.getSource() == myGSA){
		BGraphSpecAn myGraphSpecAn = new BGraphSpecAn(myData, myStore); 
		myStore.clearGSA();
		myGraphSpecAn.computeGraphSpectrum();
		myGraphSpecAn = null;
	}
	// The tree is determined first, then computeMST is called on the same object.
	if(e.getSource() == myMST){
		BMinSpanTree myMinSpanTree= new BMinSpanTree(myData, myStore);
		myStore.clearMST();
		myMinSpanTree.determineMinSpanTree();
		myMinSpanTree.computeMST();
		myMinSpanTree = null;		
	}
	if(e.getSource() == myBatch){
		// Opens the batch window with the shared data and store; this method does not wait for it.
		BAnalyzeBatch myAB = new BAnalyzeBatch(myData, myStore);
		myAB.setVisible(true);
	}
	// The Show branches each open a new window on the current data and store; none of them clears
	// anything. Only the Spectrum, Matrix and Phase distribution branches call setVisible here.
	if(e.getSource() == myShowResults){
		new BShowResults(myData,myStore);
	}
	if(e.getSource() == myTimeSeries){
		new BTimeSeriesFrame(myData,myStore);
	}
	if(e.getSource() == mySpectrum){
		BShowGraph myGraph = new BShowGraph(myData);  
		myGraph.setTitle("Powerspectrum");
		myGraph.setVisible(true); 
	}
	if(e.getSource() == myMatrix){
		// The local name hides the Matrix menu item field within this branch.
		BShowMatrix myMatrix= new BShowMatrix(myData, myStore);  
		myMatrix.setVisible(true); 
	}
	if(e.getSource() == myGraphEmbedding){
		new BGraphEmbeddingFrame(myData,myStore);  
	}
	if(e.getSource() == myPhaseDistribution){
		BShowPhaseDistribution myPD = new BShowPhaseDistribution(myData, myStore);  
		myPD.setVisible(true); 	
	}
	if(e.getSource() == myMap){
		new BShowMap(myData,myStore);  
	}
	if(e.getSource() == myPower){
		new BShowPower(myData,myStore);
	}
	if(e.getSource() == myGraphSpectrum){
		new BShowGraphSpectrum(myData,myStore);
	}
	if(e.getSource() == myMAC){
		new BShowMAC(myData, myStore);
	}
	// Test signals that build a new data set clear the data, the whole store and the
	// synchronisation results first; white noise, multi sine, modules and the three fixed trees
	// follow this pattern.
	if(e.getSource() == myWhiteNoise){
		BTestSignal myTestSignal = new BTestSignal(myData, myStore);
		myData.clearDataSet();			
		myStore.clearStore();	
		myStore.clearSyn();
		myTestSignal.whiteNoise();
		myPanelCenter.refresh();		
	}
	if(e.getSource() == myFilteredNoise){
		BTestSignal myTestSignal = new BTestSignal(myData, myStore);
		// Replaces only the data set; stored results are not cleared here. Default coupling is
		// 0.0, and the value is passed on as entered. A cancel or a text that is no number
		// leaves the data set as it was.
		String s = JOptionPane.showInputDialog("Give coupling (between 0 and 1): ",   0.0D);
		if (s != null) try {
		double couple = Double.parseDouble(s);
		myData.clearDataSet();			
		myTestSignal.filteredNoise(couple);
		myPanelCenter.refresh();		
		} catch (NumberFormatException ex) {}
	}
	// Changes the current data instead of replacing it, so the data is kept and only the results
	// are cleared.
	if(e.getSource() == myJumpArtefact){
		BTestSignal myTestSignal = new BTestSignal(myData, myStore);		
		myStore.clearStore();	
		myStore.clearSyn();
		myTestSignal.addJumpArtefact();
		myPanelCenter.refresh();		
	}
	if(e.getSource() == myMultiSine){
		BTestSignal myTestSignal = new BTestSignal(myData, myStore);
		myData.clearDataSet();			
		myStore.clearStore();	
		myStore.clearSyn();
		myTestSignal.multiSine();
		myPanelCenter.refresh();		
	}
	// Works on the current data, which is kept; all results are cleared.
	if(e.getSource() == myCopyToAll){
		BTestSignal myTestSignal = new BTestSignal(myData, myStore);	
		myStore.clearStore();	
		myStore.clearSyn();
		myTestSignal.copyToAll();
		myPanelCenter.refresh();		
	}
	if(e.getSource() == myDelay){
		BTestSignal myTestSignal = new BTestSignal(myData, myStore);	
		// Delay is a whole number of samples, default 0. A cancel or a text that is no whole
		// number leaves data and results as they were.
		String s = JOptionPane.showInputDialog("Give delay in samples: ", 0);
		try {
		int d = Integer.parseInt(s);
		myStore.clearStore();	
		myStore.clearSyn();
		// The entered value goes to delay unchanged, including zero or a negative number.
		myTestSignal.delay( d );
		myPanelCenter.refresh();		
		} catch (NumberFormatException ex) {}
	}
	if(e.getSource() == myModules){
		BTestSignal myTestSignal = new BTestSignal(myData, myStore);
		myData.clearDataSet();							
		myStore.clearStore();	
		myStore.clearSyn();
		myTestSignal.testModules();
		myPanelCenter.refresh();		
	}
	if(e.getSource() == myStarTree){
		BTestSignal myTestSignal = new BTestSignal(myData, myStore);
		myData.clearDataSet();				
		myStore.clearStore();	
		myStore.clearSyn();
		myTestSignal.starTree();
		myPanelCenter.refresh();		
	}
	if(e.getSource() == mySimpleTree){
		BTestSignal myTestSignal = new BTestSignal(myData, myStore);
		myData.clearDataSet();				
		myStore.clearStore();	
		myStore.clearSyn();
		myTestSignal.simpleTree();
		myPanelCenter.refresh();		
	}
	if(e.getSource() == myComplexTree){
		BTestSignal myTestSignal = new BTestSignal(myData, myStore);
		myData.clearDataSet();				
		myStore.clearStore();	
		myStore.clearSyn();
		myTestSignal.complexTree();
		myPanelCenter.refresh();		
	}
	if(e.getSource() == myRandomTree){
		BTestSignal myTestSignal = new BTestSignal(myData, myStore);
		// Leaf number, default 2, passed unchanged to randomTree. A cancel or a text that is no
		// whole number leaves data and results as they were.
		String s = JOptionPane.showInputDialog("Give leaf number: ", 2);
		try {
		int leaf = Integer.parseInt(s);
		myData.clearDataSet();				
		myStore.clearStore();	
		myStore.clearSyn();
		myTestSignal.randomTree(leaf);		
		myPanelCenter.refresh();		
		} catch (NumberFormatException ex) {}
	}
	// Clears neither data nor results before changing them, then redraws the Center panel.
	if(e.getSource() == myRandomMatrix){
		BTestSignal myTestSignal = new BTestSignal(myData, myStore);
		myTestSignal.randomizeMatrix();		
		myPanelCenter.refresh();		
	}
	if(e.getSource() == myCentrifugal){
	 new BShowCentrifugal(myData, myStore);
	}	
	// The window is built before the data is cleared, so its constructor still gets the loaded
	// data; afterwards the shared data set is empty.
	if(e.getSource() == myBrainNet){
		 new BShowBrainNet(myData, myStore, myPanelCenter);
		 myData.clearDataSet();				 
	}	
	if(e.getSource() == myDataSettings){
		 myFrameSettings.setVisible(true);		
	}
	if(e.getSource() == mySLSettings){
		 // The SL and Graph settings items each build a new window on every click, unlike the
		 // Dataset item.
		 new BSLSettings();		
	}
	if(e.getSource() == myGraphSettings){
		 new BGraphSettings();		
	}
	if(e.getSource() == myHelpItem){
		 new BShowHelp();
	}

	// The default cursor is restored only here, after whichever branch matched has returned.
	myPanelCenter.setCursor(Cursor.getDefaultCursor());
	}	
//--------------------------------------------------------------------
	public static void main(String[] args) {
		// The constructor builds and shows the whole window.
		new BStart();
	}
//-------------------------------------------------------------------------------------
}
