package pmain;

import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.JPanel;

import belvarel.BStoreResults;

public class BPanelWest extends JPanel {

	// instance variables
	private BDataSet myData;
	private BStoreResults myStore;
	private JLabel myLabel1;
	
	
	
	// constructor
	public BPanelWest(BDataSet theData, BStoreResults theStore) {
		
		myData = theData;
		myStore = theStore;
		
		// a label for the displayed measure
		myLabel1 = new JLabel("mean syn");
		add(myLabel1);
		
		setVisible(true);
	} // constructor BPanelWest
	
	

	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		int width = this.getWidth();
		int height = this.getHeight();
		// The left and right edges fall just outside the panel (x = -1 and x = width), so only the
		// top and bottom lines show.
		g.drawRect(-1,0,width+1,height-1);
		int lastCh = BDataSet.getLastChannel();
		for (int i=1; i<=BDataSet.getLastChannel(); i++) {
			// Rounds to three decimals, for example 0.12345 → 123.45 + 0.5 → 123 → 0.123.
			String hulp = ""+(int)(myStore.getSynChannel()[i]*1000+0.5)/1000.0;
			// Label step: up to 31 channels gives 1, so every label is drawn. 64 channels gives 3,
			// so every third is drawn.
			int hulp2 = 1+lastCh/32;
			// Channel i sits at i/(lastCh+1) of the height, plus 4 px so the text baseline centres
			// on that row.
			int y1 = (int)(i/(lastCh+1.0)*height + 4);
			// with many channels only every hulp2-th value is drawn
			if ((i%hulp2)==0) {
			g.drawString(hulp,10,y1);
			}
		}
	} // paintComponent
	
	public void refresh(String textInput) {
		
		myLabel1.setText(textInput);
		repaint();
	} // refresh

} // class BPanelWest
