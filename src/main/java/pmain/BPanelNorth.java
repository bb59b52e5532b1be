package pmain;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.FileDialog;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import belvarel.BDigFilter;
import belvarel.BStoreResults;

/**
 * BPanelNorth: the north panel of the main window.
 * It contains the Quit, Open, Clear, (De)select all and Filter buttons,
 * the marker and mute checkboxes, the epoch length selector and the filter settings.
 * It inherits from JPanel and implements ActionListener.
 */

public class BPanelNorth extends JPanel implements ActionListener {

	// INSTANCE VARIABLES
	private JFrame myFrame;
	private BDataSet myData;
	private BStoreResults myStore;
	private BPanelWest myPanelWest;
	private BPanelCenter myPanelCenter;
	private BPanelSouth myPanelSouth;
	private JButton myButton1 = new JButton("Quit");
	private JButton myButton2 = new JButton("Open");
	private JButton myButton3 = new JButton("Clear");
	private JButton myButton4 = new JButton("Deselect all");
	private JButton myButton5 = new JButton("Select all");
	private JButton myButton6 = new JButton("Filter");
	private JCheckBox myCheckBox1 = new JCheckBox("Show markers");
	private JCheckBox myCheckBox2 = new JCheckBox("Mute");	
	private JTextField myText1 = new JTextField("0.1");
	private JTextField myText2 = new JTextField("70");
	private JComboBox myComboBox1 = new JComboBox();
	/**
	 * Each entry is parsed with Integer.parseInt when chosen, so every entry must be a plain
	 * integer string. The first entry, 4096, is the one shown at start.
	 */
	private String myLengths[] = {"4096","2048","1024","512","256","128","64"};

	// CONSTRUCTOR

	public BPanelNorth(JFrame theframe, BDataSet theData, 
						BStoreResults theStore, BPanelWest theWest, 
						BPanelCenter theCenter, BPanelSouth theSouth) {
		myFrame = theframe;
		myData = theData;
		myStore = theStore;
		myPanelWest = theWest;
		myPanelCenter = theCenter; 
		myPanelSouth = theSouth;
		
		setBackground(Color.LIGHT_GRAY);
		// the button to stop the program
		add(myButton1);
		myButton1.addActionListener(this);
		// the button to open a file
		add(myButton2);
		myButton2.addActionListener(this);
		// the button to clear the dataset
		add(myButton3);
		myButton3.addActionListener(this);
		// the button to deselect all channels
		add(myButton4);
		myButton4.addActionListener(this);
		// the button to select all channels
		add(myButton5);
		myButton5.addActionListener(this);			
		// the checkbox to show markers
		myCheckBox1.setSelected(myPanelCenter.getShowMarkers());
		myCheckBox1.addActionListener(this);
		add(myCheckBox1);
		// the checkbox to mute the display
		myCheckBox2.setSelected(myPanelCenter.getMute());
		myCheckBox2.addActionListener(this);
		add(myCheckBox2);
		// the combobox for epoch length
		for (int i=0; i<myLengths.length; i++) {
			myComboBox1.addItem(myLengths[i]);
		}
		// The listener is attached only after the items are added, so filling the box fires no
		// event and the epoch length is not set during construction.
		myComboBox1.addActionListener(this);
		add(myComboBox1);
		add(new JLabel("Epoch length"));
		
		// the button to filter the data
		add(myButton6);
		myButton6.addActionListener(this);
		// These fields only display the data set's filter limits. They are not editable, so only
		// setTextLF and setTextHF change them.
		myText1.setText(""+myData.getFilterLF());
		add(myText1);
		add(new JLabel("LF filter"));
		myText1.setEditable(false);
		myText2.setText(""+myData.getFilterHF());
		add(myText2);
		add(new JLabel("HF filter"));
		myText2.setEditable(false);

			
	} // constructor BPanelNorth
	
	
	
	public void setTextLF(String LF) {
		myText1.setText(LF);
	}
	
	
	public void setTextHF(String HF) {
		myText2.setText(HF);
	}
		


	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		
	} // paintComponent
	
	
	
	/**
	 * One listener serves every control; each branch checks which control sent the event.
	 */
	public void actionPerformed(ActionEvent e) {
		
		if (e.getSource() == myButton1) { // stop the program
				System.exit(0);
			} 

		if (e.getSource() == myButton2) { // if the button Open file is pressed ...

			FileDialog dialoogvenster = new FileDialog(myFrame, "Open File", FileDialog.LOAD);
			dialoogvenster.setVisible(true);
			
			// A cancelled dialog leaves the file (and on some platforms the directory) null, so
			// nothing is cleared or loaded.
			if (dialoogvenster.getDirectory() != null && dialoogvenster.getFile() != null) {
				String fileName = dialoogvenster.getDirectory() + dialoogvenster.getFile();
				// The wait cursor stays on until the read and all refreshes are done, and is reset
				// at the end of this block.
				myPanelCenter.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// Old data and stored results are cleared before the new file is read, so nothing
				// from the previous file remains. The mean is removed only after reading.
				myData.clearDataSet();
				myStore.clearStore();
				myStore.clearSyn();
				myData.readFromFile(fileName);
				myData.setZeroAverage();
				myPanelSouth.mySetText1(dialoogvenster.getFile());
				// The channel count is read after readFromFile, so it reflects the new file.
				myPanelSouth.mySetText3(BDataSet.getLastChannel()+" ");
				// A shown range past the last channel is set back to all channels.
				if (myPanelCenter.getStopShow() > BDataSet.getLastChannel()) myPanelCenter.setAll();
				myPanelCenter.refresh();
				myPanelWest.refresh("mean Syn");
				myPanelCenter.setCursor(Cursor.getDefaultCursor());
				}
				}

		if (e.getSource() == myButton3) { // if the Clear button is pressed ...
			// Clear also resets the epoch to 1 and blanks the file name.
			myData.clearDataSet();
			myData.setFileName("");
			myData.setEpochNo(1);
			myPanelSouth.mySetText1("");
			myPanelSouth.mySetText2("1");
			myPanelCenter.refresh();
			}
			
		if (e.getSource() == myButton4) { // deselect all channels
			// Channels are numbered from 1 to getLastChannel inclusive, and slot 0 is never
			// touched. The array needs at least lastChannel+1 entries.
			for (int i=1; i<=BDataSet.getLastChannel(); i++) {
				myData.getUseChannel()[i] = false;
			}
			myPanelCenter.refresh();
		}
		
		if (e.getSource() == myButton5) { // select all channels
			for (int i=1; i<=BDataSet.getLastChannel(); i++) {
				myData.getUseChannel()[i] = true;
			}
			myPanelCenter.refresh();
		}
		
		if (e.getSource() == myButton6) { // filter data
			BDigFilter myDFilter = new BDigFilter(myData);
				myDFilter.filterData();
				myPanelCenter.refresh();
				myDFilter = null;
		}
		
		if (e.getSource() == myCheckBox1) // do something with show markers
			{
				myPanelCenter.setShowMarkers(myCheckBox1.isSelected());
				myPanelCenter.refresh();
			}
		
		if (e.getSource() == myCheckBox2) // do something with mute
			{
				myPanelCenter.setMute(myCheckBox2.isSelected());
				myPanelCenter.refresh();
			}
		
		
		if (e.getSource() == myComboBox1) {
			// The cast and parse hold because every item comes from myLengths.
			int hulp = Integer.parseInt((String) myComboBox1.getSelectedItem());
			myData.setEpochLength(hulp);
			myPanelCenter.refresh();
		}

	} // actionPerformed

} // class BPanelNorth
