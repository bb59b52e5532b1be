/*
 * Opens a small window whose controls edit static graph settings held by BUnweightedGraph and
 * BWeightedGraph: an auto-degree flag, a degree from 1 to 100 and a surrogate count from 0 to
 * 1000. Each control starts from the current static value and writes straight back through
 * stateChanged. Changes therefore take effect at once, with no apply step.
 */
package pmain;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import belvarel.BUnweightedGraph;
import belvarel.BWeightedGraph;

// *******************************************************************************************************
public class BGraphSettings extends JFrame implements ActionListener,ChangeListener{
	
	private JFrame myFrame;
	private JPanel myPanel;
	private JCheckBox myCheckBox1 = new JCheckBox("auto degree");
	private SpinnerNumberModel myModel1 = new SpinnerNumberModel(1, 1, 100, 1); 
	private SpinnerNumberModel myModel2 = new SpinnerNumberModel(1, 0, 1000, 1); 
	private JSpinner mySpinner1 = new JSpinner(myModel1);
	private JSpinner mySpinner2 = new JSpinner(myModel2);
	
	// *******************************************************************************************************
	public BGraphSettings(){

		myFrame = new JFrame();
		myFrame.setTitle("Graph settings");
		myFrame.setLocation(100,100);
		myFrame.setSize(400,400);
		// Closing only hides the window, so its controls keep their state.
		myFrame.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
		
		myPanel = new JPanel();
		// With no layout manager, every component needs its own location and size or it is not
		// shown.
		myPanel.setLayout(null);
		
		myCheckBox1.setLocation(20,20);
		myCheckBox1.setSize(180,20);
		myCheckBox1.setSelected(BUnweightedGraph.getAutoDegree());
		// A check box fires change events on hover and press as well as on toggling, so the
		// current selection is sent again each time.
		myCheckBox1.addChangeListener(this);
		myPanel.add(myCheckBox1);
		
		mySpinner1.setLocation(20,60);
		mySpinner1.setSize(60,25);
		// Cast so the spinner gets an Integer value like its model's bounds.
		mySpinner1.setValue((int) BUnweightedGraph.getDegree());
		mySpinner1.addChangeListener(this);
		myPanel.add(mySpinner1);
		
		JLabel myLabel1 = new JLabel("degree");
		myLabel1.setLocation(100,60);
		myLabel1.setSize(60,25);
		myPanel.add(myLabel1);
		
		mySpinner2.setLocation(20,100);
		mySpinner2.setSize(60,25);
		mySpinner2.setValue(BUnweightedGraph.getNoSurrogates());
		mySpinner2.addChangeListener(this);
		myPanel.add(mySpinner2);
		
		JLabel myLabel2 = new JLabel("no surrogates");
		myLabel2.setLocation(100,100);
		myLabel2.setSize(160,25);
		myPanel.add(myLabel2);
		
		myFrame.add(myPanel);
  		myFrame.setVisible(true);
		
	}
	
	// *******************************************************************************************************
	public void actionPerformed(ActionEvent e){
		
	}
	
	// *******************************************************************************************************
	public void stateChanged(ChangeEvent e) {

		if (e.getSource() == myCheckBox1) {
			BUnweightedGraph.setAutoDegree(myCheckBox1.isSelected());
		}
		if (e.getSource() == mySpinner1) {
			BUnweightedGraph.setDegree(myModel1.getNumber().intValue());
		}
		if (e.getSource() == mySpinner2) {
			BUnweightedGraph.setNoSurrogates(myModel2.getNumber().intValue());
			// Both graph classes get the same surrogate count from this spinner.
			BWeightedGraph.setNoSurrogates(myModel2.getNumber().intValue());
		}
	}

}
