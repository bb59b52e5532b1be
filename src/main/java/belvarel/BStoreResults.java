/*
 * Holds every analysis result in fixed-size arrays and scalars; computing code fetches arrays
 * through the getters and writes into them directly, while scalars pass through setters.
 * Channel-indexed arrays have 513 slots, so channels 1 to 512 fit and slot 0 is free for a summary
 * value; the synchronization code, for example, uses slot 0 of synChannel for the overall mean.
 * Each clear method puts fresh zeroed arrays in place of one group of results, and clearStore
 * resets all groups at once. Because clearing replaces the arrays rather than zeroing them, a
 * caller must fetch an array again after a clear.
 */
package belvarel;

/**
 * BStoreResults
 * 
 * class used to store results of analysis
 * 
 *
 */
public class BStoreResults {



  private String myStoreFile;
  /**
   * Connectivity matrix indexed [channel][channel]; the synchronization code fills both orders of
   * a pair separately, so it need not be symmetric, and entries it does not touch keep their
   * earlier value until clearSyn runs.
   */
  private double [][] synMatrix = new double[513][513];
  /**
   * Per-channel mean of synMatrix rows in slots 1 to 512; slot 0 holds the mean over all used
   * pairs, e.g. 3 used channels give 6 ordered pairs averaged together.
   */
  private double [] synChannel = new double[513];
  /**
   * The synchronization code adds to these slots with += before dividing by the pair count, so
   * clearSyn must run between runs or the sums of the earlier run carry over; slot 0 then holds
   * the max minus min over used channels.
   */
  private double [] dPLI = new double[513];

  /**
   * Per-channel band power results, one slot per channel in the same 1 to 512 range as the
   * connectivity arrays.
   */
  private double [] totalPower = new double [513];
  private double [] deltaPower = new double [513];
  private double [] alpha1Power = new double [513];
  private double [] alpha2Power = new double [513];
  private double [] thetaPower = new double [513];
  private double [] betaPower = new double [513];
  private double [] gammaPower = new double [513];
  private double [] peakFreq = new double [513];
  /**
   * Sized 4097, not 513, so it is indexed over 0 to 4096 rather than by channel.
   */
  private double [] averageSpectrum = new double [4097];

  private double [] weightedC = new double [513];
  private double [] weightedL = new double [513];
  private double [] degree = new double [513];
  private double [] degreeDis = new double [513];
  private double [] unWeightedC = new double [513];
  private double [] unWeightedL = new double [513];

  private double [] ECM = new double [513];
  private double [] VG_GIC = new double [513];

  /**
   * Integer array, so clearCluster rebuilds it as int[513] rather than double[513].
   */
  private int [] clusterNo = new int [513];
  private double [] Zi = new double [513];
  private double [] PC = new double [513];
  private double Cw_r = 0.0;
  private double Lw_r = 0.0;
  private double gamma = 0.0;
  private double lambda = 0.0;
  private double Rw = 0.0; 
  private double Kw = 0.0; 
  private double Hw = 0.0;
  private double Cp_r = 0.0;
  private double Lp_r = 0.0;
  private double gammaUw = 0.0;
  private double lambdaUw = 0.0;
  private double degreeCorr = 0.0;
  
  private double K = 0.0;
  private double H = 0.0;
  
  private double specRad = 0.0;
  private double specGap = 0.0;
  private double algConn = 0.0;
  private double eigenRatio = 0.0;
  private double RG = 0.0;
  private double GIC = 0.0;
  private double[] eigenvalues = new double[513];

  
  private double [] mstDegree = new double[513];
  private double [] mstEcc = new double[513];
  private double [] mstBC = new double[513];
  private double mstLeaf = 0.0;
  private double mstTh = 0.0;
  /**
   * Has no initializer, but as a Java field it starts at 0.0 like the others.
   */
  private double mstKappa;
  private double mstDiam = 0.0;
  private double mstR = 0.0;


  private double Qp = 0.0; //modularity
  private int noModules = 0;

  /**
   * Returns the live array; a clearGSA call puts a new array in its place, so a reference taken
   * before that call no longer sees later writes.
   */
  public double[] getEigenvalues() { return eigenvalues; }
  /**
   * Any index outside 0 to 512 throws ArrayIndexOutOfBoundsException.
   */
  public void setEigenvalues(int i, double value)
  {
	  eigenvalues[i] = value;
  }
  /**
   * Returns the stored matrix itself, not a copy, so callers such as the FDR step can zero entries
   * in place.
   */
  public double [][] getSynMatrix()
  {
    return synMatrix;
  }

  public double [] getSynChannel()
  {
    return synChannel;
  }

  /**
   * The same array is read back by the synchronization code to find the min and max over channels,
   * so writes by other callers in between would change that range.
   */
  public double [] getDPLI()
  {
    return dPLI;
  }

  public double [] getTotalPower()
  {
    return totalPower;
  }

  public double [] getDeltaPower()
  {
    return deltaPower;
  }

  public double [] getThetaPower()
  {
    return thetaPower;
  }

  public double [] getAlpha1Power()
  {
    return alpha1Power;
  }

  public double [] getAlpha2Power()
  {
    return alpha2Power;
  }

  public double [] getBetaPower()
  {
    return betaPower;
  }

  public double [] getGammaPower()
  {
    return gammaPower;
  }

  public double [] getPeakFreq()
  {
    return peakFreq;
  }

  public double [] getAverageSpectrum()
  {
    return averageSpectrum;
  }

  public double [] getDegree()
  {
    return degree;
  }

  public double [] getDegreeDis()
  {
    return degreeDis;
  }

  public double [] getUnWeightedC()
  {
    return unWeightedC;
  }

  public double [] getUnWeightedL()
  {
    return unWeightedL;
  }

  public double getCp_r()
  {
    return Cp_r;
  }

  public double getLp_r()
  {
    return Lp_r;
  }

  public double getDegreeCorr()
  {
    return degreeCorr;
  }

  public void setCp_r(double newCp_r)
  {
    Cp_r = newCp_r;
  }

  public void setLp_r(double newLp_r)
  {
    Lp_r = newLp_r;
  }

  public void setDegreeCorr(double newDegreeCorr)
  {
    degreeCorr = newDegreeCorr;
  }

  public double getGammaUw() { return gammaUw; }

  public double getLambdaUw() { return lambdaUw; }

  public void setGammaUw(double newGammaUw)
  {
    gammaUw = newGammaUw;
  }

  public void setLambdaUw(double newLambdaUw)
  {
    lambdaUw = newLambdaUw;
  }
  
  public void setK(double newK)
  {
    K = newK;
  }
  
  public double getK()
  {
    return K;
  }
  
  public void setH(double newH)
  {
    H = newH;
  }
  
  public double getH()
  {
    return H;
  }
  
  
  
  

  public double [] getWeightedC()
  {
    return weightedC;
  }

  public double [] getWeightedL()
  {
    return weightedL;
  }

  public double getCw_r()
  {
    return Cw_r;
  }

  public double getLw_r()
  {
    return Lw_r;
  }

  public void setCw_r(double newCw_r)
  {
    Cw_r = newCw_r;
  }

  public void setLw_r(double newLw_r)
  {
    Lw_r = newLw_r;
  }

  public double getGamma()
  {
    return gamma;
  }

  public double getLambda()
  {
    return lambda;
  }

  public void setGamma(double newGamma)
  {
    gamma = newGamma;
  }

  public void setLambda(double newLambda)
  {
    lambda = newLambda;
  }
  
  public void setRw(double newRw)
  {
    Rw = newRw;
  }
  
  public double getRw()
  {
    return Rw;
  }
  
  public void setKw(double newKw)
  {
    Kw = newKw;
  }
  
  public double getKw()
  {
    return Kw;
  }
  
  public void setHw(double newHw)
  {
    Hw = newHw;
  }
  
  public double getHw()
  {
    return Hw;
  }
  
  public void setSpecRad(double newSpecRad)
  {
    specRad = newSpecRad;
  }
  
  public double getSpecRad()
  {
    return specRad;
  }  
  
  public void setSpecGap(double newSpecGap)
  {
    specGap = newSpecGap;
  }
  
  public double getSpecGap()
  {
    return specGap;
  }  
  
  public void setAlgConn(double newAlgConn)
  {
    algConn = newAlgConn;
  }
  
  public double getAlgConn()
  {
    return algConn;
  }  
  
  public void setEigenRatio(double newEigenRatio)
  {
    eigenRatio = newEigenRatio;
  }
  
  public double getEigenRatio()
  {
    return eigenRatio;
  }  
  
  public void setRG(double newRG)
  {
    RG = newRG;
  }
  
  public double getRG()
  {
    return RG;
  }      
  
  public void setGIC(double newGIC)
  {
    GIC = newGIC;
  }
  
  public double getGIC()
  {
    return GIC;
  }  
  
  public double[] getECM()
  {
    return ECM;
  }
  
  public double[] getVG_GIC()
  {
    return VG_GIC;
  }
  
  public double getQp()
  {
    return Qp;
  }
  
  public void setQp(double inQp)
  {
    Qp = inQp;
  }
  
  
  public int getNoModules()
  {
    return noModules;
  }
  
  
  public void setNoModules(int inNoModules)
  {
    noModules = inNoModules;
  }
  
  public int [] getClusterNo()
  {
    return clusterNo;
  }
  
  public double [] getPC()
  {
    return PC;
  }
  
  public double [] getZi()
  {
    return Zi;
  }
  
  public double[] getMSTDegree()
  {
    return mstDegree;
  }
  
  public double[] getMSTEcc()
  {
    return mstEcc;
  }
  
  public double[] getMSTBC()
  {
    return mstBC;
  }
  
  public void setMSTLeaf(double d)
  {
    mstLeaf = d;
  }
  
  public double getMSTLeaf()
  {
    return mstLeaf;
  }
  
  public void setMSTTh(double d)
  {
    mstTh = d;
  }
  
  public double getMSTTh()
  {
    return mstTh;
  }
  
  public void setMSTKappa(double d)
  {
    mstKappa = d;
  }
  
  public double getMSTKappa()
  {
    return mstKappa;
  }
  
  public void setMSTDiam(double d)
  {
    mstDiam = d;
  }
  
  public double getMSTDiam()
  {
    return mstDiam;
  }
  
  public void setMSTR(double d)
  {
    mstR = d;
  }
  
  public double getMSTR()
  {
    return mstR;
  }
  
  
  
  
  /**
   * Resets the weighted-graph scalars to 0.0 and puts new zeroed arrays in place of weightedC and
   * weightedL.
   */
  public void clearWeightedGraph()
  {
    weightedC = null;
    weightedL = null;
    Cw_r = 0.0;
    Lw_r = 0.0;
    gamma = 0.0;
    lambda = 0.0;
    
    Rw = 0.0;
    Kw = 0.0;
    Hw = 0.0;
    
    weightedC = new double [513];
    weightedL = new double [513];

  }
  
  /**
   * Resets the unweighted-graph results, including K and H, which only this method clears.
   */
  public void clearUnWeightedGraph()
  {
    degree = null;
    degreeDis = null;
    unWeightedC = null;
    unWeightedL = null;
    Cp_r = 0.0;
    Lp_r = 0.0;
    gammaUw = 0.0;
    lambdaUw = 0.0;
    degreeCorr = 0.0;
    
    K = 0.0;
    H = 0.0;
    
    degree = new double [513];
    degreeDis = new double [513];
    unWeightedC = new double [513];
    unWeightedL = new double [513];

  }
  
  /**
   * Clears the spectral scalars and puts new arrays in place of eigenvalues and ECM; VG_GIC is
   * handled separately by clearVG.
   */
  public void clearGSA()
  {
	    specRad = 0.0;
	    specGap = 0.0;
	    algConn = 0.0;
	    eigenRatio = 0.0;
	    RG = 0.0;
	    GIC = 0.0;
	    eigenvalues = null;
	    eigenvalues = new double[513];
	    
	    ECM = null;
	    ECM = new double[513];
  }
  
  /**
   * Only VG_GIC is reset, so the GIC scalar survives this call and needs clearGSA.
   */
  public void clearVG()
  {

	    VG_GIC = null;
	    VG_GIC = new double[513];
  }

  /**
   * Needed before each new synchronization run, since dPLI is accumulated with += and synMatrix
   * entries outside the computed pairs would otherwise keep values from the earlier run.
   */
  public void clearSyn()
  {
    synMatrix = null;
    synChannel = null;
    dPLI = null;

    synMatrix = new double[513][513];
    synChannel = new double[513];
    dPLI = new double[513];
  }

  /**
   * Resets cluster labels, participation and within-module values together with the modularity
   * scalar and module count.
   */
  public void clearCluster()
  {
    clusterNo = null;
    clusterNo = new int[513];
    
    Qp = 0.0;
    noModules = 0;
    
    PC = null;
    PC = new double[513];
    
    Zi = null;
    Zi = new double[513];

  }

  /**
   * The nine power and spectrum arrays are rebuilt with the same sizes they were declared with,
   * 513 per channel and 4097 for averageSpectrum.
   */
  public void clearPower()
  {
    totalPower = null;
    deltaPower = null;
    alpha1Power = null;
    alpha2Power = null;
    thetaPower = null;
    betaPower = null;
    gammaPower = null;
    peakFreq = null;
    averageSpectrum = null;

    totalPower = new double [513];
    deltaPower = new double [513];
    alpha1Power = new double [513];
    alpha2Power = new double [513];
    thetaPower = new double [513];
    betaPower = new double [513];
    gammaPower = new double [513];
    peakFreq = new double [513];
    averageSpectrum = new double [4097];

  }
  
  /**
   * Resets the five MST scalars and puts new arrays in place of the three per-node MST arrays.
   */
  public void clearMST()
  {
    mstLeaf = 0.0;
    mstTh = 0.0;
    mstKappa = 0.0;
    mstDiam = 0.0;
    mstR = 0.0;

    mstDegree = null;
    mstEcc = null;
    mstBC = null;
    
    mstDegree = new double[513];
    mstEcc = new double[513];
    mstBC = new double[513];
  }


  /**
   * Each called method touches its own set of fields, so the order of these calls does not change
   * the result; myStoreFile is not touched by any of them.
   */
  public void clearStore()
  {
    clearPower();
    clearSyn();
    clearWeightedGraph();
    clearUnWeightedGraph();
    clearCluster();
    clearMST();
    clearGSA();
    clearVG();
  }
  
}
