/*
 * Runs a network simulation held in BNeuralNetwork, sweeps or evolves it, and draws the results on
 * this panel. multiRunBrainNet sweeps one or two parameters over a grid: adjustVariable sets them,
 * the network runs, and analyzeNet adds a synchrony value into myNetResults. multiRunPlasticity
 * starts run() on a new thread, which steps the network through time, optionally lesions it, and
 * averages graph measures into myEvolveResults, mySumX and mySumX2; computeSD then turns these
 * into spreads. paintComponent reads these arrays on the Swing thread, and myShowOption chooses
 * which of four views it draws.
 */
package pmodel;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

import belvarel.BCluster;
import belvarel.BMultiSyn;
import belvarel.BStoreResults;
import belvarel.BWeightedGraph;

import pmain.BDataSet;
import pmain.BPanelCenter;

public class BBrainNet extends JPanel implements Runnable {
	private JPanel myPanel;
	private BDataSet myData;
	private BPanelCenter myParent;
	private BStoreResults myStore;
	/**
	 * Public so that other classes can reach the neuron array NM and the connection weights.
	 */
	public BNeuralNetwork myNet;

	/**
	 * The sweep sizes for the first and second parameter; together they give the grid size in
	 * myNetResults and in the plots.
	 */
	private int iterations1 = 1;
	private int iterations2 = 1;
	/**
	 * The number of repeated runs. Each repeat adds 1/average of its result, so after all repeats
	 * the arrays hold the mean.
	 */
	private int average = 1;
	private int timeSteps = 1;
	/**
	 * run() lesions the network at the time step with this number. It does so only when timeSteps
	 * reaches it, so with the default of 1 step no lesion happens.
	 */
	private int lesionTime = 51;
	private int lesionSize = 10;
	/**
	 * The value for sweep step i is start + (i - 1) * step; with start 0.5 and step 0.1, step 3
	 * gives 0.7.
	 */
	private double start1 = 0;
	private double step1 = 0;
	private double start2 = 0;
	private double step2 = 0;
	private String variable1 = "Input";
	private String variable2 = "Input";

	private String measure = "coherence";

	private String myShowOption = "Plot";
	// plasticity variables
	private String plasticityFile = "";
	private boolean saveEpoch = false;
	/**
	 * Every array is indexed from 1; with 513 slots, indices 1 to 512 fit. This one is indexed
	 * [first parameter step][second parameter step].
	 */
	private double[][] myNetResults = new double[513][513];
	/**
	 * Indexed [time step][measure]; measures 1 to 4 are gamma, lambda, Rw and Qp, each scaled for
	 * the plot.
	 */
	private double[][] myEvolveResults = new double[513][513];
	private double[][] mySD = new double[513][513];
	/**
	 * The raw sum and the raw sum of squares of each measure over all repeats; computeSD reads
	 * them.
	 */
	private double[][] mySumX = new double[513][513];
	private double[][] mySumX2 = new double[513][513];
	/**
	 * Bins 1 to 20 of the node-strength histogram. computeDegreeDis replaces this array on every
	 * paint.
	 */
	private double[] myDegreeDis = new double[21];
	
	Thread runPlasticity;

	// CONSTRUCTOR

	public BBrainNet(BDataSet myData, BStoreResults myStore,
			BPanelCenter myParent) {
		this.myData = myData;
		this.myStore = myStore;
		this.myParent = myParent;
		// myPanel is set up here, but this class paints itself and not myPanel.
		myPanel = new JPanel();
		myPanel.setBackground(Color.WHITE);

		myNet = new BNeuralNetwork(myData, myStore);
		// The network is built and initialised at once, so the Connections view can paint before
		// any run has taken place.
		myNet.initNetwork();
	}

	// SETTERS
	
	public void setLesionTime(int newLesionTime) {
		lesionTime = newLesionTime;
	}
	
	public void setLesionSize(int newLesionSize) {
		lesionSize = newLesionSize;
	}
	
	public void setTimeSteps(int newTimeSteps) {
		timeSteps = newTimeSteps;
	}

	public void setSaveEpoch(boolean newSaveEpoch) {
		saveEpoch = newSaveEpoch;
	}

	public void setMyShowOption(String newOption) {
		myShowOption = newOption;
	}

	public void setAverage(int newAverage) {
		average = newAverage;
	}

	public void setMeasure(String newMeasure) {
		measure = newMeasure;
	}

	public void setVariable1(String newVariable1) {
		variable1 = newVariable1;
	}

	public void setVariable2(String newVariable2) {
		variable2 = newVariable2;
	}

	public void setIterations1(int newIterations1) {
		iterations1 = newIterations1;
	}

	public void setIterations2(int newIterations2) {
		iterations2 = newIterations2;
	}

	public void setStart1(double newStart1) {
		start1 = newStart1;
	}

	public void setStep1(double newStep1) {
		step1 = newStep1;
	}

	public void setStart2(double newStart2) {
		start2 = newStart2;
	}

	public void setStep2(double newStep2) {
		step2 = newStep2;
	}

	/**
	 * N, K, delay, S and P are stored in the network, so these accessors pass straight through to
	 * it.
	 */
	public int getN() {
		return myNet.getN();
	}

	public void setN(int newN) {
		myNet.setN(newN);
	}

	public void setK(int newK) {
		myNet.setK(newK);
	}

	public void setDelayTime(int newDelayTime) {
		myNet.setDelayTime(newDelayTime);
	}

	public void setS(double newS) {
		myNet.setS(newS);
	}

	public void setP(double newP) {
		myNet.setP(newP);
	}

	// METHODS
	
	public void runBrainNet() {
		// One run. The parent view is refreshed first, then this panel repaints from whatever
		// result arrays it holds.
		myNet.runNetWork();
		myParent.refresh();
		refresh();
	}

	/**
	 * Writes the sweep values for grid cell (iterations1, iterations2) into the network. The
	 * branch chosen is the one for the value held in variable1, and then the one for variable2.
	 * Neuron-level values are written into every neuron, using indices 1 to N.
	 */
	private void adjustVariable(int iterations1, int iterations2) {
		int hulp;

		if (variable1 == "Input") {
			for (int i = 1; i <= myNet.getN(); i++) {
				myNet.NM[i].setInputlevel(start1 + (iterations1 - 1) * step1);
			}
		}
		if (variable1 == "noise") {
			for (int i = 1; i <= myNet.getN(); i++) {
				myNet.NM[i].setNoiselevel(start1 + (iterations1 - 1) * step1);
			}
		}

		if (variable1 == "amp1") {
			for (int i = 1; i <= myNet.getN(); i++) {
				myNet.NM[i].setAmp1(start1 + (iterations1 - 1) * step1);
			}
		}
		if (variable1 == "amp2") {
			for (int i = 1; i <= myNet.getN(); i++) {
				myNet.NM[i].setAmp2(start1 + (iterations1 - 1) * step1);
			}
		}
		if (variable1 == "a1") {
			for (int i = 1; i <= myNet.getN(); i++) {
				myNet.NM[i].setA1(start1 + (iterations1 - 1) * step1);
			}
		}
		if (variable1 == "b1") {
			for (int i = 1; i <= myNet.getN(); i++) {
				myNet.NM[i].setB1(start1 + (iterations1 - 1) * step1);
			}
		}
		if (variable1 == "a2") {
			for (int i = 1; i <= myNet.getN(); i++) {
				myNet.NM[i].setA2(start1 + (iterations1 - 1) * step1);
			}
		}
		if (variable1 == "b2") {
			for (int i = 1; i <= myNet.getN(); i++) {
				myNet.NM[i].setB2(start1 + (iterations1 - 1) * step1);
			}
		}
		if (variable1 == "q") {
			for (int i = 1; i <= myNet.getN(); i++) {
				myNet.NM[i].setQ(start1 + (iterations1 - 1) * step1);
			}
		}
		if (variable1 == "g") {
			for (int i = 1; i <= myNet.getN(); i++) {
				myNet.NM[i].setG(start1 + (iterations1 - 1) * step1);
			}
		}
		if (variable1 == "Vd1") {
			for (int i = 1; i <= myNet.getN(); i++) {
				myNet.NM[i].setVd1(start1 + (iterations1 - 1) * step1);
			}
		}
		if (variable1 == "Vd2") {
			for (int i = 1; i <= myNet.getN(); i++) {
				myNet.NM[i].setVd2(start1 + (iterations1 - 1) * step1);
			}
		}
		if (variable1 == "Vd3") {
			for (int i = 1; i <= myNet.getN(); i++) {
				myNet.NM[i].setVd3(start1 + (iterations1 - 1) * step1);
			}
		}
		if (variable1 == "C1") {
			for (int i = 1; i <= myNet.getN(); i++) {
				myNet.NM[i].setC1(start1 + (iterations1 - 1) * step1);
			}
		}
		if (variable1 == "C2") {
			for (int i = 1; i <= myNet.getN(); i++) {
				myNet.NM[i].setC2(start1 + (iterations1 - 1) * step1);
			}
		}
		if (variable1 == "C3") {
			for (int i = 1; i <= myNet.getN(); i++) {
				myNet.NM[i].setC3(start1 + (iterations1 - 1) * step1);
			}
		}
		if (variable1 == "C4") {
			for (int i = 1; i <= myNet.getN(); i++) {
				myNet.NM[i].setC4(start1 + (iterations1 - 1) * step1);
			}
		}
		// The value is truncated to an int, and modelWS rebuilds the network so that the new K
		// takes effect.
		if (variable1 == "k") {
			myNet.setK((int) (start1 + (iterations1 - 1) * step1));
			myNet.modelWS();
		}
		if (variable1 == "delay") {
			hulp = (int) (start1 + (iterations1 - 1) * step1);
			// Only delays from 1 to 20 are applied. A value outside that range, such as 25, leaves
			// the earlier delay in place.
			if ((hulp >= 1) && (hulp <= 20))
				myNet.setDelayTime(hulp);
		}
		if (variable1 == "p") {
			double p = start1 + (iterations1 - 1) * step1;
			// A p outside [0, 1] is not stored, but modelWS still rebuilds the network, using the
			// p it already had.
			if ((p >= 0) && (p <= 1))
				myNet.setP(p);
			myNet.modelWS();
		}
		if (variable1 == "S") {
			myNet.setS(start1 + (iterations1 - 1) * step1);
		}

		if (variable2 == "Input") {
			for (int i = 1; i <= myNet.getN(); i++) {
				myNet.NM[i].setInputlevel(start2 + (iterations2 - 1) * step2);
			}
		}
		if (variable2 == "noise") {
			for (int i = 1; i <= myNet.getN(); i++) {
				myNet.NM[i].setNoiselevel(start2 + (iterations2 - 1) * step2);
			}
		}

		if (variable2 == "amp1") {
			for (int i = 1; i <= myNet.getN(); i++) {
				myNet.NM[i].setAmp1(start2 + (iterations2 - 1) * step2);
			}
		}
		if (variable2 == "amp2") {
			for (int i = 1; i <= myNet.getN(); i++) {
				myNet.NM[i].setAmp2(start2 + (iterations2 - 1) * step2);
			}
		}
		if (variable2 == "a1") {
			for (int i = 1; i <= myNet.getN(); i++) {
				myNet.NM[i].setA1(start2 + (iterations2 - 1) * step2);
			}
		}
		if (variable2 == "b1") {
			for (int i = 1; i <= myNet.getN(); i++) {
				myNet.NM[i].setB1(start2 + (iterations2 - 1) * step2);
			}
		}
		if (variable2 == "a2") {
			for (int i = 1; i <= myNet.getN(); i++) {
				myNet.NM[i].setA2(start2 + (iterations2 - 1) * step2);
			}
		}
		if (variable2 == "b2") {
			for (int i = 1; i <= myNet.getN(); i++) {
				myNet.NM[i].setB2(start2 + (iterations2 - 1) * step2);
			}
		}
		if (variable2 == "q") {
			for (int i = 1; i <= myNet.getN(); i++) {
				myNet.NM[i].setQ(start2 + (iterations2 - 1) * step2);
			}
		}
		if (variable2 == "g") {
			for (int i = 1; i <= myNet.getN(); i++) {
				myNet.NM[i].setG(start2 + (iterations2 - 1) * step2);
			}
		}
		if (variable2 == "Vd1") {
			for (int i = 1; i <= myNet.getN(); i++) {
				myNet.NM[i].setVd1(start2 + (iterations2 - 1) * step2);
			}
		}
		if (variable2 == "Vd2") {
			for (int i = 1; i <= myNet.getN(); i++) {
				myNet.NM[i].setVd2(start2 + (iterations2 - 1) * step2);
			}
		}
		if (variable2 == "Vd3") {
			for (int i = 1; i <= myNet.getN(); i++) {
				myNet.NM[i].setVd3(start2 + (iterations2 - 1) * step2);
			}
		}
		if (variable2 == "C1") {
			for (int i = 1; i <= myNet.getN(); i++) {
				myNet.NM[i].setC1(start2 + (iterations2 - 1) * step2);
			}
		}
		if (variable2 == "C2") {
			for (int i = 1; i <= myNet.getN(); i++) {
				myNet.NM[i].setC2(start2 + (iterations2 - 1) * step2);
			}
		}
		if (variable2 == "C3") {
			for (int i = 1; i <= myNet.getN(); i++) {
				myNet.NM[i].setC3(start2 + (iterations2 - 1) * step2);
			}
		}
		if (variable2 == "C4") {
			for (int i = 1; i <= myNet.getN(); i++) {
				myNet.NM[i].setC4(start2 + (iterations2 - 1) * step2);
			}
		}
		// The same handling as for variable1. When both parameters are set, variable2 is written
		// last, so it wins if both name the same value.
		if (variable2 == "k") {
			myNet.setK((int) (start2 + (iterations2 - 1) * step2));
			myNet.modelWS();
		}
		if (variable2 == "delay") {
			hulp = (int) (start2 + (iterations2 - 1) * step2);
			if ((hulp >= 1) && (hulp <= 20))
				myNet.setDelayTime(hulp);
		}
		if (variable2 == "p") {
			double p = start2 + (iterations2 - 1) * step2;
			if ((p >= 0) && (p <= 1))
				myNet.setP(p);
			myNet.modelWS();
		}
		if (variable2 == "S") {
			myNet.setS(start2 + (iterations2 - 1) * step2);
		}
	}

	/**
	 * Measures synchrony on the data just produced and adds 1/average of its first channel into
	 * the grid cell. For example, with average 4 and a value of 0.8 in each repeat, the cell ends
	 * at 0.8. The four measures differ only in the imaginary and phase flags given to BMultiSyn.
	 * Any other measure name adds nothing.
	 */
	private void analyzeNet(int iter1, int iter2) {
		if (measure == "coherence") {
			BMultiSyn myMultiSyn = new BMultiSyn(myData, myStore);
			myMultiSyn.setUseImag(false);
			myMultiSyn.setUsePhase(false);
			myMultiSyn.computeSyn();
			myNetResults[iter1][iter2] += 1.0 / average
					* myStore.getSynChannel()[0];
		}
		if (measure == "imag coh") {
			BMultiSyn myMultiSyn = new BMultiSyn(myData, myStore);
			myMultiSyn.setUseImag(true);
			myMultiSyn.setUsePhase(false);
			myMultiSyn.computeSyn();
			myNetResults[iter1][iter2] += 1.0 / average
					* myStore.getSynChannel()[0];
		}
		if (measure == "phase coh") {
			BMultiSyn myMultiSyn = new BMultiSyn(myData, myStore);
			myMultiSyn.setUseImag(false);
			myMultiSyn.setUsePhase(true);
			myMultiSyn.computeSyn();
			myNetResults[iter1][iter2] += 1.0 / average
					* myStore.getSynChannel()[0];
		}
		if (measure == "PLI") {
			BMultiSyn myMultiSyn = new BMultiSyn(myData, myStore);
			myMultiSyn.setUseImag(true);
			myMultiSyn.setUsePhase(true);
			myMultiSyn.computeSyn();
			myNetResults[iter1][iter2] += 1.0 / average
					* myStore.getSynChannel()[0];
		}
	}

	/**
	 * Copies the current weights into the shared store's matrix. It then computes the
	 * weighted-graph and cluster measures there and reads them back from the store, so the order
	 * of these steps matters.
	 */
	private void analyzeConnections(int iter) {
		for (int i = 1; i <= myNet.getN(); i++) {
			for (int j = 1; j <= myNet.getN(); j++) {
				myStore.getSynMatrix()[i][j] = myNet.getConnection(i, j);
			}
		}
		BWeightedGraph myWeightedGraph = new BWeightedGraph(myData, myStore);
		myWeightedGraph.computeWeightedGraph();
		BCluster myCluster = new BCluster(myData, myStore);
		myCluster.doClusterNew();

		// The scale factors make the curves fit the 0 to 1 plot height. The y-axis labels (i /
		// 2.5) undo the 0.25 factor, so the tick at the top reads 4.0. Rw is mapped from -1..1
		// onto 0..1.
		myEvolveResults[iter][1] += 1.0 / average * 0.25 * myStore.getGamma();
		myEvolveResults[iter][2] += 1.0 / average * 0.25 * myStore.getLambda();
		myEvolveResults[iter][3] += 1.0 / average * (0.5 + 0.5 * myStore.getRw()); // roughly between 0 and 1
		myEvolveResults[iter][4] += 1.0 / average * (0.25 * myStore.getQp());
		// The raw values are kept apart from the scaled means so that computeSD can find the
		// spread without the offset.
		mySumX[iter][1] += myStore.getGamma();
		mySumX2[iter][1] += Math.pow(myStore.getGamma(),2);
		mySumX[iter][2] += myStore.getLambda();
		mySumX2[iter][2] += Math.pow(myStore.getLambda(),2);
		mySumX[iter][3] += myStore.getRw();
		mySumX2[iter][3] += Math.pow(myStore.getRw(),2);
		mySumX[iter][4] += myStore.getQp();
		mySumX2[iter][4] += Math.pow(myStore.getQp(),2);
	}

	/**
	 * Sample SD = sqrt((sumX2 - sumX^2 / n) / (n - 1)). For the values 1, 2 and 3 this is (14 - 36
	 * / 3) / 2 = 1, giving 1. It is then scaled like the means (0.5 for Rw; the offset does not
	 * change spread). With average 2 or less, mySD stays as the zeros set by run(), so no error
	 * bars are drawn.
	 */
	private void computeSD(){
		if (average > 2){
			for (int i=1; i<=timeSteps; i++){
				for (int k=1; k<=4; k++){
					mySD[i][k] = Math.sqrt((mySumX2[i][k]-(Math.pow(mySumX[i][k],2))/average)/(average-1));
				}
				mySD[i][1] *= 0.25;
				mySD[i][2] *= 0.25;
				mySD[i][3] *= 0.5;
				mySD[i][4] *= 0.25;
			}
		}
	}
	
	private void computeDegreeDis() {
		// The node count comes from the data set's last channel, not from the network.
		int N = BDataSet.getLastChannel();
		double[] Si = new double[513];
		myDegreeDis = new double[513];
		for (int i = 1; i <= N; i++) {
			for (int j = 1; j <= N; j++) {
				// Si[i] is the mean weight of row i. For example, 0.43 * 20 = 8.6 rounds to bin 9.
				// Each node adds 1/N to its bin, so the bins sum to at most 1. Nodes that round to
				// bin 0 (Si below 0.025) or above 20 are not counted.
				Si[i] += 1.0 / N * myNet.getConnection(i, j);
			}
			int hulp = (int) Math.round(Si[i] * 20.0);
			if ((hulp > 0) && (hulp < 21)) {
				myDegreeDis[hulp] += 1.0 / N;
			}
		}
	}

	public void multiRunBrainNet(String fileName) {
		boolean appendData;
		// Only the sweep grid is cleared; the plasticity arrays keep their values.
		myNetResults = new double[513][513];
		appendData = false;

		for (int rep = 1; rep <= average; rep++) {
			// Each repeat rebuilds the network, so the averages span different random networks and
			// not a single one.
			myNet.modelWS();

			for (int i = 1; i <= iterations1; i++) {
				for (int j = 1; j <= iterations2; j++) {

					adjustVariable(i, j);
					myNet.runNetWork();
					analyzeNet(i, j);

					if (saveEpoch) {
						// The first write creates or overwrites the file, and every later write
						// appends to it.
						myData.writeToFile(fileName, appendData);
						appendData = true;
					}

					myParent.refresh();
				}
			}
		}
		repaint();
	}

	/**
	 * The thread body started by multiRunPlasticity. It clears the evolve and statistics arrays
	 * and then runs average repeats of timeSteps steps each. The first repeat goes on from the
	 * network as it already stands; each later repeat rebuilds it first. computeSD runs only after
	 * every repeat is done.
	 */
	public void run() {
		boolean appendData;
		myEvolveResults = new double[513][513];
		mySD = new double[513][513];
		mySumX = new double[513][513];
		mySumX2 = new double[513][513];
		appendData = false;

		for (int rep = 1; rep <= average; rep++) {
			if (rep>1) myNet.modelWS();

			for (int i = 1; i <= timeSteps; i++) {
				if (i == lesionTime){
					// The lesion happens before this step's run, so its effect shows in step
					// lesionTime itself.
					myNet.makeLesion(lesionSize);	
				}
				myNet.runNetWork();
				analyzeConnections(i);

				if (saveEpoch) {
					myData.writeToFile(plasticityFile, appendData);
					appendData = true;
				}

				myParent.refresh();
				// Repainting after each step lets the curves grow while the thread runs.
				repaint();
			}

		}
		computeSD();
		repaint();
	}

	/**
	 * The file name is stored in a field because run() takes no arguments. The method returns at
	 * once and leaves the thread running; the field keeps no handle to it afterwards.
	 */
	public void multiRunPlasticity(String fileName) {
		plasticityFile = fileName;
		runPlasticity = new Thread(this);
		runPlasticity.start();
		runPlasticity = null;
	}

	// PAINTING

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);

		int width = getWidth() - 1;
		int height = getHeight() - 1;
		int xMarge;
		int yMarge;
		int breed;
		int hoog;

		// The margins are 10% of the width and 15% of the height. For example, width 800 gives
		// xMarge 80 and a plot width breed of 640.
		xMarge = (int) Math.round(0.1 * width);
		yMarge = (int) Math.round(0.15 * height);
		breed = (int) Math.round(width - 2.0 * xMarge);
		hoog = (int) Math.round(height - 2.0 * yMarge);

		g.setColor(Color.WHITE);
		// The panel is filled and outlined before the branch chosen by myShowOption draws its own
		// view.
		g.fillRect(0, 0, width, height);
		g.setColor(Color.BLACK);
		g.drawRect(0, 0, width, height);

		if (myShowOption == "Plot") {
			int x1;
			int x2;
			int y1;
			int y2;

			Color myColor[];
			myColor = new Color[513];
			// Curves 1 to 10 get distinct colours; any curve after that is black.
			for (int i = 1; i <= 512; i++)
				myColor[i] = Color.black;
			myColor[1] = Color.black;
			myColor[2] = Color.red;
			myColor[3] = Color.blue;
			myColor[4] = Color.green;
			myColor[5] = Color.cyan;
			myColor[6] = Color.orange;
			myColor[7] = Color.magenta;
			myColor[8] = Color.gray;
			myColor[9] = Color.pink;
			myColor[10] = Color.yellow;

			// Plotline

			for (int i = 1; i <= iterations2; i++) {
				x1 = xMarge;
				x1 = (int) Math
						.round(xMarge + breed * (1.0 / (iterations1 - 0)));
				y1 = (int) Math.round((hoog + yMarge) - (myNetResults[1][i])
						* hoog);
				g.setColor(myColor[i]);

				for (int j = 2; j <= iterations1; j++) {
					x2 = (int) Math.round(xMarge + breed * (1.0 * j
							/ (iterations1 - 0)));
					y2 = (int) Math.round((hoog + yMarge) - (myNetResults[j][i])
							* hoog);

					g.drawLine(x1, y1, x2, y2);

					x1 = x2;
					y1 = y2;
				}
				g.setColor(Color.BLACK);
			}

			// Labels

			g.drawString(measure, 20, 40);
			g.drawString(variable2, 2 * xMarge + 50, yMarge);
			g.drawString(variable1, (xMarge + breed) - 20, (yMarge + hoog)
					+ yMarge - 20);

			// Axis

			g.drawLine(xMarge, yMarge + hoog, xMarge + breed, yMarge + hoog);
			g.drawLine(xMarge, yMarge + hoog, xMarge, yMarge);

			String str;

			for (int i = 1; i <= iterations1; i++) {
				x1 = (int) Math.round(xMarge + breed * (1.0 * i / iterations1));
				x2 = x1;
				y1 = yMarge + hoog;
				y2 = (y1 + (int) Math.round((0.25 * yMarge)));
				g.drawLine(x1, y1, x2, y2);
				str = String.format("%-3.1f", (start1 + (i - 1) * step1));
				g.drawString(str, x1 - 10, y2 + 15);
			}

			// There are ten y ticks labelled 0.1 to 1.0, matching results that run from 0 to 1.
			for (int i = 1; i <= 10; i++) {
				x1 = (int) Math.round(0.75 * xMarge);
				x2 = (xMarge);
				y1 = Math.round((yMarge + hoog) - hoog * i / 10);
				y2 = y1;
				g.drawLine(x1, y1, x2, y2);
				str = String.format("%-3.1f", 1.0 * i / 10);
				g.drawString(str, x1 - 22, y1 + 5);
			}

			for (int i = 1; i <= iterations2; i++) {
				// Only the first ten curves get a legend entry.
				if (i <= 10) {
					int x = 2 * xMarge;
					int y = yMarge + i * 20;

					g.setColor(myColor[i]);
					g.fillRect(x, y, 40, 20);
					g.setColor(Color.BLACK);

					g.drawString(start2 + (i - 1) * step2 + "", x + 50, y + 15);
				}
			}
		}
		
		
		if (myShowOption == "Plasticity") {
			
			int noCurves = 4;
			
			int x1;
			int x2;
			int y1;
			int y2;
			int y3;
			int y4;

			Color myColor[];
			myColor = new Color[513];
			for (int i = 1; i <= 512; i++)
				myColor[i] = Color.black;
			myColor[1] = Color.black;
			myColor[2] = Color.red;
			myColor[3] = Color.blue;
			myColor[4] = Color.green;
			myColor[5] = Color.cyan;
			myColor[6] = Color.orange;
			myColor[7] = Color.magenta;
			myColor[8] = Color.gray;
			myColor[9] = Color.pink;
			myColor[10] = Color.yellow;

			// Plotline

			for (int i = 1; i <= noCurves; i++) {
				x1 = (int) Math.round(xMarge + breed * (1.0 / (timeSteps - 0)));
				y1 = (int) Math.round((hoog + yMarge) - (myEvolveResults[1][i])
						* hoog);
				g.setColor(myColor[i]);

				for (int j = 1; j <= timeSteps; j++) {
					x2 = (int) Math.round(xMarge + breed * (1.0 * j
							/ (timeSteps)));
					y2 = (int) Math.round((hoog + yMarge) - (myEvolveResults[j][i])
							* hoog);
					y3 = (int) Math.round((hoog + yMarge) - (myEvolveResults[j][i]+2*mySD[j][i])
							* hoog);
					y4 = (int) Math.round((hoog + yMarge) - (myEvolveResults[j][i]-2*mySD[j][i])
							* hoog);
					// Each bar end is clamped to the axis line, so a bar never reaches below the x
					// axis.
					if (y3 > (hoog + yMarge)) y3 = hoog + yMarge;
					if (y4 > (hoog + yMarge)) y4 = hoog + yMarge;
							
					// A segment and its ±2 SD bar are drawn only where the mean is positive, and
					// the bar only where the SD is positive. Steps not yet computed (still zero)
					// therefore stay blank while the thread runs.
					if (myEvolveResults[j][i] >0.0){
						g.drawLine(x1, y1, x2, y2);
						if (mySD[j][i] > 0.0){
							g.drawLine(x2,y2,x2,y3);
							g.drawLine(x2-1,y3,x2+1,y3);
							g.drawLine(x2,y2,x2,y4);
							g.drawLine(x2-1,y4,x2+1,y4);
						}
					}

					x1 = x2;
					y1 = y2;
				}
				g.setColor(Color.BLACK);
			}

			// Labels

			g.drawString("Plasticity", 20, 40);
			g.drawString("measure", 2 * xMarge + 50, yMarge);
			g.drawString("time", (xMarge + breed) - 20, (yMarge + hoog)
					+ yMarge - 20);

			// Axis

			g.drawLine(xMarge, yMarge + hoog, xMarge + breed, yMarge + hoog);
			g.drawLine(xMarge, yMarge + hoog, xMarge, yMarge);

			String str;

			for (int i = 1; i <= timeSteps; i++) {
				x1 = (int) Math.round(xMarge + breed * (1.0 * i / timeSteps));
				x2 = x1;
				y1 = yMarge + hoog;
				y2 = (y1 + (int) Math.round((0.10 * yMarge)));
				g.drawLine(x1, y1, x2, y2);
				str = String.format("%-3d", i);

				// Every step gets a short tick, but only every round(timeSteps / 10)-th step gets
				// a label. For example, 35 steps give labels at 4, 8, ..., 32, and the minimum of
				// 1 keeps the modulo from dividing by zero.
				int steps = (int) Math.round(timeSteps / 10.0);
				if (steps < 1)
					steps = 1;
				if ((i % steps) == 0) {
					y2 = (y1 + (int) Math.round((0.25 * yMarge)));
					g.drawLine(x1, y1, x2, y2);
					g.drawString(str, x1 - 5, y2 + 15);
				}
			}

			for (int i = 1; i <= 10; i++) {
				x1 = (int) Math.round(0.75 * xMarge);
				x2 = (xMarge);
				y1 = (int) Math.round((yMarge + hoog) - hoog * i / 10.0);
				y2 = y1;
				g.drawLine(x1, y1, x2, y2);
				str = String.format("%-3.1f", 1.0 * i / 2.5);
				g.drawString(str, x1 - 22, y1 + 5);
			}

			String myS[] = new String[513];
			myS[1] = "gamma";
			myS[2] = "lambda";
			myS[3] = "Rw";
			myS[4] = "Qm";
			myS[5] = "";
			
			for (int i = 1; i <= noCurves; i++) {
				if (i <= 10) {
					int x = 2 * xMarge;
					int y = yMarge + i * 20;

					g.setColor(myColor[i]);
					g.fillRect(x, y, 40, 20);
					g.setColor(Color.BLACK);

					g.drawString(myS[i], x + 50, y + 15);
				}
			}

			
			// Degree distribution

			computeDegreeDis();

			x1 = xMarge + (int) Math.round(0.80 * breed);
			y1 = yMarge;
			x2 = x1;
			y2 = yMarge + (int) Math.round(0.2 * hoog);
			g.drawLine(x1, y1, x2, y2);
			x1 = x2;
			y1 = y2;
			x2 = xMarge + breed;
			y2 = y1;

			g.drawLine(x1, y1, x2, y2);
			for (int i = 0; i <= 19; i++) {
				x1 = (int) Math.round(xMarge + 0.8 * breed + ((i / 20.0) * 0.2 * breed));
				int hulp = (int) Math.round(xMarge + 0.8 * breed
						+ (((i + 1) / 20.0) * 0.2 * breed));
				y1 = (int) Math.round(yMarge + 0.2 * hoog - myDegreeDis[i + 1] * 0.2 * hoog);
				// width and height are reused here for the size of each bar; the panel size is no
				// longer needed at this point.
				width = Math.round((hulp - x1 + 1));
				height = (int) Math.round((yMarge + 0.2 * hoog - y1));
				g.fillRect(x1, y1, width, height);
			}

		}

		// A heat map of the weights, with i as the column and j as the row. A weight of 0.3 gives
		// red 76 and blue 178, so strong links show red and weak ones blue.
		if (myShowOption == "Connections") {
			g.drawString("Connection matrix", 3 * xMarge, 20);

			int x1;
			int y1;
			int steps = myNet.getN();
			int R;
			int G;
			int B;
			int cellHeight;
			int cellWidth;
			Color c1;

			int xSteps = steps;
			int ySteps = steps;

			for (int i = 1; i <= xSteps; i++) {
				for (int j = 1; j <= ySteps; j++) {
					R = (int) (255.0 * (myNet.getConnection(i, j)));
					if (R > 255)
						R = 255;
					G = 0;
					B = (int) (255.0 * (1.0 - myNet.getConnection(i, j)));
					if (B < 0)
						B = 0;
					c1 = new Color(R, G, B);
					g.setColor(c1);

					x1 = (int) (xMarge + (1.0 * (i - 1) / (1.0 * xSteps))
							* breed);
					y1 = (int) (yMarge + (1.0 * (j - 1) / (1.0 * ySteps) * hoog));
					// Each cell is one pixel larger than its share so that rounding leaves no gaps
					// between cells.
					cellWidth = 1 + (int) Math.round((1.0 / xSteps) * breed);
					cellHeight = 1 + (int) Math.round((1.0 / ySteps) * hoog);
					g.fillRect(x1, y1, cellWidth, cellHeight);
				}
			}
		}

		// The same colour map for the sweep grid. Rows are flipped so that step 1 of the second
		// parameter is drawn at the bottom.
		if (myShowOption == "Matrix") {
			g.drawString("Results matrix", 3 * xMarge, 20);

			int x1;
			int y1;
			int R;
			int G;
			int B;
			int cellHeight;
			int cellWidth;
			Color c1;

			g.drawString(variable1, (xMarge + breed) - 20, (yMarge + hoog) + 30);
			g.drawString(variable2, xMarge - 20, 50);

			int xSteps = iterations1;
			int ySteps = iterations2;

			for (int i = 1; i <= xSteps; i++) {
				for (int j = 1; j <= ySteps; j++) {
					R = (int) (255.0 * (myNetResults[i][ySteps - j + 1]));
					if (R > 255)
						R = 255;
					G = 0;
					B = (int) (255.0 * (1.0 - myNetResults[i][ySteps - j + 1]));
					if (B < 0)
						B = 0;
					c1 = new Color(R, G, B);
					g.setColor(c1);

					x1 = (int) (xMarge + (1.0 * (i - 1) / (1.0 * xSteps))
							* breed);
					y1 = (int) (yMarge + (1.0 * (j - 1) / (1.0 * ySteps) * hoog));
					cellWidth = 1 + (int) Math.round((1.0 / xSteps) * breed);
					cellHeight = 1 + (int) Math.round((1.0 / ySteps) * hoog);
					g.fillRect(x1, y1, cellWidth, cellHeight);
				}
			}
		}
	}

	/**
	 * Lets other classes ask for a repaint after they change the network or the settings.
	 */
	public void refresh() {

		repaint();
	}

}
