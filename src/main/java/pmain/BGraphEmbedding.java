/*
 * Computes pixel positions for channels 1..lastChannel under one of four layouts and draws the
 * resulting graph on a Graphics context. The caller sets size, radius, threshold, reference vertex
 * and layout name, then calls teken. teken rebuilds the coordinate list with the matching create
 * method and then draws edges and labelled vertex boxes from that list. Edges are the getSynMatrix
 * entries above drempel, except in the MinSpanTree layout. There they come from the edge list that
 * createMSTEmbedding stores in localEdgeList, so that list is current only after that method has
 * run.
 */
package pmain;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.util.ArrayList;

import belvarel.BMinSpanTree;
import belvarel.BStoreResults;

// *******************************************************************************************************
public class BGraphEmbedding {

	private BDataSet myData;
	private BStoreResults myStore;
	private Coordinate myCoordinate;
	/**
	 * Rebuilt from scratch by every create method; teken draws from whatever the last one left.
	 */
	private ArrayList<Coordinate> myCoordinateList;
	/**
	 * Panel width and height in pixels and circle radius, set before each draw.
	 */
	private int breedte,hoogte,straal;
	/**
	 * Vertex given rank 0 in the ranked and tree layouts; 1-based like channel numbers.
	 */
	private int refVertex = 1;
	/**
	 * A matrix entry strictly greater than this counts as a link.
	 */
	private double drempel = 0.0;
	private String graphType = "Circle";
	/**
	 * Rows 1 and 2 hold the two endpoints of each tree edge, with columns counted from 1;
	 * createMSTEmbedding replaces it with the tree's own list.
	 */
	int[][] localEdgeList = new int[3][513];

	// **********************************************************************
	public BGraphEmbedding(BDataSet dataSet, BStoreResults results) {
		myData = dataSet;
		myStore = results;
		myCoordinateList = new ArrayList<Coordinate>();
	}

	// **********************************************************************
	// get/set methods
	public void setBreedte(int b) {
		breedte = b;
	}

	public void setHoogte(int h) {
		hoogte = h;
	}

	public void setStraal(int s) {
		straal = s;
	}

	public void setDrempel(double d) {
		drempel = d;
	}

	public void setRefVertex(int r) {
		refVertex = r;
	}

	public void setGraphType(String s) {
		graphType = s;
	}

	// **********************************************************************
	public void createCircleEmbedding() {
		double x = 0.0, y = 0.0, alpha = 0.0;

		myCoordinateList.clear();

		for (int i = 1; i <= BDataSet.getLastChannel(); i++) {
			// Vertex 1 sits at angle 0, straight above the centre, and later vertices step
			// clockwise on screen because y grows downward; with N = 4 and straal 100, vertex 2
			// gets alpha = pi/2 and lands 100 px right of the centre.
			alpha = (i - 1) * 2 * Math.PI / BDataSet.getLastChannel();
			x = 0.5 * breedte + straal * Math.sin(alpha);
			y = 0.5 * hoogte - straal * Math.cos(alpha);
			myCoordinate = new Coordinate(i, x, y);
			myCoordinateList.add(myCoordinate);
		}
	}

	// **********************************************************************
	public void createRankedEmbedding() {
		double x = 0.0, y = 0.0;
		int maxRank = 0;
		boolean notReached = false;

		myCoordinateList.clear();

		int N = BDataSet.getLastChannel();
		// Indexed by channel number, so only channels up to 512 fit.
		int[] rank = new int[513];

		for (int i = 1; i <= N; i++) {
			// 1000 marks a vertex not reached yet.
			rank[i] = 1000;
		}
		rank[refVertex] = 0;

		// determine rank of each vertex
		for (int k = 1; k <= N; k++) {
			// Sweep k gives rank k to each unranked vertex linked, in either matrix direction, to
			// a vertex of rank k-1, a breadth-first layering; N sweeps suffice because no rank can
			// exceed N-1. Example: links 1-2 and 2-3 with refVertex 1 give ranks 0, 1, 2.
			for (int i = 1; i <= N; i++) {
				for (int j = 1; j <= N; j++) {
					if (myStore.getSynMatrix()[i][j] > drempel) {
						if (rank[i] == k - 1 && rank[j] == 1000)
							rank[j] = k;
						if (rank[i] == 1000 && rank[j] == k - 1)
							rank[i] = k;
					}
				}
			}
		}

		// find highest rank
		for (int i = 1; i <= N; i++) {
			// Only reached vertices count, so the 1000 sentinel does not inflate the maximum.
			if (rank[i] < 1000) {
				maxRank = (maxRank<rank[i]) ? (rank[i]) : (maxRank);
			}
		}

		// if needed, add rank to the 'unrankeds'
		for (int i = 1; i <= N; i++) {
			if (rank[i] == 1000) {
				notReached = true;
				// Unreached vertices share one extra row below the deepest level, and maxRank
				// grows by one to make room for it.
				rank[i] = maxRank + 1;
			}
		}
		if (notReached){
			maxRank++;
		}

		// determine coordinates
		for (int ch = 1; ch <= N; ch++) {
			// Columns run by channel number inside a 35 px margin: with breedte 500 and N 10,
			// channel 1 is at x 78 and channel 10 at x 465.
			x = 35 + 1.0 * ch / N * (breedte - 70);
			// Rank 0 is drawn at y 60 and rank maxRank at hoogte - 60.
			y = 60 + 1.0 * rank[ch] / maxRank * (hoogte - 120);
			myCoordinate = new Coordinate(ch, x, y);
			myCoordinateList.add(myCoordinate);
		}
	}

	// **********************************************************************
	public void createSpringEmbedding() {
		double x, y, alpha;

		myCoordinateList.clear();

		int N = BDataSet.getLastChannel();

		// space the vertices in a circle
		Coordinate[] vertex = new Coordinate[N+1];
		// Starts from the same circle as createCircleEmbedding, so every call gives the same
		// result.
		for (int i = 1; i <= N; i++) {
			alpha = (i - 1) * 2 * Math.PI / BDataSet.getLastChannel();
			x = 0.5 * breedte + straal * Math.sin(alpha);
			y = 0.5 * hoogte - straal * Math.cos(alpha);
			vertex[i] = new Coordinate(i, x, y);
		}

		int maxstep = 100;
		double FattLocal, FrepLocal;
		double FxDir,FyDir;
		double relDis,xDis,yDis;

		// find equilibrium
		for (int step = 1; step <= maxstep; step++) {
			// Runs a fixed 100 steps with no convergence test; each vertex moves by 0.1 times its
			// net force. Moves happen in place, so later vertices in a step already see the new
			// positions of earlier ones.
			for (int i = 1; i <= N; i++) {
				FxDir = 0.0;
				FyDir = 0.0;
				for (int j = 1; j <= N; j++) {
					xDis = vertex[i].xCoordinate - vertex[j].xCoordinate;
					yDis = vertex[i].yCoordinate - vertex[j].yCoordinate;
					relDis = Math.sqrt(Math.pow((xDis), 2.0)
								+ Math.pow((yDis), 2.0));
					
					// Skips the vertex itself and any vertex at the same spot, where the division
					// by relDis would fail.
					if (relDis > 0.0) {
						
						// compute the local forces
						FattLocal = (myStore.getSynMatrix()[i][j] > drempel) ? (2.0 * Math
										.log10(relDis))
										: (0.0);
						// Linked pairs attract with 2*log10(distance), which turns negative below
						// distance 1 and pushes them apart; unlinked pairs repel with
						// 1/sqrt(distance), so repulsion fades with distance.
						FrepLocal = (myStore.getSynMatrix()[i][j] > drempel) ? (0.0)
										: (1.0 / Math.sqrt(relDis));
						
						// The signs move vertex i toward a linked j and away from an unlinked j:
						// when i is left of j (xDis < 0), attraction adds to FxDir and repulsion
						// subtracts.
						if (xDis < 0) {
							FxDir += FattLocal * (Math.abs(xDis) / relDis);
							FxDir -= FrepLocal * (Math.abs(xDis) / relDis);
						} else {
							FxDir -= FattLocal * (Math.abs(xDis) / relDis);
							FxDir += FrepLocal * (Math.abs(xDis) / relDis);
						}

						if (yDis < 0) {
							FyDir += FattLocal * (Math.abs(yDis) / relDis);
							FyDir -= FrepLocal * (Math.abs(yDis) / relDis);
						} else {
							FyDir -= FattLocal * (Math.abs(yDis) / relDis);
							FyDir += FrepLocal * (Math.abs(yDis) / relDis);
						}		
				
					}
				}
				vertex[i].xCoordinate += 0.1 * FxDir;
				vertex[i].yCoordinate += 0.1 * FyDir;
				
			}
		}

		// put vertices in the coordinate list
		for (int i = 1; i <= N; i++) {
			// Adds the relaxed Coordinate objects themselves, so the list holds the final
			// positions.
			myCoordinateList.add(vertex[i]);
		}
	}
	
	

	// **********************************************************************
	public void createMSTEmbedding() {

		// compute a minSpanTree
		BMinSpanTree myMST = new BMinSpanTree(myData,myStore);
		// Builds a fresh tree on each call from the current data and results.
		myMST.determineMinSpanTree();

		myCoordinateList.clear();

		double x = 0.0, y = 0.0;
		int maxRank = 0, node, i, j;
		boolean notReached = false;

		int N = BDataSet.getLastChannel();
		// Replaces the field, so isPartOfTree and teken use this tree's edges from now on.
		localEdgeList = myMST.getEdgeList();
		int[] rank = new int[513];

		for (i = 1; i <= N; i++) {
			rank[i] = 1000;
		}
		
		rank[refVertex] = 0;

		// determine rank of each vertex
		for (int k = 1; k <= N; k++) {
			for (i = 1; i <= N; i++) {
				for (j = 1; j <= N; j++) {
					// Same layering as createRankedEmbedding, but only tree edges link vertices,
					// so each rank is the tree depth below refVertex.
					if (isPartOfTree(i,j)) {
						if (rank[i] == k - 1 && rank[j] == 1000)
							rank[j] = k;
						if (rank[i] == 1000 && rank[j] == k - 1)
							rank[i] = k;
					}
				}
			}
		}

		// find highest rank
		for (i = 1; i <= N; i++) {
			if (rank[i] < 1000) {
				maxRank = (maxRank<rank[i]) ? (rank[i]) : (maxRank);
			}
		}

		// if needed, add rank to the 'unrankeds'
		for (i = 1; i <= N; i++) {
			if (rank[i] == 1000) {
				notReached = true;
				rank[i] = maxRank + 1;
			}
		}
		if (notReached){
			maxRank++;
		}

		// determine coordinates
		for (node = 1; node <= N; node++) {
			x = 35 + 1.0 * node / N * (breedte - 70);
			// Placement matches the ranked layout: x by channel number, y by depth.
			y = 60 + 1.0 * rank[node] / maxRank * (hoogte - 120);
			myCoordinate = new Coordinate(node, x, y);
			myCoordinateList.add(myCoordinate);
		}

		// clean up
		myMST = null;
	}

	// **********************************************************************
	// **********************************************************************
	private boolean isPartOfTree(int x, int y){
		
		// Ignores the order of the two endpoints; scans edge columns 1..N and returns true if any
		// of them matches.
		boolean b = false;
		int i,N = BDataSet.getLastChannel();
		
		for (i = 1; i <= N; i++) {
			if((localEdgeList[1][i]==x && localEdgeList[2][i]==y) || (localEdgeList[1][i]==y && localEdgeList[2][i]==x)){
				b = true;
			}
		}
		return b;
	}
	
	// **********************************************************************
	public void teken(Graphics g) {

		int x, y;
		int x2, y2;

		// The layout is recomputed on every call, so each repaint rebuilds the coordinates from
		// the current settings, and the spring layout reruns its 100 steps.
		if (graphType == "Circle")
			createCircleEmbedding();
		if (graphType == "Ranked")
			createRankedEmbedding();
		if (graphType == "Spring")
			createSpringEmbedding();
		if (graphType == "MinSpanTree")
			createMSTEmbedding();

		g.setColor(Color.black);

		// draw strongly connected links
		for(Coordinate myCoordinate : myCoordinateList){
			// Every ordered pair is checked, so each edge is drawn once from each end.
			x = (int)myCoordinate.xCoordinate;
			y = (int)myCoordinate.yCoordinate;
			for(Coordinate other : myCoordinateList){
				x2 = (int)other.xCoordinate;
				y2 = (int)other.yCoordinate;
				if(graphType=="MinSpanTree"){
					if(isPartOfTree(myCoordinate.chanNumber,other.chanNumber)){
						g.setColor(Color.red);
						g.drawLine(x,y,x2,y2);
						g.setColor(Color.black);
					}
				}
				else{
					if(myStore.getSynMatrix()[myCoordinate.chanNumber][other.chanNumber] > drempel){
						g.drawLine(x,y,x2,y2);
					}
				}
			}
		}
		
		for(Coordinate myCoordinate : myCoordinateList){
			x = (int)myCoordinate.xCoordinate;
			y = (int)myCoordinate.yCoordinate;
			String s;
			if(graphType=="MinSpanTree"){
				int R = 0, G = 0, B = 0;
				// Vertex colour runs from blue at 0 to red at 1: a getMSTBC value of 0.5 gives R
				// 128 and B 127. Values outside 0..1 make the Color constructor throw.
				R = (int)Math.round(255.0 * myStore.getMSTBC()[myCoordinate.chanNumber]);
				B = 255 - R;
				g.setColor(new Color(R,G,B));
				// The 15 by 12 box is offset so that the label drawn at (x-5, y+5) sits inside it.
				g.fillRect(x-6,y-6,15,12);
				g.setFont(new Font("SansSerif", Font.PLAIN, 11)); 
				s = "" + myCoordinate.chanNumber;
				g.setColor(Color.white);
				g.drawString(s, x - 5, y + 5);
			}
			else {
				g.setColor(Color.white);
				g.fillRect(x-6,y-6,15,12);
				g.setFont(new Font("SansSerif", Font.PLAIN, 11)); 
				s = "" + myCoordinate.chanNumber;
				g.setColor(Color.black);
				g.drawString(s, x - 5, y + 5);
			}	
		}
	}

	// **********************************************************************
	class Coordinate {
		/**
		 * 1-based channel number, used as the index into the matrix and tree arrays.
		 */
		int chanNumber;
		/**
		 * Pixel position, kept as a double so the spring layout can move vertices in small steps.
		 */
		double xCoordinate;
		double yCoordinate;

		Coordinate(int channel, double x, double y) {
			chanNumber = channel;
			xCoordinate = x;
			yCoordinate = y;
		}
	}

	// **********************************************************************
}
