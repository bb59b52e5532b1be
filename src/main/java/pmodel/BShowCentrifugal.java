/*
 * Builds a Swing window around a BCentrifugal panel, which does all the network modelling, and
 * acts only as its control surface. Parameters come from spinners and text fields on the top row
 * and are pushed into the panel just before a run, step or network-building call. Afterwards the
 * panel's counters are read back into read-only fields on the bottom row. Spinner changes are
 * forwarded to the panel as soon as they happen. One instance is the listener for every button,
 * the checkbox, the combo box and the spinners, and it tells them apart by comparing the event
 * source.
 */
package pmodel;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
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

import belvarel.BStoreResults;

import pmain.BDataSet;

/**
 * The instance extends JFrame but is never shown; only the separate myFrame built in the
 * constructor is made visible.
 */
public class BShowCentrifugal extends JFrame implements ActionListener, ChangeListener
{
    /**
     * Holds all five panels; Close only hides it, so the model and its state survive.
     */
    private JFrame 
		myFrame;
        //contains the buttons
    private JPanel 
		myPanelNorth=new JPanel(),
		myPanelSouth=new JPanel(),
		myPanelEast=new JPanel(),
		myPanelWest=new JPanel();
	/**
	 * Created only after every control has its listener; before that it is null.
	 */
	private BCentrifugal
		myPanelCenter;
    /**
     * Each button is matched by identity in actionPerformed, so adding a button means registering
     * this listener and adding a branch there.
     */
    private JButton
        myButton1=new JButton("Step"),//runs model for one step
        myButton2=new JButton("Reset"),//resets the model
        myButton3= new JButton("Close"),//closes the windows
		myButton4 = new JButton("Run"), //runs the model
		myButton4b = new JButton("Run GRM"), //runs the GRM model
		myButton5 = new JButton("Cluster"), //analyzes the clusters
        myButton5b = new JButton("Network"), //switches back to the network mode
		myButton6 = new JButton("Results"), //shows the results
		myButton6b = new JButton("Results_GRM"), //shows the GRM results
        myButton7 = new JButton("Small-world"), //Watts-Strogatz
        myButton8 = new JButton("Scale-free"), //Barabasi-Albert
        myButton9 = new JButton("Reset Circle"),//resets the model to a circle formation
        myButton10 = new JButton("Degree Hierachy");//Switch to degree hierachy
    /**
     * Toggles graph analysis in the panel on every click, using the box's new state.
     */
    private JCheckBox
        myCheckBox1 = new JCheckBox("Graph analysis");//do graph analysis on the model
    /**
     * Fields 1 to 5b are output only and are made non-editable below; fields 6 to 9 are inputs
     * read with Double.parseDouble and start at "0.000".
     */
    private JTextField
		myText1=new JTextField(4),
		myText2=new JTextField(4),
		myText3=new JTextField(4),
		myText4=new JTextField(4),
		myText5=new JTextField(4),
		myText5b=new JTextField(4),
		myText6=new JTextField("0.000"),
		myText7=new JTextField("0.000"),
		myText8=new JTextField("0.000"),
		myText9=new JTextField("0.000");
	/**
	 * Arguments are initial, minimum, maximum and step: nodes 1..512, end time 1..10000, growth
	 * rate 1..512.
	 */
	private SpinnerNumberModel
		myModel1 = new SpinnerNumberModel(1,1,512,1),
        myModel2 = new SpinnerNumberModel(1,1,10000,1),
        myModel3 = new SpinnerNumberModel(1,1,512,1);
    /**
     * Values are read through their models in stateChanged, not from the spinners.
     */
    private JSpinner 
		mySpinner1 = new JSpinner(myModel1),    //sets the maximum number of nodes
        mySpinner2 = new JSpinner(myModel2),    //sets the end time of the model
        mySpinner3 = new JSpinner(myModel3);    //sets the growth rate in a BA-scalefree model
    private JComboBox
        myComboBox1 = new JComboBox();//selects the graph measurements
    /**
     * Item order in the combo box follows this array; the selected text itself, not its index, is
     * passed to the panel.
     */
    private String
        myLengths[] = {"C","L","C/L","R","Kappa","H","length","L*length","EC","Spec rad","Spec gap",
        "Algebraic conn","Eigenratio","RG","GIC"};
    /**
     * Not used here; it is handed to the BCentrifugal panel.
     */
    private BStoreResults
		myStore;    //keeps the previously run models and results
	private BDataSet
		myData;     

//-----------------------------------------------------
//This constructor creates the window and the options
//It has a reference for the datamatrix that contains 
//the channel locations (myData) and
//contains the results of previous runs (myStore)
//The window is split into five JPanels: 
//one for the graphics on the center, 
//the other JPanels for buttons and fields
//On the top are the parameters: totaltime, 
//number of nodes, probability for a connection to occur,
//probability for two connected nodes to disconnect
//--------------------------------------------------------	
	public BShowCentrifugal(BDataSet myData, BStoreResults myStore)
	{
		// Only the parent JFrame is built here; the window the user sees is myFrame.
		super();
		this.myData=myData;
		this.myStore=myStore;
                
		// Absolute position and size; the window is also made non-resizable below.
		myFrame=new JFrame("Centrifugal network");
                        //JFrame creates a main frame
		myFrame.setLocation(100,100);
		myFrame.setSize(700,570);
        myFrame.add(myPanelNorth,BorderLayout.NORTH);
            //for all the input boxes
			
		//Time.............................................................
		mySpinner2.setValue(100);
		// The value is set before the listener is added, so setting 100 fires no event while the
		// panel is still null.
		mySpinner2.addChangeListener(this);
		myPanelNorth.add(new JLabel("T"));
		myPanelNorth.add(mySpinner2);
        //Number of nodes..................................................
		mySpinner1.setValue(100);
		// Same order as for T: the preset of 100 is never forwarded, so the panel keeps its own
		// node count until the user changes it.
		mySpinner1.addChangeListener(this);
		myPanelNorth.add(new JLabel("N"));
		myPanelNorth.add(mySpinner1);
        //Connection probabiltiy...........................................
        myPanelNorth.add(new JLabel("Pconn"));
        myPanelNorth.add(myText6);
        //Disconnection probability........................................
        myPanelNorth.add(new JLabel("Pdisc"));
        myPanelNorth.add(myText7);
        //Node speed.......................................................
        myPanelNorth.add(new JLabel("D"));
        myPanelNorth.add(myText8);
        //Connection radius................................................
        myPanelNorth.add(new JLabel("K"));
        myPanelNorth.add(myText9);
        //Numerical options for the average connection lengths.............
        for(int i=0;i<myLengths.length;i++)
            myComboBox1.addItem(myLengths[i]);
        // Added after the items, because the first addItem selects an entry and would otherwise
        // call the handler while the panel is still null.
        myComboBox1.addActionListener(this);
        myPanelNorth.add(myComboBox1);
        
        // Stacks the Close button vertically on the left.
        myPanelWest.setLayout(new BoxLayout(myPanelWest,BoxLayout.Y_AXIS));
        myButton3.addActionListener(this);
        myPanelWest.add(myButton3);
        myFrame.add(myPanelWest,BorderLayout.WEST);
        
        myPanelEast.setLayout(new BoxLayout(myPanelEast,BoxLayout.Y_AXIS));
		myButton1.addActionListener(this);
		myButton2.addActionListener(this);
		myButton4.addActionListener(this);
		myButton4b.addActionListener(this);
		myCheckBox1.addActionListener(this);
		myButton5.addActionListener(this);
		myButton5b.addActionListener(this);
		myButton6.addActionListener(this);
		myButton6b.addActionListener(this);
        myButton7.addActionListener(this);
        myButton8.addActionListener(this);
        myButton9.addActionListener(this);
        myButton10.addActionListener(this);
		// The order of these add calls, not the order of the field declarations, sets the button
		// order from top to bottom.
		myPanelEast.add(myButton2);
        myPanelEast.add(myButton9);
        myPanelEast.add(myButton10);
        myPanelEast.add(myButton1);
		myPanelEast.add(myButton4);
		myPanelEast.add(myButton4b);
		myPanelEast.add(myCheckBox1);
		myPanelEast.add(myButton5);
		myPanelEast.add(myButton5b);
		myPanelEast.add(myButton6);
		myPanelEast.add(myButton6b);
		myPanelEast.add(myButton7);
		myPanelEast.add(myButton8);
		myFrame.add(myPanelEast,BorderLayout.EAST);
		
		
        // Gets the data set, the result store and the frame; all listeners are already attached,
        // and no user event can arrive before the frame is shown.
        myPanelCenter=new BCentrifugal(myData, myStore, myFrame);
		myPanelCenter.setVisible(true);
		
		myPanelSouth.add(new JLabel("T: "));
		myText1.setEditable(false);
		myPanelSouth.add(myText1);
		myPanelSouth.add(new JLabel("N: "));
		myText2.setEditable(false);
		myPanelSouth.add(myText2);
		myPanelSouth.add(new JLabel("K: "));
		myText3.setEditable(false);
		myPanelSouth.add(myText3);
		myPanelSouth.add(new JLabel("+: "));
		myText4.setEditable(false);
		myPanelSouth.add(myText4);
		myPanelSouth.add(new JLabel("-: "));
		myText5.setEditable(false);
		myPanelSouth.add(myText5);
        myPanelSouth.add(new JLabel("dist:"));
		myText5b.setEditable(false);
		myPanelSouth.add(myText5b);
        //Growth rate in a BA-scalefree model..............................
        mySpinner3.addChangeListener(this);
        myPanelSouth.add(new JLabel("m"));
        myPanelSouth.add(mySpinner3);
        
		
		myFrame.add(myPanelSouth,BorderLayout.SOUTH);
		myFrame.add(myPanelCenter,BorderLayout.CENTER);
		myFrame.setResizable(false);
        // Shown last so every panel is in place at first paint.
        myFrame.setVisible(true);

	}
	
	//Sets the text in the text field
	public void mySetText1(String newText){
		// Lets other code write into the read-only time field.
		myText1.setText(newText);
	}

//-----------------------------------------------------
// If a button is clicked, the program will look 
// for an actionevent and respond to this event
//--------------------------------------------------------	
	public void actionPerformed(ActionEvent e)
	{	
			// Single step: push the four parameters, run one runRandomSpace, copy the counters
			// back, then call setChannels on the new state.
			if (e.getSource() == myButton1)//runs the model for one step
			{
				// Non-numeric text makes parseDouble throw NumberFormatException, which ends the
				// handler before any model call.
				myPanelCenter.setPConnect(Double.parseDouble(myText6.getText()));
				myPanelCenter.setPDisconnect(Double.parseDouble(myText7.getText()));
				myPanelCenter.setSpeed(Double.parseDouble(myText8.getText()));
                                myPanelCenter.setConnectRadius(Double.parseDouble(myText9.getText()));
				myPanelCenter.runRandomSpace();
				
				myText1.setText(""+myPanelCenter.getTime());
				myText2.setText(""+myPanelCenter.getMaxNodes());
				// Left-justified, at least 4 characters, 3 decimals; a degree of 2.5 shows as
				// "2.500".
				String str = String.format("%-4.3f", myPanelCenter.getDegree());
				myText3.setText(str);
				myText4.setText(""+myPanelCenter.getAdded());
				myText5.setText(""+myPanelCenter.getDeleted());
				
				myPanelCenter.setChannels();
			}
			else if (e.getSource() == myButton2)//Reset the model
			{
				// Unlike a full run, reset leaves the distance field myText5b showing its last
				// value.
				myPanelCenter.resetModel();
	
				myText1.setText(""+myPanelCenter.getTime());
				myText2.setText(""+myPanelCenter.getMaxNodes());
				String str = String.format("%-4.3f", myPanelCenter.getDegree());
				myText3.setText(str);				
				myText4.setText(""+myPanelCenter.getAdded());
				myText5.setText(""+myPanelCenter.getDeleted());		
                
			}
            else if (e.getSource() == myButton9)//Reset to a circle formation
			{
				myPanelCenter.resetCircle();
	
				myText1.setText(""+myPanelCenter.getTime());
				myText2.setText(""+myPanelCenter.getMaxNodes());
				String str = String.format("%-4.3f", myPanelCenter.getDegree());
				myText3.setText(str);				
				myText4.setText(""+myPanelCenter.getAdded());
				myText5.setText(""+myPanelCenter.getDeleted());		
                
			}
            else if (e.getSource() == myButton3)//Close the window
			{
				// Hides rather than disposes, so the model and results stay in memory.
				myFrame.setVisible(false);
			}
            else if (e.getSource() == myButton4)//Run the simulation
			{
				myPanelCenter.setPConnect(Double.parseDouble(myText6.getText()));
				myPanelCenter.setPDisconnect(Double.parseDouble(myText7.getText()));
				myPanelCenter.setSpeed(Double.parseDouble(myText8.getText()));
				myPanelCenter.setConnectRadius(Double.parseDouble(myText9.getText()));
				// Here setChannels runs before the model, while Step calls it after.
				myPanelCenter.setChannels();
                myPanelCenter.runModel();
                
				myText1.setText(""+myPanelCenter.getTime());
				myText2.setText(""+myPanelCenter.getMaxNodes());
				String str = String.format("%-4.3f", myPanelCenter.getDegree());
				myText3.setText(str);
				myText4.setText(""+myPanelCenter.getAdded());
				myText5.setText(""+myPanelCenter.getDeleted());
				// Only the two full-run branches fill the distance field, from
				// computeAverageDistance.
				str = String.format("%-4.3f", myPanelCenter.computeAverageDistance());
				myText5b.setText(str);
			}
            else if (e.getSource() == myButton4b)//Run the GRM model
			{
				myPanelCenter.setPConnect(Double.parseDouble(myText6.getText()));
				myPanelCenter.setPDisconnect(Double.parseDouble(myText7.getText()));
				myPanelCenter.setSpeed(Double.parseDouble(myText8.getText()));
                myPanelCenter.setConnectRadius(Double.parseDouble(myText9.getText()));
				myPanelCenter.setChannels();
                // Same parameter push and read-back as Run, but drives the GRM run instead of
                // runModel.
                myPanelCenter.runGRM();
			
				myText1.setText(""+myPanelCenter.getTime());
				myText2.setText(""+myPanelCenter.getMaxNodes());
				String str = String.format("%-4.3f", myPanelCenter.getDegree());
				myText3.setText(str);
				myText4.setText(""+myPanelCenter.getAdded());
				myText5.setText(""+myPanelCenter.getDeleted());
				str = String.format("%-4.3f", myPanelCenter.computeAverageDistance());
				myText5b.setText(str);
			}
			else if (e.getSource() == myButton5)//Do Cluster calculations
			{
				myPanelCenter.analyzeCluster();
				
			}
			else if (e.getSource() == myButton5b)//Switch to network mode
			{
				myPanelCenter.setMyShowOption("Network");
				myPanelCenter.refresh();
				
			}
			else if (e.getSource() == myButton6)//Show results
			{
				myPanelCenter.setMyShowOption("Results");
				myPanelCenter.refresh();
			}
			else if (e.getSource() == myButton6b)//Show GRM results
			{
				myPanelCenter.setMyShowOption("Results_GRM");
				myPanelCenter.refresh();
			}
			
            else if (e.getSource() == myButton7)//Watts & Strogatz
            {
				// The Watts-Strogatz branch reads only Pconn and Pdisc; D and K keep whatever the
				// panel last received.
				myPanelCenter.setPConnect(Double.parseDouble(myText6.getText()));
				myPanelCenter.setPDisconnect(Double.parseDouble(myText7.getText()));
                myPanelCenter.doWattsStrogatz();
                
                myText1.setText(""+myPanelCenter.getTime());
				myText2.setText(""+myPanelCenter.getMaxNodes());
				String str = String.format("%-4.3f", myPanelCenter.getDegree());
				myText3.setText(str);
				myText4.setText(""+myPanelCenter.getAdded());
				myText5.setText(""+myPanelCenter.getDeleted());
			
				myPanelCenter.setChannels();
			    // Both network builders switch the panel to the "SmallWorld" view and redraw.
			    myPanelCenter.setMyShowOption("SmallWorld");
	            myPanelCenter.refresh();
            }
            
            else if (e.getSource() == myButton8)//Scale-free Barabasi & Albert
            {
				myPanelCenter.setPConnect(Double.parseDouble(myText6.getText()));
                myPanelCenter.setPDisconnect(Double.parseDouble(myText7.getText()));
                myPanelCenter.setSpeed(Double.parseDouble(myText8.getText()));
                myPanelCenter.setConnectRadius(Double.parseDouble(myText9.getText()));
                myPanelCenter.doScaleFree();
				
				myText1.setText(""+myPanelCenter.getTime());
				myText2.setText(""+myPanelCenter.getMaxNodes());
				String str = String.format("%-4.3f", myPanelCenter.getDegree());
				myText3.setText(str);
				myText4.setText(""+myPanelCenter.getAdded());
				myText5.setText(""+myPanelCenter.getDeleted());
			
				myPanelCenter.setChannels();
			    myPanelCenter.setMyShowOption("SmallWorld");
	            myPanelCenter.refresh();
            }
            
            else if (e.getSource() == myButton10)//Show degree-hierachy
            {
				// Hierarchy is computed first, then shown in the network view.
				myPanelCenter.showHierarchy();
				myPanelCenter.setMyShowOption("Network");
                myPanelCenter.refresh();
            }
            
            else if (e.getSource() == myCheckBox1) 
			{
				// isSelected already reflects the click, so this passes the new state.
				myPanelCenter.setDoGraphAnalysis(myCheckBox1.isSelected());
			}
			else if (e.getSource() == myComboBox1) {
				
				// The chosen measure's label goes to the panel, and refresh redraws with it.
				myPanelCenter.setMyGRMOutput((String)myComboBox1.getSelectedItem());
				myPanelCenter.refresh();
		}
	}
	
	/**
	 * Spinner edits go straight to the panel, with no separate Apply button.
	 */
	public void stateChanged(ChangeEvent e) {
		
			if (e.getSource() == mySpinner1) {
				// A new node count is followed by setChannels so the channels match the new size.
				myPanelCenter.setMaxNodes(myModel1.getNumber().intValue());
				myPanelCenter.setChannels();
			}
			else if (e.getSource() == mySpinner2) {
				// Only stores the end time; nothing runs until Run is clicked.
				myPanelCenter.setEndTime(myModel2.getNumber().intValue());
			}
            else if (e.getSource() == mySpinner3) {
				// Sets the growth rate used by the scale-free builder.
				myPanelCenter.setGrowthRate(myModel3.getNumber().intValue());
			}
	}
  
    
}
