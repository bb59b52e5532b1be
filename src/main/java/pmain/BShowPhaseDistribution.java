/*
 * Shows a BPhaseDistribution panel in a fixed-size window, with a button that computes phases and
 * two spinners that pick the channel pair. Each spinner change sets its channel on the panel and
 * redraws at once. The button runs the phase computation and then redraws. The window disposes
 * itself on close, and the caller has to make it visible.
 */
package pmain;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import belvarel.BStoreResults;

public class BShowPhaseDistribution extends JFrame implements ChangeListener, ActionListener {

    private BDataSet myData;
    private BStoreResults myStore;
    private BPhaseDistribution myPhaseDistribution;
  	
  	private JPanel myPanelNorth = new JPanel();
  	private JButton myButton1 = new JButton("Compute phases");
  	  	 	
  	/**
  	 * Both channels range from 1 to 512 and start at 1 and 2. The values go to the panel unchecked
  	 * against the channel count of the dataset.
  	 */
  	private SpinnerNumberModel myModel1 = new SpinnerNumberModel(1,1,512,1);       
  	private JSpinner mySpinner1 = new JSpinner(myModel1);
  	private SpinnerNumberModel myModel2 = new SpinnerNumberModel(2,1,512,1);       
  	private JSpinner mySpinner2 = new JSpinner(myModel2);
  	 	
  	public BShowPhaseDistribution(BDataSet dataset, BStoreResults store) {
  		myData = dataset;
  		myStore = store;
  		
  		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
  		setTitle("PhaseDistribution");
  		
  		myPhaseDistribution = new BPhaseDistribution(dataset, store);  		
  		add(myPhaseDistribution);
  		
  		// add a panel with buttons to the north region
  		myButton1.addActionListener(this);
  		myPanelNorth.add(myButton1);  		
  		
      	mySpinner1.addChangeListener(this);
  		myPanelNorth.add(mySpinner1);
      	myPanelNorth.add(new JLabel("Channel 1"));
      	add(myPanelNorth, BorderLayout.NORTH);
      	
      	mySpinner2.addChangeListener(this);
  		myPanelNorth.add(mySpinner2);
      	myPanelNorth.add(new JLabel("Channel 2"));
      	// Adding the same panel again leaves it in the north region, which now holds both spinners
      	// and their labels.
      	add(myPanelNorth, BorderLayout.NORTH);
      	       	      	
     	     	
  		setLocation(200, 200);
  		setSize(500,550);
  		setResizable(false);
  	}

	/**
	 * The constructor does not send the start values 1 and 2 to the panel, so the panel keeps its
	 * own channel choice until a spinner first changes.
	 */
	public void stateChanged(ChangeEvent e) {
		if (e.getSource()==mySpinner1) {
			myPhaseDistribution.setChannel1(myModel1.getNumber().intValue());
			myPhaseDistribution.refresh();
		}
		if (e.getSource()==mySpinner2) {
			myPhaseDistribution.setChannel2(myModel2.getNumber().intValue());
			myPhaseDistribution.refresh();
		}
	}

	public void actionPerformed(ActionEvent e) {		
		if (e.getSource()==myButton1) {
			// Phases are computed before refresh so that the redraw shows the new results.
			myPhaseDistribution.computePhases();		
			myPhaseDistribution.refresh();
		}		
	}
		
}
