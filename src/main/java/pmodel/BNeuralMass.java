package pmodel;

//===========================================================
//BNeuralMass.java
//This class calculates the next step in a neural mass
//that represents a cortical column.
//The calculation is based on the Jansen-Rit model.
//===========================================================

public class BNeuralMass {

    /**
     * Both the filter decay factors and the sigmoid output scale with this step. The decay factors
     * keep the value this had when createImpres last ran.
     */
    private double samptime=0.002;     //sampling time step of the filter
    private double inputlevel=550;     //mean level of the input pulse rate
    private double noiselevel=1;       //multiplication factor for the noise

    private double amp1=1.6;         // amplitude for pyramidal cells
    private double amp2=32;          // amplitude for the inhibitory cells
    private double a1=55;
    private double a2=27.5;
    private double b1=605;
    private double b2=55;
    /**
     * Each filter array holds the amplitude in [1], the two decay factors in [2] and [3], and the
     * two filter states in [4] and [5]. Index 0 is not used.
     */
    private double[] he1;
    private double[] he2;
    private double[] he3;

    private double[] hi;

    private double V1=0;
    private double V2=0;
    private double V3=0;
    private double Vd1=7;
    private double Vd2=7;
    private double Vd3=9;

    private double g=25;
    private double q=0.34;

    private double E1t=0;
    private double E2t=0;
    private double It=0;
    /**
     * C3 and C4 start at 0, so the second excitatory chain feeds nothing back into V1 until they
     * are set.
     */
    private double C1=32;
    private double C2=3;
    private double C3=0;
    private double C4=0;
    
    private double distantinput=0.0;  //input from a distant neural mass




    public BNeuralMass()  {
	//the impulse responses are arrays with 6 items: amplitude, two decay factors and two filter states
	he1=new double[6];
	he2=new double[6];
    he3=new double[6];
	hi=new double[6];
	 //initialise the impulse responses
	 createImpres(he1,amp1, a1, b1);
	 createImpres(he2,amp1, a1, b1);
	 createImpres(he3,amp1, a1, b1);
	 createImpres(hi,amp2, a2, b2);
	}
	
	//getters and setters
public double getV1(){
    return V1;
}    
public double getE1t(){
    return E1t;
}

public double getSamptime(){
    return samptime;
}

public void setSamptime(double newSamptime){
     samptime=newSamptime;
}

public double getInputlevel(){
    return inputlevel;
}

public void setInputlevel(double newInputlevel){
     inputlevel=newInputlevel;
}

public double getNoiselevel(){
    return noiselevel;
}

public void setNoiselevel(double newNoiselevel){
     noiselevel=newNoiselevel;
}

public double getAmp1(){
    return amp1;
}
 

public void setAmp1(double newAmp1){
     amp1=newAmp1;
     // Fresh arrays zero every filter state. Changing any filter parameter therefore restarts all
     // four filters from rest, not only the ones that use it.
     he1=new double[6];
     he2=new double[6];
     he3=new double[6];
     hi=new double[6];
     createImpres(he1,amp1, a1, b1);
     createImpres(he2,amp1, a1, b1);
     createImpres(he3,amp1, a1, b1);
     createImpres(hi,amp2, a2, b2);
}

public double getAmp2(){
    return amp2;
}
 

public void setAmp2(double newAmp2){
     amp2=newAmp2;
     he1=new double[6];
     he2=new double[6];
     he3=new double[6];
     hi=new double[6];
     createImpres(he1,amp1, a1, b1);
     createImpres(he2,amp1, a1, b1);
     createImpres(he3,amp1, a1, b1);
     createImpres(hi,amp2, a2, b2);
}

public double getA1(){
    return a1;
}
 

public void setA1(double newA1){
     a1=newA1;
     he1=new double[6];
     he2=new double[6];
     he3=new double[6];
     hi=new double[6];
     createImpres(he1,amp1, a1, b1);
     createImpres(he2,amp1, a1, b1);
     createImpres(he3,amp1, a1, b1);
     createImpres(hi,amp2, a2, b2);
}

 public double getA2(){
    return a2;
}
 

public void setA2(double newA2){
     a2=newA2;
     he1=new double[6];
     he2=new double[6];
     he3=new double[6];
     hi=new double[6];
     createImpres(he1,amp1, a1, b1);
     createImpres(he2,amp1, a1, b1);
     createImpres(he3,amp1, a1, b1);
     createImpres(hi,amp2, a2, b2);
}

 public double getB1(){
    return b1;
}
 

public void setB1(double newB1){
     b1=newB1;
     he1=new double[6];
     he2=new double[6];
     he3=new double[6];
     hi=new double[6];
     createImpres(he1,amp1, a1, b1);
     createImpres(he2,amp1, a1, b1);
     createImpres(he3,amp1, a1, b1);
     createImpres(hi,amp2, a2, b2);
}

public double getB2(){
    return b2;
}
 

public void setB2(double newB2){
     b2=newB2;
     he1=new double[6];
     he2=new double[6];
     he3=new double[6];
     hi=new double[6];
     createImpres(he1,amp1, a1, b1);
     createImpres(he2,amp1, a1, b1);
     createImpres(he3,amp1, a1, b1);
     createImpres(hi,amp2, a2, b2);
}

public double getVd1()
	{
		return Vd1;
	}

public void setVd1(double newVd1) 
{
		Vd1=newVd1;
}

public double getVd2()
{
		return Vd2;
}

public void setVd2(double newVd2) 
{
		Vd2=newVd2;
}

public double getVd3()
{
		return Vd3;
}

public void setVd3(double newVd3) 
{
		Vd3=newVd3;
}

public double getG(){
	return g;
}
	
public void setG(double newG){
	g = newG;
}

public void setDistantInput(double newInput){
	distantinput=newInput;
}
	
public double getQ(){
	return q;
}

public void setQ(double newQ){
	q=newQ;
}

public double getC1(){
	return C1;
}
	
public void setC1(double newC1){
	C1=newC1;
}

public double getC2(){
	return C2;
}
	
public void setC2(double newC2){
	C2=newC2;
}

public double getC3(){
	return C3;
}
	
public void setC3(double newC3){
	C3=newC3;
}

public double getC4(){
	return C4;
}
	
public void setC4(double newC4){
	C4=newC4;
}

public void createImpres(double[] H, double amp, double a, double b){
	//difference of two exponentially decaying filters
	H[1]=amp;
	// With a1=55 and samptime=0.002 this is exp(-0.11), about 0.896. With b1=605, H[3] is
	// exp(-1.21), about 0.298.
	H[2]=Math.exp(-a*samptime);
	H[3]=Math.exp(-b*samptime);
	H[4]=0.0;
	H[5]=0.0;
}

public double convolve (double[] H, double input){
	// Each call advances the filter by one sample, so each filter must be convolved exactly once
	// per step. For a constant input of 1 with amp 1.6, the output is 0 on the first call and
	// 1.6*(1.896-1.298), about 0.96, on the second.
	H[4]= H[2]*H[4]+input;
	H[5]= H[3]*H[5]+input;
	return  H[1]*(H[4]-H[5]);
}

public double sigmoid (double amp, double b, double Vd, double x){
	// Both branches give amp*samptime at x=Vd, so the curve is continuous there. The output lies
	// between 0 and 2*amp*samptime, which is 0 to 0.1 for g=25 and samptime 0.002.
	if (x<=Vd) return amp*Math.exp(b*(x-Vd))*samptime;
	else return amp*(2-Math.exp(b*(Vd-x)))*samptime;
}

/**
 * V1 uses E2t and It from the previous step, which gives the feedback a one-sample delay.
 * Reordering these lines changes which values are delayed. The mean input per sample is
 * inputlevel*samptime, 550*0.002=1.1.
 */
public void step(){
    //Implements the Jansen-Rit model
    double hulp=0;
    //calculate noise between -2 and 2.
    for (int i=1;i<=100;i++){
        hulp=hulp+Math.random();
    }
    // The sum of 100 uniform values in [0,1) has mean 50 and standard deviation about 2.89.
    // Scaling gives roughly normal noise in [-2,2) with mean 0 and standard deviation about 0.115.
    hulp=0.04*hulp-2.0;
    //calculate new pulse rate of the input
	
    double Pt=inputlevel*samptime+noiselevel*hulp;
    
	
    //calc the next new EPSP-potential  
    V1=convolve(he1,(C4*E2t+Pt+distantinput))-convolve(hi,C2*It);
	
    //Convert and feed through the sigmoid function
    E1t=sigmoid(g,q,Vd1,V1);
    
    //Feed through the first excitatory cell chain
    V2=convolve(he2,C1*E1t);
    
    //convert 
    It=sigmoid(g,q,Vd2,V2);
    
	//feed through the second excitatory cell chain
	V3=convolve(he3,C3*E1t);

	//convert 
    E2t=sigmoid(g,q,Vd3,V3);
    
   

    }
}
