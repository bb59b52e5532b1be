package belvarel;

import pmain.BDataSet;

public class BHilbert {
	private BDataSet myData;
	private BDFT myFFT;
	private double[][] phaseArray;
	/**
	 * Row 0 is real and row 1 imaginary, used from index 1, so the epoch length can be at most
	 * 4096.
	 */
	private double[][] mySpectrum=new double[2][4097];

	public BHilbert(BDataSet myData, double[][] phaseArray){
		this.myData=myData;
		this.phaseArray=phaseArray;
		this.myFFT=new BDFT(myData);
	}
	
	public double[][] computeHilbert(){
		int length=myData.getEpochLength();
		double phi=0;
		//For ieder gebruikt kanaal vd dataset
		for (int i=1;i<=BDataSet.getLastChannel();++i) if (myData.getUseChannel()[i]) {
			//Vul spectrumarray met data array als Re
			for (int j=1;j<=length;++j){
				mySpectrum[0][j]=myData.getData()[i][j];
				mySpectrum[1][j]=0.0;
			}
			//Compute spectrum
			mySpectrum=myFFT.singleDFT(mySpectrum);
			//Zet om naar -imag en real
			for (int j=1;j<=length;++j) {
				// Swapping to (-imag, real) multiplies each bin by i.
				double hulp=mySpectrum[0][j];
				mySpectrum[0][j]=-mySpectrum[1][j];
				mySpectrum[1][j]=hulp;
			}
			//Maak reeks symmetrisch
			for (int j=length;j>=2+0.5*length;--j){
				mySpectrum[0][j]=mySpectrum[0][length+2-j];
				mySpectrum[1][j]=-mySpectrum[1][length+2-j];
			}
			//Inverse signal ddv imag moet -
			for (int j=1;j<=length;++j) mySpectrum[1][j]=-mySpectrum[1][j];
			//Terug_transformatie
			mySpectrum=myFFT.singleDFT(mySpectrum);
			//Leg phase op phasearray.
			for (int j=1;j<=length;++j) {
				// atan2 of the back-transformed real part against the original sample. phaseArray
				// is filled in place and also returned.
				phi=Math.atan2(mySpectrum[0][j], myData.getData()[i][j]*1.0);
				phaseArray[i][j]=phi;
			}
		}
		return phaseArray;
	}
}
