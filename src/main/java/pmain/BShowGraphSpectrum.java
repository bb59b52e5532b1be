/*
 * Opens a separate window that shows a BGraphSpectrum built from a BDataSet and a BStoreResults.
 * Above the graph sits a row of spinners that set the graph's delta, x offset, x range and
 * sensitivity. The window that is shown and closed is the inner myFrame; this object only acts as
 * the listener for the Close button and the spinners. Each spinner change calls one setter on the
 * graph followed by refresh.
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

public class BShowGraphSpectrum extends JFrame 
    implements ActionListener,ChangeListener {
    private BDataSet myData;
    private BStoreResults myStore;
    // Frame of this class
    private JFrame myFrame;
    // Panels
    private JPanel myPanelNorth = new JPanel();
    /**
     * Left empty, as are the east and south panels, so they only occupy the border slots around
     * the graph.
     */
    private JPanel myPanelWest = new JPanel();// panel on left side
    // class derived from JPanel:
    private BGraphSpectrum myGraphSpectrum;
    private JPanel myPanelEast = new JPanel();// panel on right side
    private JPanel myPanelSouth = new JPanel();
    // buttons
    private JButton myButton1 = new JButton("Close");
    // Spinners
    private SpinnerNumberModel myModel1 = new SpinnerNumberModel(1,1,512,1);
    private JSpinner mySpinner1 = new JSpinner(myModel1);
    private SpinnerNumberModel myModel2 = new SpinnerNumberModel(1,1,512,1);
    private JSpinner mySpinner2 = new JSpinner(myModel2);
    private SpinnerNumberModel myModel3 = new SpinnerNumberModel(1,1,512,1);
    private JSpinner mySpinner3 = new JSpinner(myModel3);
    /**
     * Only the X-offset spinner allows 0; the other three start at 1.
     */
    private SpinnerNumberModel myModel4 = new SpinnerNumberModel(1,0,512,1);
    private JSpinner mySpinner4 = new JSpinner(myModel4);
    
    // Constructor
    public BShowGraphSpectrum(BDataSet myData,BStoreResults myStore) {
        myFrame = new JFrame("Graph eigenvalue spectrum");
        myFrame.setSize(600,500);
        myFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        this.myData = myData;
        this.myStore = myStore;
        // Must exist before the listeners are added below, because each setValue triggers
        // stateChanged, which uses myGraphSpectrum.
        myGraphSpectrum = new BGraphSpectrum(myData,myStore);
        myButton1.addActionListener(this);
        myPanelNorth.add(myButton1);
        // The listener is added before setValue, so setting 10 fires stateChanged and pushes this
        // start value to the graph with a refresh.
        mySpinner1.addChangeListener(this);
        mySpinner1.setValue(10);
        myPanelNorth.add(mySpinner1);
        // Each label follows its spinner, so in the flow layout the label sits to the spinner's
        // right.
        myPanelNorth.add(new JLabel("delta"));
        mySpinner4.addChangeListener(this);
        mySpinner4.setValue(2);
        myPanelNorth.add(mySpinner4);
        myPanelNorth.add(new JLabel("X-offset"));
        mySpinner2.addChangeListener(this);
        mySpinner2.setValue(10);
        myPanelNorth.add(mySpinner2);
        myPanelNorth.add(new JLabel("X-scale"));
        mySpinner3.addChangeListener(this);
        mySpinner3.setValue(10);
        myPanelNorth.add(mySpinner3);
        myPanelNorth.add(new JLabel("Y-scale"));
        myFrame.add(myPanelNorth, BorderLayout.NORTH);
        myFrame.add(myPanelWest, BorderLayout.WEST);
        myFrame.add(myGraphSpectrum, BorderLayout.CENTER);
        myFrame.add(myPanelEast, BorderLayout.EAST);
        myFrame.add(myPanelSouth, BorderLayout.SOUTH);
        myFrame.setVisible(true);
    } // end constructor 
    // Callback functions for buttons
    public void actionPerformed(ActionEvent e){
        // Close does the same as the window's own close control, which is also set to dispose.
        if (e.getSource() == myButton1) {myFrame.dispose();}
    }
    // Callback functions for spinners
    public void stateChanged(ChangeEvent e){
        if (e.getSource() == mySpinner1) {
            myGraphSpectrum.setDelta(myModel1.getNumber().intValue());
            myGraphSpectrum.refresh();
        }
        if (e.getSource() == mySpinner2) {
            // The spinner labelled X-scale sets the graph's range, and the one labelled Y-scale
            // (next branch) sets its sensitivity.
            myGraphSpectrum.setRange(myModel2.getNumber().intValue());
            myGraphSpectrum.refresh();
        }
        if (e.getSource() == mySpinner3) {
            myGraphSpectrum.setSensitivity(myModel3.getNumber().intValue());
            myGraphSpectrum.refresh();
        }
        if (e.getSource() == mySpinner4) {
            myGraphSpectrum.setX_offset(myModel4.getNumber().intValue());
            myGraphSpectrum.refresh();
        }
    }
} // end class
