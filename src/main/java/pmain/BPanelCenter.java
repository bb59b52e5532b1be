package pmain;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPanel;

/**
 * This class creates the panel with the traces. A left click sets
 * the begin cursor, a right click sets the end cursor and a
 * double click on a channel switches that channel on or off.
 */

public class BPanelCenter extends JPanel implements MouseListener {
	private BDataSet myData;
	private BCoordinates myCoordinates = new BCoordinates();
	private double sensitivity = 1.0;
	private boolean showMarkers = true;
	private boolean mute = false;
	private int startShow, stopShow;
	private String channelNames = "default";

	public BPanelCenter(BDataSet myData) {
		this.myData = myData;
		super.setBackground(Color.WHITE);
		this.startShow = 1;
		this.stopShow = BDataSet.getLastChannel();
		addMouseListener(this);
	}

	public double getSensitivity() {
		return sensitivity;
	}

	public void setSensitivity(double newSensitivity) {
		this.sensitivity = newSensitivity;
	}

	public boolean getShowMarkers() {
		return showMarkers;
	}

	public void setShowMarkers(boolean show) {
		this.showMarkers = show;
	}

	public boolean getMute() {
		return mute;
	}

	public void setMute(boolean muted) {
		this.mute = muted;
	}

	public int getStartShow() {
		return startShow;
	}

	public void setStartShow(int start) {
		this.startShow = start;
	}

	public int getStopShow() {
		return stopShow;
	}

	public void setStopShow(int stop) {
		this.stopShow = stop;
	}

	public void setAll() {
		this.startShow = 1;
		this.stopShow = BDataSet.getLastChannel();
	}

	public void setChannelNames(String s) {
		this.channelNames = s;
	}

	public String getChannelNames() {
		return channelNames;
	}

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		int width = getWidth();
		int height = getHeight();

		g.drawRect(0, 0, width - 1, height - 1);

		int length = myData.getEpochLength();
		int chanCount = 0;

		for (int y = startShow; y <= stopShow; y++) {
			chanCount = chanCount + 1;
			// Used channels are drawn black; unused ones are drawn red, or white when muted.
			if (myData.useChannel[y] == true)
				g.setColor(Color.BLACK);
			else
				// channel is "removed"
				// if mute: do not draw "inactive" channels in RED
				if (mute == false)
					g.setColor(Color.RED); // draw with other color
				else
					g.setColor(Color.WHITE);
			int x1 = 0;
			// Rows are spaced height / (shown channels + 1). For example, 21 channels in 440 px
			// gives 20 px, with the first baseline at 20.
			int y1 = (int) (1.0 * chanCount / (stopShow - startShow + 2) * height);
			for (int x = 1; x < length; x++) {
				int x2 = (int) (1.0 * x / length * width);
				// Negated because screen y grows downward, so positive samples go up. A sample of
				// 400 at sensitivity 1 moves 10 px.
				double amplitude = -0.025 * sensitivity * myData.getData()[y][x];
				int y2 = (int) (amplitude + (1.0 * chanCount) / (stopShow - startShow + 2) * height);
				g.drawLine(x1, y1, x2, y2);
				x1 = x2;
				y1 = y2;
			}

			// draw markers
			g.setColor(Color.BLACK);
			if (showMarkers) {
				// One vertical line per second, every getSampleFreq samples.
				for (int x = myData.getSampleFreq(); x < length; x += myData.getSampleFreq()) {
					x1 = (int) (1.0 * x / length * width);
					y1 = 0;
					int x2 = (int) (1.0 * x / length * width);
					int y2 = height;
					g.drawLine(x1, y1, x2, y2);
				}
			}

			// draw begin cursor
			g.setColor(Color.blue);
			// A cursor of 0 means unset and is not drawn.
			if (myData.getCursorBegin() > 0) {
				x1 = (int) (1.0 * myData.getCursorBegin() / length * width);
				y1 = 0;
				int x2 = (int) (1.0 * myData.getCursorBegin() / length * width);
				int y2 = height;
				g.drawLine(x1, y1, x2, y2);
			}
			g.setColor(Color.black);

			// draw end cursor
			g.setColor(Color.red);
			if (myData.getCursorEnd() > 0) {
				x1 = (int) (1.0 * myData.getCursorEnd() / length * width);
				y1 = 0;
				int x2 = (int) (1.0 * myData.getCursorEnd() / length * width);
				int y2 = height;
				g.drawLine(x1, y1, x2, y2);
			}
			g.setColor(Color.black);
		}

		chanCount = 0;
		for (int i = startShow; i <= stopShow; i++) {
			int breed = 55;
			chanCount = chanCount + 1;
			String hulp = "Ch. " + i;
			// Sensor names are used only when exactly 21 channels are loaded.
			if (channelNames == "Brainlab 21" && BDataSet.getLastChannel() == 21) {
				myCoordinates.setBrainLab21();
				hulp = myCoordinates.getSensorName(i);
				breed = 30;
			}

			// Labels every hulp2-th channel, so 306 shown channels gives every 10th.
			int hulp2 = 1 + (stopShow - startShow + 1) / 32;
			int y1 = (int) (1.0 * chanCount / (stopShow - startShow + 2) * height + 4);
			// draw labels for channels
			if ((i % hulp2) == 0) {
				// White box so the trace does not run through the label.
				g.setColor(Color.WHITE);
				g.fillRect(5, y1 - 14, breed, 20);
				g.setColor(Color.BLACK);
				g.drawString(hulp, 10, y1);
			}
		}
	}

	public void refresh() {
		repaint();
	}

	public void mouseEntered(MouseEvent event) {
	}

	public void mouseExited(MouseEvent event) {
	}

	public void mousePressed(MouseEvent event) {
	}

	public void mouseReleased(MouseEvent event) {
	}

	public void mouseClicked(MouseEvent event) {

		if (event.getButton() == MouseEvent.BUTTON1) {
			// get x-coordinate of the mouse
			int x = event.getX();
			int h = getWidth();
			if (x > 1 && x < h) {
				// Maps the click column to a sample, so x = width/2 with 2000 samples gives 1000.
				// Clicks at x of 1 or less clear the cursor to 0.
				int b = (int) (Math.round((1.0 * x / h) * myData.getEpochLength()));
				myData.setCursorBegin(b);
			} else {
				myData.setCursorBegin(0);
			}
			// repaint screen
			repaint();
		}

		// Inverts the row layout of paintComponent. A double click also fires BUTTON1, so it moves
		// the begin cursor too. Near the top or bottom edge it maps to startShow - 1 or stopShow +
		// 1, which toggles nothing.
		if (event.getClickCount() == 2) {
			// double click on a channel will remove the signal from the viewscreen
			int hulp = startShow - 1
					+ (int) (0.5 + (1.0 * event.getY()) / getHeight() * (stopShow - startShow + 2));

			// invert switch
			if (hulp >= startShow && hulp <= stopShow) {
			if (myData.useChannel[hulp] == true)
				myData.useChannel[hulp] = false;
			else
				myData.useChannel[hulp] = true;
			}
			// repaint
			repaint();
		}

		if (event.getButton() == MouseEvent.BUTTON3) {
			int x = event.getX();
			int h = getWidth();
			if (x > 1 && x < h) {
				int b = (int) (Math.round((1.0 * x / h) * myData.getEpochLength()));
				myData.setCursorEnd(b);
			} else {
				myData.setCursorEnd(0);
			}
			repaint();
		}

	}

}
