/*
 * Splits channels into modules using the pairwise synchrony matrix from the shared results store,
 * then derives per-channel module measures from that split. doClusterNew runs simulated annealing
 * on a modularity score over the used channels. It stores each used channel's label, the final
 * score and the module count. computeZi and computePC read those labels, so they must run after
 * it. doCluster is a random search that returns labels without storing them.
 */
package belvarel;

import java.util.Random;

import pmain.BDataSet;

public class BCluster{
private BDataSet myData; 
private BStoreResults myStore;

private int maxCluster = 3;


	public BCluster(BDataSet Data, BStoreResults Store)
	{
		this.myData = Data;
		this.myStore = Store; 
	}
	
	
	public int[] doCluster()
	{
	int[] cluster = new int[513];
	
	int N = BDataSet.getLastChannel();
	
	this.maxCluster = (int)Math.sqrt(N);
	double clusterEffect = 0.0;
	
	Random myRandom = new Random();
	
	for (int i=1;i<=N;i++)
	{
	cluster[i] = 1+myRandom.nextInt(maxCluster);
	}

	double oldEffect = 0.0;
	
	// Greedy search: a random channel gets a random label and the score is recomputed from
	// scratch. The move is kept only if the score beats the best so far.
	for (int tel = 1;tel<=100000;tel++)
	{
	int a = 1+myRandom.nextInt(N-1);
	int b = 1+myRandom.nextInt(maxCluster);
		
	
	int oldB = cluster[a];
	
	cluster[a] = b;
	
	double pIn = 0.0;
	double pOut  = 0.0;
	clusterEffect = 0.0;
		
	for (int i=1;i<=N;i++)
	{
		double pTempIn = 0.0;
		double pTempOut  = 0.0;
		int countIn = 0;
		int countOut = 0;
		
		// Stops at the first j equal to i.
		for (int j=1;j<=N && i!=j;j++)
		{
			if (cluster[i]==cluster[j])
			{ //Clustergenoten
				countIn++;
				pTempIn += Math.ceil(myStore.getSynMatrix()[i][j]);
			}
			else
			{
				countOut++;
				pTempOut += Math.ceil(myStore.getSynMatrix()[i][j]);
			}
		}
		pIn += countIn > 0 ? pTempIn/countIn : 0.0;
		pOut += countOut > 0 ? pTempOut/countOut : 0.0; 
		}
		// The score is summed mean in-cluster synchrony divided by summed mean out-of-cluster
		// synchrony, with each entry rounded up by Math.ceil. A zero out-of-cluster sum gives a
		// score of 0.
		clusterEffect = pOut > 0 ? pIn/pOut : 0.0;

		cluster[a] = clusterEffect > oldEffect ? b : oldB;
		oldEffect = clusterEffect > oldEffect ? clusterEffect : oldEffect; 
	System.out.println(""+oldEffect);
	
	}
	
	return cluster;
	}
	
	
	public int[] doClusterNew()
	{
		int[] cluster = new int[513];
		
		int N = BDataSet.getLastChannel();
		
		int totChan = 0;
		for(int i=1;i<=N;i++)
			if (myData.getUseChannel()[i])
				totChan++;
		
		int maxCluster = (int)Math.sqrt(totChan);
		
		Random myRandom = new Random();	
		
		double oldM = 0.0;
		double newM = 0.0;
		double T = 1.0;
		double p=0.0;

		// L adds each used pair once (j > i), so it is the total edge weight of the used-channel
		// network.
		double L = 0.0;		
		double[] ls = new double[513];
		double[] ds = new double[513];
		
		// Bepaal de init.		
		for (int i=1;i<=N;i++)
		{
			if (myData.getUseChannel()[i])
			{
				cluster[i] = 1+myRandom.nextInt(maxCluster);
				
				for (int j=i+1; j<=N;j++)
				if (myData.getUseChannel()[j])
				{
				L += myStore.getSynMatrix()[i][j];
				}
			}
		}
		
		oldM = 0.0;
		
		
		
		/*
		 * Simulated annealing: the temperature T drops every 100 steps.
		 */
		
		for (long tel = 1; tel<= 1000000;tel+=1)
		{
			if (tel%100==0)
				T *=0.995;
			
			// The moved channel is a used channel in 1..N; its new label lies in 1..totChan.
			int a = 1+myRandom.nextInt(N);
			while (totChan > 0 && !myData.getUseChannel()[a])
				a = 1+myRandom.nextInt(N);
			int newA = 1+myRandom.nextInt(totChan);
					
			int oldA = cluster[a];
			
			cluster[a] = newA;
			
			
			
			if (tel == 1)
			{
			// We hebben een compleet nieuw cluster, dus bepaal de ls en ds.
				for (int i=1;i<=N;i++)
					for (int j=i+1;j<=N;j++)
						if ((myData.getUseChannel()[i] && myData.getUseChannel()[j]) && myStore.getSynMatrix()[i][j] > 0)
						{
						// ds gets each weight at both ends, so it holds the summed strength of a
						// module's channels. ls counts only pairs inside one module. Pairs with
						// non-positive synchrony are skipped here.
						ds[cluster[i]] += myStore.getSynMatrix()[i][j];
						ds[cluster[j]] += myStore.getSynMatrix()[i][j];
						
						if (cluster[i] == cluster[j])
						{
							ls[cluster[i]] += myStore.getSynMatrix()[i][j];
						}
						}
				
			}
			else
			{
			// After the first step, moving channel a changes only its own edges, so ds and ls are
			// shifted from oldA to newA instead of being rebuilt.
			for (int i=1; i<=N;i++)
			{
				if (i != a && myData.getUseChannel()[i] && myData.getUseChannel()[a])
				{
				ds[oldA] -= myStore.getSynMatrix()[a][i];
				ds[newA] += myStore.getSynMatrix()[a][i];	
				
				if (cluster[i] == oldA)
					ls[oldA] -= myStore.getSynMatrix()[a][i];
				
				if (cluster[i] == newA)
					ls[newA] += myStore.getSynMatrix()[a][i];
				}
			}
			}
					
			/*
			 * New M	
			 */
			
			newM = 0.0;
			
			// i runs over the module labels 1..totChan.
			for (int i=1;i<=totChan;i++)
				newM += (ls[i]/L) - Math.pow(ds[i]/(2*L),2);
			
			
				// A better score is always kept. A worse one is kept with probability
				// exp((newM-oldM)/T); for example, a drop of 0.01 at T = 0.1 passes about 90% of
				// the time. Lowering T makes such moves rarer.
				p = Math.exp(-((oldM - newM)/T));
			
				if (newM > oldM || p > Math.random() )
				{
				oldM = newM;
				}
				else
				{
				/*
				 * roll back....
				 */
				cluster[a] = oldA;
				
				for (int i=1; i<=N;i++)
				{
					if (i != a && myData.getUseChannel()[i] && myData.getUseChannel()[a])
					{
					ds[newA] -= myStore.getSynMatrix()[a][i];
					ds[oldA] += myStore.getSynMatrix()[a][i];	
					
					if (cluster[i] == newA)
						ls[newA] -= myStore.getSynMatrix()[a][i];
					
					if (cluster[i] == oldA)
						ls[oldA] += myStore.getSynMatrix()[a][i];
					}
				}
				
				}			
				
			

			
			}
		
		for (int i=1;i<=N;i++)
			if (myData.getUseChannel()[i])
				myStore.getClusterNo()[i] = cluster[i];

		
		// Counts labels 1..N that hold at least two used channels, so singleton labels are not
		// counted as modules.
		int Nm = 0;
		
		// We hebben het cluster algoritme weer uitgevoerd...
		for (int i=1; i<=N; i++)
		{
			int count = 0;
			
			for (int j=1; j<=N; j++)
			if (myData.getUseChannel()[j])
				if (cluster[j] == i)
					count++;
			
			if (count > 1)
			{
				Nm++;
			}
		}
		
		
		myStore.setQp(oldM);
		myStore.setNoModules(Nm);
		
		return cluster;
	}
	
	
	/**
	 * Within-module degree z-score: for each used channel, its summed positive synchrony to
	 * channels in its own module is compared with the mean and sample standard deviation of that
	 * sum across the module.
	 */
	public void computeZi()
	{
		double[] degree = new double[513];
		
		double sum = 0.0;
		double SD = 0.0;
		double meanK = 0.0;
		
		double[] degreeSum = new double[513];
		double[] degreeSumSquare = new double[513];
		int[] degreeSumNo = new int[513];
		
		
		
		for (int i=1;i<=BDataSet.getLastChannel();i++)
		{
			if (myData.getUseChannel()[i])
		{
			sum=0;
			
			for (int j=1;j<=BDataSet.getLastChannel();j++)
				if (myData.getUseChannel()[j])
				if (myStore.getClusterNo()[i] == myStore.getClusterNo()[j])
					if (myStore.getSynMatrix()[i][j] > 0.0)
						if (i!=j)
				sum += myStore.getSynMatrix()[i][j];
			
			degree[i] = sum;
			
			degreeSum[myStore.getClusterNo()[i]] += degree[i];
			degreeSumSquare[myStore.getClusterNo()[i]] += Math.pow(degree[i], 2);
			degreeSumNo[myStore.getClusterNo()[i]]++;
		}
		}
		
		
		for (int i=1;i<=BDataSet.getLastChannel();i++)
		{
			if (myData.getUseChannel()[i])
		{
			SD = 0.0;
			
			int hulp = myStore.getClusterNo()[i];
			
			if (degreeSumNo[hulp] > 1)
			{
			// Sample SD from running sums; for example, module degrees 2 and 4 give 20 - 36/2 = 2
			// and sqrt(2/1) ≈ 1.41. The mean is 3, so the channel with degree 4 gets z ≈ 0.71.
			SD = degreeSumSquare[hulp]-(Math.pow(degreeSum[hulp],2)/degreeSumNo[hulp]);
			
			SD = Math.sqrt(SD/(degreeSumNo[hulp]-1)); 
			
			meanK = degreeSum[hulp] / degreeSumNo[hulp];
			}
			
			// A module with one channel, or with equal degrees, has SD 0 and yields z = 0 instead
			// of dividing by zero.
			myStore.getZi()[i] = SD > 0.0 ? (degree[i]-meanK)/SD : 0;
		}
		}
		
	}
	
	
	/**
	 * Participation coefficient: one minus the sum of the squared shares of a channel's positive
	 * synchrony that go to each module.
	 */
	public void computePC()
	{
		
		for (int i=1;i<=BDataSet.getLastChannel();i++)
		{
			if (myData.getUseChannel()[i])
			{
			double sum = 0.0;
			double kis[] = new double[513];
			double ki = 0.0;
			
			for (int j=1;j<=BDataSet.getLastChannel();j++)
				if (myData.getUseChannel()[j])
					if (myStore.getSynMatrix()[i][j] > 0)
						if (j!=i)
						{
							ki += myStore.getSynMatrix()[i][j];
							
							kis[myStore.getClusterNo()[j]] += myStore.getSynMatrix()[i][j];
						}
			
			// j runs over the module labels.
			for (int j=1;j<=BDataSet.getLastChannel();j++)
					if (ki > 0.0)
					sum += Math.pow(kis[j]/ki,2);
			
			kis = null;
			
			// For example, strength 4 split 2 and 2 over two modules gives 1 - (0.25 + 0.25) =
			// 0.5. A channel with no positive links gets 0.
			myStore.getPC()[i] = ki > 0 ? (1 - sum) : 0;
		}
		}
		
	}
}
