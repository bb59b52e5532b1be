/*
 * Opens a fixed-size help window with a Close button, a button that opens a website in the desktop
 * browser, and a combo box of help topics. Choosing a topic passes its name to displayHelpItem,
 * which replaces the contents of a word-wrapped, scrollable text area with that topic's text. The
 * topic names in myList1 also serve as the keys that displayHelpItem matches on. A topic added to
 * the list therefore also needs its own branch there, written with the identical string.
 */
package pmain;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URI;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Implements ChangeListener, but no component in the class registers it; all interaction arrives
 * through actionPerformed.
 */
public class BShowHelp extends JFrame
    implements ActionListener,ChangeListener {
    //instance variables
    private JFrame myFrame;
    // Panels
    private JPanel myPanelNorth = new JPanel();
    private JPanel myPanelWest = new JPanel();// panel on left side
    private JPanel myPanelCenter = new JPanel();
    private JPanel myPanelEast = new JPanel();// panel on right side
    private JPanel myPanelSouth = new JPanel();
    /**
     * Created in the constructor; displayHelpItem writes into it, so it must not run before
     * construction has finished.
     */
    private JTextArea myTextArea;
    private JScrollPane myScrollPane;
    // buttons
    private JButton myButton1 = new JButton("Close");
    private JButton myButton2 = new JButton("Connected Brains");
    // combo box to choose the help item to view
    private JComboBox myComboBox1 = new JComboBox();
    /**
     * The combo box shows the topics in this order; each string must match a displayHelpItem
     * branch character for character, or choosing it leaves the text unchanged.
     */
    private String[] myList1 = new String[]{"Clear","Cursor",
		"Downsample","dPLI","Exit","Export spectra","File open",
		"File save as","GIC","Markers",
                "Montage","Peak frequency","Scroll","Select channel",
		"Space time dPLI","Spectral analysis",
                "Time series","Visibility Graph","Website"};
    public BShowHelp() {
	//myFrame
	myFrame = new JFrame();
	myFrame.setTitle("Help");
	myFrame.setLocation(100, 100);
	myFrame.setSize(500, 500);
	myFrame.setResizable(false);
	myFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        // A null layout means the scroll pane below is placed only by its setBounds values and
        // does not follow the panel's size.
        myPanelCenter.setLayout(null);
	//North panel: Close,Connected Brains, ComboBox
	myButton1.addActionListener(this);
	myPanelNorth.add(myButton1);
	myButton2.addActionListener(this);
	myPanelNorth.add(myButton2);
        // Adding the first item selects it before the listener is registered at 359, so that
        // selection displays nothing and the text area starts empty.
        for (int i=0; i<myList1.length; i++) {
            myComboBox1.addItem(myList1[i]);
        }
        myComboBox1.addActionListener(this);
	myPanelNorth.add(myComboBox1);
	JLabel myText1 = new JLabel("Help item");
	myPanelNorth.add(myText1);
	// Center panel
        myTextArea = new JTextArea();
        // Fixed 460x380 bounds with a 20 pixel margin fit the 500x500 window, which cannot be
        // resized, so the pane never needs repositioning.
        myTextArea.setBounds(20,20,460,380);
        // Wrapping at word boundaries keeps long help texts inside the width, so the scroll pane
        // only needs to scroll vertically.
        myTextArea.setLineWrap(true);
        myTextArea.setWrapStyleWord(true);
        // The text area scrolls only because it is wrapped in this pane; the pane, not the bare
        // text area, is the component added to the panel.
        myScrollPane = new JScrollPane(myTextArea);
        myScrollPane.setBounds(20,20,460,380);
        myPanelCenter.add(myScrollPane);
        //myframe
	myFrame.add(myPanelNorth, BorderLayout.NORTH);
        myFrame.add(myPanelCenter, BorderLayout.CENTER);
        myFrame.setVisible(true);
    } // end constructor
    /**
     * Tests every branch in turn with ==, which compares references; the combo items are the same
     * literal objects as the strings here, so they match. Unknown names leave the text as it is.
     * Each text starts with the topic name and a blank line.
     */
    public void displayHelpItem(String hulpItem) {
        if (hulpItem == "Empty") myTextArea.
        setText("\n\n");
        if (hulpItem == "Clear") myTextArea.
        setText("Clear\n\nChoosing the button Clear below the main menu empties the current epoch. All values of all channels are set to zero. ");
        if (hulpItem == "Cursor") myTextArea.
        setText("Cursor\n\nBy left clicking in the main window a blue cursor appears at the position of the mouse pointer. In Show, Power the amplitude map corresponding to the amplitude at the blue cursor position can be viewed. By right clicking a second red cursor can be placed. ");
        if (hulpItem == "Downsample") myTextArea.
        setText("Downsample\n\nData can be downsampled by an integer number. Default value is 1 "+
	"(no downsample). The downsample factor can be changed in the Setting, "+
	"Dataset menu. Please note that after changing the downsample factor "+
	"the sample frequency may have to be adapted as well. This can "+
	"also be done in the Settings, Dataset menu. Changes in the sample frequency "+
	"only become effective after choosing Save settings.");
	if (hulpItem == "dPLI") myTextArea.
	setText("dPLI\n\nThe dPLI (directed phase lag index) is a measure of "+
	"directional phase coupling between time series derived from the "+
	"PLI. "+
	"The dPLI for a channel is the average probability that the phase of "+
	"that channel is leading with respect to the phase of all other channels. "+
	"Therefore, the dPLI is 0.5 if there is no consistent phase leading "+
	"or lagging. "+
	"A dPLI < 0.5 indicates a channel that is lagging compared to other channels "+
	"and a dPLI > 0.5 a channel that is leading in phase compared to other "+
	"channels (with phase mod pi)."+
	"Note that a consistent phase lagging or leading is not proof of causal "+
	"interaction. "+
	"Computation of dPLI is done automatically when the PLI is computed. "+
	"A map of dPLI can be viewed in Show, Power.");
        if (hulpItem == "Exit") myTextArea.
        setText("Exit\n\nTo exit the program click the red button in the upper left "+
	"corner of the main window, or click the button Close below the "+
	"main menu.");
        if (hulpItem == "Export spectra") myTextArea.
        setText("Export spectra\n\nIn batch processing power spectra "+
	"averaged over all selected channels can be exported by selecting "+
	"the export spectrum selection box on the left. The spectra contain "+
	"the first 1024 point of the spectum. Resolution is 1/epoch duration "+
	"in seconds. Power values are the absolute values divided by 1000. "+
	"The data are exported to the same directory as the results file. "+
	"The filename is Spectrum_*** where *** is the name of the general "+
	"results file.");
        if (hulpItem == "File open") myTextArea.
        setText("File open\n\nA new file can be opened by choosing "+
	"File in the main menu, and selecting Open next. This opens a "+
	"file dialog that depends upon the specific operating system. if a "+
	"file is selected, the data is read into the current epoch. Alternatively, the "+
	"button Open below the main menu can bu used." +
        "The name of the selected file is shown at the bottom of the main window on the left. ");
        if (hulpItem == "File save as") myTextArea.
        setText("File save as\n\nChoose File in the main menu, and Save as. "+
	"This opens a file dialog that depends upon the specific operating "+
	"system. Enter a filename, or choose an existing file. The data "+
	"contained in the current visible epoch will be written to this "+
	"file in ASCII format. Channels corresond to columns in the file, "+
	"and sample times to lines. Numbers are stored as integers.");
        if (hulpItem == "GIC") myTextArea.
        setText("GIC\n\nGIC (graph index complexity) is a measure (between 0 and 1) of "+
        "the complexity of agraph. It is computed within the context of graph spectral "+
        "analysis. The measure isdescribed in: Kim J, Wilhelm Th. What is a complex "+
        "graph? Physica A, 2008; 387:2637-252. Application to EEG in the context of "+
        "the visibility graph can be found in:Ahmadlou M, Adeli H, Adeli A. New "+
        "diagnostic EEG markers of the Alzheimer's diseaseusing visibility graph. "+
        "J Neural Transm 2010; 117: 1099-1109.");
        if (hulpItem == "Markers") myTextArea.
        setText("Markers\n\nMarkers indicating one second intervals are shown in "+
	"the main window. Correct placement of these markers depends upon "+
	"the proper sample frequency that has to be entered in the Settings, "+
	"Dataset menu. By deselecting the Show markers box below the "+
	"main menu markers will not be shown.");
        if (hulpItem == "Montage") myTextArea.
        setText("Montage\n\nIn Settings, Dataset, different montages can be set "+
	"if the input file is a 21 channel BrainLab 4 ASCII file. The options are: "+
	"Default, Average, LocalAverage, A2A1 and Cz. "+
	"Default does not change the imported data. Average uses the "+
	"average of all selected channels as reference. "+
	"LocalAverage computed for each electrode a local average based upon nearby electrodes. "+
	"A2A1 uses the average of A2 and A1 as reference. "+
	"Cz uses Cz as reference. "+
	"The order of the channels is assumed as: "+
	"Fp2, Fp1, F8, F7, F4, F3, A2, A1, T4, T3, T6, T5, P4, P3, O2, O1, Fc, "+
	"Cz, Pz. "+
	"Default and Average can by used with any type of input file. ");
        if (hulpItem == "Peak frequency") myTextArea.
        setText("Peak frequency\n\nComputes the peak frequency of the spectrum. "+
        "The spectral boundaries for computingthe median frequency are 4 Hz "+
        "and 13 Hz. A map of the peak frequencies can be viewed in Show, "+
        "Power, Frequency.");
        if (hulpItem == "Scroll") myTextArea.
        setText("Scroll\n\nScrolling is done epoch by epoch. To scroll one epoch "+
	"forwards or backward, use the buttons with the arrow pointing "+
	"to the right or left at the bottom of the main window. The button "+
	"with two arrows pointing to the left will scroll to the first epoch "+
	"in the datafile.");
        if (hulpItem == "Select channel") myTextArea.
        setText("Select channel\n\nEach channel is either selected or deselected. "+
        "Selected channels are shown in black. Deselected channels are "+
        "shown in red, or not shown at all if the option Mute is chosen in "+
        "the checkbox below the main menu. The state of a specific channel "+
        "can be changed by double clicking on it in the main window, or by "+
        "selecting the channel number and changing its status in the Settings, "+
        "Dataset menu. All channels can also be selected or deselected "+
        "simultanneously by the buttons Select all and Deselect all below "+
        "the main menu, or in the Setting, Dataset menu. "+
        "In the case of 306 channel VectorView data, the magnetometer "+
        "channels can be selected or deselected separately. In this way "+
        "either all 306 channels, only the 204 gradiometer channels or "+
        "only the 102 magnetometer channels can be selected for further "+
        "analysis");
	if (hulpItem == "Space time dPLI") myTextArea.
	setText("Space time dPLI\n\nThis option in the Show menu "+
	"allows to view the temporal evolution of either instantaneous "+
	"phases or the directed Phase Lag Index (dPLI). "+
	"The timescale (in seconds) is shown as the X-axis and can "+
	"be adjusted to view more detail. The numbers of the Y-axis "+
	"correspond to the channel number. ");
        if (hulpItem == "Spectral analysis") myTextArea.
        setText("Spectral analysis\n\nSpectral analysis on all selected "+
	"channels can be performed by choosing FFT in the Analyze "+
	"menu. Results can be viewed by choosing Show, and Show results. "+
	"The first row shows absolute power (divided by 1000) averaged "+
	"over all channels, and for each channel separately. Subsequent "+
	"rows show relative power averaged over all channel, and for "+
	"each channel separately. Delta corresponds to 0.5-4 Hz; "+
	"theta to 4-8 Hz; alpha to 8-13 Hz; beta to 13-30 Hz and gamma "+
	"to 30-48 Hz. "+
	"Absolute powers can be obtained by multiplying the relative "+
	"powers with the corresponding total powers.");
        if (hulpItem == "Time series") myTextArea.
        setText("Time series\n\nIn the Show menu the Time series option "+
        "allows to view one or two time series in more detail. "+
        "The first time series in shown in black, the second in blue. "+
        "If the checkbox is ticked both time series are shown in detail. "+
        "Vertical and horizontal time scale can be changed to see more detail.");
        if (hulpItem == "Visibility Graph") myTextArea.
        setText("Visibility Graph\n\nAny time series can be represented as a binary, "+ 
        "unweighted matrix called the visibilitygraph. The method has been introduced "+
        "in: Lacasa et al., PNAS 2008; 105: 4972-4975. In BrainWavevisibility graph "+
        "can be computed for a selected channel using the Visibility Graph option of "+
        "theAnalyze menu. If the epoch length exceeds 512 samples a downsampled time "+
        "series is used to computethe visibility graph. For epoch length < 512 samples "+
        "the resulting matrix has the same size as thenumber of samples in the time "+
        "series. Results can be viewed in the Show menu, Matrix option. Pleasenote "+
        "that to view the full matrix, LastChannel in Settings, Dataset may have to be "+
        "adjusted.");
	if (hulpItem == "Website") myTextArea.
        setText("Website\n\nBackground information on graph theory, "+
        "modern network theory and its application inhealthy subjects "+
        "and patients with neurological disorders can be found on the "+
        "website Connected Brains. The site also contains a separate "+
        "page devoted to BrainWave, with an option to post users "+
        "comments and questions."+
	"\n\nhttp//home.example/site");
    } // end displayHelpItem
    // Callback functions for buttons
    public void actionPerformed(ActionEvent e){
        // Disposes only the help window; the rest of the program keeps running.
        if (e.getSource() == myButton1) {myFrame.dispose();}
	if (e.getSource() == myButton2) {
            try {
                // Opens the page in the desktop's default browser; only IOException is caught, and
                // its message is printed to standard output while the window stays open.
                String url = "http://home.example/site";
		Desktop.getDesktop().browse(URI.create(url));
            }
            catch(IOException error) {
                System.out.println( error.getMessage());
            }
        }
	if (e.getSource() == myComboBox1) {
	    // The cast holds because every item was added from the String array myList1; the chosen
	    // topic's text replaces the current one.
	    displayHelpItem((String)myComboBox1.getSelectedItem());
	}
    }
    // Callback functions for spinners
    public void stateChanged(ChangeEvent c){
    }
} // end
