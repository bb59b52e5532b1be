package belvarel;

import pmain.BDataSet;

public class BWeightedGraph {
	private BDataSet myData;
	private BStoreResults myStore;
	/**
	 * Static, so shared by every instance.
	 */
	private static int noSurrogates = 50;
	
	public BWeightedGraph(BDataSet myData, BStoreResults myStore) {
		this.myData = myData;
		this.myStore = myStore;
	}

	/**
	 * getter for the number of surrogate data sets
	 */
	public static int getNoSurrogates() {
		return noSurrogates;
	}
	
	/**
	 * setter for the number of surrogate data sets
	 */
	public static void setNoSurrogates(int newNoSurrogates) {
		noSurrogates = newNoSurrogates;
	}	
	
	/**
	 * compute the Barrat-Newman assortativity coefficient Rw for the weighted graph
	 * according to: 
	 * Alain Barrat and Michael Weigt, 
	 * On the Properties of Small-World Networks, European Physical Journal B 13 (2000) 547, 
	 * M. E. J. Newman, Physical Review A 67 (2003) 026126
	 */
	public void computeRw() {
		double H = 0;
		double Rw = 0;

		double[] Si = new double[513];
		double sum1 = 0, sum2 = 0, sum3 = 0, sum4 = 0;
		// Si is a channel's strength, its row sum of weights over used channels. H is the total
		// weight.
		int N = BDataSet.getLastChannel();
		for (int i=1;i<=N;i++) {
			for (int j=1;j<=N;j++) {
				if (myData.getUseChannel()[i] & myData.getUseChannel()[j]) {
					Si[i] = Si[i] + myStore.getSynMatrix()[i][j];
					H = H + myStore.getSynMatrix()[i][j];
				}
			}
		}

		for (int i=1;i<=N;i++) {
			for (int j=1;j<=N;j++) {
				if (myData.getUseChannel()[i] & myData.getUseChannel()[j]) {
					sum1 = sum1 + myStore.getSynMatrix()[i][j]*Si[i]*Si[j];
					sum2 = sum2 + myStore.getSynMatrix()[i][j]*(Si[i]+Si[j]);
					sum3 = sum3 + myStore.getSynMatrix()[i][j]*(Math.pow(Si[i], 2)+Math.pow(Si[j], 2));
				}
			}
		}
		// Rw = (sum1/H - (sum2/2H)^2) / (sum3/2H - (sum2/2H)^2).
		sum1 = sum1/H;
		sum2 = Math.pow((1/H/2*sum2),2);
		sum3 = sum3*1/H/2;
		sum4 = sum2;
		Rw = (sum1-sum2)/(sum3-sum4);
		myStore.setRw(Rw);
	}
		
	/**
	 * compute the vertex degree correlation Kw (also known as Knn(k))
	 * according to 
	 * R. Pastor-Satorras et al., 
	 * Phys. Rev. Lett. 87, 258701 (2001)
	 */	
	public void computeKappaW() {
		double[] Si = new double[513];
		double sumSi = 0;
		double sumSi2 = 0;
		double Kw = 0;
		
		int N = BDataSet.getLastChannel();
		int chanSum = 0;
		for (int i=1;i<=N;i++) {
			if (myData.getUseChannel()[i]) {
				chanSum++;
				for (int j=1;j<=N;j++) {
					if (myData.getUseChannel()[j]) Si[i] = Si[i] + myStore.getSynMatrix()[i][j];
				}
				sumSi = sumSi + Si[i];
				sumSi2 = sumSi2 + Math.pow(Si[i], 2);
			}
		}
		// Kw is the mean squared strength over the mean strength. Strengths 1 and 3 give 5/2 =
		// 2.5. It stays 0 if no channel is used or all strengths are 0.
		if (chanSum > 0) {
			sumSi = sumSi / chanSum;
			sumSi2 = sumSi2 / chanSum;
		}
		if (sumSi > 0) {
			Kw = sumSi2 / sumSi;
		}
		myStore.setKw(Kw);
	}
	
	/**
	 * compute the weighted Graph clustering coefficient C_w according to 
	 * Kazianka et al., Automated Detection of Baselines in the EEG, EMBC (2008)
	 */	
	public void computeWeightedC() {
		int N = BDataSet.getLastChannel();
		int chanSum = 0;
		myStore.getWeightedC()[0] = 0;
		for (int i=1;i<=N;i++) {
			if (myData.getUseChannel()[i]) {
				chanSum++;
				double som1 = 0;
				double som2 = 0;
				for (int p=1;p<=N;p++) {
					for (int q=1;q<=N;q++) {
						// Only pairs of distinct neighbours, both different from i, count.
						if (i!=p & i!=q & p!=q & myData.getUseChannel()[p] & myData.getUseChannel()[q]) {
							som1 = som1 + myStore.getSynMatrix()[i][p]*myStore.getSynMatrix()[i][q];
							som2 = som2 + myStore.getSynMatrix()[i][p]*myStore.getSynMatrix()[i][q]*myStore.getSynMatrix()[p][q];
						}
					}
				}
				// A channel with no weighted neighbour pair keeps its stored value but is still
				// counted in the mean.
				if (som1 > 0) {
					myStore.getWeightedC()[i] = som2/som1;
					myStore.getWeightedC()[0] = myStore.getWeightedC()[0] + som2/som1;
				}
			}
		}
		if (chanSum > 0) {
			myStore.getWeightedC()[0] = myStore.getWeightedC()[0] / chanSum;
		}
	}
	
	/**
	 * compute the weighted Graph path length L_w according to 
	 * Alain Barrat, Marc Barthelemy, Romualdo Pastor-Satorras, and Alessandro Vespignani, 
	 * The architecture of complex weighted networks, PNAS (2004)
	 */	
	// iterative relaxation of path lengths from each source channel
	public void computeWeightedL() {
		int N = BDataSet.getLastChannel();

		double[] old = new double[513]; 
		double[] nieuw = new double[513]; 

		int tel, src, i, j;

		for (i=0; i<=N; i++) myStore.getWeightedL()[i] = 0;
		
		int chanSum = 0;
		for (src=1; src<=N; src++) {
			if (myData.getUseChannel()[src]) {
				chanSum++;
				for (i=1; i<=N; i++) {
					// 10000 marks an unreachable channel. The edge length is the inverse weight.
					old[i]=10000;
					nieuw[i]=10000;
				}
				old[src]=0;
				nieuw[src]=0;
				tel=0;
				boolean stop;
				do {
					tel++;
					for (i=1; i<=N; i++) 
						for (j=1; j<=N; j++)
							if ((myData.getUseChannel()[i]) & (myData.getUseChannel()[j]) & (j != i) & (myStore.getSynMatrix()[j][i] > 0))
								if (old[j]+1.0/myStore.getSynMatrix()[j][i] < nieuw[i])
									nieuw[i]=old[j]+1.0/myStore.getSynMatrix()[j][i];
					stop=true;
					for (i=1; i<=N; i++) {
						if (nieuw[i] < old[i]) stop=false;
						old[i]=nieuw[i];
					}
				} while ((tel<N) & (!stop));

				for (i=1; i<=N; i++)
					if ((nieuw[i]<10000) & (nieuw[i]>0) & (myData.getUseChannel()[i])) {
						myStore.getWeightedL()[src]+=1.0/nieuw[i];
					}
			}
		}
		myStore.getWeightedL()[0]=0;
		for (i=1; i<=N; i++)
			if ((myStore.getWeightedL()[i] > 0) & (myData.getUseChannel()[i])) {
				// The harmonic sum of inverse distances is turned back into a length.
				myStore.getWeightedL()[i] = 1.0/myStore.getWeightedL()[i];
				myStore.getWeightedL()[0] = myStore.getWeightedL()[0] + myStore.getWeightedL()[i];
			}
		myStore.getWeightedL()[0] = myStore.getWeightedL()[0] / chanSum;
	}
	

	/**
	 * compute the weighted Graph path length L_w according to 
	 * Alain Barrat, Marc Barthelemy, Romualdo Pastor-Satorras, and Alessandro Vespignani, 
	 * The architecture of complex weighted networks, PNAS (2004)
	 */	
	// Dijkstra algorithm
	public void computeDijkstra() {
		int N = BDataSet.getLastChannel();
		double label[][] = new double[3][513]; 

		double lowest;
		double path;
		int from, to;
		int source_vertex = 1;
		int goal_vertex = 1;
		boolean stop = false;
		for (int i=0; i<=N; i++) myStore.getWeightedL()[i] = 0;
	
		for (source_vertex=1; source_vertex<=N; source_vertex++) {
			if (myData.getUseChannel()[source_vertex]) {
				
				for (goal_vertex=1; goal_vertex<=N; goal_vertex++) {
					// Pointer 0 means unsettled. 1e6 means unreachable.
					label[1][goal_vertex]=0;    // pointer
					label[2][goal_vertex]=1e6;  // path weight
				}
				label[1][source_vertex]=source_vertex;
				label[2][source_vertex]=0;
				
				stop = false;
				while ( stop == false) {
					// Each round settles the cheapest edge from a settled to an unsettled channel.
					// Weight 0.5 gives length 2. Totals of 1000 or more are never chosen, so such
					// channels stay at 1e6.
					lowest= 1000;
					path= 0;
					int p=0; 
					int q=0;
					stop = true;
					for (from=1;from<=N;from++) {
						if ((myData.getUseChannel()[from]) & (label[1][from]>0)) {
							for (to=1;to<=N;to++) {
								if ((myData.getUseChannel()[to]) & (from!=to) & (myStore.getSynMatrix()[from][to]>0) & (label[1][to]==0) && 
										(label[2][from]+1.0/myStore.getSynMatrix()[from][to]) < lowest) {
									p=from; 
									q=to;
									path = label[2][from]+1.0/myStore.getSynMatrix()[from][to];
									lowest = path;
									stop = false;
								}
							}
						}
					}
					if (stop == false) {
						label[1][q] = p;
						label[2][q] = path;
					}
				}
	
				int tel = 0;
				for (goal_vertex = 1; goal_vertex<=N; goal_vertex++) {
					if ((myData.getUseChannel()[goal_vertex]) & (goal_vertex != source_vertex)) {
						tel++;
						// Unreachable channels add nothing but still count in tel, which lowers
						// the mean.
						if ((label[2][goal_vertex]>0) & (label[2][goal_vertex]!=1e6)) {
							myStore.getWeightedL()[source_vertex] +=label[2][goal_vertex];
						}
					}
				}
				myStore.getWeightedL()[source_vertex] = (tel>0) ? myStore.getWeightedL()[source_vertex] / tel : 0;
			}
		}

		int tel = 0;
		for (source_vertex = 1; source_vertex<=N; source_vertex++) {
			if (myData.getUseChannel()[source_vertex]) {
				tel++;
				myStore.getWeightedL()[0] = myStore.getWeightedL()[0] + myStore.getWeightedL()[source_vertex];				
			}
		}
		myStore.getWeightedL()[0] = (tel>0) ? myStore.getWeightedL()[0] / tel : 0;
		}

	/**
	 * generates a random weighted graph from the original one through rewiring
	 * Smit et al., EEG functional connectivity is partly explained by phase synchronization dynamics,
	 * NeuroImage 44 (2009) pp. 684-691
	 */	
	public void randomWeightedGraph() {
		double hulp;
		int N = BDataSet.getLastChannel();
		int randA, randB, tel;
		
		for (int i=1;i<=N;i++) {
			for (int j=i+1;j<=N;j++) {
				if (myData.getUseChannel()[i] & myData.getUseChannel()[j]) {
					// Math.round makes the end values 1 and N half as likely as the others.
					randA=1+(int)Math.round(Math.random()*(N-1));
					
					tel=0;
					// If randA is N, no larger randB exists, and this pair is not swapped.
					do {
						tel++;
						randB=1+(int)Math.round(Math.random()*(N-1));
					} while ((randB<=randA) & (tel<1000));
					// Both directions are swapped, so a symmetric matrix stays symmetric and the
					// set of weights is kept.
					if ((randB>randA) & myData.getUseChannel()[randA] & myData.getUseChannel()[randB]) {
						hulp=myStore.getSynMatrix()[i][j];
						myStore.getSynMatrix()[i][j]=myStore.getSynMatrix()[randA][randB];
						myStore.getSynMatrix()[randA][randB]=hulp;
		
						hulp=myStore.getSynMatrix()[j][i];
						myStore.getSynMatrix()[j][i]=myStore.getSynMatrix()[randB][randA];
						myStore.getSynMatrix()[randB][randA]=hulp;
					}
				}
			}
		}	
	}

	/**
	 * backup data before surrogate data are used during the algorithms
	 */	
	public void backupData(BStoreResults myBackup) {
		// Fixed 512 bounds copy the whole store whatever the last channel is.
		for (int i=1;i<=512;i++) {
			for (int j=1;j<=512;j++) {
				myBackup.getSynMatrix()[i][j] = myStore.getSynMatrix()[i][j];
			}
		}
		for (int i=0;i<=512;i++) {
			myBackup.getSynChannel()[i] = myStore.getSynChannel()[i];
			myBackup.getWeightedC()[i] = myStore.getWeightedC()[i];
			myBackup.getWeightedL()[i] = myStore.getWeightedL()[i];
		}
	}

	/**
	 * restore data after surrogate data have been used during the algorithms
	 */	
	public void restoreData(BStoreResults myBackup) {
		for (int i=1;i<=512;i++) {
			for (int j=1;j<=512;j++) {
				myStore.getSynMatrix()[i][j] = myBackup.getSynMatrix()[i][j];
			}
		}
		for (int i=0;i<=512;i++) {
			myStore.getSynChannel()[i] = myBackup.getSynChannel()[i];
			myStore.getWeightedC()[i] = myBackup.getWeightedC()[i];
			myStore.getWeightedL()[i] = myBackup.getWeightedL()[i];
		}
	}
	
	/**
	 * undo weighting of the graph by applying a threshold to the connectivity matrix
	 */	
	public void unweighGraph(int degree) {
		int N = BDataSet.getLastChannel();
		int i,j;

		double sum = 1000;
		double threshold = 0.0;
		// The threshold rises in steps of 0.001 until the mean number of off-diagonal entries
		// above it per channel is at most degree, or until it reaches 1. With N=4, six entries
		// above it give 1.5.
		while (sum>degree & threshold<1) {
				threshold=threshold + 0.001;

				sum=0;
				for (i=1;i<=N;i++) {
					for (j=1;j<=N;j++) {
						if ((i!=j) & (myStore.getSynMatrix()[i][j] > threshold)) sum++;
					}
				}
				sum=sum/N;
			}
		System.out.print(threshold+" ");
		System.out.println(sum+" ");
		
		// This makes the matrix binary with a zero diagonal.
		for (i=1;i<=N;i++) {
			for (j=1;j<=N;j++) {
				if ((i!=j) & (myStore.getSynMatrix()[i][j] > threshold))
					myStore.getSynMatrix()[i][j] = 1;
				else
					myStore.getSynMatrix()[i][j] = 0;
			}
		}
	}


	/**
	 * compute the weighted graph clustering coefficient C_w, and the weighted path length L_w,
	 * normalise them to their corresponding values for surrogate data,
	 * determine gamma and lambdas, as well as the hybrid measure H_w
	 */	
	public void computeWeightedGraph() {
		BStoreResults myBackup = new BStoreResults();
		double newCw = 0;
		double newLw = 0;
		double Cw = 0;
		double Lw = 0;
		double Cw_r = 0;
		double Lw_r = 0;
		
		double gamma = 0;
		double lambda = 0;
		
		computeWeightedC();
		computeDijkstra();
		computeRw();
		computeKappaW();
		
		Cw = myStore.getWeightedC()[0];
		Lw = myStore.getWeightedL()[0];
		// This needs the Kw computed just above.
		myStore.setHw(Cw*myStore.getKw());
		double sx = 0;
		double sx2 = 0;
		double sy = 0;
		double sy2 = 0;
		
		for (int i=1;i<=noSurrogates;i++) {
			newCw=0;
			newLw=0;
			// The backup is taken each round because rewiring edits the matrix in place. The
			// restore then starts every surrogate from the original.
			backupData(myBackup);
			randomWeightedGraph();
			computeWeightedC();
			computeDijkstra();
			newCw = myStore.getWeightedC()[0];
			newLw = myStore.getWeightedL()[0];
			sx = sx + newCw;
			sx2 = sx2 + Math.pow(newCw, 2);
			sy = sy + newLw;
			sy2 = sy2 + Math.pow(newLw, 2);
			restoreData(myBackup);
		}
		// With 5 or fewer surrogates, the stored surrogate values, gamma and lambda are left
		// unchanged.
		if (noSurrogates>5) {
			Cw_r = sx/noSurrogates;
			Lw_r = sy/noSurrogates;
			
			// Cw 0.6 against Cw_r 0.4 gives gamma 1.5. A zero surrogate mean leaves the ratio at
			// 0.
			if (Cw_r>0) gamma = Cw/Cw_r;
			if (Lw_r>0) lambda = Lw/Lw_r;
			
			myStore.setCw_r(Cw_r);
			myStore.setLw_r(Lw_r);

			myStore.setGamma(gamma);
			myStore.setLambda(lambda);
		}
	}
}
