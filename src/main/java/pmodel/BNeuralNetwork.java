/*
 * Simulates a network of coupled neural masses and records their signals. The connection matrix is
 * built as a ring lattice with random pairwise swaps, with optional per-node degree sampling,
 * block modules, or a fixed 78-node edge list. The network is then stepped in time with delayed,
 * weighted input between masses, and the weights can adapt or decay as it runs. The expected call
 * order is the setters, then initNetwork, then modelWS, then runNetWork. Every step reads and
 * writes the shared state in N, NM, connections and delay, and all of these use 1-based node
 * indices with index 0 unused.
 */
package pmodel;

import belvarel.BStoreResults;

import pmain.BDataSet;

/*
 * This is the implementation of a network of neural masses.
 * The network is initialized as a Watts-Strogatz Small World system with
 * 32 Neural Masses.
 *
 */

public class BNeuralNetwork {
  // model parameters
  private int N; // number of neural masses
  /**
   * Ring neighbourhood width: in modelWS a node links to the nodes within k/2 positions on either
   * side, and in module mode k is also the block size. With modules on it must be at least 1,
   * because i % k would otherwise divide by zero.
   */
  private int k; // mean degree of node
  /**
   * Column of the delay history that interactions reads. Column 1 holds the newest sample and
   * column 20 the oldest, so valid values are 1 to 20.
   */
  private int delayTime; // interval at which the delay matrix is read
  /**
   * Stimulation period in steps is 500/stimFreq using integer division. The value must be between
   * 1 and 500 so that the period is at least 1.
   */
  private int stimFreq; // frequency of stimulation
  /**
   * Multiplies every weight in interactions, so the default of 0.0 gives every mass zero distant
   * input.
   */
  private double S; // coupling factor
  /**
   * Chance per node pair i<j that modelWS swaps that pair's weight with a randomly chosen pair.
   */
  private double p; // rewiring chance
  /**
   * Symmetric (N+1)x(N+1) weight matrix, where entry [i][j] is the weight from node i to node j.
   * Every writer in this class keeps it symmetric except setConnection.
   */
  private double [][] connections; // connection matrix
  /**
   * Rolling history of each node's E1t output. Rows are nodes and columns 1 to 20 are past steps,
   * newest first.
   */
  private double [][] delay; // matrix for time delay
  /**
   * Element 0 is never filled, so masses occupy indices 1 to N.
   */
  public BNeuralMass [] NM; // neural mass vector
  private BDataSet myData; // access to the data
  private BStoreResults myStore; // access to the results storage structure
  /**
   * When set, runNetWork periodically raises the input level of nodes 25 and 64.
   */
  private boolean doStimulate; // do stimulation
  /**
   * When set, evolveConnections runs every 100 steps.
   */
  private boolean doPlasticity; // variable connection weights
  /**
   * When set, degenerateConnections runs every 100 steps.
   */
  private boolean doDegenerate; // lose connection weight after long time
  /**
   * Ring and module edges get a uniform random weight in [0,1) instead of 1.0.
   */
  private boolean randomWeight; // random start weights
  private boolean doModules; // make modules in the network
  private boolean doHubs; // make hubs and connector nodes
  /**
   * Each node draws its own neighbourhood width in modelWS, with small widths strongly favoured.
   */
  private boolean doSF; // scale free network
  /**
   * Scales the correlation-driven weight change in SDP. It also sets the decay rate in
   * degenerateConnections when it is positive.
   */
  private double evolveA; // evolutionary rate
  /**
   * Exponent of the sigmoid in SDP that maps a correlation r to a weight change.
   */
  private double evolveB; // evolutionary rate
  /**
   * Decay rate of the distance-dependent target weight exp(-evolveC*distance) in
   * evolveConnections.
   */
  private double evolveC; // evolutionary rate
  /**
   * Largest random weight jitter per evolveConnections call. It also sets the fixed loss 1-evolveP
   * when evolveA is not positive.
   */
  private double evolveP; // evolutionary rate
  /**
   * Relative spread applied to each mass's c2 in initNetwork: c2 is multiplied by a factor drawn
   * from [1-randomC2, 1+randomC2).
   */
  private double randomC2; // randomness parameter for c2 (all other parameters take their default value)
  /**
   * Compared against "Voltage" and "Spike density". Any value other than "Voltage" records the
   * spike path, but only "Spike density" fills the store's power and strength arrays.
   */
  private String signalOutput; // voltage or spike

  // constructor requires a connection with the dataset and the result storage
  // structure
  public BNeuralNetwork(BDataSet myData, BStoreResults myStore) {
    // N has to be final before initNetwork, because that method sizes NM and connections from it.
    N = 32;
    k=6;
    delayTime=1;
    stimFreq=10;
    S=0.0;
    p = 0.05;
    doStimulate=false;
    doPlasticity = false;
    doDegenerate = false;
    randomWeight = false;
    doModules = false;
    doHubs = false;
    doSF = false;
    evolveA = 0.01;
    evolveB = 2.0;
    evolveC = 0.2;
    evolveP = 0.001;
    randomC2 = 0.0;
    signalOutput="Voltage";

    // runNetWork writes the sampled signals into myData and summary values into myStore.
    this.myData = myData;
    this.myStore = myStore;
  }

  // some methods to set and get the parameters of the model .....
  public int getStimFreq() {
    return stimFreq;
  }

  /**
   * Takes effect at the next stimulated step; for example 10 gives a period of 500/10 = 50 steps.
   */
  public void setStimFreq(int s) {
    stimFreq = s;
  }

  public boolean getDoStimulate() {
    return doStimulate;
  }

  public void setDoStimulate(boolean b) {
    doStimulate = b;
  }

  public void setSignalOutput(String s){
    signalOutput = s;
  }

  public String getSignalOutput(){
    return signalOutput;
  }

  public void setEvolveA(double newEvolveA) {
    evolveA = newEvolveA;
  }

  public void setEvolveB(double newEvolveB) {
    evolveB = newEvolveB;
  }

  public void setEvolveC(double newEvolveC) {
    evolveC = newEvolveC;
  }

  public void setEvolveP(double newEvolveP) {
    evolveP = newEvolveP;
  }

  public boolean getPlasticity() {
    return doPlasticity;
  }

  public void setPlasticity(boolean a) {
    doPlasticity=a;
  }

  public boolean getDegenerate() {
    return doDegenerate;
  }

  public void setDegenerate(boolean newDegenerate) {
    doDegenerate = newDegenerate;
  }

  public boolean getRandomWeight() {
    return randomWeight;
  }

  public void setRandomWeight(boolean newRandomWeight) {
    randomWeight = newRandomWeight;
  }

  public boolean getDoHubs(){
    return doHubs;
  }

  public void setDoHubs(boolean newDoHubs){
    doHubs=newDoHubs;
  }

  public boolean getDoModules(){
    return doModules;
  }

  public void setDoModules(boolean newDoModules){
    doModules=newDoModules;
  }
  
  public boolean getDoSF() {
    return doSF;
  }

  public void setDoSF(boolean b) {
    doSF = b;
  }

  public int getN() {
    return N;
  }

  /**
   * Must be called before initNetwork. Raising N afterwards makes loops index beyond the arrays
   * that were sized for the old value.
   */
  public void setN(int newN) {
    N=newN;
  }

  /**
   * Read by the next modelWS call.
   */
  public void setK(int newK) {
    k=newK;
  }

  /**
   * Must be between 1 and 20 to stay within the delay columns.
   */
  public void setDelayTime(int newDelayTime) {
    delayTime=newDelayTime;
  }

  public void setS(double newS) {
    S=newS;
  }

  public void setP(double newP) {
    p=newP;
  }

  /**
   * Uses 1-based node indices, from 1 to the N in force when initNetwork ran.
   */
  public double getConnection(int a, int b) {
    return connections[a][b];
  }

  /**
   * Writes only the [a][b] direction, so symmetry is up to the caller.
   */
  public void setConnection(int a, int b, double d) {
    connections[a][b]=d;
  }

  //------------------------------------------------------------
  // write the values of the connections to the result storage
  // structure
  public void exportMatrix() {
    // a matrix of size NxN will be needed to store the weights ....

    int N = BDataSet.getLastChannel();

    // Bounded by BDataSet.getLastChannel(), not by this object's N, because the local N shadows
    // the field. Both the store matrix and connections must span that many nodes.
    for (int i =1; i <= N; i++) {
      for (int j =1; j <= N; j++) {
        myStore.getSynMatrix()[i][j] = connections[i][j];
      }
    }
  }

  //------------------------------------------------------------
  // read the values of the connections from the result storage
  // structure
  public void importMatrix() {
    // a matrix of size NxN will be needed to store the weights ....

    int N = BDataSet.getLastChannel();

    // Overwrites the current weights with the store's matrix over the same 1..getLastChannel()
    // range that exportMatrix uses.
    for (int i =1; i <= N; i++) {
      for (int j =1; j <= N; j++) {
        connections[i][j] = myStore.getSynMatrix()[i][j];
      }
    }
  }

  //------------------------------------------------------------
  // Returns the average activity of all neural masses
  public double getMeanAct() {
    // Averages the current E1t of masses 1 to N. With N equal to 0 the division gives NaN.
    double meanAct = 0;
    for (int i = 1; i <= N; i++) {
      meanAct += NM[i].getE1t();
    }
    meanAct /= N;
    return meanAct;
  }

  // ------------------------------------------------------------
  // initialize the network. The result is an array of neural mass
  // models, an empty connection matrix and an empty delay matrix.
  public void initNetwork() {

    // vector containing the neural masses. Arrays in Java
    // start with index 0 by default, so we use N+1
    // to create a vector containing N elements.
    NM = new BNeuralMass[N+1]; // array of neural masses
    // Builds one fresh mass per node at indices 1 to N.
    for (int i = 1; i <= N; i++) {
      NM[i] = new BNeuralMass();
      // Scales c2 by 1 + randomC2*u, where u is uniform in [-1,1). For example, randomC2 = 0.1 and
      // a draw of 0.75 give u = 0.5, so c2 is multiplied by 1.05.
      NM[i].setC2(NM[i].getC2() + randomC2*(2.0 *Math.random()-1)*NM[i].getC2());
    }

    // Sized from the current N, which fixes the largest node index that modelWS, interactions and
    // the evolve methods can use.
    connections = new double [N+1][N+1]; // the connection matrix

    // initialize the strength of the connections
    for (int i = 1; i <= N; i++) {
      for (int j = 1; j <= N; j++) {
        // A new Java double array already holds zeros, so this loop only makes the empty starting
        // matrix explicit.
        connections[i][j]= 0;
      }
    }
    // Fixed at 512 rows and 20 history columns whatever N is, so N can be at most 512. Only rows 1
    // to N are zeroed by the loop that follows.
    delay = new double [512+1][20+1];

    // initialize the delay matrix
    for (int i = 1; i <= N; i++) {
      for (int j = 1; j <= 20; j++) {
        delay[i][j] = 0;
      }
    }
  }

  // ------------------------------------------------------------
  // implement the WS model to describe the connectivity
  public void modelWS() {
    double p1;

    // Clears any previous matrix first, because the ring step only adds edges and never removes
    // them.
    for (int i =1; i <= N; i++) {
      for (int j =1; j <= N; j++) {
        connections[i][j] = 0;
      }
    }

    // Saves k, because scale-free mode overwrites k for each node and the module step and later
    // calls need the configured value.
    int oldK = k;

    for (int i =1; i <= N; i++) {
      if (doSF) {
        int tel = 0;
        do{
          tel++;
          // Draws k as 2 plus a rounded uniform share of (oldK-2), so k ranges over 2 to oldK.
          k = 2+(int)Math.round(Math.random()*(oldK-2));
          p1 = Math.random();
        } while (p1 > 0.05*Math.pow(k, -3) && tel < 10000);

        // Clamps k to the range 2 to N, which matters when oldK is below 2 or above N.
        k=(k<2)?2:k;
        k=(k>N)?N:k;

      }

      // Links i and j when their distance around the ring is at most k/2. For example, with N = 32
      // and k = 6, node 1 links to 2, 3 and 4 directly and to 30, 31 and 32 through the
      // wrap-around term, since 32-29 = 3.
      for (int j =1; j <= N; j++) {
        if (  (Math.abs(i -j ) <= k /2.0 ||
                (N-Math.abs(i -j ) <= k /2.0 ) )
                && i != j) {
          connections[i][j] =(randomWeight)?Math.random():(1.0);
          // Mirrors each edge, so a node that drew a small k in scale-free mode still receives
          // edges set by neighbours that drew a larger k.
          connections[j][i] = connections[i][j];
        }
      }
    }

    // Restores the configured width before it is reused as the module size.
    k = oldK;

    if (doModules) {

      // Offset advances by size whenever i is a multiple of size. With k = 6 this gives blocks
      // 1-6, 7-12 and so on, and with N = 32 a final short block of 31-32.
      int size = k;
      int offset =0;

      for (int i =1; i <= N; i++) {
        // The offset moves before row i is tested. Row 6 therefore already sees offset 6, so its
        // pairs with j > 6 fall outside the block and are zeroed.
        if (i %size == 0) {
          offset+=size;
        }
        for (int j =i +1; j <= N; j++) {
          // Each upper pair with i<j is set here, either to a block weight or to zero, so the ring
          // edges built above are fully replaced in module mode.
          if (i >offset && i <= size +offset && j >offset && j <= size +offset)
          {
            connections[i][j] = (randomWeight)?(Math.random()):(1.0);
            connections[j][i] = connections[i][j];
          }
          else {
            connections[i][j] = 0;
            connections[j][i] = 0;
          }
        }
      }
    }

    // Visits each unordered pair once. Each hit swaps both directions of (i,j) with both
    // directions of a random distinct pair (a,b), which keeps the matrix symmetric and keeps the
    // same set of weight values.
    for (int i =1; i <N; i++){
      for (int j =i +1; j <= N; j++){
        if (Math.random() < p){

          // permute a connection
          int a=1; // number of first node
          int b=1; // number of second node

          do {
            // Math.random() is below 1, so the cast gives node numbers from 1 to N. Redrawing
            // until a differs from b keeps the diagonal at zero.
            a=(int) (1+Math.random()*N);
            b=(int) (1+Math.random()*N);
          } while (a==b);

          // If (a,b) is unconnected and (i,j) is connected, the edge moves to a new place; if both
          // are connected or both unconnected, the pattern is unchanged.
          double hulp = connections[a][b];
          connections[a][b] = connections[i][j];
          connections[i][j] = hulp;
          hulp = connections [b][a];
          connections[b][a] = connections[j][i];
          connections[j][i] = hulp;

        }
      }
    }

    // creates a hub network from a fixed connection matrix of 78 nodes
    if (doHubs) {
      // Overrides N for the rest of this object's use and discards every edge built above.
      // connections and NM must already have been created with N of at least 78, or these indices
      // fall outside the arrays.
      N = 78;
      for (int i =1; i <= N; i++) {
        for (int j =1; j <= N; j++) {
          connections[i][j] = 0;
          connections[j][i] = 0;
        }
      }

      // Each listed edge is written in both directions with weight 1, so the result is symmetric.
      // This list ignores k, p and randomWeight.
      connections[2][1] =1; connections[1][2] =1; connections[3][1] =1;
      connections[1][3] =1; connections[3][2] =1; connections[2][3] =1;
      connections[4][1] =1; connections[1][4] =1; connections[4][2] =1;
      connections[2][4] =1; connections[4][3] =1; connections[3][4] =1;
      connections[5][3] =1; connections[3][5] =1; connections[6][1] =1;
      connections[1][6] =1; connections[6][3] =1; connections[3][6] =1;
      connections[6][5] =1; connections[5][6] =1; connections[7][3] =1;
      connections[3][7] =1; connections[7][5] =1; connections[5][7] =1;
      connections[8][5] =1; connections[5][8] =1; connections[8][7] =1;
      connections[7][8] =1; connections[9][8] =1; connections[8][9] =1;
      connections[10][5] =1; connections[5][10] =1; connections[10][6] =1;
      connections[6][10] =1; connections[10][7] =1; connections[7][10] =1;
      connections[10][8] =1; connections[8][10] =1; connections[10][9] =1;
      connections[9][10] =1; connections[11][3] =1; connections[3][11] =1;
      connections[11][4] =1; connections[4][11] =1; connections[11][7] =1;
      connections[7][11] =1; connections[11][8] =1; connections[8][11] =1;
      connections[12][7] =1; connections[7][12] =1; connections[12][8] =1;
      connections[8][12] =1; connections[12][11] =1; connections[11][12] =1;
      connections[13][7] =1; connections[7][13] =1; connections[13][12] =1;
      connections[12][13] =1; connections[14][7] =1; connections[7][14] =1;
      connections[14][8] =1; connections[8][14] =1; connections[14][9] =1;
      connections[9][14] =1; connections[14][10] =1; connections[10][14] =1;
      connections[14][12] =1; connections[12][14] =1; connections[14][13] =1;
      connections[13][14] =1; connections[15][9] =1; connections[9][15] =1;
      connections[15][14] =1; connections[14][15] =1; connections[16][8] =1;
      connections[8][16] =1; connections[16][9] =1; connections[9][16] =1;
      connections[16][13] =1; connections[13][16] =1; connections[16][14] =1;
      connections[14][16] =1; connections[16][15] =1; connections[15][16] =1;
      connections[17][14] =1; connections[14][17] =1; connections[17][16] =1;
      connections[16][17] =1; connections[18][14] =1; connections[14][18] =1;
      connections[18][16] =1; connections[16][18] =1; connections[18][17] =1;
      connections[17][18] =1; connections[19][14] =1; connections[14][19] =1;
      connections[19][15] =1; connections[15][19] =1; connections[19][16] =1;
      connections[16][19] =1; connections[19][18] =1; connections[18][19] =1;
      connections[20][14] =1; connections[14][20] =1; connections[20][16] =1;
      connections[16][20] =1; connections[20][17] =1; connections[17][20] =1;
      connections[20][18] =1; connections[18][20] =1; connections[20][19] =1;
      connections[19][20] =1; connections[21][12] =1; connections[12][21] =1;
      connections[21][13] =1; connections[13][21] =1; connections[21][16] =1;
      connections[16][21] =1; connections[21][17] =1; connections[17][21] =1;
      connections[22][17] =1; connections[17][22] =1; connections[22][21] =1;
      connections[21][22] =1; connections[23][6] =1; connections[6][23] =1;
      connections[23][17] =1; connections[17][23] =1; connections[23][18] =1;
      connections[18][23] =1; connections[23][20] =1; connections[20][23] =1;
      connections[23][21] =1; connections[21][23] =1; connections[23][22] =1;
      connections[22][23] =1; connections[24][6] =1; connections[6][24] =1;
      connections[24][23] =1; connections[23][24] =1; connections[25][21] =1;
      connections[21][25] =1; connections[25][22] =1; connections[22][25] =1;
      connections[25][23] =1; connections[23][25] =1; connections[25][24] =1;
      connections[24][25] =1; connections[26][21] =1; connections[21][26] =1;
      connections[26][22] =1; connections[22][26] =1; connections[26][23] =1;
      connections[23][26] =1; connections[26][25] =1; connections[25][26] =1;
      connections[27][21] =1; connections[21][27] =1; connections[27][22] =1;
      connections[22][27] =1; connections[27][23] =1; connections[23][27] =1;
      connections[27][24] =1; connections[24][27] =1; connections[27][25] =1;
      connections[25][27] =1; connections[27][26] =1; connections[26][27] =1;
      connections[28][6] =1; connections[6][28] =1; connections[28][23] =1;
      connections[23][28] =1; connections[28][24] =1; connections[24][28] =1;
      connections[28][27] =1; connections[27][28] =1; connections[29][15] =1;
      connections[15][29] =1; connections[30][15] =1; connections[15][30] =1;
      connections[30][16] =1; connections[16][30] =1; connections[30][19] =1;
      connections[19][30] =1; connections[30][23] =1; connections[23][30] =1;
      connections[30][29] =1; connections[29][30] =1; connections[31][9] =1;
      connections[9][31] =1; connections[31][14] =1; connections[14][31] =1;
      connections[31][18] =1; connections[18][31] =1; connections[31][19] =1;
      connections[19][31] =1; connections[31][20] =1; connections[20][31] =1;
      connections[31][23] =1; connections[23][31] =1; connections[31][24] =1;
      connections[24][31] =1; connections[31][28] =1; connections[28][31] =1;
      connections[31][30] =1; connections[30][31] =1; connections[32][20] =1;
      connections[20][32] =1; connections[32][23] =1; connections[23][32] =1;
      connections[32][24] =1; connections[24][32] =1; connections[32][27] =1;
      connections[27][32] =1; connections[32][28] =1; connections[28][32] =1;
      connections[32][31] =1; connections[31][32] =1; connections[33][6] =1;
      connections[6][33] =1; connections[33][28] =1; connections[28][33] =1;
      connections[33][30] =1; connections[30][33] =1; connections[33][31] =1;
      connections[31][33] =1; connections[34][28] =1; connections[28][34] =1;
      connections[34][31] =1; connections[31][34] =1; connections[34][32] =1;
      connections[32][34] =1; connections[34][33] =1; connections[33][34] =1;
      connections[35][21] =1; connections[21][35] =1; connections[35][25] =1;
      connections[25][35] =1; connections[35][27] =1; connections[27][35] =1;
      connections[35][28] =1; connections[28][35] =1; connections[35][32] =1;
      connections[32][35] =1; connections[35][34] =1; connections[34][35] =1;
      connections[36][1] =1; connections[1][36] =1; connections[36][2] =1;
      connections[2][36] =1; connections[36][4] =1; connections[4][36] =1;
      connections[36][11] =1; connections[11][36] =1; connections[36][21] =1;
      connections[21][36] =1; connections[37][11] =1; connections[11][37] =1;
      connections[37][12] =1; connections[12][37] =1; connections[37][13] =1;
      connections[13][37] =1; connections[37][21] =1; connections[21][37] =1;
      connections[37][36] =1; connections[36][37] =1; connections[38][21] =1;
      connections[21][38] =1; connections[38][25] =1; connections[25][38] =1;
      connections[38][36] =1; connections[36][38] =1; connections[38][37] =1;
      connections[37][38] =1; connections[39][3] =1; connections[3][39] =1;
      connections[39][6] =1; connections[6][39] =1; connections[39][9] =1;
      connections[9][39] =1; connections[39][10] =1; connections[10][39] =1;
      connections[39][15] =1; connections[15][39] =1; connections[39][30] =1;
      connections[30][39] =1; connections[39][31] =1; connections[31][39] =1;
      connections[39][32] =1; connections[32][39] =1; connections[39][34] =1;
      connections[34][39] =1; connections[41][2] =1; connections[2][41] =1;
      connections[41][40] =1; connections[40][41] =1; connections[42][40] =1;
      connections[40][42] =1; connections[42][41] =1; connections[41][42] =1;
      connections[43][1] =1; connections[1][43] =1; connections[43][4] =1;
      connections[4][43] =1; connections[43][11] =1; connections[11][43] =1;
      connections[43][40] =1; connections[40][43] =1; connections[43][41] =1;
      connections[41][43] =1; connections[43][42] =1; connections[42][43] =1;
      connections[44][42] =1; connections[42][44] =1; connections[45][42] =1;
      connections[42][45] =1; connections[45][44] =1; connections[44][45] =1;
      connections[46][7] =1; connections[7][46] =1; connections[46][11] =1;
      connections[11][46] =1; connections[46][42] =1; connections[42][46] =1;
      connections[47][44] =1; connections[44][47] =1; connections[47][46] =1;
      connections[46][47] =1; connections[48][46] =1; connections[46][48] =1;
      connections[48][47] =1; connections[47][48] =1; connections[49][45] =1;
      connections[45][49] =1; connections[49][46] =1; connections[46][49] =1;
      connections[49][47] =1; connections[47][49] =1; connections[49][48] =1;
      connections[48][49] =1; connections[50][4] =1; connections[4][50] =1;
      connections[50][7] =1; connections[7][50] =1; connections[50][36] =1;
      connections[36][50] =1; connections[50][41] =1; connections[41][50] =1;
      connections[50][43] =1; connections[43][50] =1; connections[50][46] =1;
      connections[46][50] =1; connections[50][47] =1; connections[47][50] =1;
      connections[51][7] =1; connections[7][51] =1; connections[51][12] =1;
      connections[12][51] =1; connections[51][13] =1; connections[13][51] =1;
      connections[51][46] =1; connections[46][51] =1; connections[51][47] =1;
      connections[47][51] =1; connections[51][50] =1; connections[50][51] =1;
      connections[52][13] =1; connections[13][52] =1; connections[52][21] =1;
      connections[21][52] =1; connections[52][51] =1; connections[51][52] =1;
      connections[53][46] =1; connections[46][53] =1; connections[53][47] =1;
      connections[47][53] =1; connections[53][48] =1; connections[48][53] =1;
      connections[53][49] =1; connections[49][53] =1; connections[53][51] =1;
      connections[51][53] =1; connections[53][52] =1; connections[52][53] =1;
      connections[54][48] =1; connections[48][54] =1; connections[54][53] =1;
      connections[53][54] =1; connections[55][46] =1; connections[46][55] =1;
      connections[55][47] =1; connections[47][55] =1; connections[55][48] =1;
      connections[48][55] =1; connections[55][52] =1; connections[52][55] =1;
      connections[55][53] =1; connections[53][55] =1; connections[55][54] =1;
      connections[54][55] =1; connections[56][53] =1; connections[53][56] =1;
      connections[56][55] =1; connections[55][56] =1; connections[57][47] =1;
      connections[47][57] =1; connections[57][53] =1; connections[53][57] =1;
      connections[57][55] =1; connections[55][57] =1; connections[57][56] =1;
      connections[56][57] =1; connections[58][48] =1; connections[48][58] =1;
      connections[58][53] =1; connections[53][58] =1; connections[58][54] =1;
      connections[54][58] =1; connections[58][55] =1; connections[55][58] =1;
      connections[58][56] =1; connections[56][58] =1; connections[58][57] =1;
      connections[57][58] =1; connections[59][53] =1; connections[53][59] =1;
      connections[59][55] =1; connections[55][59] =1; connections[59][56] =1;
      connections[56][59] =1; connections[59][57] =1; connections[57][59] =1;
      connections[59][58] =1; connections[58][59] =1; connections[60][17] =1;
      connections[17][60] =1; connections[60][21] =1; connections[21][60] =1;
      connections[60][22] =1; connections[22][60] =1; connections[60][25] =1;
      connections[25][60] =1; connections[60][26] =1; connections[26][60] =1;
      connections[60][38] =1; connections[38][60] =1; connections[60][50] =1;
      connections[50][60] =1; connections[60][51] =1; connections[51][60] =1;
      connections[60][52] =1; connections[52][60] =1; connections[60][55] =1;
      connections[55][60] =1; connections[60][56] =1; connections[56][60] =1;
      connections[61][21] =1; connections[21][61] =1; connections[61][22] =1;
      connections[22][61] =1; connections[61][23] =1; connections[23][61] =1;
      connections[61][25] =1; connections[25][61] =1; connections[61][26] =1;
      connections[26][61] =1; connections[61][56] =1; connections[56][61] =1;
      connections[61][59] =1; connections[59][61] =1; connections[61][60] =1;
      connections[60][61] =1; connections[62][56] =1; connections[56][62] =1;
      connections[62][59] =1; connections[59][62] =1; connections[62][60] =1;
      connections[60][62] =1; connections[62][61] =1; connections[61][62] =1;
      connections[63][61] =1; connections[61][63] =1; connections[63][62] =1;
      connections[62][63] =1; connections[64][21] =1; connections[21][64] =1;
      connections[64][22] =1; connections[22][64] =1; connections[64][23] =1;
      connections[23][64] =1; connections[64][25] =1; connections[25][64] =1;
      connections[64][26] =1; connections[26][64] =1; connections[64][60] =1;
      connections[60][64] =1; connections[64][61] =1; connections[61][64] =1;
      connections[64][62] =1; connections[62][64] =1; connections[64][63] =1;
      connections[63][64] =1; connections[65][21] =1; connections[21][65] =1;
      connections[65][22] =1; connections[22][65] =1; connections[65][23] =1;
      connections[23][65] =1; connections[65][25] =1; connections[25][65] =1;
      connections[65][26] =1; connections[26][65] =1; connections[65][60] =1;
      connections[60][65] =1; connections[65][61] =1; connections[61][65] =1;
      connections[65][62] =1; connections[62][65] =1; connections[65][64] =1;
      connections[64][65] =1; connections[66][25] =1; connections[25][66] =1;
      connections[66][44] =1; connections[44][66] =1; connections[66][45] =1;
      connections[45][66] =1; connections[66][60] =1; connections[60][66] =1;
      connections[66][61] =1; connections[61][66] =1; connections[66][62] =1;
      connections[62][66] =1; connections[66][63] =1; connections[63][66] =1;
      connections[66][64] =1; connections[64][66] =1; connections[66][65] =1;
      connections[65][66] =1; connections[67][62] =1; connections[62][67] =1;
      connections[67][63] =1; connections[63][67] =1; connections[67][64] =1;
      connections[64][67] =1; connections[67][66] =1; connections[66][67] =1;
      connections[69][54] =1; connections[54][69] =1; connections[69][58] =1;
      connections[58][69] =1; connections[69][59] =1; connections[59][69] =1;
      connections[69][62] =1; connections[62][69] =1; connections[69][68] =1;
      connections[68][69] =1; connections[70][56] =1; connections[56][70] =1;
      connections[70][58] =1; connections[58][70] =1; connections[70][59] =1;
      connections[59][70] =1; connections[70][62] =1; connections[62][70] =1;
      connections[70][67] =1; connections[67][70] =1; connections[70][69] =1;
      connections[69][70] =1; connections[71][62] =1; connections[62][71] =1;
      connections[71][63] =1; connections[63][71] =1; connections[71][67] =1;
      connections[67][71] =1; connections[71][69] =1; connections[69][71] =1;
      connections[71][70] =1; connections[70][71] =1; connections[72][69] =1;
      connections[69][72] =1; connections[72][70] =1; connections[70][72] =1;
      connections[73][41] =1; connections[41][73] =1; connections[73][42] =1;
      connections[42][73] =1; connections[73][67] =1; connections[67][73] =1;
      connections[73][69] =1; connections[69][73] =1; connections[73][70] =1;
      connections[70][73] =1; connections[73][71] =1; connections[71][73] =1;
      connections[73][72] =1; connections[72][73] =1; connections[74][60] =1;
      connections[60][74] =1; connections[74][64] =1; connections[64][74] =1;
      connections[74][66] =1; connections[66][74] =1; connections[74][67] =1;
      connections[67][74] =1; connections[74][71] =1; connections[71][74] =1;
      connections[74][73] =1; connections[73][74] =1; connections[75][11] =1;
      connections[11][75] =1; connections[75][36] =1; connections[36][75] =1;
      connections[75][41] =1; connections[41][75] =1; connections[75][43] =1;
      connections[43][75] =1; connections[75][46] =1; connections[46][75] =1;
      connections[75][50] =1; connections[50][75] =1; connections[75][60] =1;
      connections[60][75] =1; connections[76][11] =1; connections[11][76] =1;
      connections[76][50] =1; connections[50][76] =1; connections[76][51] =1;
      connections[51][76] =1; connections[76][52] =1; connections[52][76] =1;
      connections[76][60] =1; connections[60][76] =1; connections[76][75] =1;
      connections[75][76] =1; connections[77][21] =1; connections[21][77] =1;
      connections[77][38] =1; connections[38][77] =1; connections[77][60] =1;
      connections[60][77] =1; connections[77][66] =1; connections[66][77] =1;
      connections[77][76] =1; connections[76][77] =1; connections[78][45] =1;
      connections[45][78] =1; connections[78][48] =1; connections[48][78] =1;
      connections[78][49] =1; connections[49][78] =1; connections[78][54] =1;
      connections[54][78] =1; connections[78][69] =1; connections[69][78] =1;
    }
  }

  // ------------------------------------------------------
  // Calculates which activity is passed on to which
  // neural mass on the basis of the matrix of connectivity
  // and the mean connectionstrength S
  public void interactions() {

    // Shifts each node's history one column older and drops column 20. The newest E1t then goes
    // into column 1, so after this step column d holds the output from d-1 steps earlier.
    for (int j =1; j <= N; j++) {
      for (int i =20; i >= 2; i--) delay[j][i] = delay[j][i-1];
      delay[j][1] = NM[j].getE1t();
    }

    for (int j =1; j <= N; j++) {
      double som=0;
      for (int i =1; i <= N; i++) {
        // Sums the inputs arriving at node j down column j of the matrix, taking each source's
        // output from delayTime-1 steps back. runNetWork calls this after stepping the masses, so
        // the new input is used by their next step.
        som += connections[i][j]*S*delay[i][delayTime];
      }
      // Replaces rather than adds to the previous distant input.
      NM[j].setDistantInput(som);
    }
  }

  // ------------------------------------------------------
  // Calculates the correlation value between two nodes
  public double getCorrelation(int a, int b) {

    // Pearson correlation of two nodes' last 20 history samples, using the single-pass sum
    // formulas.
    double sumX, sumX2, sumY, sumY2, sumXY;
    sumX=sumX2=sumY=sumY2=sumXY=0.0;

    for (int i =1; i <=20; i++) {
      sumX+=delay[a][i];
      sumX2+=Math.pow(delay[a][i],2.0);
      sumY+=delay[b][i];
      sumY2+=Math.pow(delay[b][i],2.0);
      sumXY+=delay[a][i]*delay[b][i];
    }

    // The result lies in [-1,1]. If either node's 20 samples are all equal, the denominator is
    // zero and the result is NaN.
    double r=(sumXY-sumX*sumY/20.0)/Math.sqrt(((sumX2-Math.pow(sumX,2.0)/20.0)*
                           (sumY2-Math.pow(sumY,2.0)/20.0)));

    return r;
  }

  // ------------------------------------------------------
  // Calculates the STDP
  private double SDP(double r) {

    double out=0.0;

    // Returns evolveA*(x/(x+1) - 0.5), where x = (r+1)^evolveB. For example, r = 0 gives 0, r = 1
    // with evolveB = 2 gives 0.01*(4/5 - 0.5) = 0.003, and r = -1 gives -0.005.
    out=evolveA*(Math.pow(r+1.0,evolveB)/
            (Math.pow(r+1.0,evolveB)+Math.pow(1.0,evolveB))
            -0.5);

    return out;
  }

  // ------------------------------------------------------
  // This method causes a lesion in the network: all connections
  // of the first lesionSize nodes are replaced by small random
  // weights (below 0.01).
  public void makeLesion(int lesionSize) {

    // scaling of the lesion
    lesionSize = (lesionSize>N?N:lesionSize);

    // create the lesion
    for (int i =1; i <= lesionSize; i ++) {
      // Covers both the row and the column of each lesioned node, and also puts a small weight on
      // its diagonal entry. A lesionSize of 0 or below changes nothing.
      for (int j =1; j <= N; j ++) {
        connections[i][j]= 0.01* Math.random();
        connections[j][i] = connections[i][j];
      }
    }
  }

  // ------------------------------------------------------
  // Method to evolve the connection weigths (through STDP)
  public void evolveConnections() {
    double distance = 0.0;
    int a=0;

    // evolve the connections via the Hebbian rule
    int hulp = (int) Math.round(0.5*N);
    for (int i =1; i <= N; i++) {
      for (int j =i +1; j <= N; j++) {
        // Only existing edges get the correlation-driven change. Its result is clamped to [0,1]
        // and mirrored before the random step reads it.
        if (connections[i][j] > 0)
        {
          connections[i][j] += SDP(getCorrelation(i,j));
          connections[i][j] = (connections[i][j]>1?1.0:connections[i][j]);
          connections[i][j] = (connections[i][j]<0?0.0:connections[i][j]);
          connections[j][i] = connections[i][j];
        }
        // first determine the distance
        distance = Math.abs(i -j );
        // Converts index distance to ring distance. For example, with N = 32, nodes 1 and 30 are
        // 29 apart by index, which is over 16, so the distance becomes 3.
        distance = (distance>hulp?N-distance:distance);
        // add randomness to the connections
        a = (connections[i][j]>Math.exp(-evolveC*distance)?-1:1);
        // The nudge lies in [0, evolveP), so with the default evolveP it is below 0.001.
        connections[i][j] += evolveP*a*Math.random();
        // just to be sure that connection stays between 0 and 1.
        connections[i][j] = (connections[i][j]>1?1.0:connections[i][j]);
        connections[i][j] = (connections[i][j]<0?0.0:connections[i][j]);
        connections[j][i] = connections[i][j];
      }
    }
  }

  // ------------------------------------------------------
  // Check if connections of neural masses degenerate
  // meaning that the weight is decreased depending on
  // the activity of the neural mass
  public void degenerateConnections() {
    double loss = 0.0;

    // Running maximum of each node's 20 history samples. It starts at 0, so a history with only
    // negative values gives 0 and therefore no loss.
    double maxAct = 0.0;

    for (int i =1; i <= N; i++) {

      maxAct = 0.0;
      for (int j =1; j <= 20; j++) {
        maxAct = (delay[i][j]>maxAct?delay[i][j]:maxAct);
      }

      if (evolveA>0){
        // A more active node loses more; for example, evolveA = 0.01 and maxAct = 50 give
        // exp(-0.5), about 0.607.
        loss = Math.exp(-evolveA*maxAct);
      }else{
        // When evolveA is not positive, the loss is a constant factor; the default evolveP gives
        // 0.999 per call.
        loss = 1.0-evolveP;
      }

      // Weakens the mass itself as well as its edges, by scaling its C1, C2 and input level.
      NM[i].setC1(loss*NM[i].getC1());
      NM[i].setC2(loss*NM[i].getC2());
      NM[i].setInputlevel(loss*NM[i].getInputlevel());


      for (int j=1;j<=N;j++){
        // Row i is scaled and then mirrored. When the loop later reaches row j the pair is scaled
        // again, so each pair ends up multiplied by the loss of both end nodes.
        connections[i][j] *= loss;
        connections[j][i] = connections[i][j];
      }

    }
  }

  // ------------------------------------------------------
  // Run an initialized network and store the simulated
  // signals in the dataset.
  public void runNetWork() {

    // initialize via a long preruning of the system
    for (int t =1; t <= 5000; t++) {
      // compute the activity of all neural masses
      for (int i =1; i <= N; i++) {
        // The 5000 warm-up steps are not recorded. All masses step before interactions, so each
        // step uses the inputs computed at the end of the previous step.
        NM[i].step();
      }

      // computes the interaction between the neural masses
      // based on the connectionmatrix and the actual activity of
      // the neural mass.
      interactions();

      // -- now start the evolution
      // Determine the evolution of the connection weights
      if (doPlasticity && t % 100 == 0) {
        // Runs on every 100th step: 100, 200 and so on.
        evolveConnections();
      }
      if (doDegenerate && t % 100 == 0) {
        degenerateConnections();
      }

    }

    // then store the results
    for (int t =1; t <= 4096; t++) {
      // compute the activity of all neural masses
      for (int i =1; i <= N; i++) {
        // Records 4096 samples at columns 1 to 4096, so the dataset array needs at least N+1 rows
        // and 4097 columns.
        NM[i].step();
        if ("Voltage".equals(signalOutput)){
          // Scales the voltage by 200 and rounds it to an int; for example, V1 = 0.123 stores 25.
          myData.getData()[i] [t]= (int) Math.round(200*NM[i].getV1());
        }else{
          // the spike density is taken proportional to -e1t,
          // scaled by 5000.
          myData.getData()[i] [t]= (int) (-Math.round(5000*NM[i].getE1t()));
        }
      }

      // computes the interaction between the neural masses
      // based on the connectionmatrix and the actual activity of
      // the neural mass.
      interactions();

      // -- now start the evolution
      // Determine the evolution of the connection weights
      if (doPlasticity && t % 100 == 0) {
        evolveConnections();
      }
      // Determine the degeneration of the connection weights
      if (doDegenerate && t  % 100 == 0) {
        degenerateConnections();
      }

      // -- stop evolution

      // for experimental design of stimulation activate
      if (doStimulate){
        // The period uses integer division: stimFreq 10 gives 50, and stimFreq 30 gives 16.
        int hulp = 500/stimFreq;
        // Nodes 25 and 64 get input 800 at multiples of hulp and go back to 550 at multiples of
        // hulp+1. When both fall on the same step, 550 wins because it is set last. A node past N,
        // such as 64 in the default 32-node network, is not stimulated.
        if ( t%hulp == 0){
          if (N >= 25) NM[25].setInputlevel(800);
          if (N >= 64) NM[64].setInputlevel(800);
        }
        if ( t%(hulp+1) == 0){
          if (N >= 25) NM[25].setInputlevel(550);
          if (N >= 64) NM[64].setInputlevel(550);
        }
      }
    }

    // remove the mean of the signal and store it again inverted
    for (int i =1; i <= N; i++) {
      // Mean of the 4096 integer samples, computed as a double.
      double som=0;
      for (int j =1; j <= 4096; j++) {
        som += myData.getData()[i][j];
      }
      som/=4096;
      if ("Spike density".equals(signalOutput)) {
        // The spike samples were stored as -5000*E1t, so this gives a positive value for negative
        // mean E1t. For example, a mean sample of 250 stores -2500.
        myStore.getTotalPower()[i] = -(10*som);

        // total outgoing connectionstrength from node i
        double som2 =0.0;
        // Row sum over the current N, taken after any plasticity or degeneration during the run.
        for (int a =1; a <= N; a++) {
          som2+=connections[i][a];
        }
        myStore.getSynChannel()[i] = som2;
      }
      for (int j =1; j <= 4096; j++) {
        // Removes the mean, negates the result and rounds it back to an int. For example, a sample
        // of 30 with a mean of 25 is stored as -5.
        myData.getData() [i][j]=(int) (-Math.round(myData.getData()[i][j]-som));
      }
    }
  } // runNetWork

} // BNeuralNetwork
