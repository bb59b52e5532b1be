/*
 * Panel that draws one of two plots. Before determineMAC has run, it shows the degree distribution
 * from the results store. Afterwards it draws one curve per module from the MAC table that
 * BModuleActivation fills, each in its own colour. The macComputed flag picks the plot and stays
 * set once raised.
 */
package pmain;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Random;

import javax.swing.JPanel;

import belvarel.BModuleActivation;
import belvarel.BStoreResults;

//***********************************************************************************************************************
public class BMAC extends JPanel {

	private BDataSet myData;
	private BStoreResults myStore;
	/**
	 * Rows are modules 1..512 and columns are samples 1..4096; index 0 of each is not used.
	 */
	double[][] MAC = new double[513][4097];
	private int curveLength = 1;
	private boolean macComputed = false;
	private Color[] myColor = new Color[513];

	public BMAC(BDataSet dataSet, BStoreResults results) {
		myData = dataSet;
		myStore = results;
		
		for (int i=1;i<513;i++){
			Random myRandom = new Random();
			// nextInt(255) gives 0..254, so each component lies in 1..255; index 0 stays black.
			int R = 1+myRandom.nextInt(255); 
			int G = 1+myRandom.nextInt(255);
			int B = 1+myRandom.nextInt(255);
			myColor[i] = new Color(R, G, B);	
		}
		myColor[0] = Color.BLACK;
	}

	// **********************************************************************
	public void resetMAC() {
		for (int i=1;i<513;i++){
			for (int j=1;j<4097;j++){
				MAC[i][j] = 0.0;
			}
		}
	}

	// **********************************************************************
	public void determineMAC(){
		
		BModuleActivation myModuleActivation = new BModuleActivation(myData,myStore);

		// Clears old values before computeMAC writes into the table.
		this.resetMAC();

		myModuleActivation.computeMAC(MAC);
		// Taken from the same activation object, so painting reads exactly the samples it wrote.
		curveLength = myModuleActivation.getCurveLength();
		macComputed = true;

		myModuleActivation = null;
}
	// **********************************************************************
	public void paintComponent(Graphics g) {

		super.paintComponent(g);

		int x1 = 0, y1 = 0, x2, y2;

		int width = this.getWidth();
		int height = this.getHeight();

		// draw white background
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, this.getWidth() ,this.getHeight());

		// draw black border
		g.setColor(Color.BLACK);
		g.drawRect(0, 0, this.getWidth()-1, this.getHeight()-1);

		// once MAC has been computed, one curve per module that has data, in the module's colour
		if (macComputed) {
			double max = 0.0;
			for (int m=1;m<513;m++){
				for (int i=1;i<=curveLength;i++){
					// One maximum across all modules keeps the curves on a shared scale; it starts
					// at 0, so negative samples never set it.
					max = max < MAC[m][i]? MAC[m][i]: max;
				}
			}
			for (int m=1;m<513;m++){
				double sum = 0.0;
				for (int i=1;i<=curveLength;i++){
					sum += Math.abs(MAC[m][i]);
				}
				// Modules whose samples are all zero are skipped.
				if (sum > 0) {
					g.setColor(myColor[m]);
					x1 = 0;
					// The maximum is drawn at 80% of the height: with height 400 it lands at y 80.
					y1 = (int)Math.round(height - height*0.8*MAC[m][1]/max);
					for (int i=2;i<=curveLength;i++){
						// Samples 1..curveLength span the full width, with sample 1 at x 0 and the
						// last at x width.
						x2 = (int)Math.round(1.0*(i-1)/(curveLength-1)*width);
						y2 = (int)Math.round(height - height*0.8*MAC[m][i]/max);
						g.drawLine(x1,y1,x2,y2);
						x1 = x2;
						y1 = y2;
					}
				}
			}
			return;
		}

		// Until then, paint plots getDegreeDis over channels 1..lastChannel.
		curveLength = BDataSet.getLastChannel();
		
		double max = 0.0;
		for (int i=1;i<=curveLength;i++){
			max = max < myStore.getDegreeDis()[i]? myStore.getDegreeDis()[i]: max;
		}
		
		// draw graph
		x1 = 0;
		// The degree curve starts from the bottom-left corner, and entry i sits at i/curveLength
		// of the width.
		y1 = height;
		for (int i=1;i<=curveLength;i++){
			x2 = (int)Math.round(1.0*i/curveLength*width);
			y2 = (int)Math.round(height - height*0.8*myStore.getDegreeDis()[i]/max);

			if (i>0) {
			g.drawLine(x1,y1,x2,y2);
			}
			x1 = x2;
			y1 = y2;
		}
	}

	// **********************************************************************
	public void refresh(){
		repaint();
	}

}
