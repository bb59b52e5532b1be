package pmain;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * BPanelSouth: the south panel of the main window.
 * It shows the filename, epoch number and number of channels,
 * and contains the buttons and spinner to navigate between epochs.
 * It inherits from JPanel and implements ActionListener and ChangeListener.
 */

public class BPanelSouth extends JPanel implements ActionListener, ChangeListener {

	// INSTANCE VARIABLES
	private BDataSet myData;
	private BPanelCenter myPanelCenter;
	private JButton myButton1 = new JButton("<<");
	private JButton myButton2 = new JButton("<");
	private JButton myButton3 = new JButton(">");
	private JButton myButton4 = new JButton("go to:");
	private JTextField myText1 = new JTextField(20);
	private JTextField myText2 = new JTextField("1",2);
	private JTextField myText3 = new JTextField(3);
	/**
	 * The spinner allows only epoch numbers from 1 to 512.
	 */
	private SpinnerNumberModel myModel1 = new SpinnerNumberModel(1,1,512,1);
	private JSpinner mySpinner1 = new JSpinner(myModel1);
	
	
	// CONSTRUCTOR

	public BPanelSouth(BDataSet theData, BPanelCenter theCenter) {
		myData = theData;
		myPanelCenter = theCenter;
		
		setBackground(Color.LIGHT_GRAY);
		// a label and textfield for the filename
		add(new JLabel("Filename:"));
		add(myText1);
		myText1.setEditable(false);
		// a label and textfield for the epochnumber
		add(new JLabel("Epoch: "));
		add(myText2);
		myText2.setEditable(false);
		// the << button
		myButton1.addActionListener(this);
		add(myButton1);
		// the < button
		myButton2.addActionListener(this);
		add(myButton2);
		// the > button
		myButton3.addActionListener(this);
		add(myButton3);
		// the goto button
		myButton4.addActionListener(this);
		add(myButton4);
		// the spinner to go to another epoch;
		mySpinner1.setValue(1);
		mySpinner1.addChangeListener(this);
		add(mySpinner1);
		// a label and a text field for the number of channels
		add(new JLabel("Number of Channels"));
		add(myText3);
		myText3.setEditable(false);

	} // constructor BPanelSouth

	public void mySetText1(String text) {
		myText1.setText(text);
	}
	
	public void mySetText2(String text) {
		myText2.setText(text);
	}
	
	public void mySetText3(String text) {
		myText3.setText(text);
	}
	
	


	public void stateChanged(ChangeEvent e) {
		// anything with the spinner must happen here
		if (e.getSource() == mySpinner1) {
			// Turning the spinner only sets the epoch number. Nothing is reread until "go to:" is
			// pressed.
			myData.setEpochNo(myModel1.getNumber().intValue());
		}
		
	}



	public void actionPerformed(ActionEvent e) {
		
		// Every navigation button follows the same order: set the epoch, clear the data, reset the
		// filter status, reread the stored file, show the epoch number, refresh. The reread data
		// is therefore marked unfiltered.
		if (e.getSource() == myButton1) { // go back to the first epoch
			myData.setEpochNo(1);
			myData.clearDataSet();
			myData.setFilterStatus(false);
			myData.readFromFile(myData.getFileName());
			// The field shows the number read back from the data set, not the local value.
			myText2.setText(""+myData.getEpochNo());
			// here's where we have to notify the displaypanel to refresh itself
			myPanelCenter.refresh();
		}
		
		if (e.getSource() == myButton2) { // decrease the epoch number if possible
			int hulp = myData.getEpochNo();
			hulp--;
			// The lower bound is clamped at 1. Pressing < on epoch 1 reloads epoch 1.
			if (hulp<1) {
				hulp = 1;
			}
			myData.setEpochNo(hulp);
			myData.clearDataSet();
			myData.setFilterStatus(false);
			myData.readFromFile(myData.getFileName());
			myText2.setText(""+myData.getEpochNo());
			// here's where we have to notify the displaypanel to refresh itself
			myPanelCenter.refresh();
		}
		
		// No upper bound is checked here.
		if (e.getSource() == myButton3) { // increase the epoch number
			int hulp = myData.getEpochNo();
			hulp++;
			myData.setEpochNo(hulp);
			myData.clearDataSet();
			myData.setFilterStatus(false);
			myData.readFromFile(myData.getFileName());
			myText2.setText(""+myData.getEpochNo());
			// here's where we have to notify the displaypanel to refresh itself
			myPanelCenter.refresh();
		}
		
		if (e.getSource() == myButton4) { // go to the epoch chosen in the spinner
			myData.setEpochNo(myModel1.getNumber().intValue());
			myData.clearDataSet();
			myData.setFilterStatus(false);
			myData.readFromFile(myData.getFileName());
			myText2.setText(""+myData.getEpochNo());
			// here's where we have to notify the displaypanel to refresh itself
			myPanelCenter.refresh();
		}
		
	} // actionPerformed

} // class BPanelSouth
