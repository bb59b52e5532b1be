/*
 * Builds a window holding a BMatrix panel, with a toolbar for saving the image, switching the
 * visibility-graph view and setting a gain. Each control sends one setting to the panel and then
 * refreshes it, except Save Image, which only asks the panel to save. The constructor sizes and
 * places the window on this object itself but does not make it visible, so the caller has to show
 * it.
 */
package pmain;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import belvarel.BStoreResults;

public class BShowMatrix extends JFrame implements ChangeListener, ActionListener {

    private BDataSet myData;
    private BStoreResults myStore;
    private BMatrix myMatrix;
  	
  	private JPanel myPanelNorth = new JPanel();
  	private JButton myButton1 = new JButton("Save Image");
  	private JCheckBox myCheckBox1 = new JCheckBox("Visibility Graph");
  	
  	private SpinnerNumberModel myModel1 = new SpinnerNumberModel(1,1,100,1);       
  	private JSpinner mySpinner1 = new JSpinner(myModel1);
  	 	
  	public BShowMatrix(BDataSet dataset, BStoreResults store) {
  		myData = dataset;
  		myStore = store;

  		setTitle("Show Matrix");
  		
  		myMatrix = new BMatrix(dataset, store);  		
  		add(myMatrix);
  		
  		// add a panel with controls to the north region
  		myButton1.addActionListener(this);
  		myPanelNorth.add(myButton1);
  		myCheckBox1.addActionListener(this);
  		myCheckBox1.setSelected(false);
      	myPanelNorth.add(myCheckBox1);
      	
      	mySpinner1.addChangeListener(this);
  		myPanelNorth.add(mySpinner1);
      	myPanelNorth.add(new JLabel("Gain"));
      	       	      	
      	add(myPanelNorth, BorderLayout.NORTH);
      	myPanelNorth.setBackground(Color.LIGHT_GRAY);
     	     	
  		setLocation(200, 200);
  		setSize(500,500);
  	}

	public void stateChanged(ChangeEvent e) {
		// The spinner model keeps the gain a whole number from 1 to 100, so intValue loses
		// nothing.
		myMatrix.setGain(myModel1.getNumber().intValue());
		myMatrix.refresh();
	}

	public void actionPerformed(ActionEvent e) {		
		if (e.getSource()==myButton1) {
			myMatrix.saveImage();
		}
		else if (e.getSource()==myCheckBox1) {
			if (myCheckBox1.isSelected()) {
				int hulp;
				// Caps the steps at 512: an epoch length of 1000 gives 512, while 300 stays 300.
				// Unchecking the box switches back to the dataset's last channel number, which is
				// read through a static call.
				hulp = myData.getEpochLength()>512?512:myData.getEpochLength();
				myMatrix.setXSteps(hulp);
			}
			else
				myMatrix.setXSteps(BDataSet.getLastChannel());
			myMatrix.refresh();
		}		
	}
		
		
}
