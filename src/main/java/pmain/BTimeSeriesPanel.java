/*
 * Lays out controls for a BTimeSeries plot and repaints the plot when any control changes. Two
 * sliders set the amplification and the time scale, two spinners pick channel A and channel B, and
 * a checkbox toggles drawing channel B. Each listener copies the new value into the BTimeSeries
 * and calls repaint. paintComponent then passes the panel's current size to the BTimeSeries before
 * drawing.
 */
package pmain;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import belvarel.BStoreResults;

public class BTimeSeriesPanel extends JPanel implements ActionListener, ChangeListener {
  
  private BDataSet myData;
  private BStoreResults myStore;
  
  private BTimeSeries myTimeSeries;
  
  private JTextField myText1 = new JTextField("Y-axis");
  private JTextField myText2 = new JTextField("X-axis");
  
  /**
   * stateChanged divides the slider values by 100, so the initial 10 and 100 match the BTimeSeries
   * defaults of amplification 0.1 and time scale 1.0.
   */
  private JSlider mySlider1 = new JSlider(JSlider.HORIZONTAL,0,100,10);
  private JSlider mySlider2 = new JSlider(JSlider.HORIZONTAL,0,100,100);
  
  /**
   * The channel spinners run from 1 to 512 and start at 1, matching the default channels. The
   * chosen value is used directly as the data row index, so that row must exist in the data set.
   */
  private SpinnerNumberModel myModel1 = new SpinnerNumberModel(1,1,512,1);
  private JSpinner mySpinner1 = new JSpinner(myModel1);
  private SpinnerNumberModel myModel2 = new SpinnerNumberModel(1,1,512,1);
  private JSpinner mySpinner2 = new JSpinner(myModel2);
  
  private JCheckBox myCheckBox1 = new JCheckBox("Show both");
  
  public BTimeSeriesPanel(BDataSet myData, BStoreResults myStore) {
    
	this.myData = myData;
	this.myStore = myStore;
    
    myTimeSeries = new BTimeSeries(myData,myStore);
    
    mySlider1.addChangeListener(this);
    mySlider1.setMinorTickSpacing(10);
    mySlider1.setMajorTickSpacing(20);
    mySlider1.setPaintLabels(true);
    
    mySlider2.addChangeListener(this);
    mySlider2.setMinorTickSpacing(10);
    mySlider2.setMajorTickSpacing(20);
    mySlider2.setPaintLabels(true);
    
    myText1.setEditable(false);
    myText2.setEditable(false);      
    add(myText1);
    add(mySlider1);
    add(myText2);
    add(mySlider2);
    
    mySpinner1.addChangeListener(this);
    add(mySpinner1);
    
    mySpinner2.addChangeListener(this);
    add(mySpinner2);
    
    myCheckBox1.addActionListener(this);
    add(myCheckBox1);    
  }
  
  /**
   * super clears the background first; then the white plot area and its border are drawn behind
   * the trace.
   */
  @Override
  public void paintComponent(Graphics g) {
    super.paintComponent(g);
    g.setColor(Color.white);
    g.fillRect(20,50,getWidth()-40,getHeight()-100);
    g.setColor(Color.black);
    g.drawRect(20,50,getWidth()-40,getHeight()-100);
    
    // The size is passed on every paint, so the plot follows the panel's current dimensions.
    myTimeSeries.setBreedte(getWidth());
    myTimeSeries.setHoogte(getHeight());
    myTimeSeries.teken(g);
   
  }

	public void actionPerformed(ActionEvent e){		
		if(e.getSource() == myCheckBox1){
			myTimeSeries.setShowSecondChannel(myCheckBox1.isSelected());
			repaint();
		}
	}
  
    /**
     * A slider fires for each intermediate value while it is dragged, so the plot redraws
     * continuously. A time-slider value of 0 leaves no samples drawn, and an amplification of 0
     * gives a flat line at mid-height.
     */
    public void stateChanged(ChangeEvent e) {
      if(e.getSource() == mySlider1) {
      	myTimeSeries.setAmplification(mySlider1.getValue()/100.0);
	    repaint();
      }
      if(e.getSource() == mySlider2) {
    	myTimeSeries.setTimeScale(mySlider2.getValue()/100.0);
    	repaint();
      }
      if(e.getSource() == mySpinner1) {
    	myTimeSeries.setChannelA(myModel1.getNumber().intValue());
      	repaint();
      }
      if(e.getSource() == mySpinner2) {
      	myTimeSeries.setChannelB(myModel2.getNumber().intValue());
      	repaint();
      }
    }
    
  }
