/*
 * Shows a fixed-layout settings window that edits one BDataSet and pushes the results to the north
 * and center panels. Refresh copies values from the data set into the fields through
 * getAllSettings. Save writes them back through setAllSettings, then asks the center panel to
 * setAll and refresh. The last-channel and downsample spinners write to static BDataSet state on
 * every change, not on save. The channel spinner, checkbox, select buttons and montage box edit
 * the data set's useChannel array or montage in place and redraw the center panel at once.
 */
package pmain;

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

/**
 * Listens to its own buttons, checkbox, montage box and spinners, and tells them apart by
 * comparing each event source.
 */
public class BDataSettings extends JFrame implements ActionListener, ChangeListener {

	/**
	 * Replaced by the constructor argument, so the data set is shared with the panels and not
	 * owned here.
	 */
	private BDataSet 			myDataSet = new BDataSet();
	private BPanelNorth 		myPanelNorth;
	private BPanelCenter 		myPanelCenter;
	
	private JTextField 			Text1 = new JTextField(5);
	private JTextField 			Text2 = new JTextField(5);
	private JTextField 			Text3 = new JTextField(5);
	private JTextField 			Text4 = new JTextField(5);
	private JTextField 			Text5 = new JTextField(5);
	private JTextField 			Text6 = new JTextField(5);
	
	private JLabel 				label1 = new JLabel("Headersize");
	private JLabel 				label2 = new JLabel("Epoch length");
	private JLabel 				label3 = new JLabel("Gain");
	private JLabel 				label4 = new JLabel("Sample frequency");
	private JLabel 				label5 = new JLabel("Low filter");
	private JLabel 				label6 = new JLabel("High filter");
	
	private JButton 			myButton1 = new JButton("Refresh");
	private JButton 			myButton2 = new JButton("Save settings");
	private JButton 			myButton5 = new JButton("Deselect all");
	private JButton 			myButton6 = new JButton("Select all");
	private JButton 			myButton7 = new JButton("Deselect magn.");
	private JButton 			myButton8 = new JButton("Select magn.");
	
	private JCheckBox 			myCheckBox = new JCheckBox(" ");
	private JComboBox<String> 	myComboBox1 = new JComboBox<String>();
	private JComboBox<String> 	myComboBox2 = new JComboBox<String>();
	
	private String[] 			myLengths = {"4096","2048","1024","512","256","128","64"};
	private String[] 			montages = {"Default","Average","LocalAverage","A2A1","Cz"};

	/**
	 * Picks the channel index, from 1 to 512, whose use flag the checkbox shows; useChannel
	 * therefore needs indices up to 512.
	 */
	private SpinnerNumberModel 	myModel1 = new SpinnerNumberModel(1,1,512,1);
	private JSpinner 			mySpinner1 = new JSpinner(myModel1);
	private SpinnerNumberModel 	myModel2 = new SpinnerNumberModel(1,1,512,1);
	private JSpinner 			mySpinner2 = new JSpinner(myModel2);
	private SpinnerNumberModel 	myModel3 = new SpinnerNumberModel(1,1,512,1);
	private JSpinner 			mySpinner3 = new JSpinner(myModel3);
	
	
	public BDataSettings(BDataSet myData,BPanelNorth myPanelNorth2, BPanelCenter myPanelCenter2) {

		myDataSet = myData;
		myPanelNorth = myPanelNorth2;
		myPanelCenter = myPanelCenter2;
		setLocation(100,100);
		setSize(400,400);
		setTitle("Settings");
		JPanel myPanel = new JPanel();
		myPanel.setLayout(null);
		this.add(myPanel);
		
		label1.setBounds(10,10,120,20);
		myPanel.add(label1);
		Text1.setBounds(130,10,50,20);
		myPanel.add(Text1);
		label2.setBounds(10,40,120,20);
		myPanel.add(label2);
		// Both combo boxes are filled before this frame is added as a listener, so selecting their
		// first items does not run the montage handler.
		for(int i = 0; i < myLengths.length; i++)
			myComboBox1.addItem(myLengths[i]);
		myComboBox1.setBounds(100,40,80,25);
		myPanel.add(myComboBox1);
		for(int i = 0; i < montages.length; i++)
			myComboBox2.addItem(montages[i]);
		myComboBox2.setBounds(200,160,150,25);
		myComboBox2.addActionListener(this);
		myPanel.add(myComboBox2);
		label3.setBounds(10,70,120,20);
		myPanel.add(label3);
		Text3.setBounds(130,70,50,20);
		myPanel.add(Text3);
		label4.setBounds(10,100,120,20);
		myPanel.add(label4);
		Text4.setBounds(130,100,50,20);
		myPanel.add(Text4);
		label5.setBounds(10,130,120,20);
		myPanel.add(label5);
		Text5.setBounds(130,130,50,20);
		myPanel.add(Text5);
		label6.setBounds(10,160,120,20);
		myPanel.add(label6);
		Text6.setBounds(130,160,50,20);
		myPanel.add(Text6);
		
		myCheckBox.setBounds(200,10,50,20);
		// Shows the flag for channel 1, the spinner's starting value, so checkbox and spinner
		// agree when the window opens.
		myCheckBox.setSelected(myDataSet.getUseChannel()[myModel3.getNumber().intValue()]);
		myCheckBox.addActionListener(this);
		myPanel.add(myCheckBox);
		
		mySpinner3.setLocation(250, 10);
		mySpinner3.setSize(60,25);
		mySpinner3.setValue(1);
		mySpinner3.addChangeListener(this);
		myPanel.add(mySpinner3);
		
		myButton5.setBounds(200,40,150,20);
		myButton5.addActionListener(this);
		myPanel.add(myButton5);
		myButton6.setBounds(200,70,150,20);
		myButton6.addActionListener(this);
		myPanel.add(myButton6);
		myButton7.setBounds(200,100,150,20);
		myButton7.addActionListener(this);
		myPanel.add(myButton7);
		myButton8.setBounds(200,130,150,20);
		myButton8.addActionListener(this);
		myPanel.add(myButton8);
		
		myButton1.setBounds(20,300,150,20);
		myButton1.addActionListener(this);
		myPanel.add(myButton1);
		myButton2.setBounds(20,330,150,20);
		myButton2.addActionListener(this);
		myPanel.add(myButton2);
		
		mySpinner1.setLocation(115, 190);
		mySpinner1.setSize(60,25);
		// The value is set before the listener is added, so loading the current last channel does
		// not write it straight back.
		mySpinner1.setValue(BDataSet.getLastChannel());
		mySpinner1.addChangeListener(this);
		myPanel.add(mySpinner1);
		JLabel myLabel1 = new JLabel("LastChannel");
		myLabel1.setLocation(10, 190);
		myLabel1.setSize(90,25);
		myPanel.add(myLabel1);
		
		mySpinner2.setLocation(115, 230);
		mySpinner2.setSize(60,25);
		mySpinner2.setValue(BDataSet.getDownSample());
		mySpinner2.addChangeListener(this);
		myPanel.add(mySpinner2);
		JLabel myLabel2 = new JLabel("Downsample");
		myLabel2.setLocation(10, 230);
		myLabel2.setSize(90,25);		
		myPanel.add(myLabel2);
		
		setResizable(false);
		
	}
	
	public void getAllSettings() {
		
		// The epoch length is turned into text because the combo box holds strings. A value not in
		// myLengths leaves the earlier selection in place.
		Text1.setText("" + myDataSet.getHeaderSize());
		myComboBox1.setSelectedItem("" + myDataSet.getEpochLength());
		// Selecting the montage here also notifies this frame, so Refresh runs the montage handler
		// as well.
		myComboBox2.setSelectedItem(myDataSet.getMyMontage());
		Text3.setText("" + myDataSet.getGain());
		Text4.setText("" + myDataSet.getSampleFreq());
		Text5.setText("" + myDataSet.getFilterLF());
		Text6.setText("" + myDataSet.getFilterHF());
		
		mySpinner1.setValue(BDataSet.getLastChannel());

	}
		
	public void setAllSettings() {
		
		int hulp;
		String hulp2;
		
		// Header size accepts decimal text and rounds it, so "12.6" becomes 13 and the field is
		// rewritten to "13". Negative results are ignored and the old header size is kept.
		hulp = (int) Math.round(Double.parseDouble(Text1.getText()));
		
		if(hulp >= 0) {
			
			myDataSet.setHeaderSize(hulp);
			Text1.setText("" + hulp);
			
		}
		
		// Parsing reads the fields one by one, and non-numeric text throws NumberFormatException.
		// Any setters already called by then keep their new values.
		hulp = Integer.parseInt((String) myComboBox1.getSelectedItem());
		myDataSet.setEpochLength(hulp);

		hulp2 = (String) myComboBox2.getSelectedItem();
		myDataSet.setMyMontage(hulp2);

		myDataSet.setGain(Double.parseDouble(Text3.getText()));
		// Sample frequency is also rounded to an int and shown again, so "250.4" is stored and
		// shown as 250.
		myDataSet.setSampleFreq((int) Math.round(Double.parseDouble(Text4.getText())));
		Text4.setText("" + myDataSet.getSampleFreq());
		myDataSet.setFilterLF(Double.parseDouble(Text5.getText()));
		myDataSet.setFilterHF(Double.parseDouble(Text6.getText()));
		// The north panel gets the raw filter text as typed, not the parsed numbers.
		myPanelNorth.setTextLF(Text5.getText());
		myPanelNorth.setTextHF(Text6.getText());

	}
	
	@Override
	public void stateChanged(ChangeEvent e) {
		
		int hulp;
		
		if(e.getSource() == mySpinner1) {

			// Writes to static BDataSet state, so the new last channel is shared by every user of
			// BDataSet, not only this data set.
			BDataSet.setLastChannel(myModel1.getNumber().intValue());
			
		}

		if(e.getSource() == mySpinner2) {
			
			BDataSet.setDownSample(myModel2.getNumber().intValue());
			
		}
		
		if(e.getSource() == mySpinner3) {
			
			hulp = myModel3.getNumber().intValue();
			// Loads the checkbox from the chosen channel's flag. setSelected does not fire an
			// action event, so the flag itself is not changed here.
			myCheckBox.setSelected(myDataSet.getUseChannel()[hulp]);
			
		}
		
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		if(e.getSource() == myButton1) {
			
			getAllSettings();
			
		}
		
		if(e.getSource() == myButton2) {
			
			setAllSettings();
			// setAll runs before refresh, so the center panel redraws with the settings just
			// saved.
			myPanelCenter.setAll();
			myPanelCenter.refresh();
			
		}
		
		if(e.getSource() == myCheckBox) {
			
			int hulp = myModel3.getNumber().intValue();
			// Writes into the array returned by getUseChannel, which changes the data set's flag
			// for the channel the spinner shows.
			myDataSet.getUseChannel()[hulp] = myCheckBox.isSelected();
			myPanelCenter.refresh();

		}
		
		if(e.getSource() == myButton5) {
			
			// Channels run from index 1 to the last channel inclusive; index 0 is left untouched.
			for(int i = 1; i <= BDataSet.getLastChannel(); i++)
				myDataSet.getUseChannel()[i] = false;
			myPanelCenter.refresh();
			
		}
		
		if(e.getSource() == myButton6) {
			
			for(int i = 1; i <= BDataSet.getLastChannel(); i++)
				myDataSet.getUseChannel()[i] = true;
			myPanelCenter.refresh();
			
		}
		
		if(e.getSource() == myButton7) {
			
			// Only channels 1 to 102 are changed, capped by the last channel. With last channel 64
			// that is 1 to 64; with 306 it is 1 to 102.
			for(int i = 1; i <= BDataSet.getLastChannel(); i++)
				if(i <= 102)
					myDataSet.getUseChannel()[i] = false;
			myPanelCenter.refresh();
			
		}

		if(e.getSource() == myButton8) {
			
			for(int i = 1; i <= BDataSet.getLastChannel(); i++)
				if(i <= 102)
					myDataSet.getUseChannel()[i] = true;
			myPanelCenter.refresh();
			
		}
		
		if(e.getSource() == myComboBox2) {

			String hulp2 = (String) myComboBox2.getSelectedItem();
			myDataSet.setMyMontage(hulp2);
			// Re-reads the data set's file under the new montage, resets the center panel's
			// channel names to a fixed label set, and redraws.
			if(myDataSet.getFileName() != "") {
				
				myDataSet.readFromFile(myDataSet.getFileName());
				myPanelCenter.setChannelNames("Brainlab 21");
				myPanelCenter.refresh();
				
			}
			
		}
		
	}
	
}
