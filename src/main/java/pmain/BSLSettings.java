/*
 * Opens a fixed-size settings window whose spinners, checkbox and text field read and write the
 * static settings held by BMultiSL. The window that is shown is the inner myFrame, built and made
 * visible in the constructor; it uses a null layout, so every control is placed by explicit
 * location and size. Spinner and checkbox changes are written straight away through stateChanged,
 * while Pref is only written when Save settings is pressed.
 */
package pmain;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import belvarel.BMultiSL;

public class BSLSettings extends JFrame implements ChangeListener,ActionListener {

	// instance variables
	
	private JFrame myFrame;
	private JPanel myPanel;
	private JTextField myTextField1 = new JTextField();
	private JButton myButton1 = new JButton("Save settings");
	private JCheckBox myCheckBox1 = new JCheckBox("auto reconstruct");
	/**
	 * Lag, embedding dimension, theiler and speed are limited to 1..100 by their models, and
	 * window to 1..4096.
	 */
	private SpinnerNumberModel myModel1 = new SpinnerNumberModel(1, 1, 100,1);
	private SpinnerNumberModel myModel2 = new SpinnerNumberModel(1, 1, 100,1);
	private SpinnerNumberModel myModel3 = new SpinnerNumberModel(1, 1, 100,1);
	private SpinnerNumberModel myModel4 = new SpinnerNumberModel(1, 1, 100,1);
	private SpinnerNumberModel myModel5 = new SpinnerNumberModel(1, 1, 4096,1);
	private JSpinner mySpinner1 = new JSpinner(myModel1);
	private JSpinner mySpinner2 = new JSpinner(myModel2);
	private JSpinner mySpinner3 = new JSpinner(myModel3);
	private JSpinner mySpinner4 = new JSpinner(myModel4);
	private JSpinner mySpinner5 = new JSpinner(myModel5);
	
	public BSLSettings() {
		
		// create the window
		
		myFrame = new JFrame();
		myFrame.setLocation(100,100);
		myFrame.setSize(400,400);
		myFrame.setTitle("SL Settings");
		myPanel = new JPanel();
		myPanel.setLayout(null);
		
		// add checkbox; autoreconstruct
		myCheckBox1.setLocation(20,20);
		myCheckBox1.setSize(180, 20);
		// Each control is first given the current BMultiSL value and only then gets its listener,
		// so filling in the starting values writes nothing back.
		myCheckBox1.setSelected(BMultiSL.getAutoRec());
		myCheckBox1.addChangeListener(this);
		myPanel.add(myCheckBox1);
		
		// add spinner and label: lag
		mySpinner1.setLocation(20,60);
		mySpinner1.setSize(60, 25);
		mySpinner1.setValue(BMultiSL.getLag());
		mySpinner1.addChangeListener(this);
		myPanel.add(mySpinner1);
		JLabel myLabel1 = new JLabel("lag");
		myLabel1.setLocation(100,60);
		myLabel1.setSize(60, 25);
		myPanel.add(myLabel1);
		
		// add spinner and label: embedding dimension
		mySpinner2.setLocation(20,100);
		mySpinner2.setSize(60, 25);
		mySpinner2.setValue(BMultiSL.getEmbDim());
		mySpinner2.addChangeListener(this);
		myPanel.add(mySpinner2);
		JLabel myLabel2 = new JLabel("embedding dimension");
		myLabel2.setLocation(100,100);
		myLabel2.setSize(160, 25);
		myPanel.add(myLabel2);
	
		// add spinner and label: theiler
		mySpinner3.setLocation(20,140);
		mySpinner3.setSize(60, 25);
		mySpinner3.setValue(BMultiSL.getTheiler());
		mySpinner3.addChangeListener(this);
		myPanel.add(mySpinner3);
		JLabel myLabel3 = new JLabel("theiler");
		myLabel3.setLocation(100,140);
		myLabel3.setSize(160, 25);
		myPanel.add(myLabel3);
		
		// add text field and label: Pref
		myTextField1.setLocation(20,180);
		myTextField1.setSize(60, 25);
		// Pref is kept as text here, so it is not checked until the save button parses it.
		myTextField1.setText(""+BMultiSL.getPRef());
		// Pressing Enter in this field calls actionPerformed, but only the save button is handled
		// there, so Enter changes nothing.
		myTextField1.addActionListener(this);
		myPanel.add(myTextField1);
		JLabel myLabel11  = new JLabel ("Pref");
		myLabel11.setLocation(100,180);
		myLabel11.setSize(60, 25);
		myPanel.add(myLabel11);
		
		// add spinner and label: speed
		mySpinner4.setLocation(20,220);
		mySpinner4.setSize(60, 25);
		mySpinner4.setValue(BMultiSL.getSpeed());
		mySpinner4.addChangeListener(this);
		myPanel.add(mySpinner4);
		JLabel myLabel4 = new JLabel("speed");
		myLabel4.setLocation(100,220);
		myLabel4.setSize(160, 25);
		myPanel.add(myLabel4);
	
		// add spinner and label: window
		mySpinner5.setLocation(20,260);
		mySpinner5.setSize(60, 25);
		mySpinner5.setValue(BMultiSL.getWindow());
		mySpinner5.addChangeListener(this);
		myPanel.add(mySpinner5);
		JLabel myLabel5 = new JLabel("window");
		myLabel5.setLocation(100,260);
		myLabel5.setSize(160, 25);
		myPanel.add(myLabel5);
		
		// add button: save settings
		myButton1.setLocation(20,300);
		myButton1.setSize(160,25);
		myButton1.addActionListener(this);
		myPanel.add(myButton1);
		
		// add panel to frame, and draw everything
		myFrame.add(myPanel);
		myFrame.setResizable(false);
		myFrame.setVisible(true);
		
	} // constructor
	
	
	/**
	 * A checkbox also fires change events on hover and press, so setAutoRec can be called several
	 * times with the same state. A spinner writes each value it reaches, so stepping from 1 to 3
	 * calls the setter for 2 and then for 3.
	 */
	public void stateChanged(ChangeEvent e) {
		if (e.getSource()==myCheckBox1) {
			BMultiSL.setAutoRec(myCheckBox1.isSelected());
		}
		if (e.getSource()==mySpinner1) {
			BMultiSL.setLag(myModel1.getNumber().intValue());
		}
		if (e.getSource()==mySpinner2) {
			BMultiSL.setEmbDim(myModel2.getNumber().intValue());
		}
		if (e.getSource()==mySpinner3) {
			BMultiSL.setTheiler(myModel3.getNumber().intValue());
		}
		if (e.getSource()==mySpinner4) {
			BMultiSL.setSpeed(myModel4.getNumber().intValue());
		}
		if (e.getSource()==mySpinner5) {
			BMultiSL.setWindow(myModel5.getNumber().intValue());
		}
	}
	
	
	public void actionPerformed(ActionEvent e) {
		if (e.getSource()==myButton1) {
			// Non-numeric text is reported, and the stored Pref stays as it was.
			try {
			BMultiSL.setPRef(Double.parseDouble(myTextField1.getText()));
			} catch (NumberFormatException ex) {
				JOptionPane.showMessageDialog(this, "Pref must be a number");
			}
		}
	}

} // class
