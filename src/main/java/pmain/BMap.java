/*
 * Draws one epoch as a colour map with channels as rows and time as columns, shading each cell
 * from blue (value 0) to red (value 1). computeSTdPLI fills phaseArray through BHilbert from the
 * data set, and paintComponent reads that array for every pixel. It either rescales the phase or
 * calls getDPLI, which compares one channel with every other channel marked in use. dataType picks
 * the mode, and threshold sets the fraction of the epoch shown across the width.
 */
package pmain;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

import belvarel.BHilbert;
import belvarel.BStoreResults;

/**
 * This class handles the mapping of the synchronization indices in the electrode- time representation.
 */
public class BMap extends JPanel {

	private JPanel myPanel;
	private BDataSet myData;
	private BStoreResults myStore;
	private BHilbert myHilbert;
	private double[][] phaseArray = new double[513][4097];
	private double threshold = 1.0;
	private String dataType = "phase";

	public BMap(BDataSet myData, BStoreResults myStore) {
		this.myData = myData;
		this.myStore = myStore;
		myPanel = new JPanel();
		myPanel.setBackground(Color.WHITE);
	}

	public double getThreshold() {
		return threshold;
	}

	public void setThreshold(double inThreshold) {
		this.threshold = inThreshold;
	}

	public void setDataType(String dataType) {
		if ("phase".equals(dataType))
			this.dataType = "phase";
		if ("PLI".equals(dataType))
			this.dataType = "PLI";
		if ("dPLI".equals(dataType))
			this.dataType = "dPLI";

	}

	public void computeSTdPLI() {
		// compute the phases for the epoch with the Hilbert transform
		myHilbert = new BHilbert(myData, this.phaseArray);
		this.phaseArray = myHilbert.computeHilbert();
		myHilbert = null;
	}
	
	public double getDPLI(int chanA, int time) {
		int N = BDataSet.getLastChannel();
		int count1 = 0, count2 = 0;
		// r1 and r2 stay 1, so only the sign of sin(phaseDiff) counts. If no channel gives a
		// non-zero sine, the result stays 0.5. Example: four other used channels, three positive
		// and one negative, give 3 / 4 = 0.75.
		double phaseDiff = 0, r1 = 1, r2 = 1, dPLI = 0.5;
		// check if channel is included
		for (int i = 1; i <= N; i++) {
			if (chanA != i) {
				if (myData.getUseChannel()[i] == true) {
					phaseDiff = phaseArray[chanA][time] - phaseArray[i][time];
					if (r1 * r2 * Math.sin(phaseDiff) > 0)
						count1++;
					if (Math.abs(r1 * r2 * Math.sin(phaseDiff)) > 0)
						count2++;
				}
			}

		}

		if (count2 > 0)
			dPLI = 1.0 * count1 / count2;

		return dPLI;

	}

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);

		int marge = 50; // Tel op bij y of x om lege ruimte aan begin rechterkant te krijgen.
		int x = 0, y = 0;
		int width = getWidth() - 1, height = getHeight() - 1;
		int breed = width - 2 * marge;
		int hoog = height - 2 * marge;
		// Row height in pixels. Each cell is filled one pixel taller so that rounding leaves no
		// gap between rows.
		int yStep = (int) (Math.round(1.0 * hoog / BDataSet.getLastChannel()));
		int xStep = 2;
		double localDPLI = 0;

		// /* Hulp stap: zorg voor witte achtergrond*/

		g.setColor(Color.WHITE);
		g.fillRect(0, 0, width, height);
		g.setColor(Color.BLACK);

		// /*teken kader*/
		g.drawRect(0, 0, width, height);

		// teken kader om plot
		g.drawRect(marge, marge, breed, hoog);

		/* teken X-as en markers */
		int hulp = 0, hulp2 = (int) Math.round(1.0 * breed
				/ ((threshold * myData.getEpochLength()) / myData.getSampleFreq()));
		for (int j = 1; j < breed; j++) {
			if ((j % hulp2) == 0) {
				hulp++;
				x = (int) Math.round(marge + 1.0 * (j - 1));
				y = marge + hoog;// Marge + hoog plot.
				g.drawLine(x, y, x, y + 10);
				double h = (int) (hulp * 10 + 0.5) / 10.0;
				String s = "" + h;
				g.drawString(s, x - 8, y + 25);
			}
		}
		/* teken Y-as en labels*/
		hulp = 0;
		hulp2 = (int) Math.round(0.5 * hoog / BDataSet.getLastChannel());
		// Labels every hulp3-th channel, so 306 channels give hulp3 = 10.
		int hulp3 = 1 + BDataSet.getLastChannel() / 32;
		// teken y-labels
		for (int i = 1; i <= BDataSet.getLastChannel(); i++) {
			hulp++;
			if ((i % hulp3) == 0) {
				x = marge;
				y = marge + hulp2 + (int) Math.round(hoog * (1.0 * (i - 1)) / BDataSet.getLastChannel());
				g.drawLine(x, y, x - 10, y);
				String s = "" + hulp;
				g.drawString(s, x - 35, y + 5);
			}
		}

		for (int i = 1; i <= BDataSet.getLastChannel(); i++) {
			for (int j = 1; j < breed; j++) {
				// Maps a pixel column to a sample index. Example: breed 800, epoch 2048 and
				// threshold 0.5 put j = 400 at sample 512.
				int time = (int) Math.round(1.0 * j / breed * myData.getEpochLength() * threshold);
				// get pixel values from the data under analysis
				if (dataType == "phase") {
					// A phase of -π maps to 0 (blue) and π maps to 1 (red).
					localDPLI = ((phaseArray[i][time] + Math.PI) / (2 * Math.PI));
				}
				if (dataType == "PLI") {
					// /**PLI*//
					localDPLI = 2 * (Math.abs(0.5 - getDPLI(i, time)));
				}
				if (dataType == "dPLI") {
					// /**dPLI*//
					localDPLI = getDPLI(i, time);
				}

				x = (int) (Math.round(marge + 1.0 * (j - 1)));
				y = marge + (int) Math.round(hoog * (1.0 * (i - 1)) / BDataSet.getLastChannel());
				int R = (int) Math.round(255 * localDPLI);
				int G = 0;
				int B = (int) Math.round(255 * (1 - localDPLI));

				g.setColor(new Color(R, G, B));
				g.fillRect(x, y, xStep, yStep + 1);
				g.setColor(Color.black);
			}
		}
	}

	public void refresh() {
		repaint();
	}

}
