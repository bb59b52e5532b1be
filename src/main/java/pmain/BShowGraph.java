/*
 * Shows DFT power spectra of a BDataSet in a BGraph. Curve one comes from channel A and curve two
 * from channel B, and the graph draws them separately or superimposed. Every channel change builds
 * a new BDFT over the whole data set, hands its powerSpectrum to the graph, reapplies smoothing at
 * the current smooth spinner value and then refreshes. The field channel is shared by both channel
 * spinners and the channel buttons, so it holds whichever channel was set last. X-scale controls
 * change the graph's curve steps and scale its x unit by the same factor.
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
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import belvarel.BDFT;

/**
 * A JFrame that listens to its own buttons, checkbox and spinners, so a single callback per
 * listener type tells the controls apart by comparing the event source.
 */
public class BShowGraph extends JFrame 
    implements ActionListener,ChangeListener {
    //BDataSet and BGraph
    private BDataSet myData;    
    private BGraph myGraph = new BGraph();
    /**
     * Holds a BDFT only while one spectrum is computed; each handler sets it back to null
     * afterwards, so no transform is kept between events.
     */
    private BDFT myFFT;
    //panels, buttons and labels
    private JPanel myPanel = new JPanel();
    private JPanel myPanelSouth = new JPanel();
    private JButton myButton1 = new JButton("<");
    private JButton myButton2 = new JButton(">");
    private JButton myButton3 = new JButton("previous Ch.");
    private JButton myButton4 = new JButton("Next Ch.");
    private JTextField myText1 = new JTextField("  1");
    private JLabel myText1b = new JLabel("Channel A");
    private JLabel myText2 = new JLabel("Y scale");
    private JLabel myText3 = new JLabel("X scale");
    private JLabel myText4 = new JLabel("smooth");
    private JLabel myText5 = new JLabel("Channel B");
    //FFT
    private int channel = 1;
    //buttons for the X scale
    private JButton myButton5 = new JButton("<");
    private JButton myButton6 = new JButton(">");
    //Spinners
    private SpinnerNumberModel myModel1=new SpinnerNumberModel(1,1,512,1);
    private JSpinner mySpinner1=new JSpinner(myModel1 );
    private SpinnerNumberModel myModel2=new SpinnerNumberModel(512,256,2048,256);
    private JSpinner mySpinner2=new JSpinner(myModel2 );
    private SpinnerNumberModel myModel3=new SpinnerNumberModel(100,1,10000,1);
    private JSpinner mySpinner3=new JSpinner(myModel3 );
    private SpinnerNumberModel myModel4=new SpinnerNumberModel(10,0,100,1);
    private JSpinner mySpinner4=new JSpinner(myModel4 );
    private SpinnerNumberModel myModel5=new SpinnerNumberModel(1,1,512,1);
    private JSpinner mySpinner5=new JSpinner(myModel5 );
    private JCheckBox myCheckBox1 = new JCheckBox("Superimpose");
    // Constructor
    public BShowGraph(BDataSet myData) {
        this.myData = myData;
        setSize(500,500);
        add(myGraph, BorderLayout.CENTER);
        add(myPanel, BorderLayout.NORTH);
        myPanel.setBackground(Color.LIGHT_GRAY);
        myButton1.addActionListener(this);
        myButton2.addActionListener(this);
        myButton3.addActionListener(this);
        myButton4.addActionListener(this);
        myButton5.addActionListener(this);
        myButton6.addActionListener(this);
        mySpinner1.addChangeListener(this);
        mySpinner2.addChangeListener(this);
        mySpinner3.addChangeListener(this);
        mySpinner4.addChangeListener(this);
        mySpinner5.addChangeListener(this);
        myCheckBox1.addActionListener(this);
        myCheckBox1.setSelected(false);
        myPanel.add(myText1b);
        myPanel.add(mySpinner1);
        myPanel.add(myText5);
        myPanel.add(mySpinner5);
        myPanel.add(myCheckBox1);
        add(myPanelSouth, BorderLayout.SOUTH);
        myPanelSouth.setBackground(Color.LIGHT_GRAY);
        myPanelSouth.add(myText2);
        myPanelSouth.add(mySpinner3);
        myPanelSouth.add(myText3);
        myPanelSouth.add(mySpinner2);
        myPanelSouth.add(myText4);
        myPanelSouth.add(mySpinner4);
        //Datascale
        double hulp=((1.0*myData.getSampleFreq()*myGraph.getCurveSteps())/
        (myGraph.getXSteps()*myData.getEpochLength()));
        myGraph.setXUnit(hulp);
        myFFT = new BDFT(myData);
        // Channel A starts at channel 1 and channel B at spinner 5's value; smoothing is applied
        // only after both curves are set, then the graph is redrawn once.
        setData(myFFT.powerSpectrum(channel));
        setData2(new BDFT(myData).powerSpectrum(myModel5.getNumber().intValue()));
        myFFT=null;
        myGraph.smooth(myModel4.getNumber().intValue());
        myGraph.refresh(); 
    } // end constructor 
    public void setData(double[] curve) {
        myGraph.setCurve(curve);
    }
    public void setData2(double[] curve) {
        myGraph.setCurve2(curve);
    }
    // Callback functions for buttons
    public void actionPerformed(ActionEvent e){
        if (e.getSource() == myButton1) {
            // Halves the gain, and the next branch doubles it; neither has a bound.
            myGraph.setGain(myGraph.getGain()/2);
            myGraph.refresh();
        }
        if (e.getSource() == myButton2) {
            myGraph.setGain(myGraph.getGain()*2);
            myGraph.refresh();
        }
        if (e.getSource() == myButton3) {
            channel--;
            // Lower bound; the channel buttons can never go below channel 1.
            if (channel<1) channel=1;
            myFFT = new BDFT(myData);
            setData(myFFT.powerSpectrum(channel));
            myFFT=null;
            myText1.setText(""+channel);
            myGraph.smooth(myModel4.getNumber().intValue());
            myGraph.refresh();
        }
        if (e.getSource() == myButton4) {
            channel++;
            // Upper bound taken from the data set, so pressing at the last channel recomputes the
            // same spectrum.
            if (channel>BDataSet.getLastChannel()) channel=BDataSet.getLastChannel();
            myFFT = new BDFT(myData);
            setData(myFFT.powerSpectrum(channel));
            myFFT=null;
            myText1.setText(""+channel);
            myGraph.smooth(myModel4.getNumber().intValue());
            myGraph.refresh();
        }
        if (e.getSource() == myButton5) {
            // Halves the curve steps with a floor of 32 and halves the x unit with them, e.g. 512
            // steps at 6.25 become 256 steps at 3.125.
            int hulp=myGraph.getCurveSteps();
            hulp/=2;
            if (hulp<32) hulp=32;
            myGraph.setCurveSteps(hulp);
            myGraph.setXUnit(myGraph.getXUnit()/2);
            myGraph.refresh();
        }
        if (e.getSource() == myButton6) {
            int hulp=myGraph.getCurveSteps();
            hulp*=2;
            // Doubles the curve steps, capped at 4096, and doubles the x unit to match.
            if (hulp>4096) hulp=4096;
            myGraph.setCurveSteps(hulp);
            myGraph.setXUnit(myGraph.getXUnit()*2);
            myGraph.refresh();
        }
        if (e.getSource() == myCheckBox1) {
            // Superimpose mode simply follows the checkbox state.
            myGraph.setSuperimpose(myCheckBox1.isSelected());
            myGraph.refresh();
        }
    }
    // Callback functions for spinners
    public void stateChanged(ChangeEvent e){
        if (e.getSource() == mySpinner1) {
            // Clamping with setValue fires a nested stateChanged that computes the spectrum for
            // the clamped channel; this call then computes it again with that same channel.
            channel=myModel1.getNumber().intValue();
            // Like Next Ch., the channel stops at the last channel of the data set.
            if (channel>BDataSet.getLastChannel()) myModel1.setValue(channel=BDataSet.getLastChannel());
            myFFT = new BDFT(myData);
            setData(myFFT.powerSpectrum(channel));
            myFFT=null;
            myGraph.smooth(myModel4.getNumber().intValue());
            myGraph.refresh();
        }
        if (e.getSource() == mySpinner2) {
            // Scales the x unit by new/old curve steps, e.g. going from 512 to 768 multiplies it
            // by 1.5.
            int hulp=myGraph.getCurveSteps();
            int hulp2=myModel2.getNumber().intValue();
            myGraph.setCurveSteps(hulp2);
            myGraph.setXUnit(myGraph.getXUnit()*(1.0*hulp2/hulp));
            myGraph.refresh();
        }
        if (e.getSource() == mySpinner3) {
            // Stored as a double so the division is not integer: the default 100 gives a gain of
            // 0.001, whereas int 100/100000 would give 0.
            double hulp2=myModel3.getNumber().intValue();
            myGraph.setGain(hulp2/100000);
            myGraph.refresh();
        }
        if (e.getSource() == mySpinner4) {
            int hulp2=myModel4.getNumber().intValue();
            // Only the smoothing width changes here; no new spectrum is computed.
            myGraph.smooth(hulp2);
            myGraph.refresh();
        }
        if (e.getSource() == mySpinner5) {
            // Channel B writes the shared channel field, so a later Next Ch. or previous Ch. press
            // steps from B's channel rather than A's.
            channel=myModel5.getNumber().intValue();
            if (channel>BDataSet.getLastChannel()) myModel5.setValue(channel=BDataSet.getLastChannel());
            myFFT = new BDFT(myData);
            setData2(myFFT.powerSpectrum(channel));
            myFFT=null;
            myGraph.smooth(myModel4.getNumber().intValue());
            myGraph.refresh();
        }
    }
} // end class
