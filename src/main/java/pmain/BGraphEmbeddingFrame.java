/*
 * Opens a fixed 500 by 550 window holding a graph embedding panel for the given data; closing it
 * disposes only this window.
 */
package pmain;

import javax.swing.JFrame;

import belvarel.BStoreResults;

public class BGraphEmbeddingFrame extends JFrame {

	public BGraphEmbeddingFrame(BDataSet dataSet, BStoreResults results) {
		setSize(500, 550);
		setTitle("Graph Embedding");
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

		setContentPane(new BGraphEmbeddingPanel(dataSet, results));
		setResizable(false);
		setVisible(true);
	}
}
