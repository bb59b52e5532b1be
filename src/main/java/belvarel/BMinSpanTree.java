/*
 * Builds a spanning tree over the used channels by repeatedly taking the candidate edge with the
 * highest synchronization value that closes no cycle, then stores tree measures in BStoreResults.
 * determineMinSpanTree must run first, since every later method reads edgeList2 as the tree.
 * computeMST accumulates normalized degrees that computeMSTDegreeCorr then reads, and the search
 * helpers walk the same edge list.
 */
package belvarel;

import java.util.ArrayList;

import pmain.BDataSet;

public class BMinSpanTree {
	private BDataSet myData;
	private BStoreResults myStore;
	private ArrayList<Edge> edgeList1; //Min spanning tree moet minimaal aantal edges opleveren (mettal vertices - 1)
	private ArrayList<Edge> edgeList2; //dwz T. Probeer te slaan alle edges uit T toe te voegen, en mocht dat niet
										//gelukken, dan voeg je die edge gewoon niet toe
	
	
	public BMinSpanTree(BDataSet myData, BStoreResults myStore){
		this.myData=myData;
		this.myStore=myStore;
		edgeList1=new ArrayList<Edge>();
		edgeList2=new ArrayList<Edge>();
	}
	/**
	 * Column k, from 1, holds the endpoints of tree edge k in rows 1 and 2; row 0 and column 0
	 * stay zero.
	 */
	public int[][] getEdgeList(){
		int[][] tempList=new int[3][513];
		int teller=0;
		for (Edge e: edgeList2){
			teller++;
			tempList[1][teller]=e.i;
			tempList[2][teller]=e.j;
		}
		return tempList;
	}
	/**
	 * Expands outward from vertex i one layer per pass and divides the pass count by N-1. On the
	 * path 1-2-3 with N=3, vertex 1 gives 2/2=1.0 and vertex 2 gives 1/2=0.5.
	 */
	private double computeEccentricity(int i){
		double eccentricity=0.0;
		int N=BDataSet.getLastChannel();
		ArrayList<Integer> vertexList=new ArrayList<Integer>();
		ArrayList<Integer> tempList=new ArrayList<Integer>();
		vertexList.clear();
		vertexList.add(i);
		boolean stop=false;
		int teller=0;
		while ((vertexList.size()<N) && !stop){
			stop=true;
			tempList.clear();
			for (Edge e: edgeList2){
				if (vertexList.contains(e.i) ^ vertexList.contains(e.j)){
					if (vertexList.contains(e.i)){
						tempList.add(e.j);
					}
					else{
						tempList.add(e.i);
					}
					stop=false;
				}
			}
			for (Integer hulp: tempList){
				vertexList.add(hulp);
			}
			teller++;
		}
		eccentricity=(teller>0)?(teller*1.0)/(N-1):0.0;
		return eccentricity;
	}
	/**
	 * Takes out the edges at refPunt, then returns the share of other channel pairs from 1 to N
	 * that become disconnected. On the path 1-2-3, refPunt 2 gives 1.0 and refPunt 1 gives 0. The
	 * removed edges go back at the end of the list.
	 */
	private double computeBC(int refPunt){
		double BC=0.0;
		int N=BDataSet.getLastChannel();
		int totaalPaden=0;
		int refPuntPaden=0;
		ArrayList<Edge> temp=new ArrayList<Edge>();
		for (int i=0; i<edgeList2.size();i++){
			Edge e=edgeList2.get(i);
			if (e.i==refPunt || e.j==refPunt){
				temp.add(e);
				edgeList2.remove(i);
				i--;
			}
		}
		for (int i=1;i<=N;i++)for (int j=i+1;j<=N;j++){
			if (i!=refPunt && j!=refPunt){
				totaalPaden++;
				if (!areConnected(i,j)){
					refPuntPaden++;
				}
			}
		}
		for (Edge e: temp) edgeList2.add(e);
		BC=(totaalPaden>0)?(refPuntPaden*1.0)/totaalPaden:0.0;
		return BC;
	}
	/**
	 * Grows the set reachable from i until it holds j or a whole pass adds nothing. When i equals
	 * j, it returns true at once.
	 */
	private boolean areConnected(int i, int j){
		boolean b=false;
		ArrayList<Integer> vertexList=new ArrayList<Integer>();
		vertexList.clear();
		vertexList.add(i);
		boolean stop=false;
		while (!vertexList.contains(j) && !stop){
			stop=true;
			for (Edge e: edgeList2){
				if (vertexList.contains(e.i) ^ vertexList.contains(e.j)){
					if (vertexList.contains(e.i)){
						vertexList.add(e.j);
					}
					else{
						vertexList.add(e.i);
					}
					stop=false;
				}
			}
		}
		b=vertexList.contains(j);
		return b;
	}
	public void determineMinSpanTree(){
		int N=BDataSet.getLastChannel();
		//Vul edgelist1 met alle edges met als weight de corresponderende synchronie!
		edgeList1.clear();
		edgeList2.clear();
		for (int i=1;i<=N;i++)for (int j=i+1;j<=N;j++)if (myData.getUseChannel()[i]&&myData.getUseChannel()[j]){
			Edge e=new Edge(i,j,myStore.getSynMatrix()[i][j]);
			edgeList1.add(e);
		}
		// N is the last channel number, not the used count, so with unused channels the loop ends
		// only when the candidates run out.
		while ((edgeList2.size()<N-1) && edgeList1.size()>0){
			// Only a strictly heavier edge replaces this weight-0 sentinel. If no positive weight
			// remains, it stays (1,1), is rejected as already connected, and the first candidate
			// is dropped, so edges weighing 0 or less never enter.
			Edge maxEdge=new Edge(1,1,0);
			int index=0;
			for(Edge e:edgeList1){
				//zoek maximale synchronie in EdgeList
				if (e.w>maxEdge.w){
					maxEdge.w=e.w;
					maxEdge.i=e.i;
					maxEdge.j=e.j;
					index=edgeList1.indexOf(e);
				}
			}
			//loop over edgeList2, kijk of edge cyclisch wordt, zo nee voeg toe
			if (!areConnected(maxEdge.i,maxEdge.j)){
				edgeList2.add(maxEdge);
			}
			//verwijder de zwaarste edge uit edgeList1
			if (edgeList1.size()>0) edgeList1.remove(index);
		}
	}
	public double computeMSTDegreeCorr(){
		int N=BDataSet.getLastChannel();
		double degreeCorr=0.0;
		double sumX=0.0, sumY=0.0;
		double sumXY=0.0;
		double sumX2=0.0;
		double sumY2=0.0;
		// Degrees are turned back into counts by multiplying by N-1. The sums are later divided by
		// N-1, the edge count of a full tree.
		for (Edge e: edgeList2){
			sumX+=myStore.getMSTDegree()[e.i]*(N-1);
			sumY+=myStore.getMSTDegree()[e.j]*(N-1);
			sumXY+=myStore.getMSTDegree()[e.i]*(N-1)*myStore.getMSTDegree()[e.j]*(N-1);
			sumX2+=Math.pow(myStore.getMSTDegree()[e.i]*(N-1),2);
			sumY2+=Math.pow(myStore.getMSTDegree()[e.j]*(N-1), 2);
		}
		double term1=0.0;
		double term2=0.0;
		double term3=0.0;
		if (N>1){
			term1=sumXY-(sumX)*(sumY/(N-1));
			term2=sumX2-(Math.pow(sumX, 2)/(N-1));
			term3=sumY2-(Math.pow(sumY, 2)/(N-1));
		}
		// A zero product, as when every endpoint has the same degree, leaves the correlation at 0.
		if (((term2*term3))>0.0){
			degreeCorr=term1/(Math.sqrt(term2*term3));
		}
		return degreeCorr;
	}
	public void computeMST(){
		int N=BDataSet.getLastChannel();
		double sumX=0.0, sumX2=0.0;
		//COMPUTE MST DEGREE & KAPPA
		double maxDegree=0.0;
		for (Edge e: edgeList2){
			// Degrees are added onto the stored values, so these must start at zero. With N=7, a
			// vertex on three edges reads 3/6=0.5.
			myStore.getMSTDegree()[e.i]+=1.0/(N-1);
			myStore.getMSTDegree()[e.j]+=1.0/(N-1);
			maxDegree=(myStore.getMSTDegree()[e.i]>maxDegree)?
					myStore.getMSTDegree()[e.i]
							:maxDegree;
			maxDegree=(myStore.getMSTDegree()[e.j]>maxDegree)?
					myStore.getMSTDegree()[e.j]
							:maxDegree;
		}
		myStore.getMSTDegree()[0]=maxDegree;
		for (int i=1;i<=N;i++){
			if (myData.getUseChannel()[i]){
				sumX+=(N-1)*myStore.getMSTDegree()[i];
				sumX2+=Math.pow((N-1)*myStore.getMSTDegree()[i],2.0);
			}
		}
		// Counts 1, 2 and 1 give 6/4=1.5.
		if (sumX>0){
			myStore.setMSTKappa(sumX2/sumX);
		}
		//COMPUTE MST DEGREE & KAPPA
		
		//COMPUTE MST PEARSON CORRELATION
		myStore.setMSTR(computeMSTDegreeCorr());
		//COMPUTE MST PEARSON CORRELATION

		//COMPUTE MST LEAF FRACTION
		double mstLeaf=0.0;
		for (int i=1;i<=N;i++){
			// Exact equality holds because a leaf received exactly one addition of 1.0/(N-1).
			if (myStore.getMSTDegree()[i]==1.0/(N-1)){
				mstLeaf++;
			}
		}
		mstLeaf/=(N-1);
		myStore.setMSTLeaf(mstLeaf);
		//COMPUTE MST LEAF FRACTION
		
		//COMPUTE MST ECCENTRICITY
		double meanEcc=0.0;
		double maxEcc=0.0;
		for (int i=1;i<=N;i++){
			myStore.getMSTEcc()[i]=computeEccentricity(i);
			meanEcc+=computeEccentricity(i);
			maxEcc=(myStore.getMSTEcc()[i]>maxEcc)?myStore.getMSTEcc()[i]:maxEcc;
		}
		myStore.getMSTEcc()[0]=meanEcc/N;
		myStore.setMSTDiam(maxEcc);
		//COMPUTE MST ECCENTRICITY
		
		//COMPUTE MST BETWEENNESS CENTRALITY
		double maxBC=0.0;
		for (int i=1;i<=N;i++){
			myStore.getMSTBC()[i]=computeBC(i);
			maxBC=(myStore.getMSTBC()[i]>maxBC)?myStore.getMSTBC()[i]:maxBC;
		}
		myStore.getMSTBC()[0]=maxBC;
		//COMPUTE MST BETWEENNESS CENTRALITY
		
		//COMPUTE MST TREELIKENESS
		if (maxBC>0){
			myStore.setMSTTh((0.5*mstLeaf)/maxBC);
		}
		//COMPUTE MST TREELIKENESS
	}
	
	private class Edge{
		private int i;
		private int j;
		private double w;
		
		public Edge(int i, int j, double w){
			this.i=i;
			this.j=j;
			this.w=w;
		}
	}
}
