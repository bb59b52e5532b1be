/*
 * Opens a window that lists the measures held in a BStoreResults as a fixed-width text table
 * inside a scrolling text area. The constructor does all the work. It writes a header row, then
 * one row per measure: a label padded to 16 characters followed by cells of at least 8 characters.
 * It then wraps the text area in a scroll pane and shows the frame. Per-channel rows print indices
 * 0 through BDataSet.getLastChannel(), so index 0 falls under "mean" and index n under "Ch. n",
 * while scalar rows print a single cell under "mean". The text is written once, so the store must
 * hold its results before construction.
 */
package pmain;

import java.awt.Font;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import belvarel.BStoreResults;

public class BShowResults extends JFrame{

	private JFrame myFrame;
	private JPanel myPanel;
	
	private JTextArea myTextArea;
	private JScrollPane myScrollPane;
	
	private BDataSet myData;
	private BStoreResults myStore;
	
	/**
	 * Every getter on myStore is read exactly once here. Array getters must return at least
	 * getLastChannel()+1 elements, or the row loops throw ArrayIndexOutOfBoundsException.
	 */
	public BShowResults(BDataSet myData, BStoreResults myStore){
		
		this.myData = myData;
		this.myStore = myStore;
	
		// the frame settings
		myFrame = new JFrame();
		myFrame.setTitle("Show results");
		myFrame.setLocation(100,100);
		myFrame.setSize(600,520);
		// With a fixed 600x520 window, the hand-placed 560x460 scroll pane keeps its 20-pixel
		// inset, because nothing can resize around it.
		myFrame.setResizable(false);	
		
		myPanel = new JPanel();
		// With a null layout, a child is shown only at explicit bounds, which is why the scroll
		// pane gets setBounds below; without that it would have zero size.
		myPanel.setLayout(null);		
		
		myTextArea = new JTextArea();
		myTextArea.setBounds(20,20,560,460);		
		// A monospaced font is needed for the padded labels and cells to line up in columns; a
		// proportional font would make the cells drift.
		myTextArea.setFont(new Font("Courier",Font.PLAIN,12));

		// The header label is 16 characters and "Ch. %-4d" yields 8 (channel 12 gives "Ch. 12  "),
		// matching the row labels and cells. For example, with getLastChannel() = 3 the header
		// reads measure, mean, Ch. 1, Ch. 2, Ch. 3.
		myTextArea.append("measure         ");
		myTextArea.append("mean    ");
		for (int i=1; i<= BDataSet.getLastChannel(); i++){
			String ch = String.format("Ch. %-4d",i);
			myTextArea.append(ch);
			}
		myTextArea.append("\n\n");

		myTextArea.append("Total power     ");
		// The data loops start at 0 while the header's channel labels start at 1, so element 0 of
		// each array sits under "mean" and element i under "Ch. i".
		for (int i=0; i<= BDataSet.getLastChannel(); i++){
			// If the getter returns a floating type, the int cast is what lets %d accept the
			// value, since an unconverted double makes %d throw IllegalFormatConversionException.
			// The cast also drops the fraction, so 1234.9 prints as 1234.
			String ch = String.format("%-8d",(int)myStore.getTotalPower()[i]);
			myTextArea.append(ch);
		}
		myTextArea.append("\n");

	    myTextArea.append("Delta power     ");
		 for (int i=0; i<= BDataSet.getLastChannel(); i++){
			 // %-8.3f pads to at least 8 characters but never truncates. For example, 0.5 prints
			 // as "0.500   ", while 12345.678 takes 9 characters and pushes the rest of the row
			 // one place right.
			 String ch = String.format("%-8.3f",myStore.getDeltaPower()[i]);
			 myTextArea.append(ch);
			}
		 myTextArea.append("\n");

		 myTextArea.append("Theta power     ");
		 for (int i=0; i<= BDataSet.getLastChannel(); i++){
			 String ch = String.format("%-8.3f",myStore.getThetaPower()[i]);
			 myTextArea.append(ch);
		 }
		 myTextArea.append("\n");

		 myTextArea.append("Alpha1 power    ");
		 for (int i=0; i<= BDataSet.getLastChannel(); i++){
			 	String ch = String.format("%-8.3f",myStore.getAlpha1Power()[i]);
				myTextArea.append(ch);
		}
		 myTextArea.append("\n");

		 myTextArea.append("Alpha2 power    ");
		 for (int i=0; i<= BDataSet.getLastChannel(); i++){
			 String ch = String.format("%-8.3f",myStore.getAlpha2Power()[i]);
			 myTextArea.append(ch);
		 }
		 myTextArea.append("\n");

		myTextArea.append("Beta power      ");
		 for (int i=0; i<= BDataSet.getLastChannel(); i++){
			 String ch = String.format("%-8.3f",myStore.getBetaPower()[i]);
			 myTextArea.append(ch);
		}
		myTextArea.append("\n");

		myTextArea.append("Gamma power     ");
		 for (int i=0; i<= BDataSet.getLastChannel(); i++){
			 String ch = String.format("%-8.3f",myStore.getGammaPower()[i]);
			 myTextArea.append(ch);
		}
		myTextArea.append("\n");

		myTextArea.append("Peak freq.      ");
		 for (int i=0; i<= BDataSet.getLastChannel(); i++){
				String ch = String.format("%-8.3f",myStore.getPeakFreq()[i]);
				myTextArea.append(ch);
		}
		// The double newline here, and after later rows, leaves a blank line that separates groups
		// of related measures.
		myTextArea.append("\n\n");

		myTextArea.append("Synchronization ");
		 for (int i=0; i<= BDataSet.getLastChannel(); i++){
				String ch = String.format("%-8.3f",myStore.getSynChannel()[i]);
				myTextArea.append(ch);
		}
		myTextArea.append("\n\n");

		myTextArea.append("dPLI            ");
		 for (int i=0; i<= BDataSet.getLastChannel(); i++){
				String ch = String.format("%-8.3f",myStore.getDPLI()[i]);
				myTextArea.append(ch);
		}
		myTextArea.append("\n\n");

		myTextArea.append("Weighted C      ");
		 for (int i=0; i<= BDataSet.getLastChannel(); i++){
				String ch = String.format("%-8.3f",myStore.getWeightedC()[i]);
				myTextArea.append(ch);
		}
		myTextArea.append("\n");

		myTextArea.append("Weighted L      ");
		 for (int i=0; i<= BDataSet.getLastChannel(); i++){
			 	String ch = String.format("%-8.3f",myStore.getWeightedL()[i]);
				myTextArea.append(ch);
		}
		myTextArea.append("\n");

		myTextArea.append("Cw_r            ");
		 // Scalar rows print one value, which lands under the "mean" column; ch is reused for each
		 // of them.
		 String ch = String.format("%-8.3f",myStore.getCw_r());
		 myTextArea.append(ch);
		 myTextArea.append("\n");

		 myTextArea.append("Lw_r            ");
		 ch = String.format("%-8.3f",myStore.getLw_r());
		 myTextArea.append(ch);
		 myTextArea.append("\n");

		 myTextArea.append("gamma           ");
		 ch = String.format("%-8.3f",myStore.getGamma());
		 myTextArea.append(ch);
		 myTextArea.append("\n");

		 myTextArea.append("lambda          ");
		 ch = String.format("%-8.3f",myStore.getLambda());
		 myTextArea.append(ch);
		 myTextArea.append("\n");

		myTextArea.append("Rw              ");
		 ch = String.format("%-8.3f",myStore.getRw());
		 myTextArea.append(ch);
		 myTextArea.append("\n");

		 myTextArea.append("Kappa w         ");
		 ch = String.format("%-8.3f",myStore.getKw());
		 myTextArea.append(ch);
		 myTextArea.append("\n");

		 myTextArea.append("Hw              ");
		 ch = String.format("%-8.3f",myStore.getHw());
		 myTextArea.append(ch);
		 myTextArea.append("\n\n");

		 myTextArea.append("Degree          ");
		 for (int i=0; i<= BDataSet.getLastChannel(); i++){
			 	String chh = String.format("%-8.3f",myStore.getDegree()[i]);
				myTextArea.append(chh);
		}
		myTextArea.append("\n");

		myTextArea.append("DegreeDis       ");
		 for (int i=0; i<= BDataSet.getLastChannel(); i++){
			 	String chh = String.format("%-8.3f",myStore.getDegreeDis()[i]);
				myTextArea.append(chh);
		}
		myTextArea.append("\n");

		myTextArea.append("Unweighted C    ");
		 for (int i=0; i<= BDataSet.getLastChannel(); i++){
			 	String chh = String.format("%-8.3f",myStore.getUnWeightedC()[i]);
				myTextArea.append(chh);
		}
		myTextArea.append("\n");

		myTextArea.append("Unweighted L    ");
		 for (int i=0; i<= BDataSet.getLastChannel(); i++){
			 	String chh = String.format("%-8.3f",myStore.getUnWeightedL()[i]);
				myTextArea.append(chh);
		}
		myTextArea.append("\n");

		myTextArea.append("Cp_r            ");
		 ch = String.format("%-8.3f",myStore.getCp_r());
		 myTextArea.append(ch);
		 myTextArea.append("\n");

		 myTextArea.append("Lp_r            ");
		 ch = String.format("%-8.3f",myStore.getLp_r());
		 myTextArea.append(ch);
		 myTextArea.append("\n");

		 myTextArea.append("Cp/Cp_r         ");
		 ch = String.format("%-8.3f",myStore.getGammaUw());
		 myTextArea.append(ch);
		 myTextArea.append("\n");

		 myTextArea.append("Lp/Lp_r         ");
		 ch = String.format("%-8.3f",myStore.getLambdaUw());
		 myTextArea.append(ch);
		 myTextArea.append("\n");

		 myTextArea.append("degree corr     ");
		 ch = String.format("%-8.3f",myStore.getDegreeCorr());
		 myTextArea.append(ch);
		 myTextArea.append("\n");

		 myTextArea.append("Kappa           ");
		 ch = String.format("%-8.3f",myStore.getK());
		 myTextArea.append(ch);
		 myTextArea.append("\n");

		 myTextArea.append("H               ");
		 ch = String.format("%-8.3f",myStore.getH());
		 myTextArea.append(ch);
		 myTextArea.append("\n\n");

		 myTextArea.append("Eigenv. centr.  ");
		 for (int i=0; i<= BDataSet.getLastChannel(); i++){
			 	String chh = String.format("%-8.3f",myStore.getECM()[i]);
				myTextArea.append(chh);
		}
		myTextArea.append("\n");

		myTextArea.append("Spectral radius ");
		 ch = String.format("%-8.3f",myStore.getSpecRad());
		 myTextArea.append(ch);
		 myTextArea.append("\n");

		 myTextArea.append("Spectral gap    ");
		 ch = String.format("%-8.3f",myStore.getSpecGap());
		 myTextArea.append(ch);
		 myTextArea.append("\n");

		 myTextArea.append("Algebraic conn. ");
		 ch = String.format("%-8.3f",myStore.getAlgConn());
		 myTextArea.append(ch);
		 myTextArea.append("\n");

		myTextArea.append("Eigenratio      ");
		 ch = String.format("%-8.3f",myStore.getEigenRatio());
		 myTextArea.append(ch);
		 myTextArea.append("\n");

		myTextArea.append("RG              ");
		 // Only this row uses one decimal place, so 3.14159 prints as "3.1     ".
		 ch = String.format("%-8.1f",myStore.getRG());
		 myTextArea.append(ch);
		 myTextArea.append("\n");

		 myTextArea.append("GIC             ");
		 ch = String.format("%-8.3f",myStore.getGIC());
		 myTextArea.append(ch);
		 myTextArea.append("\n\n");

		 myTextArea.append("VG GIC          ");
		 for (int i=0; i<= BDataSet.getLastChannel(); i++){
			 	String chh = String.format("%-8.3f",myStore.getVG_GIC()[i]);
				myTextArea.append(chh);
		}
		myTextArea.append("\n\n");


		 myTextArea.append("MST degree      ");
		 for (int i=0; i<= BDataSet.getLastChannel(); i++){
			 	String chh = String.format("%-8.3f",myStore.getMSTDegree()[i]);
				myTextArea.append(chh);
		}
		 myTextArea.append("\n");

		 myTextArea.append("MST eccentr.    ");
		 for (int i=0; i<= BDataSet.getLastChannel(); i++){
			 	String chh = String.format("%-8.3f",myStore.getMSTEcc()[i]);
				myTextArea.append(chh);
		}
		 myTextArea.append("\n");

		 myTextArea.append("MST betweenness ");
		 for (int i=0; i<= BDataSet.getLastChannel(); i++){
			 	String chh = String.format("%-8.3f",myStore.getMSTBC()[i]);
				myTextArea.append(chh);
		}
		 myTextArea.append("\n");

		 myTextArea.append("MST Kappa       ");
		 String chhh = String.format("%-8.3f",myStore.getMSTKappa());
		 myTextArea.append(chhh);
		 myTextArea.append("\n");

		myTextArea.append("MST R           ");
		 chhh = String.format("%-8.3f",myStore.getMSTR());
		myTextArea.append(chhh);
		myTextArea.append("\n");

		myTextArea.append("MST Diameter    ");
		 chhh = String.format("%-8.3f",myStore.getMSTDiam());
		myTextArea.append(chhh);
		myTextArea.append("\n");

		myTextArea.append("MST Leaf        ");
		 chhh = String.format("%-8.3f",myStore.getMSTLeaf());
		myTextArea.append(chhh);
		myTextArea.append("\n");

		myTextArea.append("MST Hierarchy   ");
		 chhh = String.format("%-8.3f",myStore.getMSTTh());
		myTextArea.append(chhh);
		myTextArea.append("\n\n");

		 myTextArea.append("Cluster id:     ");
		 for (int i=0; i<= BDataSet.getLastChannel(); i++){
			 	// Cluster ids use %-8d, so getClusterNo() must give an integral element type; a
			 	// floating element would make String.format throw
			 	// IllegalFormatConversionException.
			 	String chh = String.format("%-8d",myStore.getClusterNo()[i]);
				myTextArea.append(chh);
		}
		myTextArea.append("\n");

		 myTextArea.append("within mod degr ");
		 for (int i=0; i<= BDataSet.getLastChannel(); i++){
			 	String chh = String.format("%-8.3f",myStore.getZi()[i]);
				myTextArea.append(chh);
		}
		myTextArea.append("\n");

		 myTextArea.append("Part coeff      ");
		 for (int i=0; i<= BDataSet.getLastChannel(); i++){
			 	String chh = String.format("%-8.3f",myStore.getPC()[i]);
				myTextArea.append(chh);
		}
		myTextArea.append("\n");

		 myTextArea.append("Modularity Qp   ");
		 chhh = String.format("%-8.3f",myStore.getQp());
		 myTextArea.append(chhh);
		 myTextArea.append("\n");

		 myTextArea.append("No of Modules   ");
		 // %-8d again requires getNoModules() to return an integral type.
		 chhh = String.format("%-8d",myStore.getNoModules());
		 myTextArea.append(chhh);
		 myTextArea.append("\n");

		// The text area becomes the scroll pane's view, so the scroll pane, not the text area, is
		// what gets added to the panel.
		myScrollPane = new JScrollPane(myTextArea);
		myScrollPane.setBounds(20,20,560,460);
		myPanel.add(myScrollPane);
						
		myFrame.add(myPanel);
		// setVisible comes last so the frame appears with all rows and components already in
		// place.
		myFrame.setVisible(true);		
	}
}
