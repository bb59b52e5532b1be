/*
 * Draws a line graph of up to 4096 samples with labelled axes, plus an optional second curve in
 * blue. Curves are handed in with setCurve and setCurve2, but paintComponent draws only the
 * smoothed copies in myHulp and myHulp3. Those copies are filled only by smooth, so smooth must
 * run after new curves are set before they appear. A single click turns the mouse x position into
 * an axis value and prints it as the frequency.
 */
package pmain;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPanel;

public class BGraph extends JPanel implements MouseListener {
	
	private int 		marge = 40; 			// refers to the frame (in pixels)
	private int 		xSteps = 10; 			// refers to x-axis
	private int 		ySteps = 10; 			// refers to y-axis
	private int 		curveSteps = 512; 		// number of plotted values
	private double 		gain = 0.001;			// conversion between curve value and pixel count
	private double 		xUnit = 1;				// real weight of one x-step
	private double 		frequency = 0;			// set when a graph is clicked in
	private boolean 	superimpose = false;	// also draws the second curve in blue
	
	private double[] 	myCurve = new double[4096+1];
	private double[] 	myCurve2 = new double[4096+1];
	/**
	 * Smoothed copy of the first curve, drawn in black. myHulp3 does the same for the second
	 * curve.
	 */
	private double[] 	myHulp = new double[4096+1];
	private double[] 	myHulp3 = new double[4096+1];
	
	public BGraph() {
		
		addMouseListener(this);
		
	}
	
	public void setSuperimpose(boolean y) {
		
		superimpose = y;
		
	}

	public void setMarge(int marge) {
		
		this.marge = marge;
		
	}
	
	public double getXUnit() {
		
		return xUnit;
		
	}
	
	public void setXUnit(double xUnit) {
		
		this.xUnit = xUnit;
		
	}
	
	public int getXSteps() {
		
		return xSteps;
		
	}
	
	public void setXSteps(int xsteps) {
		
		xSteps = xsteps;
		
	}
	
	public int getYSteps() {
		
		return ySteps;
		
	}
	
	public void setYSteps(int ysteps) {
		
		ySteps = ysteps;
		
	}
	
	public int getCurveSteps() {
		return curveSteps;
	}
	
	public void setCurveSteps(int curvesteps) {
		curveSteps = curvesteps;
	}
	
	public double getGain() {
		return gain;
	}
	
	public void setGain(double gain) {
		this.gain = gain;
	}
	
	public void setCurve(double[] myCurve) {
		this.myCurve = myCurve;
	}
	
	public void setCurve2(double[] myCurve) {
		this.myCurve2 = myCurve;
	}
	
	// applies a 1-2-1 smoothing filter the given number of times to both curves
	public void smooth(int passes) {
		
		double[] myHulp2 = new double[4096+1];
		
		for(int j = 1; j <= 4096; j++) {
			myHulp[j] = myCurve[j];
			myHulp2[j] = myCurve[j];
		}
		
		for(int i = 1; i <= passes; i++) {
			// Reads only the previous pass from myHulp2 while writing to myHulp, so each point
			// uses unmixed neighbours. A lone 4 among zeros becomes 2, with 1 on each side.
			// Endpoints 1 and 4096 never change.
			for(int j = 2; j < 4096; j++) {
				myHulp[j] = (0.25*myHulp2[j-1] + 0.5*myHulp2[j] + 0.25*myHulp2[j+1]);
			}
			for(int j = 2; j < 4096; j++) {
				myHulp2[j] = myHulp[j]; 
			}
		}
		
		for(int j = 1; j <= 4096; j++) {
			myHulp3[j] = myCurve2[j];
			myHulp2[j] = myCurve2[j];
		}
		
		for(int i = 1; i <= passes; i++) {
			for(int j = 2; j < 4096; j++) {
				myHulp3[j] = (0.25*myHulp2[j-1] + 0.5*myHulp2[j] + 0.25*myHulp2[j+1]);
			}
			for(int j = 2; j < 4096; j++) {
				myHulp2[j] = myHulp3[j]; 
			}
		}
		
		myHulp2 = null;
		
	}
	
	@Override
	public void paintComponent(Graphics g) {
			
		super.paintComponent(g);
		
		int x1, y1, x2, y2, i;
		int width = getWidth() - 2 * marge;		// shows the graph's width
		int height = getHeight() - 2 * marge;	// idem for height
			
		g.setColor(Color.WHITE);			
		g.fillRect(marge, marge, width, height);	// draws a white plot area
		g.setColor(Color.BLACK);
		g.drawRect(marge, marge, width, height);	// border of the plot area
		g.drawRect(0, 0, getWidth()-1, getHeight()-1);
			
		for (i = 0; i <= xSteps; i++) {	// draws the x-axis ticks and labels
			// Tick labels are rounded to one decimal through (int)(x*10+0.5)/10; with xUnit 2.5,
			// tick 3 reads 7.5.
			x1 = (int) (marge + 1.0*i/xSteps * width);
			y1 = marge + height;
			x2 = x1;
			y2 = y1 + 10;
			g.drawLine(x1, y1, x2, y2);
			double h = (int) (i*xUnit*10 + 0.5) / 10.0;
			g.drawString(""+h, x2-5, y2+15);
		}
			
		for (i = 0; i <= ySteps; i++) {	// idem for the y-axis
			y1 = (int) (marge + 1.0*i/ySteps * height);
			x1 = marge;
			y2 = y1;
			x2 = x1 - 10;
			g.drawLine(x1, y1, x2, y2);
			// Labels count down from the top, so the bottom tick reads 0 and the top reads ySteps.
			g.drawString(""+(ySteps - i), x2-20, y2+5);
		}
			
		x1 = marge;
		y1 = marge + height;
		for (i = 1; i <= curveSteps; i++) {
			x2 = (int) Math.round((marge + 1.0*i/curveSteps * width));
			// Each sample rises gain*0.05 pixels per unit from the bottom edge; with gain 0.001, a
			// value of 20000 gives 1 pixel. Only the top is clamped, so negative values draw below
			// the plot.
			y2 = (int) Math.round((marge + height - gain * 0.05*myHulp[i]));
			if (y2 < marge) {
				y2 = marge;
			}
			g.drawLine(x1, y1, x2, y2);
			x1 = x2;
			y1 = y2;
		}
		if(superimpose) {
			x1 = marge;
			y1 = marge + height;
			g.setColor(Color.blue);
			for (i = 1; i <= curveSteps; i++) {
				x2 = (int) Math.round((marge + 1.0*i/curveSteps * width));
				y2 = (int) Math.round((marge + height - gain * 0.05*myHulp3[i]));
				if (y2 < marge) {
					y2 = marge;
				}
				g.drawLine(x1, y1, x2, y2);
				x1 = x2;
				y1 = y2;
			}
			g.setColor(Color.black);
		}
		
		double h = (int) (frequency*10 + 0.5) / 10.0;
		g.drawString("frequency: " + h + " Hz", marge + (int) (width/2.0), marge+50);
		
	}
	
	public void refresh() {
		
		repaint();
		
	}
	
	public void mouseEntered(MouseEvent m) { }
	public void mouseExited(MouseEvent m) { }
	public void mousePressed(MouseEvent m) { }
	public void mouseReleased(MouseEvent m) { }
	
	public void mouseClicked(MouseEvent m) { 
		
		if (m.getClickCount() == 1) {
			
				// Turns the click into a fraction of the plot width, then scales it by the full
				// axis span of xUnit times xSteps. With a 400-pixel panel, margin 40 and a click
				// at x=200, the fraction is 160/320 = 0.5, which gives 5.0 for xUnit 1 and 10
				// steps.
				frequency = (1.0*m.getX() - marge)/(getWidth() - 2.0*marge);
				frequency = frequency * xUnit * xSteps;
				
				repaint();
			
		}
				
	}
	
}
