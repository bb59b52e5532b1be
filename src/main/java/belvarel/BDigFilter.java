package belvarel;

import pmain.BDataSet;

public class BDigFilter {
	/* ----------------- Private, Class variables ------------------ */
	private BDataSet myData;
	private BDFT myDFT;
	
	/* ------------------------ Constructor ------------------------ */
	public BDigFilter(BDataSet dataSet){
		this.myData = dataSet;
	}
	
	/* ---------------------- Public methods ----------------------- */
	public void filterData(){
		myDFT = new BDFT(myData);
		
		double[][] mySpectrum = new double[2][4097];
		
		int length = myData.getEpochLength();
		
		for (int i=1;i<=BDataSet.getLastChannel();i++)
			if (myData.getUseChannel()[i])
		{
				// mySpectrum is BDFT's internal array, so zeroing bins changes it in place.
				mySpectrum = myDFT.DFT(i);
				
				//Nyquist
				int low = (int)Math.round((myData.getFilterLF()*(length)*0.5)/(0.5*myData.getSampleFreq()));
				int high = (int)Math.round((myData.getFilterHF()*(length)*0.5)/(0.5*myData.getSampleFreq()));
				
				for (int j=1;j<=length;j++)
				{
					// Bins near the top mirror the low bins, so both ends are cleared to keep the
					// output real.
					// Bin j (1 is DC) mirrors bin length+2-j.
					if (j < low || j>length+2-low)
					{
						mySpectrum[0][j] = 0.0;
						mySpectrum[1][j] = 0.0;
					}
					
					if (j > high && j < length + 2 - high)
					{
						mySpectrum[0][j] = 0.0;
						mySpectrum[1][j] = 0.0;
					}
				}

				// Conjugating and then transforming again gives the inverse up to a conjugation,
				// which does not touch the real part kept below.
				for (int j=1;j<=length;j++)
					mySpectrum[1][j] = -mySpectrum[1][j];

					mySpectrum = myDFT.singleDFT(mySpectrum);
					
					for (int j=1;j<=length;j++)
					{
						// The filtered signal is rounded and overwrites the channel's samples.
						myData.getData()[i][j] = (int)Math.round(mySpectrum[0][j]);
					}
		}		
		
		myData.setFilterStatus(true);
		myDFT = null;
		mySpectrum = null;

	}

	
}
