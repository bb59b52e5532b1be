package belvarel;

import Jama.EigenvalueDecomposition;
import Jama.Matrix;

import pmain.BDataSet;

/**
 * Spectral graph measures computed over the used channels only. Results go into myStore.
 */
public class BGraphSpecAn {
	private BDataSet myData;
	private BStoreResults myStore;
	
	public BGraphSpecAn(BDataSet myData, BStoreResults myStore){
		this.myData=myData;
		this.myStore=myStore;
	}

	/**
	 * Builds the symmetric weight matrix of used channels, with channel i on row a-1 in order of
	 * use. Only pairs with i<j are read and then mirrored, so the diagonal stays zero.
	 */
	private Matrix fillWithStore(BDataSet myData, BStoreResults myStore){
		int a=0;
		int b=0;
		int row=0;
		int column=0;
		int N=BDataSet.getLastChannel();
		//dimension matrix korter dan highchannel en lowchannel
		for (int i=1;i<=N;i++) if (myData.getUseChannel()[i]){
			row++;
			column++;
		}
		
		//dwz matrixelementen die niet voor daadwerkelijke signalen gegaan zijn verwijderen
		Matrix A=new Matrix(row,column);
		for (int i=1;i<=N;i++) if (myData.getUseChannel()[i]){
			a++;
			b=0;
			for (int j=1;j<=N;j++) if (myData.getUseChannel()[j]){
				b++;
				if (b>a){
					A.set(a-1, b-1, myStore.getSynMatrix()[i][j]);
					A.set(b-1, a-1, A.get(a-1, b-1));
				}
			}
		}
		return A;
	}
	
	/**
	 * Negated weights go off the diagonal and the row sum goes on it. That sum is the degree only
	 * because fillWithStore leaves the diagonal at zero.
	 */
	private Matrix laplacian(Matrix A){
		Matrix B=new Matrix(A.getRowDimension(),A.getColumnDimension());
		//Number of rows same as number of columns

		for (int i=0;i<A.getRowDimension();++i) {
			double degree=0;
			for (int j=0;j<A.getColumnDimension();++j) {
				degree+=A.get(i, j);
				B.set(i,j,-A.get(i,j));
			}
			B.set(i,i,degree);
		}

		return B;
	}

	public void computeGraphSpectrum(){
		Matrix A=fillWithStore(myData,myStore);
		
		EigenvalueDecomposition e;
		Matrix V,D1;
		// Jama returns the eigenvalues of a symmetric matrix in ascending order, so the last
		// column of V belongs to the largest.
		e=A.eig();
		V=e.getV();
		D1=e.getD();
		
		//Hulpmatrix D1 bevat alleen eigenwaarden op diagonaal
		//Hulpmatrix D1 bevat sortering in volgorde van kleine naar grote
		//Channels die niks doen gooien we overboord
		int N=D1.getRowDimension();
		for (int i=1;i<=N;i++){
			myStore.setEigenvalues(i, D1.get(i-1, i-1));
		}
		
		//Set ECM per channel, and ECM as the gap
		int max=BDataSet.getLastChannel();
		int count=-1;
		double maxECM=0.0;
		double minECM=1.0;
		for (int i=1;i<=max;i++) if (myData.getUseChannel()[i]){
			// count walks the used channels in the same order as fillWithStore, so row count of V
			// is channel i.
			count++;
			// The leading eigenvector has entries of one sign, and Jama's sign is arbitrary.
			myStore.getECM()[i]=Math.abs(V.get(count,V.getColumnDimension()-1));
			maxECM=(myStore.getECM()[i]>maxECM)?myStore.getECM()[i]:maxECM;
			// Only positive entries lower minECM, and it never rises above its starting 1.0.
			if (myStore.getECM()[i]<minECM && myStore.getECM()[i]>0) minECM=myStore.getECM()[i];
		}
		myStore.getECM()[0]=maxECM-minECM;
		
		double L1=D1.get(D1.getRowDimension()-1, D1.getRowDimension()-1);
		// This needs at least two used channels.
		double L2=D1.get(D1.getRowDimension()-2, D1.getRowDimension()-2);
		myStore.setSpecRad(L1);
		myStore.setSpecGap(L1-L2);
		
		A=laplacian(A);
		e=A.eig();
		D1=e.getD();
		L1=D1.get(D1.getRowDimension()-1, D1.getRowDimension()-1);
		// The smallest Laplacian eigenvalue is about zero, so index 1 holds the second smallest.
		double algConn=D1.get(1, 1);
		myStore.setAlgConn(algConn);
		myStore.setEigenRatio(algConn/L1);
		double RG=0;
		for (int i=1;i<=D1.getRowDimension()-1;i++){
			// The loop starts at 1, and eigenvalues near zero are skipped so that 1/λ stays
			// finite.
			if (D1.get(i, i)>0.001){
				RG+=1/D1.get(i, i);
			}
		}
		RG=RG*D1.getRowDimension();
		myStore.setRG(RG);
		
		// c uses the adjacency spectral radius: 0 for a path (2cos(π/(N+1))) and 1 for a complete
		// graph (N-1), so GIC=4c(1-c) peaks at 1 when c=0.5.
		double c=(myStore.getSpecRad()-2*Math.cos(Math.PI/(N+1)))/(N-1-2*Math.cos(Math.PI/(N+1)));
		double GIC=4*c*(1-c);
		myStore.setGIC(GIC);
	}
	
	public void synchronizationClusterAnalysis(){
		Matrix A=fillWithStore(myData,myStore);
		//Make main diagonal full of 1's
		int N=A.getRowDimension();
		for (int i=0;i<N;++i) A.set(i, i, 1.0);
		EigenvalueDecomposition e;
		Matrix V, D;
		e=A.eig();
		V=e.getV();
		D=e.getD();
		
		int hulp=-1;
		for (int i=1;i<=BDataSet.getLastChannel();++i) if (myData.getUseChannel()[i]) {
			hulp++;
			double oldPI=0.0;
			double newPI=0.0;
			for (int j=0;j<N;++j) {
				newPI=Math.pow(V.get(hulp, j), 2)*D.get(j, j);
				// Only eigenvalues above 1 count. The strict > keeps the earlier j on ties, and a
				// channel with no qualifying eigenvalue keeps its previous cluster number.
				if ((newPI>oldPI) && (D.get(j, j)>1.0)) {
					// With ascending order, the largest eigenvalue (j=N-1) gives cluster 1.
					myStore.getClusterNo()[i]=N-j;
					oldPI=newPI;
				}
			}
		}
	}
}
