/*
 * Draws the samples of one data channel as a polyline scaled into a margin-inset box, and can
 * overlay a second channel in blue. Callers set the size, channels, amplification and time scale
 * through the setters, then call teken with a Graphics. breedte and hoogte must be set before
 * teken, because every coordinate derives from them.
 */
package pmain;

import java.awt.Color;
import java.awt.Graphics;

import belvarel.BStoreResults;

public class BTimeSeries{
	
	private BDataSet myData;
	private BStoreResults myStore;
	
	private int breedte;
	private int hoogte;
	private int xMarge = 50;
		// pixels margin
	private int yMarge = 80;
	
	private int channelA = 1;
	private int channelB = 1;
	
	private double amplification = 0.1;
	private double timeScale = 1.0;
	
	private boolean showSecondChannel = false;
	
	public BTimeSeries(BDataSet myData, BStoreResults myStore){
		this.myData = myData;
		this.myStore = myStore;
	}

	public boolean getShowSecondChannel(){
		return showSecondChannel;
	}

	public void setShowSecondChannel(boolean b){
		showSecondChannel = b;
	}

	public int getBreedte(){
		return breedte;
	}
	
	public void setBreedte(int b){
		breedte = b;
	}
	
	public int getHoogte(){
		return hoogte;
	}
	
	public void setHoogte(int h){
		hoogte = h;
	}	
	
	public int getChannelA(){
		return channelA;
	}
	
	public void setChannelA(int a){
		channelA = a;
	}
	
	public int getChannelB(){
		return channelB;
	}
	
	public void setChannelB(int b){
		channelB = b;
	}	
	
	public double getAmplification(){
		return amplification;
	}
	
	public void setAmplification(double a){
		amplification = a;
	}
	
	public double getTimeScale(){
		return timeScale;
	}
	
	public void setTimeScale(double a){
		timeScale = a;
	}
	
	public void teken(Graphics g){
		
		int x1;
		int y1;
		int x2;
		int y2;
		
		// newLength is the number of samples drawn. For example, timeScale 0.5 with an epoch
		// length of 1000 draws samples 1 to 500. If it rounds to 0, neither loop runs and only the
		// box is drawn.
		int newLength = (int)Math.round(timeScale * myData.getEpochLength());
		
		g.drawRect(xMarge,yMarge,breedte-2*xMarge,hoogte-2*yMarge);
		
		// Sample i maps to x = xMarge + plotWidth*i/newLength, so samples 1..newLength span the
		// box; with breedte 800 and newLength 400, sample 200 lands at 50 + 700*200/400 = 400.
		// Values rise from mid-height, scaled by amplification, and the data row must hold indices
		// up to newLength.
		x1 = (int)Math.round(xMarge + (breedte-2.0*xMarge) * 1.0 / newLength);
		y1 = (int)Math.round(0.5 * hoogte - myData.data[channelA][1]*amplification);
		for(int i = 1; i <= newLength; i++){
			x2 = (int)Math.round(xMarge + (breedte-2.0*xMarge) * i / newLength);
			y2 = (int)Math.round(0.5 * hoogte - myData.data[channelA][i]*amplification);
			
			// Clamping keeps the trace between the box's top and bottom edges.
			y2 = (y2 > hoogte - yMarge) ? (hoogte - yMarge) : y2;
			y2 = (y2 < yMarge) ? yMarge : y2;
				
			g.drawLine(x1, y1, x2, y2);						
			
			// A gray vertical line is drawn every getSampleFreq() samples. The color is then reset
			// to black so the trace continues in black.
			if(i % myData.getSampleFreq() == 0){
				g.setColor(Color.gray);
				g.drawLine(x2, yMarge, x2, hoogte-yMarge);				
				g.setColor(Color.black);
			}
			
			x1 = x2;
			y1 = y2;
		}
		
		if(showSecondChannel){
			g.setColor(Color.blue);
		
			x1 = (int)Math.round(xMarge + (breedte-2.0*xMarge) * 1.0 / newLength);
			y1 = (int)Math.round(0.5 * hoogte - myData.data[channelB][1]*amplification);
			for(int i = 1; i <= newLength; i++){
				x2 = (int)Math.round(xMarge + (breedte-2.0*xMarge) * i / newLength);
				y2 = (int)Math.round(0.5 * hoogte - myData.data[channelB][i]*amplification);
			
				y2 = (y2 > hoogte - yMarge) ? (hoogte - yMarge) : y2;
				y2 = (y2 < yMarge) ? yMarge : y2;
			
				g.drawLine(x1, y1, x2, y2);						
				
				x1 = x2;
				y1 = y2;
			}
		
			// Black is restored so later drawing on this Graphics is not blue.
			g.setColor(Color.black);
		}
				
	}
}
