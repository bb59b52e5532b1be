/*
 * Plots a smoothed distribution of the eigenvalues in the results store as a curve over 100 bins.
 * On each paint, makeDistribution refills data from the current eigenvalues, and then the axes,
 * tick labels and curve are drawn. x_offset and range set which eigenvalues the bins cover, delta
 * sets the width of the counting window and sensitivity the vertical scale.
 */
package pmain;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

import belvarel.BStoreResults;

//***********************************************************************************************************************
public class BGraphSpectrum extends JPanel {

	private JPanel myPanel;
	private BDataSet myData;
	private BStoreResults myStore;
	private int curveLength = 100;
	private int delta = 10; 			// parameter determining smoothness of curve
	private int range = 10;
	private int sensitivity = 10; 		// parameter determining curves sensitivity
	private int x_offset = 2; 			// parameter to shift the x-offset
	/**
	 * Only indices 1..100 are filled and read, one per bin.
	 */
	private double[] data = new double[513];
	
	// **********************************************************************
	public BGraphSpectrum(BDataSet dataSet, BStoreResults results) {
		myPanel = new JPanel();
		myData = dataSet;
		myStore = results;
	}

	// **********************************************************************
	public void setX_offset(int newX_offset){
		x_offset = newX_offset;
	}

	// **********************************************************************
	public int getX_offset(){
		return x_offset;
	}

	// **********************************************************************
	public void setDelta(int newDelta){
		delta = newDelta;
	}

	// **********************************************************************
	public int getDelta(){
		return delta;
	}
	
	// **********************************************************************
	public void setRange(int newRange){
		range = newRange;
	}

	// **********************************************************************
	public int getRange(){
		return range;
	}
	
	// **********************************************************************
	public void setSensitivity(int newSensitivity){
		sensitivity = newSensitivity;
	}

	// **********************************************************************
	public int getSensitivity(){
		return sensitivity;
	}

	// **********************************************************************
	private void makeDistribution() {
		int N = 0;
		// N is the number of used channels, and eigenvalue slots 1..N are read.
		for (int i=1;i<=BDataSet.getLastChannel();i++){
			if(myData.useChannel[i]){
				N++;
			}
		}
		for (int i=1;i<=100;i++){
			data[i] = 0;
			for (int j=1;j<=N;j++){
				// Bin i is centred at eigenvalue range*0.01*i - x_offset and counts eigenvalues
				// within 1/delta of that centre; with range 10, x_offset 2 and delta 10, bin 30
				// covers eigenvalues between 0.9 and 1.1.
				if (Math.abs(myStore.getEigenvalues()[j]+x_offset-range*0.01*i)<1.0/delta){
					// Each hit adds 2/N, so bin heights scale with the share of eigenvalues in the
					// window.
					data[i] += 2.0/N;
				}
			}
		}
	}
	
	// **********************************************************************
	public void paintComponent(Graphics g) {

		super.paintComponent(g);

		int x1 = 0, y1 = 0, x2, y2;

		int width = this.getWidth();
		int height = this.getHeight();
		int xMarge = 50, yMarge = 55;
		int breed = width - 2*xMarge;
		int hoog = height - 2*yMarge;

		// Reset on each paint to the 100 bins that makeDistribution fills.
		curveLength = 100;
		
		// determine the eigenvalue distribution
		makeDistribution();
		
		// draw white background
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, this.getWidth() ,this.getHeight());

		// draw black border
		g.setColor(Color.BLACK);
		g.drawRect(0, 0, this.getWidth()-1, this.getHeight()-1);

		// draw the axes
		g.drawLine(xMarge,height-yMarge,xMarge,yMarge);
		g.drawLine(xMarge,height-yMarge,width-xMarge,height-yMarge);

		// draw y-axis legends
		for (int i=0;i<=10;i++){
			x1 = xMarge;
			// Eleven ticks run from the x axis up to the top margin; with sensitivity 10 their
			// labels run from 0.00 to 0.50.
			y1 = (int)Math.round(height - yMarge - (i/10.0) * hoog);
			x2 = xMarge-10;
			y2 = y1;
			g.drawLine(x1,y1,x2,y2);
			String str = String.format("%-3.2f",(10.0/sensitivity)*0.05*i);
			g.drawString(str, x2-30, y2+5);	
		}
		
		// draw x-axis legends
		for (int i=0;i<=10;i++){
			x1 = (int)Math.round(xMarge + (i/10.0) * breed);
			y1 = height - yMarge;
			x2 = x1;
			y2 = y1+10;
			g.drawLine(x1,y1,x2,y2);
			// Tick i labels eigenvalue range*0.1*i - x_offset, the centre of bin 10*i drawn at the
			// same x, so labels match the curve; with range 10 and x_offset 2 they run from -2.0
			// to 8.0.
			String str = String.format("%-3.1f",range*0.1*i - x_offset);
			g.drawString(str, x2-8, y2+20);	
		}
		
		
		String str = "p(eigenvalue)";
		g.drawString(str, 20, 20);	
		str = "eigenvalue";
		g.drawString(str, breed, height-10);	

		// draw the graph
		for(int i=1;i<=curveLength;i++){
			x2 = (int)Math.round( xMarge + (i/(curveLength*1.0)) * breed);
			// Bin heights are scaled by hoog*sensitivity*0.1, so raising sensitivity stretches the
			// curve upward.
			y2 = (int)Math.round( height - yMarge - data[i]*hoog*sensitivity*0.1);
			// The line starts at the first point itself, so no segment is drawn from the origin.
			if (i==1){
				x1 = x2;
				y1 = y2;
			}
			g.drawLine(x1, y1, x2, y2);
			x1 = x2;
			y1 = y2;
		}
	}

	// **********************************************************************
	public void refresh(){
		// Repainting recomputes the distribution, so calling this after new eigenvalues arrive is
		// enough to update the plot.
		repaint();
	}

}
