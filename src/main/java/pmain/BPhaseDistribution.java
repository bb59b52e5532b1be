/*
 * Draws the phase difference between two chosen channels as a ring of spokes and reports their
 * pairwise dPLI. computePhases must run first: it fills phaseArray, indexed [channel][sample] from
 * 1, through BHilbert. paintComponent then reads that array for the current epoch length and also
 * calls pairwiseDPLI for the label, so setChannel1 and setChannel2 take effect on the next
 * repaint.
 */
package pmain;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

import belvarel.BHilbert;
import belvarel.BStoreResults;

public class BPhaseDistribution extends JPanel {

	private BDataSet myData;
	private BStoreResults myStore;
	private BHilbert myHilbert;
	private double[][] phaseArray = new double[513][4097];
	private int xMarge = 40;
	private int yMarge = 40;
	private int xSteps, ySteps;
	private int channel1 = 1;
	private int channel2 = 2;
	private double gain = 1.0;
	
	public BPhaseDistribution(BDataSet theData, BStoreResults theStore) {
		myData = theData;
		myStore = theStore;
		xSteps = BDataSet.getLastChannel();
		ySteps = xSteps;

	} // constructor
	
	
	
	public void setChannel1(int kanaal1) {
		channel1 = kanaal1;
	}
	
	
	
	public void setChannel2(int kanaal2) {
		channel2 = kanaal2;
	}
	
	
	
	public void computePhases() {
		
		myHilbert = new BHilbert(myData, phaseArray);
		phaseArray = myHilbert.computeHilbert();
		myHilbert = null;
	} // computePhases
	
	
	
	/**
	 * The result is the share of samples whose phase difference has a positive sine, among the
	 * samples whose sine is non-zero. For example, if 3 of 4 non-zero samples are positive, it
	 * returns 0.75. r1 and r2 stay 1.0, so they do not change either test. If every sine is zero,
	 * count2 stays 0 and the default 0.5 is returned.
	 */
	public double pairwiseDPLI() {
		
		int N = myData.getEpochLength();
		int count1 = 0;
		int count2 = 0;
		double phaseDiff = 0.0;
		double r1 = 1.0;
		double r2 = 1.0;
		double dPLI = 0.5;
		for (int i=1; i<=N; i++) {
			phaseDiff = phaseArray[channel1][i] - phaseArray[channel2][i];
			if ((r1*r2*Math.sin(phaseDiff))>0.0) {
				count1++;
			}
			if (Math.abs(r1*r2*Math.sin(phaseDiff)) > 0.0) {
				count2++;
			}
		}
		if (count2 > 0) {
			dPLI = 1.0*count1/count2;
		}
		return dPLI;
	}
	
	
	
	/**
	 * Making the height equal to the width keeps the plot square, so the circle is round.
	 */
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		int width = getWidth()-2*xMarge;
		int height = width;
		double phaseDifference = 0.0;
		g.setColor(Color.WHITE);
		g.fillRect(xMarge, yMarge, width, height);
		g.setColor(Color.BLACK);
		g.drawRect(xMarge, yMarge, width, height);
		g.setColor(Color.red);
		for (int i=1; i<=myData.getEpochLength(); i++) {
			phaseDifference = phaseArray[channel1][i] - phaseArray[channel2][i];
			// Each sample becomes a spoke from the circle's centre, with radius (width-40)/2, at
			// the angle of its phase difference.
			int straal = (width-40)/2;
			int x1 = xMarge + 20 + (width-40)/2;
			int y1 = yMarge + 20 + (height-40)/2;
			int x2 = x1 + (int) Math.round(straal * Math.cos(phaseDifference)); 
			// The sine is subtracted because screen y grows downward, so positive differences
			// point up.
			int y2 = y1 - (int) Math.round(straal * Math.sin(phaseDifference));
			g.drawLine(x1,y1,x2,y2);
		}
		g.setColor(Color.black);
		g.drawOval(xMarge+20, yMarge+20, width-40, height-40);
		int x1 = xMarge+20;
		int y1 = yMarge+20+(height-40)/2;
		int x2 = xMarge+width-20;
		int y2 = yMarge+20+(height-40)/2;
		g.drawLine(x1,y1,x2,y2);
		x1 = xMarge + 20 + (width-40)/2;
		y1 = yMarge + 20;
		x2 = xMarge + 20 + (width-40)/2;
		y2 = yMarge + height - 20;
		g.drawLine(x1,y1,x2,y2);
		String s = "dPLI: " + (int)(pairwiseDPLI()*1000+0.5)/1000.0;
		g.drawString(s,xMarge,20);
	} // paintComponent
	
	public void refresh() {
		repaint();
	} // refresh
	
}
