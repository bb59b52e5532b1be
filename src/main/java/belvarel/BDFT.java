/*
 * Runs an in-place radix-2 fast Fourier transform on 1-based arrays. Samples are first put into
 * bit-reversed order, then log2(n) butterfly passes combine them, and the result is scaled by
 * 1/sqrt(n). DFT loads a channel's samples, singleDFT loads a given spectrum, and powerSpectrum
 * squares the DFT magnitudes. All three share one set of instance arrays, so each call overwrites
 * what the previous one returned.
 */
package belvarel;

import pmain.BDataSet;

public class BDFT {

private BDataSet myData; 

/**
 * Row 0 holds real parts and row 1 imaginary parts, at indices 1..n. The size of 4097 caps the
 * epoch length at 4096 samples.
 */
private double[][] spectrum;
private double[] pSpectrum;

public BDFT(BDataSet Data)
{
	this.spectrum = new double[2][4097];
	this.pSpectrum = new double[4097];
	
	this.myData = Data;
}



public double[][] DFT(int channel)
{
	int eindtijd1 = myData.getEpochLength();
	
	for (int a=1;a<=eindtijd1;a++)
	{
		spectrum[0][a] = myData.getData()[channel][a];	
		spectrum[1][a] = 0.0;
	}
	
	int i;
	int j=1;
	
	// Bit-reversal permutation on 1-based indices, so the epoch length must be a power of two. For
	// n = 8, j runs 1,5,3,7,2,6,4,8, so positions 2/5 and 4/7 are swapped.
	for (i=1;i<=eindtijd1;i++)
	{
		if (i < j)	// this is the swap
			{
			// j wordt gewisseld naar i
			double hulp1 = spectrum[0][i];
			spectrum[0][i] = spectrum[0][j];
			spectrum[0][j] = hulp1;
				
			double hulp2 = spectrum[1][i];
			spectrum[1][i] = spectrum[1][j];
			spectrum[1][j] = hulp2;
				
			} 
		
		int k = eindtijd1/2;
		
		while (k<j)
			{
			j-=k;
			k = (int)Math.round(k/2.0);
			}
		
		j += k;
	}
	
	
	int p = (int)(Math.round(Math.log(eindtijd1)/ Math.log(2.0))); // p = log-twee van het aantal samples (eindtijd)
	int le;
	int ll;
	double v1, v2, w1, w2, t1, t2;
	int ip,d;
	
	double q;
	
	// Pass l merges blocks of le = 2^l points. v1 + i·v2 steps through the twiddle factors by
	// repeated multiplication with cos(π/ll) + i·sin(π/ll).
	for (int l =1;l<=p;l++)
	 {
		le=2;
		for (i=1;i<=l-1;i++)
			le*=2;
		
		ll = (int)Math.round(le/2.0);
		v1 = 1.0;
		v2 = 0.0;
		
		w1 = Math.cos(Math.PI/ll);
		w2 = Math.sin(Math.PI/ll);
				
		for (j=1;j<=ll;j++)
			{
				for (d=1;d<=eindtijd1/le;d++)
					{
					 i = j+(d-1)*le;
					 ip = i + ll;
					 // Butterfly: the partner point ll places away is multiplied by the twiddle
					 // factor, then subtracted from and added to the lower point.
					 t1 = spectrum[0][ip] * v1 - spectrum[1][ip] * v2;
					 t2 = spectrum[0][ip] * v2 + spectrum[1][ip] * v1;
					 spectrum[0][ip] = spectrum[0][i] - t1;
					 spectrum[1][ip] = spectrum[1][i] - t2;
					 spectrum[0][i] = spectrum[0][i] + t1;
					 spectrum[1][i] = spectrum[1][i] + t2;
					}
				q = v1;
				v1 = v1*w1 - v2*w2;
				v2 = q*w2 + v2*w1;
			}
	 }
	
	// Normeren van de DFT op de eindtijd.
	
	for (i=1;i<=eindtijd1;i++)		
	{
		// Dividing by sqrt(n) preserves energy, so the power spectrum sums to the sum of squared
		// samples.
		spectrum[0][i] /= Math.sqrt(eindtijd1);
		spectrum[1][i] /= Math.sqrt(eindtijd1);
	}
	
	
	return spectrum;
}


/**
 * BDigFilter negates the imaginary parts before calling this. With the same scaling on both
 * passes, the real part of the result is then the filtered signal at its original amplitude.
 */
public double[][] singleDFT(double[][] inputSpectrum)
{
	int eindtijd1 = myData.getEpochLength();
	

	for (int a=1;a<=eindtijd1;a++)
	{
		spectrum[0][a] = inputSpectrum[0][a];
			spectrum[1][a] = inputSpectrum[1][a];
	}
	
	int i;
	int j=1;

	for (i=1;i<=eindtijd1;i++)
	{
		if (i < j)	// this is the swap
		{
			// j wordt gewisseld naar i
			double hulp1 = spectrum[0][i];
			spectrum[0][i] = spectrum[0][j];
			spectrum[0][j] = hulp1;
				
			double hulp2 = spectrum[1][i];
			spectrum[1][i] = spectrum[1][j];
			spectrum[1][j] = hulp2;
				
		} 
		
		int k = eindtijd1/2;
		
		while (k<j)
		{
			j-=k;
			k = (int)Math.round(k/2.0);
		}
		
		j += k;
	}
	
	
	int p = (int)(Math.round(Math.log(eindtijd1)/ Math.log(2.0))); // p = log-twee van het aantal samples (eindtijd)
	int le;
	int ll;
	double v1, v2, w1, w2, t1, t2;
	int ip,d;
	
	double q;
	
	for (int l =1;l<=p;l++)
	 {
		le=2;
		for (i=1;i<=l-1;i++)
			le*=2;
		
		ll = (int)Math.round(le/2.0);
		v1 = 1.0;
		v2 = 0.0;
		
		w1 = Math.cos(Math.PI/ll);
		w2 = Math.sin(Math.PI/ll);
				
		for (j=1;j<=ll;j++)
			{
				for (d=1;d<=eindtijd1/le;d++)
					{
					 i = j+(d-1)*le;
					 ip = i + ll;
					 t1 = spectrum[0][ip] * v1 - spectrum[1][ip] * v2;
					 t2 = spectrum[0][ip] * v2 + spectrum[1][ip] * v1;
					 spectrum[0][ip] = spectrum[0][i] - t1;
					 spectrum[1][ip] = spectrum[1][i] - t2;
					 spectrum[0][i] = spectrum[0][i] + t1;
					 spectrum[1][i] = spectrum[1][i] + t2;
					}
				q = v1;
				v1 = v1*w1 - v2*w2;
				v2 = q*w2 + v2*w1;
			}
	 }
	
	// normeren...
	
	for (i=1;i<=eindtijd1;i++)		
	{
		spectrum[0][i] /= Math.sqrt(eindtijd1);
		spectrum[1][i] /= Math.sqrt(eindtijd1);
	}
	
	return spectrum;
}

public double[] powerSpectrum(int channel)
{
	spectrum = DFT(channel);
	
	for (int i=1;i<=myData.getEpochLength();i++)
	{
		pSpectrum[i] = Math.pow(spectrum[0][i],2)+Math.pow(spectrum[1][i],2);
	}
	
	return pSpectrum;
}	

}
