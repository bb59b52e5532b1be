package belvarel;

import pmain.BDataSet;

/**
 * Tracks synchronisation within each module over time by sliding a window of windowLength samples
 * across the epoch in steps of stepSize.
 */
public class BModuleActivation {

	private BDataSet myData;
	private BStoreResults myStore;

	private int windowLength = 200;
	private int stepSize = 25;
	private int curveLength = 0;

	public BModuleActivation(BDataSet myData, BStoreResults myStore) {
		this.myData = myData;
		this.myStore = myStore;
	}

	public int getCurveLength() {
		return curveLength;
	}

	// analyse the temporal synchronisation time series in the region between timeStart and timeStop
	private void timeSyn(double[][] phaseArray, int timeStart, int timeStop) {

		double phaseDiff = 0.0;
		int r1 = 0;
		int r2 = 0;
		int i, j, t;
		int tel = 0;
		int total = 0;

		double pli = 0.0; // running synchronisation
		double hulp = 0.0; // help variable
		int count; // up-down
		int count2; // only up or down
		double chanSum = 0.0; // sum of synchronisation
		double totSum = 0.0; // sum of synchronisation

		// flags
		boolean usePhase = true; // true = phase synch, false = amplitude synch
		boolean useImag = false; // true = imaginary part, false = real part

		// Results are stored for ordered pairs, so [i][j] and [j][i] are both written.
		// synChannel[i] is the mean over the other used channels, and slot 0 is the mean over all
		// pairs.
		for (i = 1; i <= BDataSet.getLastChannel(); i++) {
			tel = 0;
			chanSum = 0.0;

			for (j = 1; j <= BDataSet.getLastChannel(); j++) {

				if (myData.getUseChannel()[i] && myData.getUseChannel()[j] && i != j) {

					tel++;
					total++;
					count = 0;
					count2 = 0;
					int tel2 = 0;
					double somx = 0.0;
					double somy = 0.0;
					double somx2 = 0.0;
					double somy2 = 0.0;

					for (t = timeStart; t <= timeStop; t++) {

						tel2++;
						phaseDiff = phaseArray[i][t] - phaseArray[j][t];

						r1 = myData.getData()[i][t];
						r2 = myData.getData()[j][t];

						// With usePhase set, amplitudes are forced to 1, so only the phase
						// difference counts and the phase result lies in [0, 1].
						if (usePhase) {
							r1 = 1;
							r2 = 1;
						}

						// compute synchronization
						somx += r1 * r2 * Math.cos(phaseDiff);
						somy += r1 * r2 * Math.sin(phaseDiff);
						somx2 += Math.pow(r1, 2);
						somy2 += Math.pow(r2, 2);

						// for imaginary part of PLV
						if (r1 * r2 * Math.sin(phaseDiff) > 0) count++; // up
						if (Math.abs(r1 * r2 * Math.sin(phaseDiff)) > 0) count2++; // up or down

					}

					// synchronization total
					if (usePhase) {
						if (useImag) {
							// This is the fraction of nonzero sine terms that are positive, folded
							// around one half. For example, 150 of 200 gives 2*|0.5-0.75| = 0.5.
							// If all sines are zero the result is 0.
							if (count2 > 0) pli = 2 * Math.abs(0.5 - 1.0 * count / count2);
							else pli = 0.0;
						} else {
							// phase synch
							pli = Math.sqrt(Math.pow(somx / tel2, 2) + Math.pow(somy / tel2, 2));
						}
					} else {
						// amplitude synch
						if (useImag) {
							// phase lag amplitude synch
							pli = Math.abs(somy / tel2);
							hulp = Math.sqrt((somx2 / tel2) * (somy2 / tel2));
							if (hulp > 0) pli /= hulp;
							else pli = 0;

						} else {
							// zero lag amplitude synch
							pli = Math.sqrt(Math.pow(somx / tel2, 2) + Math.pow(somy / tel2, 2));
							hulp = Math.sqrt((somx2 / tel2) * (somy2 / tel2));
							if (hulp > 0) pli /= hulp;
							else pli = 0;
						}
					}

					myStore.getSynMatrix()[i][j] = pli;
					chanSum += pli;
					totSum += pli;

				}
			}
			if (tel > 0) myStore.getSynChannel()[i] = chanSum / tel;

		}

		if (total > 0) myStore.getSynChannel()[0] = totSum / total;

	}

	/**
	 * MAC is added into, so columns 1..curveLength must start at zero. Rows are cluster numbers.
	 * Column 0 is never used because tel is incremented first. An epoch of 4096 samples gives
	 * windows at t = 1, 26, ..., 3876, so curveLength is 156.
	 */
	public double[][] computeMAC(double[][] MAC) {

		int tel = 0;

		// compute Hilbert transform
		double[][] phaseArray = new double[513][4097];
		BHilbert myHilbert = new BHilbert(myData, phaseArray);
		phaseArray = myHilbert.computeHilbert();
		myHilbert = null;

		// for each time step
		for (int t = 1; t < myData.getEpochLength() - windowLength; t += stepSize) {

			tel++;
			myStore.clearSyn();
			// Each window covers t..t+windowLength inclusive, which is 201 samples.
			timeSyn(phaseArray, t, t + windowLength);

			int hulp[] = new int[513]; // number of connections within each module at this time t
			for (int i = 1; i <= BDataSet.getLastChannel(); i++) {
				// Each unordered pair within a cluster is counted once, using the [i][j] entry.
				for (int j = i + 1; j <= BDataSet.getLastChannel(); j++) {
					if (myStore.getClusterNo()[i] == myStore.getClusterNo()[j]) {
						MAC[myStore.getClusterNo()[i]][tel] += myStore.getSynMatrix()[i][j];
						hulp[myStore.getClusterNo()[i]]++;
					}
				}
			}
			// This turns the sum into the mean over pairs in the module. Modules with no pair get
			// 0.
			for (int i = 1; i <= BDataSet.getLastChannel(); i++)
				MAC[i][tel] = (hulp[i] > 0) ? MAC[i][tel] / hulp[i] : 0.0;
			hulp = null;

		}

		// set curve length and remove auxiliary variables
		curveLength = tel;
		phaseArray = null;

		return MAC;

	}

}
