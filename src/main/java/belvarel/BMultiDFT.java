/*
 * Turns each used channel's power spectrum into relative band powers, a scaled total power and a
 * 4–13 Hz peak frequency, all written into the shared results store. The per-channel values go at
 * index 1 and up, and index 0 holds their average over the used channels. The spectra are also
 * added into the store's average spectrum. Bin j stands for frequency j * sampleFreq / length.
 */
package belvarel;

import pmain.BDataSet;

public class BMultiDFT {

	private BDataSet myData;
	private BDFT myDFT;
	private BStoreResults myStore;

	/**
	 * Replaced by the array that powerSpectrum returns for each channel; only bins 1..length/2 are
	 * read.
	 */
	private double[] mySpectrum = new double[4097]; // temporary storage spectra

	public BMultiDFT(BDataSet myData, BStoreResults myStore) {
		this.myData = myData;
		this.myStore = myStore;
		myDFT = new BDFT(myData);
	}

	public void allDFT() {

		double freqLow, freqHigh;
		double peakPower;
		int peakBin;

		int length = myData.getEpochLength();
		// Counts the used channels and is the divisor for every index-0 average.
		int chanSum = 0;

		// initialize total monochannel
		myStore.getTotalPower()[0] = 0;

		myStore.getDeltaPower()[0] = 0;
		myStore.getThetaPower()[0] = 0;
		myStore.getAlpha1Power()[0] = 0;
		myStore.getAlpha2Power()[0] = 0;
		myStore.getBetaPower()[0] = 0;
		myStore.getGammaPower()[0] = 0;

		myStore.getPeakFreq()[0] = 0;

		for (int i = 1; i <= BDataSet.getLastChannel(); i++) {
			if (myData.getUseChannel()[i]) {

				chanSum++;
				mySpectrum = myDFT.powerSpectrum(i);
				myStore.getTotalPower()[i] = 0;

				myStore.getDeltaPower()[i] = 0;
				myStore.getThetaPower()[i] = 0;
				myStore.getAlpha1Power()[i] = 0;
				myStore.getAlpha2Power()[i] = 0;
				myStore.getBetaPower()[i] = 0;
				myStore.getGammaPower()[i] = 0;

				// Example: with sampleFreq 256 and length 1024, each bin is 0.25 Hz wide, so delta
				// covers bins 3..15 and theta covers bins 16..31.
				for (int j = 1; j <= (length / 2); j++) {

					// add to sum spectrum
					// only the first half is used
					myStore.getAverageSpectrum()[j] += mySpectrum[j];

					// powers in delta etc bands

					// delta 0.5 - 4 Hz
					freqLow = 0.5 * length / myData.getSampleFreq();
					freqHigh = 4. * length / myData.getSampleFreq();
					if (j > freqLow && j < freqHigh) {
						myStore.getDeltaPower()[i] += mySpectrum[j];
						myStore.getTotalPower()[i] += mySpectrum[j];
					}

					// theta 4 - 8 Hz
					freqLow = 4. * length / myData.getSampleFreq();
					freqHigh = 8. * length / myData.getSampleFreq();
					// Bands from theta up are half-open [low, high) and meet end to end, so a bin
					// is added to total power at most once; total power only spans 0.5–48 Hz.
					if (j >= freqLow && j < freqHigh) {
						myStore.getThetaPower()[i] += mySpectrum[j];
						myStore.getTotalPower()[i] += mySpectrum[j];
					}

					// alpha1 8 - 10 Hz
					freqLow = 8. * length / myData.getSampleFreq();
					freqHigh = 10. * length / myData.getSampleFreq();
					if (j >= freqLow && j < freqHigh) {
						myStore.getAlpha1Power()[i] += mySpectrum[j];
						myStore.getTotalPower()[i] += mySpectrum[j];
					}

					// alpha2 10 - 13 Hz
					freqLow = 10. * length / myData.getSampleFreq();
					freqHigh = 13. * length / myData.getSampleFreq();
					if (j >= freqLow && j < freqHigh) {
						myStore.getAlpha2Power()[i] += mySpectrum[j];
						myStore.getTotalPower()[i] += mySpectrum[j];
					}

					// beta 13 - 30 Hz
					freqLow = 13. * length / myData.getSampleFreq();
					freqHigh = 30. * length / myData.getSampleFreq();
					if (j >= freqLow && j < freqHigh) {
						myStore.getBetaPower()[i] += mySpectrum[j];
						myStore.getTotalPower()[i] += mySpectrum[j];
					}

					// gamma 30 - 48 Hz
					freqLow = 30. * length / myData.getSampleFreq();
					freqHigh = 48. * length / myData.getSampleFreq();
					if (j >= freqLow && j < freqHigh) {
						myStore.getGammaPower()[i] += mySpectrum[j];
						myStore.getTotalPower()[i] += mySpectrum[j];
					}

				}

				// A channel with zero band power skips the division and adds nothing to the
				// index-0 sums, but chanSum has already counted it.
				if (myStore.getTotalPower()[i] > 0) {

					myStore.getDeltaPower()[i] /= myStore.getTotalPower()[i]; // relative power
					myStore.getThetaPower()[i] /= myStore.getTotalPower()[i];
					myStore.getAlpha1Power()[i] /= myStore.getTotalPower()[i];
					myStore.getAlpha2Power()[i] /= myStore.getTotalPower()[i];
					myStore.getBetaPower()[i] /= myStore.getTotalPower()[i];
					myStore.getGammaPower()[i] /= myStore.getTotalPower()[i];

					myStore.getDeltaPower()[0] += myStore.getDeltaPower()[i];
					myStore.getThetaPower()[0] += myStore.getThetaPower()[i];
					myStore.getAlpha1Power()[0] += myStore.getAlpha1Power()[i];
					myStore.getAlpha2Power()[0] += myStore.getAlpha2Power()[i];
					myStore.getBetaPower()[0] += myStore.getBetaPower()[i];
					myStore.getGammaPower()[0] += myStore.getGammaPower()[i];

					// scale total power
					myStore.getTotalPower()[i] *= 0.001;
					// The 0.001 scaling comes after the relative powers are taken, so those ratios
					// use the unscaled total.
					myStore.getTotalPower()[0] += myStore.getTotalPower()[i];

				}

				// compute peak frequency in the 4 - 13 Hz range
				peakPower = 0;
				// If no bin in the range holds more than zero power, peakBin stays 1 and the
				// reported peak is sampleFreq / length.
				peakBin = 1;

				freqLow = 4. * length / myData.getSampleFreq();
				freqHigh = 13. * length / myData.getSampleFreq();

				for (int j = 1; j <= (length / 2.); j++) {
					if (j >= freqLow && j < freqHigh && peakPower < mySpectrum[j]) {
						peakBin = j;
						peakPower = mySpectrum[j];
					}
				}

				// Converts the bin back to Hz; with sampleFreq 256 and length 1024, bin 40 gives
				// 10 Hz.
				myStore.getPeakFreq()[i] = myData.getSampleFreq() * peakBin * 1.0 / length;
				myStore.getPeakFreq()[0] += myStore.getPeakFreq()[i];

			}

		}

		// With no used channels, every index-0 value stays at the zero set above.
		if (chanSum > 0) {
			// average powers
			myStore.getTotalPower()[0] /= chanSum;
			myStore.getDeltaPower()[0] /= chanSum;
			myStore.getThetaPower()[0] /= chanSum;
			myStore.getAlpha1Power()[0] /= chanSum;
			myStore.getAlpha2Power()[0] /= chanSum;
			myStore.getBetaPower()[0] /= chanSum;
			myStore.getGammaPower()[0] /= chanSum;
			myStore.getPeakFreq()[0] /= chanSum;

			// average spectrum
			for (int i = 1; i <= 4096; i++) {
				// Runs over all 4096 bins whatever the epoch length; the factor 1000 matches the
				// 0.001 scaling applied to total power.
				myStore.getAverageSpectrum()[i] /= (chanSum * 1000);
			}

		}

	}

}
