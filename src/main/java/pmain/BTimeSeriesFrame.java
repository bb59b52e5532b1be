/*
 * Opens a fixed 800x400 window holding a time-series panel; closing it disposes only this window.
 */
package pmain;

import javax.swing.JFrame;

import belvarel.BStoreResults;

public class BTimeSeriesFrame extends JFrame{
	public BTimeSeriesFrame(BDataSet myData, BStoreResults myStore){
		setSize(800,400);
		setTitle("Time Series");
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		setContentPane(new BTimeSeriesPanel(myData,myStore));
		setResizable(false);
		setVisible(true);
	}
}
