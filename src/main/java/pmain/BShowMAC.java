/*
 * Opens a window that shows a BMAC panel built from a dataset and a result store, with a Close
 * button and a button that asks the panel to compute and redraw. The window that opens is a
 * separate JFrame made in the constructor rather than this object, so Close disposes that frame.
 * The dataset and store go straight to the panel, and clicks reach it through actionPerformed.
 */
package pmain;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

import belvarel.BStoreResults;

public class BShowMAC extends JFrame implements ActionListener {
    
    private BDataSet myData;
    private BStoreResults myStore;
    
    private JFrame myFrame;
  	
  	private JPanel myPanelNorth = new JPanel();
  	private JPanel myPanelWest = new JPanel();
  	private JPanel myPanelCenter = new JPanel();
  	private BMAC myMAC;  	
  	private JPanel myPanelEast = new JPanel();
  	private JPanel myPanelSouth = new JPanel();  	
  	private JButton myButton1 = new JButton("Close");  	
  	private JButton myButton2 = new JButton("compute MAC");
  	
  	//Constructor
  	public BShowMAC(BDataSet dataset, BStoreResults store) {
  	    myData = dataset;
        myStore = store;
 
  		myFrame = new JFrame("Degree Distribution");
  		myFrame.setSize(600, 400);  		
  		myFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

  		// add a panel with buttons to the north region
  		myButton1.addActionListener(this);
  		myPanelNorth.add(myButton1);
  		myButton2.addActionListener(this);
  		myPanelNorth.add(myButton2);
  		// MAC panel goes to the center region
  		myMAC = new BMAC(dataset, store);
  		  		
        myFrame.add(myPanelNorth, BorderLayout.NORTH);
  		myFrame.add(myPanelWest, BorderLayout.WEST);
  		myFrame.add(myMAC,BorderLayout.CENTER);
  		myFrame.add(myPanelEast, BorderLayout.EAST);
  		myFrame.add(myPanelSouth, BorderLayout.SOUTH);  		
  	
  		myFrame.setVisible(true);
  		
  	}

	public void actionPerformed(ActionEvent e) {
		//Button close --> close this dialog
		if (e.getSource()==myButton1) {
			myFrame.dispose();			
		} 
		if (e.getSource()==myButton2) {
			// The computation runs first so that refresh redraws the newly determined values
			// rather than the previous ones.
			myMAC.determineMAC();
			myMAC.refresh();
		}
	}
}
