/*
 * Accumulates a series of result sets and turns them into their mean. The object's own inherited
 * result arrays hold the running sums. Each addToAverage call adds the current contents of the
 * shared store to those sums and bumps the counter. makeAverage then overwrites that same store
 * with each sum divided by the count. The caller therefore fills the store, calls addToAverage,
 * repeats this, and calls makeAverage once at the end.
 */
package belvarel;

import pmain.BDataSet;

public class BAverageResults extends BStoreResults{
	
private BDataSet myData; 
private BStoreResults myStore;

/**
 * Number of addToAverage calls. Nothing in this class resets it, so both the sums and the count
 * keep growing across makeAverage calls.
 */
private int counter = 0;


public BAverageResults(BDataSet Data, BStoreResults Store)
{
this.myData = Data;
this.myStore = Store;

}

public int getCounter()
{
	return counter;
}

public void addToAverage()
{
counter++;
int N = BDataSet.getLastChannel();

	for (int i=0;i<=N;i++)
	{
		getTotalPower()[i] += myStore.getTotalPower()[i];
		getDeltaPower()[i] += myStore.getDeltaPower()[i];
		getThetaPower()[i] += myStore.getThetaPower()[i];
		getAlpha1Power()[i] += myStore.getAlpha1Power()[i];
		getAlpha2Power()[i] += myStore.getAlpha2Power()[i];
		getBetaPower()[i] += myStore.getBetaPower()[i];
		getGammaPower()[i] += myStore.getGammaPower()[i];
		getPeakFreq()[i] += myStore.getPeakFreq()[i];
		getSynChannel()[i] += myStore.getSynChannel()[i];
		


		getDPLI()[i] += myStore.getDPLI()[i];
		
		getWeightedC()[i] += myStore.getWeightedC()[i];
		getWeightedL()[i] += myStore.getWeightedL()[i];
		getUnWeightedC()[i] += myStore.getUnWeightedC()[i];
		getUnWeightedL()[i] += myStore.getUnWeightedL()[i];
		getECM()[i] += myStore.getECM()[i];
		getZi()[i] += myStore.getZi()[i];
		getPC()[i] += myStore.getPC()[i];
		getMSTDegree()[i] += myStore.getMSTDegree()[i];
		getMSTEcc()[i] += myStore.getMSTEcc()[i];
		getMSTBC()[i] += myStore.getMSTBC()[i];
		getVG_GIC()[i] += myStore.getVG_GIC()[i];

	}


	
	
	// The synchrony matrix is summed from index 1 only, while the per-channel arrays above also
	// include index 0.
	for (int i=1;i<=N;i++)
		for (int j=1;j<=N;j++)
		{
			 
			getSynMatrix()[i][j] += myStore.getSynMatrix()[i][j];
		}
}



public void makeAverage()
{
	// Because the store is cleared first, calling this with no samples added leaves the store
	// empty rather than holding the last result.
	myStore.clearStore();

	if (counter > 0)
	{


int N = BDataSet.getLastChannel();

	for (int i=0;i<=N;i++)
	{
		
		// Each mean is the running sum divided by the count; for example, three added values 1, 2
		// and 3 give 6/3 = 2.
		myStore.getTotalPower()[i] = getTotalPower()[i]/counter;
		myStore.getDeltaPower()[i] = getDeltaPower()[i]/counter;
		myStore.getThetaPower()[i] = getThetaPower()[i]/counter;
		myStore.getAlpha1Power()[i] = getAlpha1Power()[i]/counter;
		myStore.getAlpha2Power()[i] = getAlpha2Power()[i]/counter;
		myStore.getBetaPower()[i] = getBetaPower()[i]/counter;
		myStore.getGammaPower()[i] = getGammaPower()[i]/counter;
		myStore.getPeakFreq()[i] = getPeakFreq()[i]/counter;
		myStore.getSynChannel()[i] = getSynChannel()[i]/counter;
		


		myStore.getDPLI()[i] = getDPLI()[i]/counter;

		myStore.getWeightedC()[i] = getWeightedC()[i]/counter;
		myStore.getWeightedL()[i] = getWeightedL()[i]/counter;
		myStore.getUnWeightedC()[i] = getUnWeightedC()[i]/counter;
		myStore.getUnWeightedL()[i] = getUnWeightedL()[i]/counter;
		myStore.getECM()[i] = getECM()[i]/counter;
		myStore.getZi()[i] = getZi()[i]/counter;
		myStore.getPC()[i] = getPC()[i]/counter;
		myStore.getMSTDegree()[i] = getMSTDegree()[i]/counter;
		myStore.getMSTEcc()[i] = getMSTEcc()[i]/counter;
		myStore.getMSTBC()[i] = getMSTBC()[i]/counter;
		myStore.getVG_GIC()[i] = getVG_GIC()[i]/counter;

	}
	for (int i=1;i<=N;i++)
		for (int j=1;j<=N;j++)
		{
			myStore.getSynMatrix()[i][j] = getSynMatrix()[i][j]/counter;
		}
}

}
}
