/*
 * Builds and shows a fixed-size control window for a network model of coupled modules, which is
 * drawn by a BBrainNet panel in the middle of the window. Every button, combo box, checkbox and
 * spinner is turned into a call on that panel or on its myNet object. Controls sit in four border
 * panels around the drawing. actionPerformed handles buttons, combo boxes and checkboxes, and
 * stateChanged handles spinners. Many values, such as batch variables, ranges, counts and
 * per-module parameters, stay in the widgets and are only read and parsed when a button is
 * pressed, so the widgets themselves are the state the two listeners share.
 */
package pmodel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FileDialog;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import belvarel.BStoreResults;

import pmain.BDataSet;
import pmain.BPanelCenter;

public class BShowBrainNet extends JFrame implements ActionListener, ChangeListener {

	/**
	 * The window that is actually shown; the constructor fills and displays it, while this object
	 * itself serves only as the owner of the save dialog.
	 */
	private JFrame myFrame;
	private JPanel myPanelNorth = new JPanel();
	private JPanel myPanelSouth = new JPanel();
	private JPanel myPanelEast = new JPanel();
	private JPanel myPanelWest = new JPanel();
	/**
	 * Target of almost every handler; it must exist before any spinner is set to a value other
	 * than 1, because that setValue fires stateChanged, which dereferences it.
	 */
	private BBrainNet myPanelCenter;
	private JButton myButton1 = new JButton("Close");
	private JButton myButton2 = new JButton("Run");
	private JButton myButton3 = new JButton("Batch");
	private JButton myButton4 = new JButton("Save file");
	private JButton myButton5 = new JButton("Save");
	private JButton myButton6 = new JButton("Save all");
	private JButton myButton7 = new JButton("Save Net");
	private JButton myButton8 = new JButton("Evolve Net");
	private JButton myButton9 = new JButton("Save");
	private JButton myButton10 = new JButton("Save all");
	private JButton myButton11 = new JButton("Export matrix");
	private JButton myButton12 = new JButton("Import matrix");
	private JCheckBox myCheckBox1 = new JCheckBox("save epochs");
	private JCheckBox myCheckBox2 = new JCheckBox("plasticity");	
	private JCheckBox myCheckBox3 = new JCheckBox("degen");
	private JCheckBox myCheckBox4 = new JCheckBox("human");
	private JCheckBox myCheckBox5 = new JCheckBox("rand");
	private JCheckBox myCheckBox6 = new JCheckBox("mod");
	private JCheckBox myCheckBox7 = new JCheckBox("SF");
	private JCheckBox myCheckBox8 = new JCheckBox("LFP");
	private JTextField myText01 = new JTextField("0.0");
	private JTextField myText02 = new JTextField("0.0");
	private JTextField myText03 = new JTextField("0.0");
	private JTextField myText04 = new JTextField("0.0");
	private JTextField myText1 = new JTextField(" 0.0", 4);
	private JTextField myText2 = new JTextField(" 0.0", 4);
	private JTextField myText3 = new JTextField("0.002", 0);
	private JTextField myText4 = new JTextField("550", 0);
	private JTextField myText5 = new JTextField("1.0", 0);
	private JTextField myText6 = new JTextField("1.6", 0);
	private JTextField myText7 = new JTextField("32", 0);
	private JTextField myText8 = new JTextField("55", 0);
	private JTextField myText9 = new JTextField("605", 0);
	private JTextField myText10 = new JTextField("27.5", 0);
	private JTextField myText11 = new JTextField("55", 0);
	private JTextField myText12 = new JTextField("25", 0);
	private JTextField myText13 = new JTextField("0.34", 0);
	private JTextField myText14 = new JTextField("7", 0);
	private JTextField myText15 = new JTextField("7", 0);
	private JTextField myText16 = new JTextField("9", 0);
	private JTextField myText17 = new JTextField("32", 0);
	private JTextField myText18 = new JTextField("3", 0);
	private JTextField myText19 = new JTextField("0", 0);
	private JTextField myText20 = new JTextField("0", 0);
	private JTextField myText21 = new JTextField("0.01", 0);
	private JTextField myText22 = new JTextField("2.0", 0);
	private JTextField myText23 = new JTextField("0.2", 0);
	private JTextField myText24 = new JTextField("0.001", 0);
	private JTextField myText25 = new JTextField("0.0", 0);
	/**
	 * Picking an item in this box, the second variable box or the measure box reaches no branch in
	 * actionPerformed; their current items are read only when Batch is pressed.
	 */
	private JComboBox myComboBox1 = new JComboBox();
	private String[] myVariable1 = { "Input", "noise", "amp1", "amp2", "a1",
			"b1", "a2", "b2", "g", "q", "Vd1", "Vd2", "Vd3", "C1", "C2", "C3",
			"C4", "k", "delay", "p", "S" };
	private JComboBox myComboBox2 = new JComboBox();
	/**
	 * Same names as the first list, so either sweep axis can be any parameter, and the chosen
	 * string is passed on as it stands.
	 */
	private String[] myVariable2 = { "Input", "noise", "amp1", "amp2", "a1",
			"b1", "a2", "b2", "g", "q", "Vd1", "Vd2", "Vd3", "C1", "C2", "C3",
			"C4", "k", "delay", "p", "S" };
	private JComboBox myComboBox3 = new JComboBox();
	private String[] myMeasure = { "coherence", "imag coh", "phase coh", "PLI" };
	private JComboBox myComboBox4 = new JComboBox();
	private String[] myShowOption = { "Plot", "Plasticity", "Connections",
			"Matrix" };
	private JComboBox myComboBox5 = new JComboBox();
	private String[] mySignalOption = { "Voltage", "Spike density" };
	/**
	 * Models 1, 2 and 4 to 12 range over 1 to 512, matching the loop in stateChanged that clears
	 * useChannel up to index 512; model 3 (delay) stops at 20 and model 13 (LFP frequency) at 100.
	 */
	private SpinnerNumberModel myModel1 = new SpinnerNumberModel(1, 1, 512, 1);
	private JSpinner mySpinner1 = new JSpinner(myModel1);
	private SpinnerNumberModel myModel2 = new SpinnerNumberModel(1, 1, 512, 1);
	private JSpinner mySpinner2 = new JSpinner(myModel2);
	private SpinnerNumberModel myModel3 = new SpinnerNumberModel(1, 1, 20, 1);
	private JSpinner mySpinner3 = new JSpinner(myModel3);
	private SpinnerNumberModel myModel4 = new SpinnerNumberModel(1, 1, 512, 1);
	private JSpinner mySpinner4 = new JSpinner(myModel4);
	private SpinnerNumberModel myModel5 = new SpinnerNumberModel(1, 1, 512, 1);
	private JSpinner mySpinner5 = new JSpinner(myModel5);
	private SpinnerNumberModel myModel6 = new SpinnerNumberModel(1, 1, 512, 1);
	private JSpinner mySpinner6 = new JSpinner(myModel6);
	private SpinnerNumberModel myModel7 = new SpinnerNumberModel(1, 1, 512, 1);
	private JSpinner mySpinner7 = new JSpinner(myModel7);
	private SpinnerNumberModel myModel8 = new SpinnerNumberModel(1, 1, 512, 1);
	private JSpinner mySpinner8 = new JSpinner(myModel8);
	private SpinnerNumberModel myModel9 = new SpinnerNumberModel(1, 1, 512, 1);
	private JSpinner mySpinner9 = new JSpinner(myModel9);
	private SpinnerNumberModel myModel10 = new SpinnerNumberModel(1, 1, 512, 1);
	private JSpinner mySpinner10 = new JSpinner(myModel10);
	private SpinnerNumberModel myModel11 = new SpinnerNumberModel(1, 1, 512, 1);
	private JSpinner mySpinner11 = new JSpinner(myModel11);
	private SpinnerNumberModel myModel12 = new SpinnerNumberModel(1, 1, 512, 1);
	private JSpinner mySpinner12 = new JSpinner(myModel12);
	private SpinnerNumberModel myModel13 = new SpinnerNumberModel(1, 1, 100, 1);
	private JSpinner mySpinner13 = new JSpinner(myModel13);
	private BDataSet myData;
	private BStoreResults myStore;
	private BPanelCenter myParent;
	/**
	 * Path handed to the Batch and Evolve Net runs; as a bare name it resolves against the working
	 * directory until Save file picks a full path.
	 */
	private String batchFile = "batchOutput.txt";
	

	public BShowBrainNet(BDataSet myData, BStoreResults myStore, BPanelCenter myParent) {
		this.myData = myData;
		this.myStore = myStore;
		this.myParent = myParent;
		myFrame = new JFrame("BrainNet Model");
		myFrame.setLocation(100, 100);
		myFrame.setSize(850, 640);
		// The title-bar close only hides the window, whereas the Close button disposes it.
		myFrame.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);

		myButton1.addActionListener(this);
		myPanelNorth.add(myButton1);

		myButton2.addActionListener(this);
		myPanelNorth.add(myButton2);

		// kies wat je wilt laten zien
		for (int i = 0; i < mySignalOption.length; i++)
			myComboBox5.addItem(mySignalOption[i]);
		myComboBox5.addActionListener(this);
		myPanelNorth.add(myComboBox5);

		myButton11.addActionListener(this);
		myPanelNorth.add(myButton11);

		myButton12.addActionListener(this);
		myPanelNorth.add(myButton12);
		
		myFrame.add(myPanelNorth, BorderLayout.NORTH);

		// GridLayout keeps the 18 rows fixed and derives the column count from the number of
		// components, so the 36 added below give exactly two columns. Any extra component adds a
		// column and shifts every pairing.
		myPanelWest.setLayout(new GridLayout(18, 2, 5, 5));

		myButton3.addActionListener(this);
		// Cells fill left to right, so each field lands to the left of the label that names it,
		// with Batch and Save file sharing the first row.
		myPanelWest.add(myButton3);

		myButton4.addActionListener(this);
		myPanelWest.add(myButton4);

		// variable 1
		for (int i = 0; i < myVariable1.length; i++)
			myComboBox1.addItem(myVariable1[i]);
		myComboBox1.addActionListener(this);
		myPanelWest.add(myComboBox1);

		// myText01 ends up beside "start" and myText02 beside "step", matching the Batch handler,
		// which reads them as start and step; "variable 1" labels the combo box on its own row.
		myPanelWest.add(new JLabel("variable 1"));
		myPanelWest.add(myText01);
		myPanelWest.add(new JLabel("start"));
		myPanelWest.add(myText02);
		myPanelWest.add(new JLabel("step"));
		// The model already holds 1, so this setValue fires no change event, which matters because
		// myPanelCenter is still null here. Spinners 5 to 8 have no branch in stateChanged and are
		// read only by the Batch and Evolve Net handlers.
		mySpinner5.addChangeListener(this);
		mySpinner5.setValue(1);
		myPanelWest.add(mySpinner5);
		myPanelWest.add(new JLabel("iterations"));

		// variable 2
		for (int i = 0; i < myVariable2.length; i++)
			myComboBox2.addItem(myVariable2[i]);
		myComboBox2.addActionListener(this);
		myPanelWest.add(myComboBox2);

		myPanelWest.add(new JLabel("variable 2"));
		myPanelWest.add(myText03);
		myPanelWest.add(new JLabel("start"));
		myPanelWest.add(myText04);
		myPanelWest.add(new JLabel("step"));
		mySpinner6.addChangeListener(this);
		mySpinner6.setValue(1);
		myPanelWest.add(mySpinner6);
		myPanelWest.add(new JLabel("iterations"));

		// measures
		for (int i = 0; i < myMeasure.length; i++)
			myComboBox3.addItem(myMeasure[i]);
		myComboBox3.addActionListener(this);
		myPanelWest.add(myComboBox3);
		myPanelWest.add(new JLabel("measure"));
		mySpinner7.addChangeListener(this);
		mySpinner7.setValue(1);
		myPanelWest.add(mySpinner7);
		myPanelWest.add(new JLabel("average"));

		for (int i = 0; i < myShowOption.length; i++)
			myComboBox4.addItem(myShowOption[i]);
		myComboBox4.addActionListener(this);
		myPanelWest.add(myComboBox4);
		myPanelWest.add(new JLabel("show"));

		// The two checkboxes share one grid row, and the unlabelled spinner and the Evolve Net
		// button fill the next.
		myCheckBox1.addActionListener(this);
		myPanelWest.add(myCheckBox1);

		myCheckBox2.addActionListener(this);
		myPanelWest.add(myCheckBox2);
		// This unlabelled spinner supplies the time-step count that Evolve Net passes to
		// setTimeSteps.
		mySpinner8.addChangeListener(this);
		mySpinner8.setValue(1);
		myPanelWest.add(mySpinner8);
		myButton8.addActionListener(this);
		myPanelWest.add(myButton8);
		myPanelWest.add(myText21);
		myPanelWest.add(new JLabel("evolve a"));
		myPanelWest.add(myText22);
		myPanelWest.add(new JLabel("evolve b"));
		myPanelWest.add(myText23);
		myPanelWest.add(new JLabel("evolve c"));
		myPanelWest.add(myText24);
		myPanelWest.add(new JLabel("evolve p"));
		
		myFrame.add(myPanelWest, BorderLayout.WEST);

		// panel waar je in tekent		
		myPanelCenter = new BBrainNet(myData, myStore, myParent);
		myPanelCenter.setVisible(true);
		myFrame.add(myPanelCenter, BorderLayout.CENTER);

		// rechter panel
		myPanelEast.setLayout(new GridLayout(20, 2, 5, 5));
		// number of module
		mySpinner4.addChangeListener(this);
		// Setting 1 fires nothing, so the parameter fields keep their built-in defaults rather
		// than module 1's values until this spinner is moved.
		mySpinner4.setValue(1);
		myPanelEast.add(mySpinner4);
		myPanelEast.add(new JLabel("Module No"));

		myButton5.addActionListener(this);
		myPanelEast.add(myButton5);

		myButton6.addActionListener(this);
		myPanelEast.add(myButton6);

		myPanelEast.add(myText3);
		myPanelEast.add(new JLabel("sample time"));
		myPanelEast.add(myText4);
		myPanelEast.add(new JLabel("inputlevel"));
		myPanelEast.add(myText5);
		myPanelEast.add(new JLabel("noiselevel"));
		myPanelEast.add(myText6);
		myPanelEast.add(new JLabel("amp1"));
		myPanelEast.add(myText7);
		myPanelEast.add(new JLabel("amp2"));
		myPanelEast.add(myText8);
		myPanelEast.add(new JLabel("a1"));
		myPanelEast.add(myText9);
		myPanelEast.add(new JLabel("b1"));
		myPanelEast.add(myText10);
		myPanelEast.add(new JLabel("a2"));
		myPanelEast.add(myText11);
		myPanelEast.add(new JLabel("b2"));
		myPanelEast.add(myText12);
		myPanelEast.add(new JLabel("g"));
		myPanelEast.add(myText13);
		myPanelEast.add(new JLabel("q"));
		myPanelEast.add(myText14);
		myPanelEast.add(new JLabel("Vd1"));
		myPanelEast.add(myText15);
		myPanelEast.add(new JLabel("Vd2"));
		myPanelEast.add(myText16);
		myPanelEast.add(new JLabel("Vd3"));
		myPanelEast.add(myText17);
		myPanelEast.add(new JLabel("C1"));
		myPanelEast.add(myText18);
		myPanelEast.add(new JLabel("C2"));
		myPanelEast.add(myText19);
		myPanelEast.add(new JLabel("C3"));
		myPanelEast.add(myText20);
		myPanelEast.add(new JLabel("C4"));

		myFrame.add(myPanelEast, BorderLayout.EAST);

		// south panel	
		myPanelSouth.setLayout(new GridLayout(3, 10, 10, 0));
		myPanelSouth.setBackground(Color.LIGHT_GRAY);

		mySpinner1.addChangeListener(this);
		// Unlike the 1s above, 32 differs from the model's start value, so this fires stateChanged
		// during construction. That resizes the network to 32 modules, marks channels 1 to 32 as
		// used and refreshes the parent window.
		mySpinner1.setValue(32);
		myPanelSouth.add(mySpinner1);
		myPanelSouth.add(new JLabel("N"));

		mySpinner2.addChangeListener(this);
		// Fires stateChanged, so setK(6) reaches the panel now; the Delay spinner below is set to
		// its starting 1 and sends nothing.
		mySpinner2.setValue(6);
		myPanelSouth.add(mySpinner2);
		myPanelSouth.add(new JLabel("k"));

		mySpinner3.addChangeListener(this);
		mySpinner3.setValue(1);
		myPanelSouth.add(mySpinner3);
		myPanelSouth.add(new JLabel("Delay"));

		myPanelSouth.add(myText1);
		myPanelSouth.add(new JLabel("p"));
		myPanelSouth.add(myText2);
		myPanelSouth.add(new JLabel("S"));

		mySpinner9.addChangeListener(this);
		// Fires setLesionTime(51) at once, just as the next spinner fires setLesionSize(10).
		mySpinner9.setValue(51);
		myPanelSouth.add(mySpinner9);
		myPanelSouth.add(new JLabel("lesiontime"));

		mySpinner10.addChangeListener(this);
		mySpinner10.setValue(10);
		myPanelSouth.add(mySpinner10);
		myPanelSouth.add(new JLabel("lesionsize"));

		myCheckBox3.addActionListener(this);
		myPanelSouth.add(myCheckBox3);

		myCheckBox4.addActionListener(this);
		myPanelSouth.add(myCheckBox4);

		myCheckBox5.addActionListener(this);
		myPanelSouth.add(myCheckBox5);
		
		myCheckBox6.addActionListener(this);
		myPanelSouth.add(myCheckBox6);
		
		myCheckBox7.addActionListener(this);
		myPanelSouth.add(myCheckBox7);

		myButton7.addActionListener(this);
		myPanelSouth.add(myButton7);

		// channel 1
		mySpinner11.addChangeListener(this);
		// Both channel spinners stay at 1 without an event, so the weight field keeps "0.0" until
		// one of them moves.
		mySpinner11.setValue(1);
		myPanelSouth.add(mySpinner11);
		myPanelSouth.add(new JLabel("Channel 1"));
		
		// channel 2
		mySpinner12.addChangeListener(this);
		mySpinner12.setValue(1);
		myPanelSouth.add(mySpinner12);
		myPanelSouth.add(new JLabel("Channel 2"));
		
		// connectie
		myPanelSouth.add(myText25);
		
		myButton9.addActionListener(this);
		myPanelSouth.add(myButton9);
		
		myButton10.addActionListener(this);
		myPanelSouth.add(myButton10);
		
		// LFP
		myCheckBox8.addActionListener(this);
		myPanelSouth.add(myCheckBox8);		

		// stimulation frequency
		mySpinner13.addChangeListener(this);
		// Fires setStimFreq(10) during construction.
		mySpinner13.setValue(10);
		myPanelSouth.add(mySpinner13);
		myPanelSouth.add(new JLabel("LFP freq."));
		
		myFrame.add(myPanelSouth, BorderLayout.SOUTH);

		myFrame.setResizable(false);
		myFrame.setVisible(true);

	}

	/**
	 * Each branch compares the event source with one control, so an event runs at most one branch,
	 * and the order of the separate ifs has no effect. A text field that fails to parse throws
	 * NumberFormatException out of the handler, after the setters before it have already run.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == myButton1) {
			myFrame.dispose();
		}
		if (e.getSource() == myButton2) {
			myPanelCenter.runBrainNet();
		}
		// Copies the sweep setup into the panel before starting: both variable names, the measure,
		// iteration counts from spinners 5 and 6, averaging from spinner 7, and start and step for
		// each variable. If, say, the second step field is not a number, everything before it is
		// already set and multiRunBrainNet never runs.
		if (e.getSource() == myButton3) {
			myPanelCenter.setVariable1((String) myComboBox1.getSelectedItem());
			myPanelCenter.setVariable2((String) myComboBox2.getSelectedItem());
			myPanelCenter.setMeasure((String) myComboBox3.getSelectedItem());
			myPanelCenter.setIterations1(myModel5.getNumber().intValue());
			myPanelCenter.setIterations2(myModel6.getNumber().intValue());
			myPanelCenter.setAverage(myModel7.getNumber().intValue());
			myPanelCenter.setStart1(Double.parseDouble(myText01.getText()));
			myPanelCenter.setStep1(Double.parseDouble(myText02.getText()));
			myPanelCenter.setStart2(Double.parseDouble(myText03.getText()));
			myPanelCenter.setStep2(Double.parseDouble(myText04.getText()));
			myPanelCenter.multiRunBrainNet(batchFile);
		}
		// Evolve Net shares the average spinner with Batch, writes the four evolve values straight
		// onto myNet, and passes multiRunPlasticity the same batchFile path that Batch uses.
		if (e.getSource() == myButton8) {
			myPanelCenter.setTimeSteps(myModel8.getNumber().intValue());
			myPanelCenter.setAverage(myModel7.getNumber().intValue());
			myPanelCenter.myNet.setEvolveA(Double.parseDouble(myText21.getText()));
			myPanelCenter.myNet.setEvolveB(Double.parseDouble(myText22.getText()));
			myPanelCenter.myNet.setEvolveC(Double.parseDouble(myText23.getText()));
			myPanelCenter.myNet.setEvolveP(Double.parseDouble(myText24.getText()));
			myPanelCenter.multiRunPlasticity(batchFile);
		}
		if (e.getSource() == myButton4) {
			FileDialog dialoogvenster = new FileDialog(this, "Save File",
					FileDialog.SAVE);
			dialoogvenster.setVisible(true);
			// FileDialog is modal, so these reads happen only after the user closes it. A cancel
			// keeps the file chosen before.
			if (dialoogvenster.getDirectory() != null && dialoogvenster.getFile() != null)
			batchFile = dialoogvenster.getDirectory() + dialoogvenster.getFile();
		}
		if (e.getSource() == myButton5) {
			// The module index comes straight from the spinner, range 1 to 512. Fields are parsed
			// one at a time, so a bad entry in the g field leaves sample time through b2 already
			// stored on that module.
			int i = myModel4.getNumber().intValue();
			myPanelCenter.myNet.NM[i].setSamptime(Double.parseDouble(myText3.getText()));
			myPanelCenter.myNet.NM[i].setInputlevel(Double.parseDouble(myText4.getText()));
			myPanelCenter.myNet.NM[i].setNoiselevel(Double.parseDouble(myText5.getText()));
			myPanelCenter.myNet.NM[i].setAmp1(Double.parseDouble(myText6.getText()));
			myPanelCenter.myNet.NM[i].setAmp2(Double.parseDouble(myText7.getText()));
			myPanelCenter.myNet.NM[i].setA1(Double.parseDouble(myText8.getText()));
			myPanelCenter.myNet.NM[i].setB1(Double.parseDouble(myText9.getText()));
			myPanelCenter.myNet.NM[i].setA2(Double.parseDouble(myText10.getText()));
			myPanelCenter.myNet.NM[i].setB2(Double.parseDouble(myText11.getText()));
			myPanelCenter.myNet.NM[i].setG(Double.parseDouble(myText12.getText()));
			myPanelCenter.myNet.NM[i].setQ(Double.parseDouble(myText13.getText()));
			myPanelCenter.myNet.NM[i].setVd1(Double.parseDouble(myText14.getText()));
			myPanelCenter.myNet.NM[i].setVd2(Double.parseDouble(myText15.getText()));
			myPanelCenter.myNet.NM[i].setVd3(Double.parseDouble(myText16.getText()));
			myPanelCenter.myNet.NM[i].setC1(Double.parseDouble(myText17.getText()));
			myPanelCenter.myNet.NM[i].setC2(Double.parseDouble(myText18.getText()));
			myPanelCenter.myNet.NM[i].setC3(Double.parseDouble(myText19.getText()));
			myPanelCenter.myNet.NM[i].setC4(Double.parseDouble(myText20.getText()));			
		}
		if (e.getSource() == myButton6) {
			// Same writes for modules 1 through getN, so module indexes start at 1. Every field is
			// parsed again on each pass, and a bad entry stops the loop inside module 1.
			for (int i = 1; i <= myPanelCenter.myNet.getN(); i++) {
				myPanelCenter.myNet.NM[i].setSamptime(Double.parseDouble(myText3.getText()));
				myPanelCenter.myNet.NM[i].setInputlevel(Double.parseDouble(myText4.getText()));
				myPanelCenter.myNet.NM[i].setNoiselevel(Double.parseDouble(myText5.getText()));
				myPanelCenter.myNet.NM[i].setAmp1(Double.parseDouble(myText6.getText()));
				myPanelCenter.myNet.NM[i].setAmp2(Double.parseDouble(myText7.getText()));
				myPanelCenter.myNet.NM[i].setA1(Double.parseDouble(myText8.getText()));
				myPanelCenter.myNet.NM[i].setB1(Double.parseDouble(myText9.getText()));
				myPanelCenter.myNet.NM[i].setA2(Double.parseDouble(myText10.getText()));
				myPanelCenter.myNet.NM[i].setB2(Double.parseDouble(myText11.getText()));
				myPanelCenter.myNet.NM[i].setG(Double.parseDouble(myText12.getText()));
				myPanelCenter.myNet.NM[i].setQ(Double.parseDouble(myText13.getText()));
				myPanelCenter.myNet.NM[i].setVd1(Double.parseDouble(myText14.getText()));
				myPanelCenter.myNet.NM[i].setVd2(Double.parseDouble(myText15.getText()));
				myPanelCenter.myNet.NM[i].setVd3(Double.parseDouble(myText16.getText()));
				myPanelCenter.myNet.NM[i].setC1(Double.parseDouble(myText17.getText()));
				myPanelCenter.myNet.NM[i].setC2(Double.parseDouble(myText18.getText()));
				myPanelCenter.myNet.NM[i].setC3(Double.parseDouble(myText19.getText()));
				myPanelCenter.myNet.NM[i].setC4(Double.parseDouble(myText20.getText()));
			}
		}
		if (e.getSource() == myButton7) {
			// p and S are handed to the panel before modelWS rebuilds the connections, and the
			// drawing is refreshed afterwards.
			myPanelCenter.setP(Double.parseDouble(myText1.getText()));
			myPanelCenter.setS(Double.parseDouble(myText2.getText()));
			myPanelCenter.myNet.modelWS();
			myPanelCenter.refresh();
		}
		if (e.getSource() == myComboBox4) {
			// Both combo branches refresh after changing the option, so the drawing switches at
			// once rather than at the next run.
			myPanelCenter.setMyShowOption((String) myComboBox4.getSelectedItem());
			myPanelCenter.refresh();
		}
		if (e.getSource() == myComboBox5) {
			myPanelCenter.myNet.setSignalOutput((String) myComboBox5.getSelectedItem());
			myPanelCenter.refresh();
		}
		if (e.getSource() == myCheckBox1) {
			myPanelCenter.setSaveEpoch(myCheckBox1.isSelected());
		}
		if (e.getSource() == myCheckBox2) {
			myPanelCenter.myNet.setPlasticity(myCheckBox2.isSelected());
		}
		if (e.getSource() == myCheckBox3) {
			myPanelCenter.myNet.setDegenerate(myCheckBox3.isSelected());
		}
		if (e.getSource() == myCheckBox4) {
			// Whether the box is checked or cleared, N is set to 78. If N was not already 78, this
			// fires stateChanged, which reinitialises the network (with the hubs flag already set)
			// and marks channels 1 to 78 as used.
			myPanelCenter.myNet.setDoHubs(myCheckBox4.isSelected());	
			mySpinner1.setValue(78);	
		}
		if (e.getSource() == myCheckBox5) {
			myPanelCenter.myNet.setRandomWeight(myCheckBox5.isSelected());				
		}
		if (e.getSource() == myCheckBox6) {
			myPanelCenter.myNet.setDoModules(myCheckBox6.isSelected());			
		}
		if (e.getSource() == myCheckBox7) {
			myPanelCenter.myNet.setDoSF(myCheckBox7.isSelected());			
		}
		if (e.getSource() == myCheckBox8) {
			myPanelCenter.myNet.setDoStimulate(myCheckBox8.isSelected());			
		}
		if (e.getSource() == myButton9) {
			// Stores weight d both ways between the two chosen channels, keeping that pair
			// symmetric; with both spinners on the same channel, the same entry is written twice.
			int a = myModel11.getNumber().intValue();
			int b = myModel12.getNumber().intValue();
			double d = Double.parseDouble(myText25.getText());
			myPanelCenter.myNet.setConnection(a, b, d);
			myPanelCenter.myNet.setConnection(b, a, d);
			myPanelCenter.refresh();
		}
		if (e.getSource() == myButton10) {
			// Gives channel a the weight d to and from every module 1 to getN, including itself,
			// so one press overwrites a whole row and column.
			int a = myModel11.getNumber().intValue();			
			double d = Double.parseDouble(myText25.getText());
			for (int i = 1; i <= myPanelCenter.myNet.getN(); i++) {
				myPanelCenter.myNet.setConnection(a, i, d);
				myPanelCenter.myNet.setConnection(i, a, d);
			}
			myPanelCenter.refresh();
		}
		if (e.getSource() == myButton11)
			myPanelCenter.myNet.exportMatrix();
		if (e.getSource() == myButton12) {
			// Import is followed by refresh so the drawing shows the loaded matrix.
			myPanelCenter.myNet.importMatrix();
			myPanelCenter.refresh();
		}
	}

	/**
	 * Branches exist for spinners 1 to 4 and 9 to 13. A JSpinner sends a change event only when
	 * its value actually changes, which is why the constructor's setValue(1) calls are silent.
	 */
	public void stateChanged(ChangeEvent e) {
		if (e.getSource() == mySpinner1) {
			// N goes to the panel and to BDataSet.setLastChannel. Channels 1 to N are then marked
			// used and N+1 to 512 unused; with N = 32, indexes 1–32 become true and 33–512 false,
			// so useChannel must hold at least 513 entries. initNetwork follows, and the parent
			// refresh comes last so it draws the new channel set.
			myPanelCenter.setN(myModel1.getNumber().intValue());
			BDataSet.setLastChannel(myModel1.getNumber().intValue());
			for (int i = 1; i <= myModel1.getNumber().intValue(); i++)
				myData.getUseChannel()[i] = true;
			for (int i = myModel1.getNumber().intValue() + 1; i <= 512; i++)
				myData.getUseChannel()[i] = false;
			myPanelCenter.myNet.initNetwork();
			myParent.refresh();
		}
		if (e.getSource() == mySpinner2) {
			myPanelCenter.setK(myModel2.getNumber().intValue());
		}
		if (e.getSource() == mySpinner3) {
			myPanelCenter.setDelayTime(myModel3.getNumber().intValue());
		}
		if (e.getSource() == mySpinner4) {
			// Loads module i's parameters into the east fields for editing; for i above getN the
			// fields are left as they were.
			int i = myModel4.getNumber().intValue();
			if (i <= myPanelCenter.myNet.getN()) {
				// The trailing space appended here, like the leading spaces in the p and S
				// defaults, is accepted later because Double.parseDouble ignores surrounding
				// whitespace.
				myText3.setText("" + myPanelCenter.myNet.NM[i].getSamptime() + " ");
				myText4.setText("" + myPanelCenter.myNet.NM[i].getInputlevel());
				myText5.setText("" + myPanelCenter.myNet.NM[i].getNoiselevel());
				myText6.setText("" + myPanelCenter.myNet.NM[i].getAmp1());
				myText7.setText("" + myPanelCenter.myNet.NM[i].getAmp2());
				myText8.setText("" + myPanelCenter.myNet.NM[i].getA1());
				myText9.setText("" + myPanelCenter.myNet.NM[i].getB1());
				myText10.setText("" + myPanelCenter.myNet.NM[i].getA2());
				myText11.setText("" + myPanelCenter.myNet.NM[i].getB2());
				myText12.setText("" + myPanelCenter.myNet.NM[i].getG());
				myText13.setText("" + myPanelCenter.myNet.NM[i].getQ());
				myText14.setText("" + myPanelCenter.myNet.NM[i].getVd1());
				myText15.setText("" + myPanelCenter.myNet.NM[i].getVd2());
				myText16.setText("" + myPanelCenter.myNet.NM[i].getVd3());
				myText17.setText("" + myPanelCenter.myNet.NM[i].getC1());
				myText18.setText("" + myPanelCenter.myNet.NM[i].getC2());
				myText19.setText("" + myPanelCenter.myNet.NM[i].getC3());
				myText20.setText("" + myPanelCenter.myNet.NM[i].getC4());
			}
		}
		if (e.getSource() == mySpinner9) {
			myPanelCenter.setLesionTime(myModel9.getNumber().intValue());
		}
		if (e.getSource() == mySpinner10) {
			myPanelCenter.setLesionSize(myModel10.getNumber().intValue());
		}
		if (e.getSource() == mySpinner11) {
			// Each channel spinner checks only its own value against getN before reading the
			// a-to-b weight, which is shown with three decimals; a weight of 0.5 appears as 0.500.
			int a = myModel11.getNumber().intValue();
			int b = myModel12.getNumber().intValue();
			if (a <= myPanelCenter.myNet.getN()) {
				String s = String.format("%.3f", myPanelCenter.myNet.getConnection(a, b));
				myText25.setText(s);				
			}
		}
		if (e.getSource() == mySpinner12) {
			int a = myModel11.getNumber().intValue();
			int b = myModel12.getNumber().intValue();
			if (b <= myPanelCenter.myNet.getN()) {
				String s = String.format("%.3f", myPanelCenter.myNet.getConnection(a, b));
				myText25.setText(s);
			}
		}
		if (e.getSource() == mySpinner13) {
			// The LFP frequency, 1 to 100, goes to the network as soon as it changes, with no
			// redraw.
			int a = myModel13.getNumber().intValue();			
			myPanelCenter.myNet.setStimFreq(a);			
		}		
	}
}
