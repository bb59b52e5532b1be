/*
 * Side panel of buttons that drive the trace panel. The sensitivity buttons step BPanelCenter's
 * gain by 0.1 and update the label. Three buttons set fixed channel ranges, "All" resets the range
 * to the last channel, and "MEG-21" clears the data set and switches to a 21-channel layout. Every
 * branch ends with refresh so that the traces repaint at once.
 */
package pmain;

import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class BPanelEast extends JPanel implements ActionListener {
	private BPanelCenter myPanelCenter;
	private BDataSet myData;
	private JLabel myText1 = new JLabel("Sensitivity: 1.0");

	private JButton myButton1 = new JButton("increase");
	private JButton myButton2 = new JButton("decrease");
	private JButton myButton3 = new JButton("1-102");
	private JButton myButton4 = new JButton("103-306");
	private JButton myButton5 = new JButton("1-306");
	private JButton myButton6 = new JButton("All");
	private JButton myButton7 = new JButton("MEG-21");

	public BPanelEast(BDataSet myData, BPanelCenter myPanelCenter) {
		this.myPanelCenter = myPanelCenter;
		this.myData = myData;

		add(myText1);

		// add listeners to the buttons
		myButton1.addActionListener(this);
		myButton2.addActionListener(this);
		myButton3.addActionListener(this);
		myButton4.addActionListener(this);
		myButton5.addActionListener(this);
		myButton6.addActionListener(this);
		myButton7.addActionListener(this);

		// add the buttons
		add(myButton1);
		add(myButton2);
		add(myButton3);
		add(myButton4);
		add(myButton5);
		add(myButton6);
		add(myButton7);

	}

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		int breed = getWidth();
		int hoog = getHeight();
		// The rectangle spans x = -1 to breed, so both vertical edges fall outside the panel and
		// only the top and bottom lines show.
		g.drawRect(-1, 0, breed + 1, hoog - 1);

	}

	@Override
	public void actionPerformed(ActionEvent event) {
		// define action controller for buttons
		if (event.getSource() == myButton1) {

			myPanelCenter
					.setSensitivity(myPanelCenter.getSensitivity() + 0.1);
			// Rounds to two decimals, so repeated 0.1 steps show as 1.3 rather than a long binary
			// fraction. Below zero the traces are drawn flipped, because the centre panel
			// multiplies by -0.025 times the sensitivity.
			double hulp = Math.round(100 * (myPanelCenter.getSensitivity())) / 100.0;
			myText1.setText("Sensitivity: " + hulp);
			myPanelCenter.refresh();
		}

		if (event.getSource() == myButton2) {
			myPanelCenter
					.setSensitivity(myPanelCenter.getSensitivity() - 0.1);
			double hulp = Math.round(100 * (myPanelCenter.getSensitivity())) / 100.0;
			myText1.setText("Sensitivity: " + hulp);
			myPanelCenter.refresh();
		}

		// These ranges are fixed and do not depend on the last channel.
		if (event.getSource() == myButton3) {
			myPanelCenter.setStartShow(1);
			myPanelCenter.setStopShow(102);
			myPanelCenter.refresh();
		}

		if (event.getSource() == myButton4) {
			myPanelCenter.setStartShow(103);
			myPanelCenter.setStopShow(306);
			myPanelCenter.refresh();
		}

		if (event.getSource() == myButton5) {
			myPanelCenter.setStartShow(1);
			myPanelCenter.setStopShow(306);
			myPanelCenter.refresh();
		}

		if (event.getSource() == myButton6) {
			myPanelCenter.setAll();
			myPanelCenter.refresh();
		}

		// The centre panel uses the Brainlab names only when the channel names string matches and
		// the last channel is 21, so both are set here before the stop index.
		if (event.getSource() == myButton7) {
			// clear the dataset and switch to the Brainlab 21 layout
			myData.clearDataSet();

			myData.setSampleFreq(313);
			BDataSet.setLastChannel(21);
			myPanelCenter.setChannelNames("Brainlab 21");
			myPanelCenter.setStartShow(1);
			myPanelCenter.setStopShow(21);
			myPanelCenter.refresh();
		}

	}

}
