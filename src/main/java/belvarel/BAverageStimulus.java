package belvarel;

import pmain.BDataSet;

public class BAverageStimulus {

private BDataSet myData; 
private BStoreResults myStore;

private int counter = 0;
/**
 * Sized for channels 1..512 and samples 1..4096; index 0 is never used.
 */
private int[][] data = new int[513][4097];


public BAverageStimulus(BDataSet Data, BStoreResults Store)
{
	
	this.myData = Data;
	this.myStore = Store;
}

/*
 * Route om teller, en ook data van het gemiddelde op nul te zetten.
 */
public void reset()
{
	counter=0;
	int N = BDataSet.getLastChannel();
	
	for (int c=1;c<=N;c++)
	{
		for (int s=1;s<=myData.getEpochLength();s++)
		{
			data[c][s] = 0;
		}
	}
}

/*
 * Route om data op te tellen.
 */
public void add()
{
	counter++;
	int N = BDataSet.getLastChannel();
	
	for (int c=1;c<=N;c++)
	{
		for (int s=1;s<=myData.getEpochLength();s++)
		{
			data[c][s] += myData.getData()[c][s];
		}
	}
}

/*
 * Hier wordt de data door de teller gedeeld.
 */
public void average()
{
	// With no add calls the data set is left as it is.
	if (counter > 0)
	{
		int N = BDataSet.getLastChannel();
	
		for (int c=1;c<=N;c++)
		{
			for (int s=1;s<=myData.getEpochLength();s++)
			{
				// The 1.0 factor forces floating division before rounding, e.g. a sum of 7 over 2
				// epochs gives 3.5, stored as 4.
				myData.getData()[c][s] = (int)Math.round(1.0*data[c][s]/counter);
			}
		}
	}
}
}
