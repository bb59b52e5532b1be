/*
 * Holds a matrix in a fixed 513-by-513 array indexed from 1. Row and column mark the part in use.
 * fillWithStore packs the synchronization values of used channels into that part, and trace,
 * length and normalize read or scale only that part.
 */
package belvarel;

import pmain.BDataSet;

public class BMatrix {
	private int row;
	private int column;
	private double[][] data;
	
	BMatrix(int row, int column){
		data=new double[513][513];
		this.row=row;
		this.column=column;
	}
	BMatrix(){
		data=new double[513][513];
	}
	
	public int getRow(){
		return row;
	}
	public void setRow(int newRow){
		this.row=newRow;
	}
	public int getColumn(){
		return column;
	}
	public void setColumn(int newColumn){
		this.column=newColumn;
	}
	public void fillWithStore(BDataSet myData, BStoreResults myStore){
		int a=0;
		int b=0;
		//dimension matrix korter dan highchannel en lowchannel
		for (int i=1;i<=this.row;i++) if (myData.getUseChannel()[i]){
			a++;
			b=0;
			for (int j=1;j<=this.column;j++) if (myData.getUseChannel()[j]){
				b++;
				if (b>a){
					data[a][b]=myStore.getSynMatrix()[i][j];
					data[b][a]=data[a][b];
				}
				if (a==b)data[a][b]=0.0;
			}
		}
		//dwz matrixelementen die niet voor daadwerkelijke signalen gegaan zijn verwijderen
		this.setRow(b);
		this.setColumn(a);
		// The diagonal was zeroed above, so each diagonal entry becomes its row's weighted degree;
		// for example, weights 0.2 and 0.5 give 0.7.
		for (int i=1;i<=this.row;i++){
			double som=0;
			for (int j=1;j<=this.column;j++){
				som+=data[i][j];
			}
			data[i][i]=som;
		}
	}
	public double[][] getData(){
		return data;
	}
	public double trace(){
		double hulp=0;
		for (int i=1;i<=this.row;i++) hulp+=data[i][i];
		return hulp;
	}
	public double length(){
		double hulp=0;
		for (int i=1;i<=this.row;i++){
			for (int j=1;j<=this.column;j++){
				hulp+=Math.pow(data[i][j], 2);
			}
		}
		hulp=Math.sqrt(hulp);
		return hulp;
	}
	public void normalize(){
		double hulp;
		hulp=this.length();
		if (hulp>0){
			for (int i=1;i<=this.row;i++)for (int j=1;j<=this.column;j++) this.data[i][j]/=hulp;
		}
	}
}
