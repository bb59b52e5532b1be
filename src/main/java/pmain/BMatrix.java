package pmain;

import java.awt.Color;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import belvarel.BStoreResults;

/**
 * This class handles the matrix representation of the synchronization indices between the signals recorded.
 */
public class BMatrix extends JPanel {
	private BDataSet myData;
	private BStoreResults myStore;
	private int xMarge = 40;
	private int yMarge = 40;
	private int xSteps, ySteps;
	private double gain = 1.0;

	public BMatrix(BDataSet myData, BStoreResults myStore) {
		this.myData = myData;
		this.myStore = myStore;
		xSteps = BDataSet.getLastChannel();
		ySteps = xSteps;
	}

	public double getGain() {
		return gain;
	}

	public void setGain(double newGain) {
		this.gain = newGain;
	}

	public int getXSteps() {
		return xSteps;
	}

	/**
	 * Keeps the matrix square.
	 */
	public void setXSteps(int steps) {
		this.xSteps = steps;
		this.ySteps = steps;
	}

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		int width = getWidth() - 2 * xMarge;
		int height = getHeight() - 2 * yMarge;

		// start with white background
		g.setColor(Color.WHITE);
		g.fillRect(xMarge, yMarge, width, height);
		g.setColor(Color.BLACK);

		// draw rectangle around matrix
		g.drawRect(xMarge, yMarge, width, height);

		// draw border around the panel
		g.drawRect(-1, 0, getWidth() + 1, getHeight());

		for (int i = 0; i <= xSteps; i++) {
			// determine the step size
			int hulp = 1 + xSteps / 16;
			// Labels every (1 + xSteps/16)-th index, so 21 channels gives every 2nd.
			if ((i % hulp) == 0) {
				// draw coordinate X only when i mod hulp=0
				int x1 = (int) (xMarge + 1.0 * i / xSteps * width);
				int y1 = yMarge + height;
				int x2 = x1;
				int y2 = y1 + 10;
				g.drawLine(x1, y1, x2, y2);
				g.drawString("" + i, x2 - 8, y2 + 15);
			}
		}
		for (int i = 0; i <= ySteps; i++) {
			int hulp = 1 + xSteps / 16;
			// draw coordinate Y only when i mod hulp=0
			if ((i % hulp) == 0) {
				int y1 = (int) (xMarge + 1.0 * i / ySteps * height);
				int x1 = yMarge;
				int y2 = y1;
				int x2 = x1 - 10;
				g.drawLine(x1, y1, x2, y2);
				g.drawString("" + i, x2 - 25, y2 + 5);
			}
		}

		// Cell (i, j) is drawn at column i, row j, both counted from 1. A value of 1/gain or more
		// is full red and 0 is full blue. Values are expected to be at least 0, since Color
		// rejects negative components.
		for (int i = 1; i <= xSteps; i++)
			for (int j = 1; j <= ySteps; j++) {
				// get the synchronization index for the data from storage
				int R = (int) (255 * myStore.getSynMatrix()[i][j] * gain);
				if (R > 255) {
					R = 255;
				}
				int G = 0;

				int B = (int) (255 * (1 - myStore.getSynMatrix()[i][j] * gain));
				if (B < 0) {
					B = 0;
				}

				Color c1 = new Color(R, G, B);
				g.setColor(c1);

				// draw cell
				int x1 = (int) (xMarge + 1.0 * (i - 1) / xSteps * width);
				int y1 = (int) (yMarge + 1.0 * (j - 1) / ySteps * height);
				// The extra pixel covers gaps left by truncating x1 and y1.
				int cellWidth = 1 + (int) Math.round(1.0 / xSteps * width);
				int cellHeight = 1 + (int) Math.round(1.0 / ySteps * height);
				g.fillRect(x1, y1, cellWidth, cellHeight);
			}

		// create index scale
		g.setColor(Color.BLACK);
		// Legend of 20 cells running from red at the top (i = 1: R 242, B 12) to blue at the
		// bottom (i = 20: R 0, B 255).
		for (int i = 1; i <= 20; i++) {
			int R = (int) (255 * (1 - i / 20.0));
			if (R < 0) {
				R = 0;
			}
			int G = 0;
			int B = (int) (255 * (i / 20.0));
			if (B > 255) {
				B = 255;
			}

			Color c1 = new Color(R, G, B);
			g.setColor(c1);

			// draw cell
			int x1 = (int) (xMarge + width + 0.3 * xMarge);
			int y1 = (int) (yMarge + 0.2 * height + i * 0.025 * height);
			int cellWidth = 1 + (int) (0.4 * xMarge);
			int cellHeight = 1 + (int) (0.025 * height);

			g.fillRect(x1, y1, cellWidth, cellHeight);

		}
		g.setColor(Color.BLACK);
		int x1 = (int) (xMarge + width + 0.3 * xMarge);
		int y1 = (int) (yMarge + 0.2 * height);
		// Full red means an index of 1/gain, e.g. 0.5 at gain 2.
		g.drawString("" + 1.0 / gain, x1, y1);
		// 0.775 of the height, just below the last legend cell, which ends at 0.725.
		y1 = (int) (yMarge + 0.2 * height + 0.5750000000000001 * height);
		g.drawString("0", x1, y1);

	}

	public void refresh() {
		repaint();
	}

	/**
	 * Asks for a file name and writes the matrix as it is drawn to that file as a PNG; a cancel
	 * writes nothing.
	 */
	public void saveImage() {
		FileDialog dialoogvenster = new FileDialog((Frame) SwingUtilities.getWindowAncestor(this), "Save Image", FileDialog.SAVE);
		dialoogvenster.setVisible(true);
		if (dialoogvenster.getDirectory() != null && dialoogvenster.getFile() != null) {
			BufferedImage myImage = new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_INT_RGB);
			Graphics g = myImage.getGraphics();
			paint(g);
			g.dispose();
			try {
				ImageIO.write(myImage, "png", new File(dialoogvenster.getDirectory(), dialoogvenster.getFile()));
			} catch (IOException ex) {
				JOptionPane.showMessageDialog(null, "Error saving file");
			}
		}
	}
}
