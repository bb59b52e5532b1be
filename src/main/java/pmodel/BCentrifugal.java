/*
 * Simulates an evolving undirected network of up to 512 nodes and draws it in a Swing panel. The
 * adjacency matrix lives in the shared store as symmetric 0/1 entries indexed 1..maxNodes. Three
 * groups of code read and write it: the builders (random, ring-rewired, preferential attachment),
 * the step routine runRandomSpace, and the graph, cluster and spectrum classes. runModel and
 * runGRM repeat steps and record degree, rewiring counts or graph measures in per-time or
 * per-parameter tables, which paintComponent plots when the show option selects them. Layout and
 * builder methods, except setRandomConnections and showHierarchy, end in refresh so the panel
 * repaints from the current matrix and node positions.
 */
package pmodel;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Random;

import javax.swing.JFrame;
import javax.swing.JPanel;

import belvarel.BCluster;
import belvarel.BGraphSpecAn;
import belvarel.BStoreResults;
import belvarel.BUnweightedGraph;
import belvarel.BWeightedGraph;

import pmain.BDataSet;

/**
 * Panel that both holds the model state and paints it; paintComponent picks one view from
 * myShowOption.
 */
public class BCentrifugal extends JPanel
{
   // Attributes
   private JPanel myPanel;
   private BDataSet myData;
   private BStoreResults myStore;
   /**
    * Per-node coordinates at index 1..512, with index 0 not used. The Network view reads them as x
    * and y in the unit square; the SmallWorld view reads them as radius and angle in radians, as
    * set by doWattsStrogatz and doScaleFree.
    */
   private double[][] node = new double[2][513];
   /**
    * Cluster id per node, replaced by analyzeCluster and used to index myColor while painting.
    */
   private int[] cluster = new int[513];
   /**
    * Geometric attractivity per node filled by setRefK.
    */
   private double[] refK = new double[513];
   /**
    * Active node count; it must stay within 1..512 because the node arrays have 513 slots and
    * index 0 is not used.
    */
   private int maxNodes = 100;
   private int time = 0;
   /**
    * Multiplied by 0.995 on each runRandomSpace step and reset to 1 by resetModel and resetCircle;
    * after 100 steps it is about 0.606.
    */
   private double Temperature = 1;
   /**
    * Number of steps run by runModel and runGRM, and the time span of the Results plot.
    */
   private int endTime = 100;
   /**
    * Edge probability of the initial random net in runModel and runGRM, and the number of links
    * each new node seeks in doScaleFree, capped at 10.
    */
   private double speed = 0;
   /**
    * Exponent in the runRandomSpace term 1/c^connectRadius; at 0 that term is 1 for every c.
    */
   private double connectRadius = 0;
   private int growthRate = 0;
   /**
    * Rewiring counts for the latest runRandomSpace step only; both rise by one per rewiring, so
    * they hold the same number.
    */
   private int added = 0;
   private int deleted = 0;
   /**
    * Weight of the distance rule in runRandomSpace; doWattsStrogatz reads it as ring density and
    * doScaleFree as core edge probability.
    */
   private double pConnect = 0;
   /**
    * Weight of the index rule in runRandomSpace; doWattsStrogatz reads it as the rewiring
    * probability.
    */
   private double pDisconnect = 0;
   /**
    * Set by analyzeCluster and cleared by the next Network or SmallWorld paint, so cluster colours
    * appear for one paint only.
    */
   private boolean showCluster = false;
   private boolean doGraphAnalysis = false;
   /**
    * Selects the view in paintComponent: Network, Results, Results_GRM or SmallWorld; any other
    * value draws only the frame.
    */
   private String myShowOption = "Network";
   /**
    * Names the measure runGRM stores per cell; it is also drawn as the axis label of the GRM view.
    */
   private String myGRMOutput = "C";
   private Color[] myColor = new Color[513];
   /**
    * Per-step series indexed by time 1..10000. Row 1 holds degree, row 2 added and row 3 deleted,
    * or scaled temperature, clustering and kappa when graph analysis is on.
    */
   private double[][] ResultsFile = new double[4][10001];
   /**
    * Measure per pair (i, j) where pConnect is i/10 and pDisconnect is j/10; only cells with i + j
    * <= 10 are filled, 66 in all.
    */
   private double[][] resultsGRM = new double[11][11];
   private JFrame myLocalFrame;
   
   // Constructor
   public BCentrifugal(BDataSet myData, BStoreResults myStore, JFrame myLocalFrame)
   {
      this.myData = myData;
      this.myStore = myStore;
      this.myLocalFrame = myLocalFrame;
      myPanel = new JPanel();
      myPanel.setBackground(Color.WHITE);
      // Places each of the 512 node slots at a random point of the unit square and clears its
      // matrix row, whatever maxNodes is.
      for (int i=1; i < 513; i++)
      {
          node[0][i] = Math.random();
          node[1][i] = Math.random();
          for (int j=1; j < 513; j++)
              myStore.getSynMatrix()[i][j] = 0.0;
          // Create colors for cluster analysis
          Random myRandom = new Random();
          // Each colour component is drawn from 1..255, so no component is ever zero.
          int R = 1 + myRandom.nextInt(255);
          int G = 1 + myRandom.nextInt(255);
          int B = 1 + myRandom.nextInt(255);
          myColor[i] = new Color(R,G,B);          
      }
   }
   
   // Methoden
   public void setMyGRMOutput(String s)
   {
       myGRMOutput = s;
   }

   public void setPConnect(double newPConnect)
   {
       pConnect = newPConnect;
   }    

   public void setPDisconnect(double newPDisconnect)
   {
       pDisconnect = newPDisconnect;
   }    

   public int getTime()
   {
      return time;
   }

   public void setTime(int newTime)
   {
       time = newTime;
   }
   
   public int getEndTime()
   {
      return endTime;
   }

   public void setEndTime(int newEndTime)
   {
       // Values above 10000 are ignored and the old end time stays, because ResultsFile has
       // columns 0..10000 only.
       endTime = (newEndTime <= 10000) ? newEndTime: endTime;
   }

   public double getSpeed()
   {
       return speed;
   }

   public void setSpeed(double newSpeed)
   {
       speed = newSpeed;
   }

   public double getConnectRadius()
   {
       return connectRadius;
   }

   public void setConnectRadius(double newConnectRadius)
   {
       connectRadius = newConnectRadius;
   }
   
   public int getGrowthRate()
   {
       return growthRate;
   }

   public void setGrowthRate(int newGrowthRate)
   {
       growthRate = newGrowthRate;
   }
   
   public int getMaxNodes()
   {
      return maxNodes;
   }
   
   public void setMaxNodes(int newMaxNodes)
   {
      maxNodes = newMaxNodes;
   }
   
   public void setDoGraphAnalysis(boolean b)
   {
       doGraphAnalysis = b;
   }

   public int getTotalConnections()
   {
       int sum = 0;
       // Counts each undirected edge once by scanning only the upper triangle j > i among nodes
       // 1..maxNodes.
       for (int i=1; i<=maxNodes; i++)
           for (int j=i+1; j<=maxNodes; j++)
               if ((i != j) && (myStore.getSynMatrix()[i][j] > 0.0))
                   sum++;
       return sum;
   }

   public void setMyShowOption(String newOption)
   {
       myShowOption = newOption;
   }

   public double getDegree()
   {        
      double sum = 0.0;
       			// Average degree 2E/N from the upper-triangle edge count E; for example, 150 edges
       			// among 100 nodes give 3.0.
       			for (int node=1; node<=maxNodes; node++)
                  			for (int j=node+1; j<=maxNodes; j++)
        				if ((node != j) && (myStore.getSynMatrix()[node][j] > 0))
        	       			   sum++;
       sum = 2 * sum/maxNodes;
       return sum;
    }

   public int getAdded()
   {
       return added;
   }   
   
   public int getDeleted()
   {
       return deleted;
   }   
   
   // Compute the distance between two nodes in the planar net
   private double distance(int i, int j)
   {
      // Euclidean distance between the two stored coordinate pairs, as used for unit-square
      // layouts.
      return (Math.sqrt((Math.pow(node[0][i]-node[0][j],2.0)+Math.pow(node[1][i]-node[1][j],2.0))));
   }
   
   // Compute the degree for this node in the current connectivity matrix
   private int degree(int i)
   {
      int hulp = 0;
      // Counts positive entries of row i over 1..maxNodes and skips the diagonal, so a self-entry
      // never changes the result.
      for(int j=1; j<=maxNodes; j++)
      	 if (myStore.getSynMatrix()[i][j] > 0 && (i!=j))
      	 	hulp++;
       return hulp;
   }

   // MODELS
   
   // Just reset the model
   public void resetModel()
   {
      time = 0;
      Temperature = 1.0;
      added = 0;
      deleted = 0;
      myPanel.setBackground(Color.WHITE);
      // Clears all 512 rows, not only the active ones, so a later larger maxNodes also starts from
      // an empty matrix.
      for (int i=1; i < 513; i++)
      {
          node[0][i] = Math.random();
          node[1][i] = Math.random();
          for (int j=1; j < 513; j++)
              myStore.getSynMatrix()[i][j] = 0.0;
      }
      refresh();
   }

   public void showHierarchy()
   {
       // Spreads nodes left to right by index and places higher-degree nodes higher, since the
       // Network view maps smaller y to the top; degree 25 of 100 gives y = 0.75. No refresh is
       // called, so the layout shows on the next repaint.
       for (int i=1; i<=maxNodes; i++)
       {
           node[0][i] = 1.0*i/maxNodes;
           node[1][i] = 1.0 - 1.0*degree(i)/maxNodes;
       }
   }

   // Arrange the nodes in a circular way
   public void resetCircle()
   {
      // Clear all connections and reset the model state
      time = 0;
      Temperature = 1.0;
      added = 0;
      deleted = 0;
      myPanel.setBackground(Color.WHITE);
      // Clears every slot before placing nodes, so the circle starts with no edges.
      for (int i=1; i < 513; i++)
          for (int j=1; j < 513; j++)
              myStore.getSynMatrix()[i][j] = 0.0;
      for (int i=1; i<=maxNodes; i++)
      {
          // Puts node i at angle 2πi/maxNodes on the circle of radius 0.5 centred at (0.5, 0.5);
          // node maxNodes lands at angle 2π, the same point as angle 0.
          node[0][i] = 0.5*(1.0 + Math.sin(1.0*i/maxNodes*2.0*Math.PI));
          node[1][i] = 0.5*(1.0 + Math.cos(1.0*i/maxNodes*2.0*Math.PI));
      }
      refresh();
   }

   // Create a random synaptic matrix
   public void setRandomConnections(double p)
   {
      // Draws each unordered pair once and writes both halves, keeping the matrix symmetric; with
      // p = 0.1 and 100 nodes about 495 of the 4950 pairs become edges. Diagonal entries keep
      // their old values, and no repaint is requested.
      for (int i=1; i<=maxNodes; i++)
      	for (int j=i+1; j<=maxNodes; j++)
      	 {
      	    myStore.getSynMatrix()[i][j] = 0;
            myStore.getSynMatrix()[j][i] = 0;
      	    if (Math.random() < p)
      	    {
      	    	myStore.getSynMatrix()[i][j] = 1;
            myStore.getSynMatrix()[j][i] = 1;
      	    }
      	 }
   }

   // Attractivity for individual nodes per time cycle
   public void setRefK()
   {
       double area = 0.0;
       // Sum of i^-3 over the active nodes, printed together with each refK value and the sum of
       // refK[2..maxNodes].
       for (int i=1; i<=maxNodes; i++)
           area += Math.pow(i,-3.0);
       System.out.println("area: "+area);
       double hulpSom = 0.0;
       refK[1] = 100.0;
       for (int i=2; i<=maxNodes; i++)
       {
           // Geometric decay by 0.8: refK[2] = 80, refK[3] = 64, and so on.
           refK[i] = 0.8 * refK[i-1];
           hulpSom += refK[i];
           System.out.println("k: "+refK[i]);
       }
       System.out.println("hulpSom: "+hulpSom);
   }

   public void runGRM()
   {
       BUnweightedGraph myUnweightedGraph = new BUnweightedGraph(myData, myStore);
       BGraphSpecAn myGraphSpecAn = new BGraphSpecAn(myData, myStore);
       for (int i=0; i<=10; i++)
         for(int j=0; j<=10; j++)
             resultsGRM[i][j] = 0.0;
       // Sweeps the triangle of parameter pairs whose sum is at most 1. Each cell starts a fresh
       // random net with edge probability speed and runs endTime rewiring steps before measuring.
       // Temperature is not reset here, so it keeps decaying across cells.
       for (int i=0; i<=10; i++)
           for(int j=0; j<=10-i; j++)
               {
                    // Initialise stuff
                    time = 0;
                    // After the sweep, pConnect and pDisconnect keep the last cell's values, 1.0
                    // and 0.0, and the matrix holds that cell's net.
                    pConnect = i/10.0;
                    pDisconnect = j/10.0;
                 setRandomConnections(speed);
                 for ( int t=time+1; t<=endTime; t++)
                     runRandomSpace();
                    // Both analyses run before the getters below, which read back what is stored
                    // in myStore.
                    myUnweightedGraph.computeUnweightedGraph();
                    myGraphSpecAn.computeGraphSpectrum();
                    // A cell is written only by the branch whose name matches myGRMOutput; with no
                    // match it keeps 0.
                    if (myGRMOutput == "C")
                        resultsGRM[i][j] = myStore.getUnWeightedC()[0];
                    if (myGRMOutput == "L")
                        resultsGRM[i][j] = myStore.getUnWeightedL()[0];
                    if (myGRMOutput == "C/L")
                         resultsGRM[i][j] = myStore.getUnWeightedC()[0]/myStore.getUnWeightedL()[0];
                    if (myGRMOutput == "R")
                        resultsGRM[i][j] = myStore.getDegreeCorr();
                    if (myGRMOutput == "Kappa")
                         resultsGRM[i][j] = myStore.getK();
                    if (myGRMOutput == "H")
                        resultsGRM[i][j] = myStore.getH();
                    if (myGRMOutput == "length")
                        resultsGRM[i][j] = computeAverageDistance();
                    if (myGRMOutput == "L*length")
                        resultsGRM[i][j] = myStore.getUnWeightedL()[0] * computeAverageDistance();
                    if (myGRMOutput == "EC")
                        resultsGRM[i][j] = myStore.getECM()[0];
                    if (myGRMOutput == "Spec rad")
                        resultsGRM[i][j] = myStore.getSpecRad();
                    if (myGRMOutput == "Spec gap")
                        resultsGRM[i][j] = myStore.getSpecGap();
                    if (myGRMOutput == "Algebraic conn")
                        resultsGRM[i][j] = myStore.getAlgConn();
                    if (myGRMOutput == "Eigenratio")
                        resultsGRM[i][j] = myStore.getEigenRatio();
                    if (myGRMOutput == "RG")
                        resultsGRM[i][j] = myStore.getRG();
                    if (myGRMOutput == "GIC")
                        resultsGRM[i][j] = myStore.getGIC();
                        
               }
       // Rescale the results to the range [0,1]
       double maxValue = -1000.0;
       double minValue = 1000.0;
       // Min-max rescaling over the filled triangle: with min 0.2 and max 0.6 a cell of 0.4
       // becomes 0.5. When all cells are equal they are left unchanged.
       for (int i=0; i<=10; i++)
           for (int j=0; j<=10-i; j++)
           {
               minValue = (minValue > resultsGRM[i][j]) ? resultsGRM[i][j] : minValue;
               maxValue = (maxValue < resultsGRM[i][j]) ? resultsGRM[i][j] : maxValue;
           }
       for (int i=0; i<=10; i++)
           for (int j=0; j<=10-i; j++)
               if (maxValue > minValue)
                resultsGRM[i][j] = (resultsGRM[i][j] - minValue)/(maxValue - minValue);
       myUnweightedGraph = null;
       myGraphSpecAn = null;
   }

   // General model for evolution of synaptic connections
   public void runModel()
   {
      // One weighted-graph object is built here and reused on every step while doGraphAnalysis is
      // on.
      BWeightedGraph myWeightedGraph = new BWeightedGraph(myData, myStore);
      // A fresh random net is only drawn at time 0, after a reset. Later calls resume from the
      // evolved net at time + 1, and runRandomSpace advances time so that it equals t after each
      // step.
      if (time == 0)
      setRandomConnections(speed);
      // Do analysis
      for ( int t=time+1; t<=endTime; t++)
      {
          runRandomSpace();
          if (doGraphAnalysis)
            myWeightedGraph.computeWeightedGraph();
          // Guards the 10001-column table, whose last index is 10000.
          if (t <= 10000)
          {
			ResultsFile[1][t] = getDegree();
			ResultsFile[2][t] = getAdded();
			ResultsFile[3][t] = getDeleted();
              if (doGraphAnalysis)
              {
                    // With analysis on, the three rows are overwritten by scaled temperature,
                    // weighted clustering and kappa, and the Results plot then shows these in
                    // place of degree and counts.
                    ResultsFile[1][t] = 4.0*Temperature;
                    ResultsFile[2][t] = 4.0*myStore.getWeightedC()[0];
                    ResultsFile[3][t] = 0.4*myStore.getKw();
                    System.out.println("C: "+ResultsFile[2][t]+"  ");
                    System.out.println("Kappa: "+ResultsFile[3][t]+" ");
              }
          }
      }
      myWeightedGraph = null;
   }
   
   // Randomly rewire connections of the space net
   public void runRandomSpace()
   {
       // Advancing time here keeps it equal to the loop counter t in runModel and runGRM.
       time++;
      int a = 0;
      int b = 0;
      int c = 0;
      added = 0;
      deleted = 0;
      double pRewire = 0.0;
  	  Random myRandom = new Random();
      Temperature *= 0.995;
      // Makes maxNodes(maxNodes-1)/2 trials per step, 4950 for 100 nodes; each trial uses a random
      // triple, not the pair (i, j).
      for (int i=1; i<=maxNodes; i++)
      {
          for (int j=i+1; j<=maxNodes; j++)
          {
          	a = 1 + myRandom.nextInt(maxNodes);
          	b = 1 + myRandom.nextInt(maxNodes);
          	c = 1 + myRandom.nextInt(maxNodes);
          	// A trial needs an edge a-b and a missing edge a-c, with b and c distinct from a; c
          	// cannot equal b because those two entries differ. Entries must be exactly 1, so
          	// weighted values never qualify.
          	if ( (myStore.getSynMatrix()[a][b] == 1) && (a!=b) && (myStore.getSynMatrix()[a][c] == 0) && (a!=c))
          	{
                    double hulp1 = 0;
                    double hulp2 = 0;
                    if (distance(a,c) < distance(a,b)) hulp1 = 1;
					hulp2 = 1/Math.pow(c,connectRadius);
                    // Example with pConnect 0.3, pDisconnect 0.2 and connectRadius 0: hulp2 is 1,
                    // so pRewire is 1.0 when c is nearer to a than b is and 0.7 otherwise. A
                    // larger connectRadius shrinks hulp2 for higher indices c.
                    pRewire =  1.0 - pConnect - pDisconnect + pConnect * hulp1 + pDisconnect * hulp2;
            		if (Math.random() < pRewire)
       		   		{
                		// Moves the edge from a-b to a-c, writing both halves, so the edge count
                		// stays the same.
                		myStore.getSynMatrix()[a][c] = 1;
                		myStore.getSynMatrix()[c][a] = 1;
                		deleted++;
                		myStore.getSynMatrix()[a][b] = 0;
                		myStore.getSynMatrix()[b][a] = 0;
                		added++;
       		   		}
          	}
          }
      }
      refresh();
   }

   // Avarage distance of connections in the connectivity matrix
   public double computeAverageDistance()
   {
       // Mean layout length of edges counted once in the upper triangle; with no edges it returns
       // 0 and does not divide.
       double localDistance = 0.0;
       int count = 0;
       for (int i=1; i<=maxNodes; i++)
           for (int j=i+1; j<=maxNodes; j++)
            if ((myStore.getSynMatrix()[i][j] > 0))
            {
                count++;
                localDistance += distance(i,j);
            }
       localDistance = (count > 0) ? localDistance/count: 0.0;
       return localDistance;
   }
   
   // Sets the channel count to the node count, channels 1..maxNodes on and the rest off
   public void setChannels()
   {
      BDataSet.setLastChannel(maxNodes);
      for (int i=1; i<=512; i++)
          myData.getUseChannel()[i] = (i <= maxNodes);
   }

   // Order nodes according to cluster
   public void analyzeCluster()
   {
      // setChannels runs first so the channel settings in myData match the active nodes when
      // BCluster is built.
      setChannels();
      BCluster myCluster = new BCluster(myData, myStore);
      cluster = myCluster.doClusterNew();
      // The colours apply to the next paint only, which clears the flag again.
      showCluster = true;
      refresh();
   }
   
   // Create synaptic matrix according to Watts-Strogatz small-world model
   public void doWattsStrogatz()
   {
       Random myRandom = new Random();
       int a = 0;
       // Ring half-width: pConnect 0.1 with 100 nodes gives K = 5, so each node links to the 5
       // nearest indices on each side, counting around the ring.
       int K = (int) Math.round(0.5*pConnect*maxNodes);
       // pConnect now states average connectivity of initial ring net
       // pDisconnect states reconnection probability
       for (int i=1; i <= maxNodes; i++)
       {
            // Polar position, radius 1 and angle 2πi/maxNodes, for the SmallWorld view.
            node[0][i] = 1.0;
            node[1][i] = 1.0*i/maxNodes*2.0*Math.PI;
          for (int j=1; j <= maxNodes; j++)
          {
             myStore.getSynMatrix()[i][j] = 0;
             myStore.getSynMatrix()[j][i] = 0;
       	     // The second test wraps around the ring, so node 1 and node maxNodes are neighbours;
       	     // the diagonal also gets 1 because |i-j| is 0, which degree() skips.
       	     if ((Math.abs(i-j) <= K) || (maxNodes - Math.abs(i-j) <= K))
             {
       		myStore.getSynMatrix()[i][j] = 1;
       		myStore.getSynMatrix()[j][i] = 1;
       	     }
          }
       }    
       // Doing the actual WattsStrogatz
       for (int i=1; i<=maxNodes; i++)
           for (int j=i+1; j<=maxNodes; j++)
               if ((myStore.getSynMatrix()[i][j]==1) && (Math.random()<pDisconnect))
               {
                    a = 1 + myRandom.nextInt(maxNodes);
                    myStore.getSynMatrix()[i][a] = 1;
                    myStore.getSynMatrix()[a][i] = 1;
                    myStore.getSynMatrix()[i][j] = 0;
                    myStore.getSynMatrix()[j][i] = 0;
                }                 
       refresh();
   }
   
   // Create synaptic matrix according to Barabasi-Albert scale-free model
   public void doScaleFree()
   {
       Random myRandom = new Random();
       // Establish randomly connected 10-node core
       for (int i=1; i<=maxNodes; i++)
       {
            // Polar layout for the SmallWorld view; all pairs are cleared, and only pairs inside
            // nodes 1..10 may get an edge, each with probability pConnect.
            node[0][i] = 1.0;
            node[1][i] = 1.0*i/maxNodes*2.0*Math.PI;
           for (int j=i+1; j<=maxNodes; j++)
           {
             myStore.getSynMatrix()[i][j] = 0;
             myStore.getSynMatrix()[j][i] = 0;
             if ((i<=10) && (j<=10) && (Math.random() < pConnect))
             {
                 myStore.getSynMatrix()[i][j] = 1;
                 myStore.getSynMatrix()[j][i] = 1;
             }
           }
        }       
        // Link new nodes to this core
        for (int i=11; i<=maxNodes; i++)
        {
            int count = 0;
            int countexe = 0;
            int sum1 = 0;
            int j = 0;
            // Target link count capped at 10; since the loop tests count < stop, a fractional
            // speed rounds up, so speed 2.5 yields up to 3 links.
            double stop = (speed > 10) ? 10.0 : speed;
            // Calculate total number of connections
            for (int a=1; a<=i-1; a++)
                sum1 += degree(a);
            // The 1000-try cap ends the search when accepted targets are scarce, leaving node i
            // with fewer links than stop.
            while ((count < stop) && (countexe < 1000))
            {
                    countexe++;
                    j = 1 + myRandom.nextInt(i-1);
                    // A node with degree 6 out of a total of 60 is accepted with probability 0.1
                    // per draw. If the core has no edges, sum1 is 0 and the ratio is 0/0 = NaN.
                    // The test then fails every time, and no later node gets links.
                    if ((1.0*degree(j)/sum1) > Math.random())
                        if (myStore.getSynMatrix()[i][j] == 0)
                        {
                            myStore.getSynMatrix()[i][j] = 1;
                            myStore.getSynMatrix()[j][i] = 1;
                            count++;
                        }
            }
        }
       refresh();
   }   

// Graphics stuff

   @Override
   public void paintComponent(Graphics g)
   {
       super.paintComponent(g);
       int marge = 20;
       int x=0;
       int y=0;
	   int width = getWidth() - 1;
	   int height = getHeight() - 1;
       // Only the width sets the scale: a 400-pixel-wide panel gives radius 180, so unit-square
       // points map to 20..380 on both axes.
       int radius = (int) Math.round(width/2.0) - marge;
       g.setColor(Color.WHITE);
       g.fillRect(0,0, width, height);
       g.setColor(Color.BLACK);
       g.drawRect(0,0, width, height);
	   x = (int) Math.round(width/2.0);
	   y = (int) Math.round(height/2.0);
       // Unit-square layout scaled by 2*radius; each symmetric edge is drawn twice, once from each
       // end.
       if (myShowOption == "Network")
       {
           g.setColor(Color.RED);
           // Draw all connections
           for (int i=1; i <= maxNodes; i++)
           {
             for (int j=1; j <= maxNodes; j++)
                   if ( myStore.getSynMatrix()[i][j] > 0)
                   {
                       int x1 = marge + (int) Math.round(radius*node[0][i]*2.0);
                       int y1 = marge + (int) Math.round(radius*node[1][i]*2.0);
                       int x2 = marge + (int) Math.round(radius*node[0][j]*2.0);
                       int y2 = marge + (int) Math.round(radius*node[1][j]*2.0);
                       g.drawLine(x1,y1,x2,y2);
                   }
           }
           g.setColor(Color.BLACK);
           for (int i=1; i <= maxNodes; i++)
           {
               x = marge + (int) Math.round(radius*node[0][i]*2.0);
               y = marge + (int) Math.round(radius*node[1][i]*2.0);
	       g.setColor(Color.black);
	       g.fillOval(x-4, y-4, 8,8);
               if (showCluster)
               {
                 // cluster[i] indexes myColor, so cluster ids must lie in 0..512.
                 g.setColor(myColor[cluster[i]]);
                 g.fillOval(x-4, y-4, 8,8);
               }
	       g.drawOval(x-4, y-4, 8,8);
           }
           showCluster = false;
       }
       if (myShowOption == "Results")
       {
           int x1 = 3 * marge;
           int y1 = height - 3 * marge;
           int x2 = width - 3 * marge;
           int y2 = y1;
           g.drawLine(x1,y1,x2,y2);
           x1 = 3*marge;
           y1 = 3*marge;
           x2 = 3*marge;
           y2 = height - 3*marge;
           g.drawLine(x1,y1,x2,y2);
           x1 = 3*marge+(width-6*marge)/2;
           y1 = height - 1*marge;
           String str = "Time";
           g.drawString(str, x1, y1);
           x1 = 3*marge+(width-6*marge)/2;
           y1 = 2*marge;
           str = "Model evolution";
           g.drawString(str, x1, y1);
           x1 = 1*marge;
           y1 = 3*marge;
           // The top label 0.25*maxNodes matches the plot scale below, where a value of maxNodes/4
           // reaches the top.
           str = String.format("%-3.1f",0.25*maxNodes);
           g.drawString(str, x1, y1);
           x1 = width-4*marge;
           y1 = height - 2*marge;
           str = String.format("%-3d",endTime);
           g.drawString(str, x1, y1);
           // Each series is drawn as segments from t-1 to t, starting with t = 2. x scales t by
           // the plot width over endTime, and y scales a value v to 4v/maxNodes of the plot
           // height, so degree 25 with 100 nodes reaches the top.
           for (int i=2; i<=endTime; i++)
           {
             // Plot degree
              x1 = 3*marge + (int) Math.round(1.0*(i-1) * (width-6*marge) / endTime);
              y1 = height - 3*marge - (int) Math.round((height-6*marge) * ResultsFile[1][i-1] * 4.0 / maxNodes);
              x2 = 3*marge + (int) Math.round(1.0*(i) * (width-6*marge) / endTime);
              y2 = height - 3*marge - (int) Math.round((height-6*marge) * ResultsFile[1][i] * 4.0 / maxNodes);
              g.setColor(Color.black);
              g.drawLine(x1,y1,x2,y2);
              // Plot added
              x1 = 3*marge + (int) Math.round(1.0*(i-1) * (width-6*marge) / endTime);
              y1 = height - 3*marge - (int) Math.round((height-6*marge) * ResultsFile[2][i-1] * 4.0 / maxNodes);
              x2 = 3*marge + (int) Math.round(1.0*(i) * (width-6*marge) / endTime);
              y2 = height - 3*marge - (int) Math.round((height-6*marge) * ResultsFile[2][i] * 4.0 / maxNodes);
              g.setColor(Color.red);
              g.drawLine(x1,y1,x2,y2);
              // Plot deleted
              x1 = 3*marge + (int) Math.round(1.0*(i-1) * (width-6*marge) / endTime);
              y1 = height - 3*marge - (int) Math.round((height-6*marge) * ResultsFile[3][i-1] * 4.0 / maxNodes);
              x2 = 3*marge + (int) Math.round(1.0*(i) * (width-6*marge) / endTime);
              y2 = height - 3*marge - (int) Math.round((height-6*marge) * ResultsFile[3][i] * 4.0 / maxNodes);
              g.setColor(Color.blue);
              g.drawLine(x1,y1,x2,y2);
              g.setColor(Color.black);
           }
       }
       if (myShowOption == "Results_GRM")
       {
           // Grid of 11 by 11 cells: column i is pConnect i/10 from the left and row j is
           // pDisconnect j/10 from the bottom, with only the triangle i + j <= 10 drawn.
           int xStep = (int) Math.round((width-6*marge)/11.0);
           int yStep = (int) Math.round((height-6*marge)/11.0);
           int x1 = 3 * marge;
           int y1 = height - 3 * marge;
           int x2 = width - 3 * marge;
           int y2 = y1;
           g.drawLine(x1,y1,x2,y2);
           x1 = 3*marge;
           y1 = 3*marge;
           x2 = 3*marge;
           y2 = height - 3*marge;
           g.drawLine(x1,y1,x2,y2);
           x1 = 3*marge+(width-6*marge)/2;
           y1 = height - 1*marge;
           String str = myGRMOutput;
           g.drawString(str, x1, y1);
           x1 = 3*marge+(width-6*marge)/2;
           y1 = 2*marge;
           str = "Generalized rewiring model";
           g.drawString(str, x1, y1);
           x1 = 1*marge;
           y1 = 3*marge;
           str = "1.0";
           g.drawString(str, x1, y1);
           x1 = width-4*marge;
           y1 = height - 2*marge;
           str = "1.0";
           g.drawString(str, x1, y1);
           // Do the actual colored GRM diagramm
           for (int i=0; i<=10; i++)
        	 for(int j=0; j<=10-i; j++)
               {
                   double temp = resultsGRM[i][j];
                   // Colour runs from blue at 0 to red at 1; a rescaled 0.5 gives (128, 0, 128).
                   int R =  (int) Math.round(temp * 255.0);
                   int G =  0;
                   int B =  (int) Math.round((1-temp) * 255.0);
                   g.setColor(new Color(R,G,B));
                   x1 = 3 * marge + i * xStep;
                   y1 = height - 3 * marge - (j+1) * yStep;
                   g.fillRect(x1,y1,xStep,yStep);
                   g.setColor(Color.black);
               }
       }
       // Polar view: node[0] scales the radius and node[1] is the angle, centred at (marge+radius,
       // marge+radius); angle 0 points down the screen because the cosine feeds y.
       if (myShowOption == "SmallWorld")
       {
           g.setColor(Color.RED);
           // Draw all connections
           for (int i=1; i <= maxNodes; i++)
           {
             for (int j=1; j <= maxNodes; j++)
                   if ( myStore.getSynMatrix()[i][j] > 0)
                   {
                       int x1 = marge + radius + (int) Math.round(radius*node[0][i]*Math.sin(node[1][i]));
                       int y1 = marge + radius + (int) Math.round(radius*node[0][i]*Math.cos(node[1][i]));
                       int x2 = marge + radius + (int) Math.round(radius*node[0][j]*Math.sin(node[1][j]));
                       int y2 = marge + radius + (int) Math.round(radius*node[0][j]*Math.cos(node[1][j]));
                       g.drawLine(x1,y1,x2,y2);
                   }
           }
           g.setColor(Color.BLACK);
           for (int i=1; i <= maxNodes; i++)
           {
               x = marge + radius + (int) Math.round(radius*node[0][i]*Math.sin(node[1][i]));
               y = marge + radius + (int) Math.round(radius*node[0][i]*Math.cos(node[1][i]));
	       g.setColor(Color.black);
	       g.fillOval(x-4, y-4, 8,8);
               if (showCluster)
               {
                 g.setColor(myColor[cluster[i]]);
                 g.fillOval(x-4, y-4, 8,8);
               }
	       g.drawOval(x-4, y-4, 8,8);
           }
           showCluster = false;
       }
   }
   
   public void refresh()
   {
       // repaint requests a later paint and does not draw at once, so many steps run inside one
       // call may show only the final state.
       repaint();
   }
}
