package belvarel;

import pmain.BDataSet;

/**
 * BMultiSyn
 * Class for calculating various types of synchronization
 * 
 *
 */
public class BMultiSyn {

  private BDataSet myData;
  private BStoreResults myStore;
  private BHilbert myHilbert;
  /**
   * Rows are channels 1..512 and columns are samples 1..4096; index 0 on each axis is left unused
   * so the loops can count from 1.
   */
  private double [][] phaseArray = new double[513][4097];
  /**
   * Written only when FDR, phase and imaginary options are all set, the only case in which FDR
   * runs; as an instance field it keeps entries from earlier runs otherwise.
   */
  private double [][] zscoreMatrix = new double[513][513];
  
  private boolean usePhase = false;  //compute based on phase information
  private boolean useImag = false;  //take only imaginary component into account
  private boolean useFDR = false;   //use False Discovery Rate
  private boolean useWPLI = false;  //compute weighted PLI
  /**
   * Inclusive sample range used by computeSyn; it must stay within 1..4096 to fit phaseArray.
   */
  private int timeStart = 1;
  private int timeStop = 4096;
   
  public BMultiSyn(BDataSet inData, BStoreResults inStore)
  {
    myData = inData;
    myStore = inStore;
    timeStop = inData.getEpochLength();
  }
  
 
  public void setUsePhase(boolean b)
  {
    usePhase = b;
  }
  
  public void setUseImag(boolean b)
  {
    useImag = b;
  }
  
  public void setUseFDR(boolean b)
  {
    useFDR = b;
  }
  
  public void setUseWPLI(boolean b)
  {
    useWPLI = b;
  }
  
  /**
   * get value of starting point of time-range to compute synchronization
   * @return timeStart
   */
  public int getTimeStart()
  {
    return timeStart;
  }
  
  /**
   * set value of starting point of time-range to compute synchronization
   * @param inTimeStart
   */
  public void setTimeStart(int inTimeStart)
  {
    timeStart = inTimeStart;
  }
  
  /**
   * get stopping point of time-range to compute synchronization
   * @return timeStop
   */
  public int getTimeStop()
  {
    return timeStop;
  }
  
  /**
   * set stopping point of time-range to compute synchronization
   * @param inTimeStop
   */
  public void setTimeStop(int inTimeStop)
  {
    timeStop = inTimeStop;
  }
  
  /**
   * Convert Z score to P-value
   * @param zscore
   * @return P-value
   */
  private double convertZtoP(double zscore)
  {
    // Step lookup with rising thresholds, so each later test overrides the earlier one and the
    // largest passed threshold wins. Example: z = 2.0 passes 1.96 but not 2.33 and gives 0.05; z
    // at or below 0.67, or negative, gives 1.0.
    double p = 1.0;
    
    p = (zscore > 0.67) ? 0.5 : p;
    p = (zscore > 0.84) ? 0.4 : p;
    p = (zscore > 1.04) ? 0.3 : p;
    p = (zscore > 1.28) ? 0.2 : p;
    p = (zscore > 1.64) ? 0.1 : p;
    
    p = (zscore > 1.96) ? 0.05 : p;
    p = (zscore > 2.33) ? 0.02 : p;
    p = (zscore > 2.58) ? 0.01 : p;
    p = (zscore > 2.81) ? 0.005 : p;
    p = (zscore > 3.09) ? 0.002 : p;
    
    p = (zscore > 3.29) ? 0.001 : p;
    p = (zscore > 3.89) ? 0.0001 : p;
    
    return p;
 
  }
  
  /**
   * False Discovery Rate
   * @param zscoreMatrix Matrix with Z scores
   */
  public void FDR(double [][] zscoreMatrix)
  {
    double minP = 1.0;
    double alfa = 0.01;
    // Number of distinct channel pairs, e.g. 64 channels give 0.5*64*63 = 2016.
    double N = 0.5*BDataSet.getLastChannel()*(BDataSet.getLastChannel()-1);
    int k = 0;
    
    for (int i=1; i<=BDataSet.getLastChannel(); i++)
    {
      for (int j=i+1; j<=BDataSet.getLastChannel(); j++)
      {
        // k is this pair's rank by descending |z|: 1 plus the number of pairs with a strictly
        // larger magnitude, so tied pairs share a rank.
        k=1;
        for (int a=1; a<=BDataSet.getLastChannel(); a++)
        {
          for (int b=a+1; b<=BDataSet.getLastChannel(); b++)
          {
            if (Math.abs(zscoreMatrix[i][j]) < Math.abs(zscoreMatrix[a][b]))
            {
              k++;
            }
          }
        }
        minP = convertZtoP(Math.abs(zscoreMatrix[i][j]));
        // The pair is removed in both directions when its p exceeds alfa*k/N; for the
        // lowest-ranked pair k equals N and the cut-off is alfa itself, 0.01.
        if (minP > alfa*k/N)
        {
          myStore.getSynMatrix()[i][j] = 0.0;
          myStore.getSynMatrix()[j][i] = 0.0;
        }
      }
    }
    
    
    int totSum = 0;
    int chanSum = 0;
    double sum1 = 0.0;
    double sum2 = 0.0;
    
    
    //take averages
    for (int i=1; i<=BDataSet.getLastChannel(); i++)
    {
      // Averages are recomputed from the thresholded matrix; element 0 receives the mean over all
      // used pairs of distinct channels.
      chanSum = 0;
      sum2 = 0.0;
      for (int j=1; j<=BDataSet.getLastChannel(); j++)
      {
        if (myData.getUseChannel()[i] && myData.getUseChannel()[j] && i!=j)
        {
          totSum++;
          chanSum++;
          sum1 = sum1 + myStore.getSynMatrix()[i][j];
          sum2 = sum2 + myStore.getSynMatrix()[i][j];
        }
      }
      myStore.getSynChannel()[i] = (chanSum > 0) ? sum2/chanSum : 0.0;
   
    }
    myStore.getSynChannel()[0] = (totSum > 0) ? sum1/totSum : 0.0;
 
  }
  
  /**
   * Compute directed Phase Lag Index - local version.
   * Poor man's version. No need for weight matrix which can then be passed to the network measures
   * @param refChan reference channel (either with phase-lead or phase-lag)
   * @param type String indicating lead or lag
   */
  public void computeDPLILocal(int refChan, String type)
  {
    // Phases are recomputed on every call, and the returned array replaces phaseArray.
    myHilbert = new BHilbert(myData, phaseArray);
    phaseArray = myHilbert.computeHilbert();
    myHilbert = null;
    
    int N = BDataSet.getLastChannel();
    double dPLI = 0.0;
    

    
    for(int i = 1; i<= N; i++)
    {
      if (i != refChan)
      {
        if(myData.getUseChannel()[i])
        {
          int count1 = 0, count2 = 0;
          
          // Runs over the whole epoch, not over timeStart..timeStop.
          for (int j = 1; j<=myData.getEpochLength(); j++)
          {
            double phaseDiff = phaseArray[refChan][j]-phaseArray[i][j]; //phase-difference at each timepoint 
          
            if(Math.sin(phaseDiff) > 0)
              count1++; //if greater 0: then RefChannel has phase-lead
          
            if(Math.abs(Math.sin(phaseDiff)) > 0) 
              count2++; //only non-zero (i.e. 0 degree) phase-differences are taken into account !!!!!
          }
       
          // Share of samples, among those with a nonzero sine of the phase difference, where
          // refChan leads; e.g. 30 of 40 gives 0.75.
          dPLI = (count2 > 0) ? (1.0*count1)/count2 : 0.0; //if 1 kanaal dicht bij 1 en andere dicht bij 0. kan je daardoor niet onderscheiden wie lead/lag is (beide keren 0 of bijna 1)
                      
          // Only row refChan is written, and only on one side of 0.5, so a stored value is always
          // above 0.5; the other entries keep what they held.
          if("lead".equals(type))
          {
            if (dPLI > 0.5)
              myStore.getSynMatrix()[refChan][i] = dPLI;
          }
          if("lag".equals(type))
          {
            if (dPLI < 0.5)
              myStore.getSynMatrix()[refChan][i] = 1.0-dPLI;
          }
        }
      }
    }
  }
  
  /**
   * Compute synchronization value for each channel.
   * Resulting functional connectivity matrix is stored in BStoreResults SynMatrix
   */
  public void computeSyn()
  {

    myHilbert = new BHilbert(myData, phaseArray);
    phaseArray = myHilbert.computeHilbert();
    myHilbert = null;
     
    int r1=0;
    int r2=0;
    int tel=0;
    int total=0;
    double phaseDiff=0;
    double pli=0;
    double hulp = 0.0;
    // Set to 0.5 for each pair and changed only in the branch where usePhase and useImag are both
    // set.
    double dPLI = 0.5;
    double chanSum = 0.0;
    double totSum = 0.0;
    // Divides count2 in the z-score; at 1 the z-score uses every counted sample.
    int bias = 1;
    
    
    //for each channel
    for (int i=1; i<=BDataSet.getLastChannel(); i++)
    {
      
      tel=0;
      chanSum=0.0;
      
      for (int j=1; j<=BDataSet.getLastChannel(); j++)
      {
        if (myData.getUseChannel()[i] && myData.getUseChannel()[j] && i!=j)
        {
          tel++;
          total++;
          int count=0;
          int count2 =0;
          int tel2 = 0;
          dPLI = 0.5;
          double somx=0.0;
          double somy=0.0;
          double somx2 = 0.0;
          double somy2 = 0.0;
          
          
          //compute cross-spectrum  
          for (int t=timeStart; t<=timeStop; t++)
          {
            tel2++;
            phaseDiff = phaseArray[i][t] - phaseArray[j][t]; //phase-difference at each timepoint 
  
            r1 = myData.getData()[i][t];
            r2 = myData.getData()[j][t];            

            // With unit amplitudes the power sums equal the sample count, and the cross spectrum
            // depends on phase alone.
            if(usePhase)
            {
              r1 = 1;
              r2 = 1; // only use phase information !        
            }
            //Calculation of the cross spectrum
            somx = somx + r1*r2*Math.cos(phaseDiff); //real part
            somy = somy + r1*r2*Math.sin(phaseDiff); //imag part  
            
            
            //power for normalization
            somx2 = somx2 + Math.pow(r1,2); 
            somy2 = somy2 + Math.pow(r2,2); 
            
            
            if(r1*r2*Math.sin(phaseDiff) > 0)
              count++; // +im - positive imag component
            
            if(Math.abs(r1*r2*Math.sin(phaseDiff)) > 0)        
              count2++; // -im positive and negative imag component 
          }
          
          if(usePhase)
          {
            if(useImag)
            {
                 if (count2 >0)
                 {
                   // PLI from the sign balance: e.g. 70 positive of 100 gives 2*|0.5-0.7| = 0.4.
                   pli = 2*Math.abs(0.5 - (1.0*count)/count2);
                   dPLI = (1.0*count)/count2; 
                   if(useFDR)
                   {
                     // z-score of the positive share against 0.5 with variance 0.25/n; e.g. 60 of
                     // 100 gives 0.1/0.05 = 2.0.
                     zscoreMatrix[i][j] = (((1.0*count)/count2)-0.5)/Math.sqrt(0.25/((1.0*count2)/bias));//count2 = Npoints
                   }
                   
                   if(useWPLI)
                   {
                     pli = Math.abs(somy/tel2);
                   }
                 }
                  else
                    pli = 0.0;
            }
            else //plot a vector, with resulting vector length as strength
            {
              pli = Math.sqrt(Math.pow(somx/tel2,2)+Math.pow(somy/tel2,2));  
            }
          }
          else
          {
            if(useImag)
            {
              pli = Math.abs(somy/tel2);
              // Normalised by the geometric mean of both channels' mean power; zero power yields
              // 0.
              hulp = Math.sqrt((somx2/tel2) * (somy2/tel2));
              if (hulp > 0.0)
                pli = pli/hulp;
              else
                pli = 0.0;
            }
            else
            {
              pli = Math.sqrt(Math.pow(somx/tel2,2)+Math.pow(somy/tel2,2));
              hulp = Math.sqrt((somx2/tel2)*(somy2/tel2));
              if(hulp > 0.0)
                pli = pli/hulp;
              else
                pli = 0.0;
            }
          }
          
          myStore.getSynMatrix()[i][j] = pli;
          chanSum = chanSum + pli;
          totSum = totSum+pli;
          // Accumulates with +=, so the store's dPLI array must be cleared before each run.
          myStore.getDPLI()[i] += dPLI;
        }
        
      }//end for j

      if (tel>0)
      {
        myStore.getSynChannel()[i] = chanSum/tel;
        myStore.getDPLI()[i] = myStore.getDPLI()[i]/tel; 
      }
    } //end for i
    
    if (total>0)
    {
      myStore.getSynChannel()[0] = totSum/total; //Overall mean Sync
    }
    
    //store the range where dPLI varies for all channels
    double minDPLI = +1000;
    double maxDPLI = -1000;
    
    for(int i=1; i<= BDataSet.getLastChannel(); i++)
    {
      if(myData.getUseChannel()[i])
      {
        minDPLI = (myStore.getDPLI()[i] < minDPLI) ? myStore.getDPLI()[i] : minDPLI;
        maxDPLI = (myStore.getDPLI()[i] > maxDPLI) ? myStore.getDPLI()[i] : maxDPLI;    
      }
    }
    
    // With no channel in use the sentinels remain and the stored range is -1000 - 1000 = -2000.
    myStore.getDPLI()[0] = maxDPLI - minDPLI; //range of dPLI over channels
  
    //---------------
    //False Discovery rate
    //----------------
    
    if(useFDR && usePhase && useImag)
    {
      // Runs last because it zeroes matrix entries and overwrites the channel averages computed
      // above.
      FDR(zscoreMatrix);
    }
    
  }
}
