/*
 * Provides arithmetic on BMatrix values through their 1-based data and logical sizes. Each
 * arithmetic method returns a new BMatrix and checks no dimensions, so callers must pass
 * compatible sizes. factor chains these methods into power iteration with deflation, and
 * spectralModules prints one eigenvector column from factor's output in sorted order.
 */
package belvarel;

public class BMatrixOperation {
	BMatrixOperation(){
	}
	
	public BMatrix transpose(BMatrix A){
		BMatrix C;
		C=new BMatrix(A.getColumn(), A.getRow());
		for (int i=1;i<=A.getRow();i++)for (int j=1;j<=A.getColumn();j++) C.getData()[j][i]=A.getData()[i][j];
		return C;
	}
	public BMatrix add(BMatrix A, BMatrix B){
		BMatrix C;
		C=new BMatrix(A.getRow(), A.getColumn());
		for (int i=1;i<=A.getRow();i++)for (int j=1;j<=A.getColumn();j++) C.getData()[i][j]=A.getData()[i][j]+B.getData()[i][j];
		return C;
	}
	public BMatrix subtract(BMatrix A, BMatrix B){
		BMatrix C;
		C=new BMatrix(A.getRow(), A.getColumn());
		for (int i=1;i<=A.getRow();i++)for (int j=1;j<=A.getColumn();j++) C.getData()[i][j]=A.getData()[i][j]-B.getData()[i][j];
		return C;
	}
	public BMatrix scalpr(double scalar, BMatrix A){
		BMatrix C;
		C=new BMatrix(A.getRow(), A.getColumn());
		for (int i=1;i<=A.getRow();i++)for (int j=1;j<=A.getColumn();j++) C.getData()[i][j]=A.getData()[i][j]*scalar;
		return C;
	}
	/**
	 * The inner dimension comes from A's column count; the result is A.row by B.column.
	 */
	public BMatrix dotpr(BMatrix A, BMatrix B){
		BMatrix C;
		C=new BMatrix(A.getRow(),B.getColumn());
		for (int m=1;m<=A.getRow();m++)for (int n=1;n<=B.getColumn();n++){
			double som=0;
			for (int k=1;k<=A.getColumn();k++){
				som+=A.getData()[m][k]*B.getData()[k][n];
			}
			C.getData()[m][n]=som;
		}
		return C;
	}
	/**
	 * Aᵀ·B.
	 */
	public BMatrix innerpr(BMatrix A, BMatrix B){
		BMatrix hulp=this.transpose(A);
		return this.dotpr(hulp,B);
	}
	public BMatrix outerpr(BMatrix A, BMatrix B){
		BMatrix hulp=this.transpose(B);
		return this.dotpr(A,hulp);
	}

	/**
	 * Diagonal entries are A's row sums without A[i][i]. Off-diagonal entries are negated from A's
	 * upper triangle and mirrored, so A's lower triangle affects only the diagonal.
	 */
	public BMatrix laplacian(BMatrix A){
		BMatrix C=new BMatrix(A.getRow(), A.getColumn());
		for (int i=1;i<=A.getRow();i++){
			C.getData()[i][i]=0.0;
			for (int j=1;j<=A.getColumn();j++) if (i!=j)C.getData()[i][i]=C.getData()[i][i]+A.getData()[i][j];
		}
		for (int i=1;i<=A.getRow();i++)for (int j=i+1;j<=A.getColumn();j++){
			C.getData()[i][j]=C.getData()[i][j]-A.getData()[i][j];
			C.getData()[j][i]=C.getData()[i][j];
		}
		return C;
	}

	/**
	 * Fills column 1 of eval, and one evec column, for each row of A. A is only reassigned
	 * locally, so the caller's matrix keeps its values.
	 */
	public void factor(BMatrix A, BMatrix eval, BMatrix evec){
		evec.setRow(A.getRow());
		evec.setColumn(A.getColumn());
		eval.setRow(A.getRow());
		eval.setColumn(1);
		BMatrix Vin=new BMatrix();
		BMatrix Vout=new BMatrix();
		BMatrix Vdiff=new BMatrix();
		BMatrix hulp=new BMatrix();
		double eigenvalue=0.0;
		double epsilon;
		int tel,i;
		tel=1;
		while (tel<=A.getRow()){
			Vin.setRow(1);
			Vin.setColumn(A.getColumn());
			for (i=1;i<=A.getColumn();i++) Vin.getData()[1][i]=Math.random()-0.5;
			Vin.normalize();
			i=0;
			//power iteration
			do{
				i++;
				// Vin is a 1-by-n row, so it multiplies A from the left. The estimate is a ratio
				// of lengths and so is never negative.
				Vout=dotpr(Vin,A);
				if (Vout.length()>0) eigenvalue=(Vout.length()/Vin.length()); else eigenvalue=0;
				Vout.normalize();
				Vdiff=subtract(Vout,Vin);
				Vin=Vout;
				epsilon=Vdiff.length();
			}while ((epsilon>0.001) && (i<100));
			eval.getData()[tel][1]=eigenvalue;
			System.out.printf("%-8.4f\n",eigenvalue);
			for (int j=1;j<=A.getRow();j++) evec.getData()[j][tel]=Vout.getData()[1][j];
			//deflation: remove the found component from A
			Vout=this.transpose(Vout);
			// Subtracting eigenvalue·v·vᵀ removes the found direction before the next pass starts
			// from a fresh random vector.
			hulp=outerpr(Vout,Vout);
			hulp=scalpr(eigenvalue,hulp);
			A=subtract(A,hulp);
			tel++;
		}
	}

	public void spectralModules(BMatrix eval, BMatrix evec, BStoreResults myStore){
		//sorts the entries of eigenvector column hulp in ascending order and prints them
		int hulp=eval.getRow()-1;
		int[] rank=new int[evec.getRow()+1];
		double value=0.0;
		double min=10000.0;
		boolean[] ranked=new boolean[evec.getRow()+1];
		for (int i=1;i<=evec.getRow();i++) {
			min=10000.0;
			// Selects the smallest entry not yet ranked, so equal entries each get their own rank.
			// Entries must lie below 10000.
			for (int j=1;j<=evec.getRow();j++) if ((evec.getData()[j][hulp]<min) && !ranked[j]) {
				rank[i]=j;
				min=evec.getData()[j][hulp];
			}
			ranked[rank[i]]=true;
		}
		for (int i=1;i<=evec.getRow();i++) {
			value=evec.getData()[rank[i]][hulp];
			System.out.printf("%-8.4f\n",value);
		}
	}
}
