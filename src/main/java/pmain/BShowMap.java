/*
 * Opens a fixed-size window around a BMap panel and wires up controls that change how the map is
 * drawn. The panel computes its space-time dPLI once at construction. After that, each control
 * event sets a value on the panel and calls refresh, so a redraw always follows the change. The
 * threshold reaches the panel two ways: the slider writes its value into the text field and parses
 * it back, while the Refresh button parses whatever has been typed. Close disposes the separate
 * frame built in the constructor.
 */
package pmain;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import belvarel.BStoreResults;

public class BShowMap extends JFrame implements ActionListener, ChangeListener {
    
	private JFrame myFrame;
 	private BDataSet myData;
	private BStoreResults myStore;
  	private JPanel myPanelNorth = new JPanel();
  	private JPanel myPanelSouth = new JPanel();  	
  	private JPanel myPanelEast = new JPanel();
  	private JPanel myPanelWest = new JPanel();
  	private BMap myPanelCenter;
  	private JButton myButton1 = new JButton("Close");  	
  	private JButton myButton2 = new JButton("Refresh");  	
  	
  	/**
  	 * Starts at 1.00 to match the slider's start value of 100, which stateChanged turns into 1.00.
  	 */
  	private JTextField myText1 = new JTextField("1.00");
  	
  	private JComboBox myComboBox1 = new JComboBox();
  	private String[] myList1 = {"phase", "PLI", "dPLI"};

  	private JSlider mySlider1 = new JSlider(SwingConstants.HORIZONTAL, 0,100,100);
  	private SpinnerNumberModel myModel1 = new SpinnerNumberModel(0,0,512,1);       
  	private JSpinner mySpinner1 = new JSpinner(myModel1);

  	private JCheckBox myCheckBox1 = new JCheckBox("Modules");
  	
  	
  	//Constructor
  	public BShowMap(BDataSet dataset, BStoreResults store) {
  		myData = dataset;
  		myStore = store;
 
  		myFrame = new JFrame("space time dPLI");
  		myFrame.setLocation(100, 100);
  		myFrame.setSize(650, 600);    
  		myFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

  		// add a panel with buttons to the north region
  		myButton1.addActionListener(this);
  		myButton2.addActionListener(this);
  		myCheckBox1.addActionListener(this);
  		myCheckBox1.setSelected(false);
  		mySpinner1.addChangeListener(this);
      	
  		for (int i=0;i<myList1.length;i++) {
          	myComboBox1.addItem(myList1[i]);        	
          }  	 
      	// The listener is registered after the items are added because adding the first item
      	// selects it and fires an action event, and at this point the map panel does not exist
      	// yet.
      	myComboBox1.addActionListener(this);
      	mySlider1.addChangeListener(this);
      	mySlider1.setMinorTickSpacing(10);
      	mySlider1.setMajorTickSpacing(20);        
      	mySlider1.setPaintLabels(true);
      	
      	myPanelNorth.add(myComboBox1);
      	myPanelNorth.add(new JLabel("Datatype"));
      	myPanelNorth.add(myText1);
      	myPanelNorth.add(mySlider1);
      	myPanelSouth.add(myButton2);
      	myPanelSouth.add(myButton1);
      	  		  		
  		// add map panel to the middle (center region)
  		myPanelCenter = new BMap(dataset, store);
  		// Computed before the frame is shown, so the first paint already has data to draw.
  		myPanelCenter.computeSTdPLI();
  		myPanelCenter.setVisible(true);
  		
  		myFrame.add(myPanelNorth, BorderLayout.NORTH);
  		myFrame.add(myPanelWest, BorderLayout.WEST);
  		myFrame.add(myPanelCenter,BorderLayout.CENTER);
  		myFrame.add(myPanelEast, BorderLayout.EAST);
  		myFrame.add(myPanelSouth, BorderLayout.SOUTH);
  		myFrame.setResizable(false);
  		myFrame.setVisible(true);
  		
  	}
  	
	public void actionPerformed(ActionEvent e) {
		//Button close --> close this dialog
		if (e.getSource()==myButton1) {
			myFrame.dispose();			
		} 
		//Button refresh --> redraw BMap
		else if (e.getSource()==myButton2) {
			// The typed text must parse as a double; otherwise parseDouble throws
			// NumberFormatException out of this listener and the refresh is skipped.
			myPanelCenter.setThreshold(Double.parseDouble(myText1.getText()));
 			myPanelCenter.refresh();
		}
		else if (e.getSource()==myComboBox1) {
			myPanelCenter.setDataType((String) (myComboBox1.getSelectedItem()));			
			myPanelCenter.refresh();
		}
		else if (e.getSource()==myCheckBox1) {
			myPanelCenter.refresh();
		}
	}

	public void stateChanged(ChangeEvent e) {
		if (e.getSource()==mySlider1) {
			// Slider values 0 to 100 become 0.0 to 1.0; for example, 35 gives the text 0.35, which
			// is parsed back into a threshold of 0.35, so the field and the panel always agree.
			myText1.setText(""+mySlider1.getValue()/100.0);
			myPanelCenter.setThreshold(Double.parseDouble(myText1.getText()));
    		myPanelCenter.refresh();
		}
		else if (e.getSource()==mySpinner1) {
     		myPanelCenter.refresh();
		}
		
	}
	
}
