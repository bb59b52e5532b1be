package belvarel;

import pmain.BDataSet;

public class BVisibilityGraph {
	private BDataSet myData;
	private BStoreResults myStore;
	private int choiceChannel = 1;
	
	/**
	 * a VisGraph constructor
	 */
	public BVisibilityGraph(BDataSet myData, BStoreResults myStore) {
		this.myData = myData;
		this.myStore = myStore;
	}
	
	/**
	 * a setter for the channel to be analysed
	 */
	public void setChoiceChannel(int channel) {
		this.choiceChannel = channel;
	}
	
	/**
	 * @param i: a data point on the time series
	 * @param j: another data point on the time series
	 * @return true is there is a direct line of sight between i and j
	 */
	private boolean isVisible(int i, int j, int DSample) {
		boolean canSee = true;
		int k;
		// Endpoint heights. The line below uses integer arithmetic, so its height is truncated.
		// Example: j=2, i=6, yj=10, yi=2, k=4 gives 2+8*2/4 = 6.
		int yi = myData.getData()[choiceChannel][i];
		int yj = myData.getData()[choiceChannel][j];
		if (i > j) {
			for (k=j+DSample;k<i;k=k+DSample) {
				// Any sample on the DSample grid between the endpoints that lies on or above the
				// line blocks the view.
				if (myData.getData()[choiceChannel][k] >= yi+(yj-yi)*(i-k)/(i-j)) {
					canSee = false;
				}
			}
		}
		if (i < j) {
			for (k=i+DSample;k<j;k=k+DSample) {
				if (myData.getData()[choiceChannel][k] >= yj+(yi-yj)*(j-k)/(j-i)) {
					canSee = false;
				}
			}
		}		
		// A point never sees itself, so the diagonal is always 0.
		if (i == j) {
			canSee = false;
		}
		return canSee;
	}

	/**
	 * compute the connectivity matrix for a visibility graph
	 *
	 */
	public void computeVisGraph() {
		int DSample = 1;
		int length = myData.getEpochLength();
		int row = 1;
		int col = 1;
		
		// For length 1024, DSample is 2 and i runs 2,4..1024, giving rows 1..512; rounding up keeps
		// lengths such as 600 within 512 rows.
		if (length>512) {
			DSample = (length+511)/512;
		}
		for (int i=DSample;i<=length;i=i+DSample) {
			for (int j=DSample;j<=length;j=j+DSample) {
				if (isVisible(i,j, DSample)) {
					row = i/DSample;
					col = j/DSample;
					myStore.getSynMatrix()[row][col] = 1;
					myStore.getSynMatrix()[col][row] = 1;
				} else {
					row = i/DSample;
					col = j/DSample;
					myStore.getSynMatrix()[row][col] = 0;
					myStore.getSynMatrix()[col][row] = 0;
				}
			}
		}
	}
	
	public void computeVisGraphAll() {
		// Read before the override, so the loop covers the real channels.
		int N = BDataSet.getLastChannel();
		int oldChoiceChannel = choiceChannel;
		int count = 0;
		double sum = 0;
		int oldLastChannel = BDataSet.getLastChannel();
		// The shared last channel and all use flags are switched to the sample nodes for the loop,
		// then restored at the end.
		if (myData.getEpochLength()> 512) {
			BDataSet.setLastChannel(myData.getEpochLength()/((myData.getEpochLength()+511)/512));
		} else {
			BDataSet.setLastChannel(myData.getEpochLength());
		}
		boolean[] hulpUC = new boolean[513];
		for (int i=1;i<=512;i++) {
			hulpUC[i] = myData.getUseChannel()[i];
			myData.getUseChannel()[i] = true;
		}
		
		BGraphSpecAn myGSA = new BGraphSpecAn(myData, myStore);
		for (int i=1;i<=N;i++) {
			if (hulpUC[i]) {
				count++;
				choiceChannel = i;
				computeVisGraph();
				myGSA.computeGraphSpectrum();
				myStore.getVG_GIC()[i] = myStore.getGIC();
				sum = sum + myStore.getGIC();
			}
		}
		// Slot 0 holds the mean over analysed channels, or 0 when none.
		myStore.getVG_GIC()[0] = (count > 0) ? sum/count : 0;
		for (int i=1;i<=512;i++) {
			myData.getUseChannel()[i] = hulpUC[i];
		}
		choiceChannel = oldChoiceChannel;
		BDataSet.setLastChannel(oldLastChannel);
	}
	
}
