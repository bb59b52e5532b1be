/*
 * Panel that hosts the graph drawing and the controls that steer it: a slider for the edge
 * threshold, a spinner for the reference vertex and a combo box for the layout. Each control
 * change is pushed into one shared BGraphEmbedding and followed by repaint. paintComponent passes
 * the current panel size to the embedding before drawing, so the layout follows the window size.
 */
package pmain;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import belvarel.BStoreResults;

// *******************************************************************************************************

public class BGraphEmbeddingPanel extends JPanel implements ActionListener,ChangeListener {

	private BDataSet myData;
	private BStoreResults myStore;
	private BGraphEmbedding myGraphEmbedding;
	/**
	 * Shows slider value / 100. It starts at "0.10" to match the slider, and the embedding's
	 * drempel starts at the same value.
	 */
	private JTextField myText1 = new JTextField("0.10");
	/**
	 * Range 0..100 starting at 10; dividing by 100 gives thresholds 0.00 to 1.00 in steps of 0.01.
	 */
	private JSlider mySlider1 = new JSlider(JSlider.HORIZONTAL,0,100,10);
	/**
	 * Reference vertex from 1 to 512, the highest index the embedding's rank arrays hold.
	 */
	private SpinnerNumberModel myModel1 = new SpinnerNumberModel(1,1,512,1);
	private JSpinner mySpinner1 = new JSpinner(myModel1);
	private JComboBox myComboBox1 = new JComboBox();
	/**
	 * These strings must equal the layout names that teken checks; Circle comes first, like the
	 * embedding's default.
	 */
	private String[] myLengths = {"Circle","Ranked","Spring","MinSpanTree"};

	// *******************************************************************************************************
	public BGraphEmbeddingPanel(BDataSet dataSet, BStoreResults results) {

		myData = dataSet;
		myStore = results;
		myGraphEmbedding = new BGraphEmbedding(myData,myStore);
		// Set before any listener is added, so the first drawing uses the slider's start value.
		myGraphEmbedding.setDrempel(mySlider1.getValue()/100.0);
		
		mySlider1.addChangeListener(this);
		mySlider1.setMinorTickSpacing(10);
		mySlider1.setMajorTickSpacing(20);
		mySlider1.setPaintLabels(true);
		
		myText1.setEditable(false);
		this.add(myText1);
		this.add(mySlider1);
		
		mySpinner1.addChangeListener(this);
		this.add(mySpinner1);
		
		for(int i=0;i<myLengths.length;i++){
			myComboBox1.addItem(myLengths[i]);
		}
		myComboBox1.addActionListener(this);
		add(myComboBox1);
	}

	// *******************************************************************************************************
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.setColor(Color.white);
		// Frame box with 20 px side margins and 50 px top and bottom margins.
		g.fillRect(20,50,this.getWidth()-40,this.getHeight()-100);
		g.setColor(Color.black);
		g.drawRect(20,50,this.getWidth()-40,this.getHeight()-100);
		
		// draw the graph
		myGraphEmbedding.setBreedte(this.getWidth());
		myGraphEmbedding.setHoogte(this.getHeight());
		// A radius of 0.45 of the box height keeps the circle inside the box: with height 500 the
		// box is 400 tall, straal is 180 and the circle spans y 70 to 430.
		myGraphEmbedding.setStraal((int)Math.round(0.45*(this.getHeight()-100)));
		myGraphEmbedding.teken(g);
	}

	// *******************************************************************************************************
	public void actionPerformed(ActionEvent e){
		if (e.getSource() == myComboBox1) {
			myGraphEmbedding.setGraphType((String)(myComboBox1.getSelectedItem()));
			repaint();
		}
	}

	// *******************************************************************************************************
	public void stateChanged(ChangeEvent e) {

		if (e.getSource() == mySlider1) {
			// The threshold is parsed back from the displayed text, so text and value agree;
			// slider value 35 gives 0.35.
			myText1.setText(""+(mySlider1.getValue()/100.0));
			myGraphEmbedding.setDrempel(Double.parseDouble(myText1.getText()));
			repaint();
		}
		if (e.getSource() == mySpinner1) {
			// Only the Ranked and MinSpanTree layouts read this value.
			myGraphEmbedding.setRefVertex(myModel1.getNumber().intValue());
			repaint();
		}
	}
}
