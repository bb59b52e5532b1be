/*
 * Opens a fixed-size network map window around a BPower panel. View controls sit in the north, the
 * threshold field and buttons in the west, and map overlay controls in the south. Each event
 * handler pushes one setting from its control into the panel and then calls refresh, so the panel
 * is redrawn after every change. The two sliders mirror their values into text fields, and Refresh
 * reads back only the threshold field. Close disposes the separate frame built in the constructor,
 * not this object.
 */
package pmain;

import java.awt.BorderLayout;
import java.awt.Dimension;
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

public class BShowPower extends JFrame implements ActionListener, ChangeListener {
    
	private JFrame myFrame;
 	private BDataSet myData;
	private BStoreResults myStore;
  	private JPanel myPanelNorth = new JPanel();
  	private JPanel myPanelSouth = new JPanel();  	
  	private JPanel myPanelEast = new JPanel();
  	private JPanel myPanelWest = new JPanel();
  	private BPower myPanelCenter;
  	private JButton myButton1 = new JButton("Close");  	
  	private JButton myButton2 = new JButton("Refresh");  	
  	
  	/**
  	 * Both start texts match the sliders' start value of 10: the threshold slider divides by 100,
  	 * giving 0.1, and the map gain slider divides by 10, giving 1.0.
  	 */
  	private JTextField myText1 = new JTextField("0.10");
  	private JTextField myText2 = new JTextField("1.00");
  	
  	private JComboBox myComboBox1 = new JComboBox();
  	/**
  	 * These display strings go to the panel unchanged as the data type, so renaming an entry
  	 * changes what the panel receives.
  	 */
  	private String[] myList1 = {"BrainLab 21", "CTF 151", "VectorView 102", "VectorView 306", "Source space", "Model space"};

  	private JComboBox myComboBox2 = new JComboBox();
  	private String[] myList2 = {"Delta", "Theta", "Alpha1", "Alpha2", "Beta", "Gamma", "Frequency", "Amplitude", "Syn", "dPLI", "Cw", "Lw", "C", "L", "ECM", "Zi", "PC", "MST_k", "MST_Ecc", "MST_BC", "VG_GIC"};
  	private JComboBox myComboBox3 = new JComboBox();
  	private String[] myList3 = {"Transversal", "Sagittal", "Coronal"};
  	
  	/**
  	 * Both sliders run from 0 to 100 with labels every 20, and stateChanged scales each of them
  	 * differently.
  	 */
  	private JSlider mySlider1 = new JSlider(SwingConstants.HORIZONTAL, 0,100,10);
  	private JSlider mySlider2 = new JSlider(SwingConstants.HORIZONTAL, 0,100,10);
  	/**
  	 * Module number from 0 to 512 in steps of one, sent to the panel on each change.
  	 */
  	private SpinnerNumberModel myModel1 = new SpinnerNumberModel(0,0,512,1);       
  	private JSpinner mySpinner1 = new JSpinner(myModel1);

  	private JCheckBox myCheckBox1 = new JCheckBox("Modules");
  	private JCheckBox myCheckBox2 = new JCheckBox("Show map");
  	private JCheckBox myCheckBox3 = new JCheckBox("Reverse");
  	
  	//Constructor
  	public BShowPower(BDataSet dataset, BStoreResults store) {
  		myData = dataset;
  		myStore = store;
 
  		myFrame = new JFrame("Network map");
  		myFrame.setLocation(100, 100);
  		myFrame.setSize(650, 630);  		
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
      	// Each combo box gets its listener only after it is filled, because the first item added
      	// becomes selected and fires an action event, and the panel that the handler would call is
      	// created further down.
      	myComboBox1.addActionListener(this);
      	
  		for (int i=0;i<myList2.length;i++) {
          	myComboBox2.addItem(myList2[i]);        	
          }  	 
      	myComboBox2.addActionListener(this);
      	
  		for (int i=0;i<myList3.length;i++) {
          	myComboBox3.addItem(myList3[i]);        	
          }  	 
      	myComboBox3.addActionListener(this);
      	
      	mySlider1.addChangeListener(this);
      	mySlider1.setMinorTickSpacing(10);
      	mySlider1.setMajorTickSpacing(20);        
      	mySlider1.setPaintLabels(true);
      	
      	mySlider2.addChangeListener(this);
      	mySlider2.setMinorTickSpacing(10);
      	mySlider2.setMajorTickSpacing(20);        
      	mySlider2.setPaintLabels(true);
      	
      	myPanelNorth.add(myCheckBox1);
      	myPanelNorth.add(mySpinner1);
      	myPanelNorth.add(myComboBox1);
      	myPanelNorth.add(myComboBox3);
      	myPanelNorth.add(mySlider1);
      	// The west column is narrow, so the threshold field and the buttons stack in it.
      	myPanelWest.setPreferredSize(new Dimension(90, 0));
      	myPanelWest.add(myText1);
      	myPanelWest.add(myButton2);
      	myPanelWest.add(myButton1);
      	  		  		
  		// add map panel to the middle (center region)
  		myPanelCenter = new BPower(dataset, store);
  		myPanelCenter.setVisible(true);
  		
  		myCheckBox2.addActionListener(this);
  		myCheckBox2.setSelected(false);
  		myCheckBox3.addActionListener(this);
  		myCheckBox3.setSelected(false);
  		myPanelSouth.add(myCheckBox2);
  		myPanelSouth.add(myCheckBox3);
  		myPanelSouth.add(myComboBox2);
  		myPanelSouth.add(new JLabel("Map measure"));
  		myPanelSouth.add(myText2);
  		myPanelSouth.add(mySlider2);
  		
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
		//Button refresh --> redraw BPower
		else if (e.getSource()==myButton2) {
			// The text in the threshold field must parse as a double; otherwise parseDouble throws
			// NumberFormatException and the panel keeps its old threshold.
			myPanelCenter.setThreshold(Double.parseDouble(myText1.getText()));
 			myPanelCenter.refresh();
		}
		else if (e.getSource()==myComboBox1) {
			myPanelCenter.setDataType((String) (myComboBox1.getSelectedItem()));			
			myPanelCenter.refresh();
		}
		else if (e.getSource()==myComboBox2) {
			myPanelCenter.setMapMeasure((String) (myComboBox2.getSelectedItem()));			
			myPanelCenter.refresh();
		}
		else if (e.getSource()==myComboBox3) {
			myPanelCenter.setProjectionType((String) (myComboBox3.getSelectedItem()));
			myPanelCenter.refresh();
		}
		else if (e.getSource()==myCheckBox1) {
			myPanelCenter.setShowSeparateModules(myCheckBox1.isSelected());
			myPanelCenter.refresh();
		}
		else if (e.getSource()==myCheckBox2) {
			myPanelCenter.setShowMap(myCheckBox2.isSelected());
			// Both overlay checkboxes also resend the currently selected map measure, so the panel
			// uses the measure shown in the combo box even if the box was never changed, as with
			// the initial Delta selection.
			myPanelCenter.setMapMeasure((String) (myComboBox2.getSelectedItem()));
			myPanelCenter.refresh();
		}
		else if (e.getSource()==myCheckBox3) {
			myPanelCenter.setReverseMap(myCheckBox3.isSelected());
			myPanelCenter.setMapMeasure((String) (myComboBox2.getSelectedItem()));
			myPanelCenter.refresh();
		}
	}

	public void stateChanged(ChangeEvent e) {
		if (e.getSource()==mySlider1) {
			// Threshold slider: 0 to 100 maps to 0.0 to 1.0, so 25 gives 0.25, which is written to
			// the field and parsed back.
			myText1.setText(""+mySlider1.getValue()/100.0);
			myPanelCenter.setThreshold(Double.parseDouble(myText1.getText()));
    		myPanelCenter.refresh();
		}
		else if (e.getSource()==mySlider2) {
			// The map gain slider divides by 10, so its range of 0 to 100 maps to gains of 0.0 to
			// 10.0; for example, 35 gives 3.5.
			myText2.setText(""+mySlider2.getValue()/10.0);
			myPanelCenter.setMapGain(Double.parseDouble(myText2.getText()));
    		myPanelCenter.refresh();
		}
		else if (e.getSource()==mySpinner1) {
     		myPanelCenter.setModuleNo(myModel1.getNumber().intValue());
     		myPanelCenter.refresh();
		}
		
	}
	
}
