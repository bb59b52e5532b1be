package belvarel;

import pmain.BDataSet;

/**
 * Computes synchronization likelihood between channels from delay embeddings. The parameters are
 * static, so the setters and autoSetParameters affect every instance.
 */
public class BMultiSL {

	private BDataSet myData;
	private BStoreResults myStore;

	// variables for synchronization likelihood computation

	private static int lag = 10; // time steps in Takens embedding
	private static int embDim = 10; // dimension of Takens embedding
	private static int theiler = 100; // theiler window
	private static double pRef = 0.01; // fraction of points to be picked to compute neighbors
	private static int speed = 16; // step between reference time points
	private static int window = 410; // upper limit of the search window
	private static boolean autoRec = true; // determine parameters automatically

	public BMultiSL(BDataSet myData, BStoreResults myStore) {
		this.myData = myData;
		this.myStore = myStore;
	}

	public static int getLag() {
		return lag;
	}

	public static void setLag(int newLag) {
		lag = newLag;
	}

	public static int getEmbDim() {
		return embDim;
	}

	public static void setEmbDim(int newEmbDim) {
		embDim = newEmbDim;
	}

	public static int getTheiler() {
		return theiler;
	}

	public static void setTheiler(int newTheiler) {
		theiler = newTheiler;
	}

	public static double getPRef() {
		return pRef;
	}

	public static void setPRef(double newPRef) {
		pRef = newPRef;
	}

	public static int getSpeed() {
		return speed;
	}

	public static void setSpeed(int newSpeed) {
		speed = newSpeed;
	}

	public static int getWindow() {
		return window;
	}

	public static void setWindow(int newWindow) {
		window = newWindow;
	}

	public static boolean getAutoRec() {
		return autoRec;
	}

	public static void setAutoRec(boolean newAutoRec) {
		autoRec = newAutoRec;
	}

	/**
	 * Example at 500 Hz with a 0.5 to 30 Hz band and 4096 samples: lag = round(500/120) = 4,
	 * embDim = 1 + 250 capped at 20, theiler = 80, window = 410.
	 */
	public void autoSetParameters() {

		// determine parameters automatically

		// embedding delay from sampling frequency and highest frequency in the filtered data
		// lag = sf / (4*fh)
		lag = (int) Math.round(myData.getSampleFreq() / (4.0 * myData.getFilterHF()));
		// A high filter frequency relative to the sampling rate rounds lag to 0, which would
		// collapse the embedding.
		if (lag < 1) lag = 1;

		// embedding dimension from sampling frequency, lowest frequency and lag
		embDim = 1 + (int) Math.round((myData.getSampleFreq() / (myData.getFilterLF() * lag)));
		if (embDim > 20) embDim = 20;

		// dynamical correlation time
		theiler = lag * embDim;

		// reference probability
		pRef = 0.01;

		speed = 16;

		// search window is a tenth of the epoch length
		window = (int) Math.round(0.1 * myData.getEpochLength());

		// check if window size is large enough compared to theiler window
		while (theiler * 2 > window) {
			// Shrinks lag until the search window is at least twice the theiler span. The loop
			// stops at lag 0 at the latest, since theiler is then 0.
			lag--;
			theiler = lag * embDim;
		}
		lag = (lag < 1) ? 1 : lag;

	}

	/**
	 * Distance between the embedding vectors starting at i and j in channel k. It reads up to
	 * start + (embDim-1)*lag, so both start points must lie below epochLength - lag*embDim, as the
	 * callers keep them.
	 */
	private double computeVectorDistance(int i, int j, int k) {

		double distance = 0;

		// Euclidean distance
		// vectors are formed by: myData.getData()[k][i + a*lag]
		// where a = 0,..,embDim-1 and i is the current time step

		for (int a = 0; a < embDim; a++) {
			distance += Math.pow(myData.getData()[k][i + a * lag] - myData.getData()[k][j + a * lag], 2);
		}

		distance = Math.sqrt(distance);

		return distance;

	}

	/**
	 * Candidates lie strictly between theiler and window samples away from i, so window must
	 * exceed theiler + 1 or there are none. They fill slots 1..tel of a 4097 array, which caps tel
	 * at 4096.
	 */
	private double computeCutoff(int i, int k) {

		// current vector is lagged embedding at time point i, for channel k
		// use all points in the search window further away than the theiler window
		// determine Euclidean distance
		// sort them from low to high
		// cutoff is the pRef * tel-th component of distances array

		// initialization
		double[] distances = new double[4097];
		int tel = 0;
		double hulp = 0;
		double cutoff = 0;

		for (int a = 1; a < (myData.getEpochLength() - lag * embDim); a++) {

			if (Math.abs(a - i) > theiler && Math.abs(a - i) < window) {
				tel++;
				distances[tel] = computeVectorDistance(i, a, k);

			}
		}

		// sort distances (bubble sort)
		for (int a = 1; a < tel; a++) {
			for (int b = 1; b < tel; b++) {
				if (distances[b + 1] < distances[b]) {
					hulp = distances[b + 1];
					distances[b + 1] = distances[b];
					distances[b] = hulp;
				}
			}
		}

		// cutoff is distances[prob * tel]
		cutoff = distances[(int) Math.round(pRef * tel)];

		// With 700 candidates and pRef 0.01 this is the 7th smallest distance. Below 50 candidates
		// the index rounds to 0, and the unwritten slot 0 gives 0.0, so that channel gets no hits
		// for this i.
		return cutoff;

	}

	/**
	 * Adds into the store's synchronization matrix, so the matrix must start at zero.
	 */
	public void multiSL() {

		double[] rCutoff = new double[513]; // threshold value rCutoff for recurrence matrix
		int[] chanHits = new int[4097]; // hits per channel
		int length;
		boolean[] hit = new boolean[513];
		int totCount;
		int chanCount;

		if (autoRec) autoSetParameters();

		length = myData.getEpochLength() - lag * embDim;

		// main loop of synchronization likelihood computation
		for (int i = 1; i < length; i += speed) {
			for (int k = 1; k <= BDataSet.getLastChannel(); k++) {
				// Cutoffs are computed for unused channels too, but those channels never register
				// a hit.
				rCutoff[k] = computeCutoff(i, k);
			}

			// loop over all possible lagged embedding vectors
			for (int j = 1; j < length; j++) {
				if (Math.abs(i - j) > theiler && Math.abs(i - j) < window) {

					// loop over all channels
					for (int k = 1; k <= BDataSet.getLastChannel(); k++) {
						hit[k] = false;
						// The comparison is strict, so a distance equal to the cutoff is not a
						// hit.
						if (computeVectorDistance(i, j, k) < rCutoff[k] && myData.getUseChannel()[k]) {
							hit[k] = true;
							chanHits[k]++;
						}
					}

					// update synchronization matrix for all channels
					for (int k1 = 1; k1 <= BDataSet.getLastChannel(); k1++) {
						for (int k2 = 1; k2 <= BDataSet.getLastChannel(); k2++) {
							if (hit[k1] && hit[k2] && k1 != k2) {
								myStore.getSynMatrix()[k1][k2] += 1.0;
							}
						}
					}
				}
			}
		}

		// normalize synchronization matrix by dividing hits in each pair
		// normalize channel synchronization to total number of pairs for channel
		// normalize average synchronization to totCount

		myStore.getSynChannel()[0] = 0.0;
		totCount = 0;
		for (int k1 = 1; k1 <= BDataSet.getLastChannel(); k1++) {
			myStore.getSynChannel()[k1] = 0.0;
			chanCount = 0;
			for (int k2 = 1; k2 <= BDataSet.getLastChannel(); k2++) {
				if (myData.getUseChannel()[k1] && myData.getUseChannel()[k2] && k1 != k2) {

					chanCount++;
					totCount++;

					if ((chanHits[k1] + chanHits[k2]) > 0) {
						// Joint hits are divided by the mean hits of the pair. Joint hits cannot
						// exceed either count, so the result is at most 1. Example: 35 joint hits
						// with 70 and 50 hits gives 35/60 = 0.58.
						myStore.getSynMatrix()[k1][k2] /= 0.5 * chanHits[k1] + 0.5 * chanHits[k2];
						myStore.getSynChannel()[0] += myStore.getSynMatrix()[k1][k2];
						myStore.getSynChannel()[k1] += myStore.getSynMatrix()[k1][k2];
					}
				}
			}
			// Pairs with no hits still count in chanCount and contribute 0 to the average.
			if (chanCount > 0) myStore.getSynChannel()[k1] /= chanCount;
		}

		if (totCount > 0) myStore.getSynChannel()[0] /= totCount;
	}

}
