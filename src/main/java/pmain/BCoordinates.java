/*
 * Holds named sensor or region positions for one of several fixed layouts and turns them into
 * plotting coordinates. A caller first loads a layout with one of the set... loaders, which fill
 * sensorName and coordinate from index 1 upward and record the count in totalChannels. getX and
 * getY then scale each stored position, choosing a formula by comparing totalChannels with the
 * counts those loaders write and, for the three-coordinate layouts, by the projection string.
 * separateSensors changes only the 306-entry layout, nudging entries that share a location apart.
 * Every value is an instance field, so the loader call must come before any name or position is
 * read.
 */
package pmain;

/**
 * Keeps one layout at a time. Loading a second layout overwrites entries 1 up to its own count,
 * and only in the rows it assigns. Any higher index, and any row the new loader does not write,
 * keeps whatever an earlier loader put there. totalChannels is what keeps callers inside the
 * current table, so loops over entries should run from 1 to getTotalChannels() inclusive rather
 * than over the array length.
 */
public class BCoordinates 
{
	/**
	 * Row 0 holds the first coordinate of each entry, row 1 the second and row 2 the third,
	 * indexed by the same number as sensorName. No loader writes column 0, so it stays 0.0.
	 * Columns run to 512, which caps how many entries a layout can have. Only setSourceSpace and
	 * setModelSpace write row 2; on a new object the other layouts leave it at 0.0.
	 */
	private double[][] coordinate = new double[3][513];
	/**
	 * Parallel to the coordinate columns: sensorName[i] labels coordinate[0][i], coordinate[1][i]
	 * and coordinate[2][i]. Index 0 is never written. On an object that has loaded only one
	 * layout, every index above that layout's count also stays null.
	 */
	private String[] sensorName	= new String[513];		
	/**
	 * Read only by getX and getY, and only when totalChannels selects the 85, 145 or 78 branches.
	 * They compare it with exact, case-sensitive literals, so any other value leaves the default
	 * scaled result in place. Changing it recomputes nothing, because positions are derived anew
	 * on each call.
	 */
	private String	   projection = "Transversal";
	/**
	 * Starts as a label while totalChannels starts at 21, but the constructor loads no table.
	 * Until a loader runs, every name is null and every coordinate is 0.0.
	 */
	private String	   dataType = "Brainlab 21";
	/**
	 * Doubles as the layout selector: getX and getY compare it with 306, 145, 78 and 85 to pick a
	 * formula. Each loader's count must therefore stay distinct and match those literals. If a
	 * loader's count changes and the comparisons do not, that layout silently falls through to the
	 * default 1.15 scaling.
	 */
	private int   	   totalChannels = 21;
	/**
	 * Consulted only when totalChannels is 306. getX and getY then add offsets of plus or minus
	 * 0.02, so entries sharing one position do not draw on top of each other. Setting it to false
	 * returns the plain 1.15-scaled positions for that layout; it has no effect on any other
	 * layout.
	 */
	private boolean    separateSensors = true;
	
	public boolean getSeparateSensors()             { return separateSensors;}
	/**
	 * Takes effect on the next getX or getY call, since no stored coordinate is changed.
	 */
	public void setSeparateSensors(boolean b) 	  	{ separateSensors = b; }
    public String getProjection()                   { return projection; }
    /**
     * The meaningful values are the exact strings that getX and getY compare against. A null here
     * does not throw, because those comparisons call equals on the literal; it simply falls back
     * to the default scaling.
     */
    public void setProjection(String s) 		    { projection=s; }
    public String getDataType()                     { return dataType; }
    /**
     * Only stores the label. It neither loads a table nor changes totalChannels, so switching
     * layouts needs a call to the matching loader.
     */
    public void setDataType(String s) 		        { dataType=s; }
    /**
     * Valid indices are 1 through getTotalChannels(). Index 0 returns null, and anything below 0
     * or above 512 throws ArrayIndexOutOfBoundsException.
     */
    public String getSensorName(int i)              { return sensorName[i]; }
    
    /**
     * Loads 21 named points into indices 1 to 21 and writes only rows 0 and 1, so row 2 keeps its
     * previous contents. No branch in getX or getY tests for 21. These points therefore come back
     * multiplied by 1.15, whatever projection and separateSensors are.
     */
    public void setBrainLab21()
    {
    	totalChannels = 21;
		// Indices 1 to 18 come in pairs on consecutive numbers with the same first coordinate and
		// opposite second coordinate; the odd index takes the negative value. Fp2 at 1 is (0.76,
		// -0.24) and Fp1 at 2 is (0.76, 0.24). Through getX and getY, Fp2 plots at (0.874, -0.276)
		// and Fp1 at (0.874, 0.276).
		sensorName[1] = "Fp2"; 	coordinate[0][1] =  0.76; coordinate[1][1] =-0.24; 
		sensorName[2] = "Fp1";  coordinate[0][2] =  0.76; coordinate[1][2] = 0.24;
		sensorName[3] = "F8";  	coordinate[0][3] =  0.48; coordinate[1][3] =-0.62;
		sensorName[4] = "F7";  	coordinate[0][4] =  0.48; coordinate[1][4] = 0.62;
		sensorName[5] = "F4";  	coordinate[0][5] =  0.40; coordinate[1][5] =-0.34;
		sensorName[6] = "F3";  	coordinate[0][6] =  0.40; coordinate[1][6] = 0.34;
		sensorName[7] = "A2";  	coordinate[0][7] =  0.00; coordinate[1][7] =-0.85;
		sensorName[8] = "A1";  	coordinate[0][8] =  0.00; coordinate[1][8] = 0.85;
		sensorName[9] = "T4";  	coordinate[0][9] =  0.00; coordinate[1][9] =-0.80;
		
		sensorName[10] = "T3";  coordinate[0][10] =  0.00; coordinate[1][10] = 0.80;
		sensorName[11] = "C4";  coordinate[0][11] =  0.00; coordinate[1][11] =-0.40;
		sensorName[12] = "C3";  coordinate[0][12] =  0.00; coordinate[1][12] = 0.40;
		sensorName[13] = "T6";  coordinate[0][13] = -0.48; coordinate[1][13] =-0.62;
		sensorName[14] = "T5";  coordinate[0][14] = -0.48; coordinate[1][14] = 0.62;
		sensorName[15] = "P4";  coordinate[0][15] = -0.40; coordinate[1][15] =-0.34;
		sensorName[16] = "P3";  coordinate[0][16] = -0.40; coordinate[1][16] = 0.34;
		sensorName[17] = "O2";  coordinate[0][17] = -0.76; coordinate[1][17] =-0.24;
		sensorName[18] = "O1";  coordinate[0][18] = -0.76; coordinate[1][18] = 0.24;
		// Indices 19 to 21 have a second coordinate of 0.0 and no partner. Cz at 20 is the origin,
		// so it plots at (0, 0) whatever the scale factor.
		sensorName[19] = "Fz";  coordinate[0][19] =  0.40; coordinate[1][19] = 0.00;
		sensorName[20] = "Cz";  coordinate[0][20] =  0.00; coordinate[1][20] = 0.00;
		// Pz mirrors Fz front to back, (-0.40, 0) against (0.40, 0), so getX returns -0.46 and
		// 0.46 for them.
		sensorName[21] = "Pz";  coordinate[0][21] = -0.40; coordinate[1][21] = 0.00;
    }
    
    /**
     * Loads 151 entries with two coordinates each and sets the count to 151. No branch in getX or
     * getY matches 151, so these positions are returned multiplied by 1.15, with projection and
     * separateSensors ignored.
     */
    public void setCTF151()
    {
		// Indices 1 to 71 hold names starting with ML, 72 to 142 names starting with MR, and 143
		// to 151 names starting with MZ. Lookups are by number only, so the order of these
		// statements is the only link between an index and its name and position.
		totalChannels = 151;
		// In this table the MR entry at index k+71 repeats the first coordinate of the ML entry at
		// k and negates the second. MLC11 at 1 is (0.15, 0.05) and MRC11 at 72 is (0.15, -0.05).
		// Editing one side without its partner breaks that left-right symmetry in the plot.
		sensorName[  1] = "MLC11"; coordinate[0][  1] =  0.15 ; coordinate[1][  1] =  0.05 ;
		sensorName[  2] = "MLC12"; coordinate[0][  2] =  0.14 ; coordinate[1][  2] =  0.13 ; 					
		sensorName[  3] = "MLC13"; coordinate[0][  3] =  0.12 ; coordinate[1][  3] =  0.25 ;
		sensorName[  4] = "MLC14"; coordinate[0][  4] =  0.05 ; coordinate[1][  4] =  0.32 ;
		sensorName[  5] = "MLC15"; coordinate[0][  5] = -0.04 ; coordinate[1][  5] =  0.38 ;
		sensorName[  6] = "MLC21"; coordinate[0][  6] =  0.06 ; coordinate[1][  6] =  0.09 ;
		sensorName[  7] = "MLC22"; coordinate[0][  7] =  0.07 ; coordinate[1][  7] =  0.18 ;
		sensorName[  8] = "MLC23"; coordinate[0][  8] =  0.00 ; coordinate[1][  8] =  0.24 ;
		sensorName[  9] = "MLC24"; coordinate[0][  9] = -0.06 ; coordinate[1][  9] =  0.30 ;
		sensorName[ 10] = "MLC31"; coordinate[0][ 10] = -0.01 ; coordinate[1][ 10] =  0.13 ;
		sensorName[ 11] = "MLC32"; coordinate[0][ 11] = -0.08 ; coordinate[1][ 11] =  0.19 ;
		sensorName[ 12] = "MLC33"; coordinate[0][ 12] = -0.15 ; coordinate[1][ 12] =  0.14 ;
		sensorName[ 13] = "MLC41"; coordinate[0][ 13] = -0.01 ; coordinate[1][ 13] =  0.04 ;
		sensorName[ 14] = "MLC42"; coordinate[0][ 14] = -0.08 ; coordinate[1][ 14] =  0.09 ;
		sensorName[ 15] = "MLC43"; coordinate[0][ 15] = -0.16 ; coordinate[1][ 15] =  0.04 ;
		sensorName[ 16] = "MLF11"; coordinate[0][ 16] =  0.57 ; coordinate[1][ 16] =  0.14 ;
		sensorName[ 17] = "MLF12"; coordinate[0][ 17] =  0.53 ; coordinate[1][ 17] =  0.29 ;
		sensorName[ 18] = "MLF21"; coordinate[0][ 18] =  0.49 ; coordinate[1][ 18] =  0.06 ;
		sensorName[ 19] = "MLF22"; coordinate[0][ 19] =  0.46 ; coordinate[1][ 19] =  0.19 ;
		sensorName[ 20] = "MLF23"; coordinate[0][ 20] =  0.41 ; coordinate[1][ 20] =  0.31 ;
		sensorName[ 21] = "MLF31"; coordinate[0][ 21] =  0.39 ; coordinate[1][ 21] =  0.12 ;
		sensorName[ 22] = "MLF32"; coordinate[0][ 22] =  0.35 ; coordinate[1][ 22] =  0.23 ;
		sensorName[ 23] = "MLF33"; coordinate[0][ 23] =  0.29 ; coordinate[1][ 23] =  0.33 ;
		sensorName[ 24] = "MLF34"; coordinate[0][ 24] =  0.21 ; coordinate[1][ 24] =  0.40 ;
		sensorName[ 25] = "MLF41"; coordinate[0][ 25] =  0.32 ; coordinate[1][ 25] =  0.05 ;
		sensorName[ 26] = "MLF42"; coordinate[0][ 26] =  0.29 ; coordinate[1][ 26] =  0.16 ;
		sensorName[ 27] = "MLF43"; coordinate[0][ 27] =  0.24 ; coordinate[1][ 27] =  0.26 ;
		sensorName[ 28] = "MLF44"; coordinate[0][ 28] =  0.16 ; coordinate[1][ 28] =  0.33 ;
		sensorName[ 29] = "MLF45"; coordinate[0][ 29] =  0.08 ; coordinate[1][ 29] =  0.41 ;
		sensorName[ 30] = "MLF51"; coordinate[0][ 30] =  0.23 ; coordinate[1][ 30] =  0.09 ;
		sensorName[ 31] = "MLF52"; coordinate[0][ 31] =  0.20 ; coordinate[1][ 31] =  0.19 ;
		sensorName[ 32] = "MLO11"; coordinate[0][ 32] = -0.49 ; coordinate[1][ 32] =  0.06 ;
		sensorName[ 33] = "MLO12"; coordinate[0][ 33] = -0.44 ; coordinate[1][ 33] =  0.20 ;
		sensorName[ 34] = "MLO21"; coordinate[0][ 34] = -0.55 ; coordinate[1][ 34] =  0.16 ; 
		sensorName[ 35] = "MLO22"; coordinate[0][ 35] = -0.49 ; coordinate[1][ 35] =  0.30 ;
		sensorName[ 36] = "MLO31"; coordinate[0][ 36] = -0.68 ; coordinate[1][ 36] =  0.08 ;
		sensorName[ 37] = "MLO32"; coordinate[0][ 37] = -0.62 ; coordinate[1][ 37] =  0.26 ;
		sensorName[ 38] = "MLO33"; coordinate[0][ 38] = -0.53 ; coordinate[1][ 38] =  0.42 ;
		sensorName[ 39] = "MLO41"; coordinate[0][ 39] = -0.76 ; coordinate[1][ 39] =  0.21 ;
		sensorName[ 40] = "MLO42"; coordinate[0][ 40] = -0.68 ; coordinate[1][ 40] =  0.40 ;
		sensorName[ 41] = "MLO43"; coordinate[0][ 41] = -0.55 ; coordinate[1][ 41] =  0.57 ;
		sensorName[ 42] = "MLP11"; coordinate[0][ 42] = -0.23 ; coordinate[1][ 42] =  0.09 ;
		sensorName[ 43] = "MLP12"; coordinate[0][ 43] = -0.22 ; coordinate[1][ 43] =  0.20 ;
		sensorName[ 44] = "MLP13"; coordinate[0][ 44] = -0.15 ; coordinate[1][ 44] =  0.25 ;
		sensorName[ 45] = "MLP21"; coordinate[0][ 45] = -0.32 ; coordinate[1][ 45] =  0.05 ;
		sensorName[ 46] = "MLP22"; coordinate[0][ 46] = -0.30 ; coordinate[1][ 46] =  0.14 ;
		sensorName[ 47] = "MLP31"; coordinate[0][ 47] = -0.39 ; coordinate[1][ 47] =  0.12 ;
		sensorName[ 48] = "MLP32"; coordinate[0][ 48] = -0.33 ; coordinate[1][ 48] =  0.23 ;
		sensorName[ 49] = "MLP33"; coordinate[0][ 49] = -0.24 ; coordinate[1][ 49] =  0.29 ;
		sensorName[ 50] = "MLP34"; coordinate[0][ 50] = -0.15 ; coordinate[1][ 50] =  0.35 ;
		// The MLT rows carry the largest second coordinates of the left half, up to 0.81 for
		// MLT42, which getY scales to 0.9315.
		sensorName[ 51] = "MLT11"; coordinate[0][ 51] =  0.34 ; coordinate[1][ 51] =  0.42 ;
		sensorName[ 52] = "MLT12"; coordinate[0][ 52] =  0.14 ; coordinate[1][ 52] =  0.49 ;
		sensorName[ 53] = "MLT13"; coordinate[0][ 53] = -0.01 ; coordinate[1][ 53] =  0.48 ;
		sensorName[ 54] = "MLT14"; coordinate[0][ 54] = -0.14 ; coordinate[1][ 54] =  0.45 ;
		sensorName[ 55] = "MLT15"; coordinate[0][ 55] = -0.26 ; coordinate[1][ 55] =  0.39 ;
		sensorName[ 56] = "MLT16"; coordinate[0][ 56] = -0.36 ; coordinate[1][ 56] =  0.31 ;
		sensorName[ 57] = "MLT21"; coordinate[0][ 57] =  0.48 ; coordinate[1][ 57] =  0.43 ;
		sensorName[ 58] = "MLT22"; coordinate[0][ 58] =  0.27 ; coordinate[1][ 58] =  0.53 ;
		sensorName[ 59] = "MLT23"; coordinate[0][ 59] =  0.05 ; coordinate[1][ 59] =  0.59 ;
		sensorName[ 60] = "MLT24"; coordinate[0][ 60] = -0.11 ; coordinate[1][ 60] =  0.57 ;
		sensorName[ 61] = "MLT25"; coordinate[0][ 61] = -0.25 ; coordinate[1][ 61] =  0.51 ;
		sensorName[ 62] = "MLT26"; coordinate[0][ 62] = -0.38 ; coordinate[1][ 62] =  0.41 ;
		sensorName[ 63] = "MLT31"; coordinate[0][ 63] =  0.42 ; coordinate[1][ 63] =  0.59 ;
		sensorName[ 64] = "MLT32"; coordinate[0][ 64] =  0.18 ; coordinate[1][ 64] =  0.66 ;
		sensorName[ 65] = "MLT33"; coordinate[0][ 65] = -0.04 ; coordinate[1][ 65] =  0.69 ;
		sensorName[ 66] = "MLT34"; coordinate[0][ 66] = -0.22 ; coordinate[1][ 66] =  0.64 ;
		sensorName[ 67] = "MLT35"; coordinate[0][ 67] = -0.39 ; coordinate[1][ 67] =  0.55 ;
		sensorName[ 68] = "MLT41"; coordinate[0][ 68] =  0.33 ; coordinate[1][ 68] =  0.75 ;
		sensorName[ 69] = "MLT42"; coordinate[0][ 69] =  0.08 ; coordinate[1][ 69] =  0.81 ;
		sensorName[ 70] = "MLT43"; coordinate[0][ 70] = -0.15 ; coordinate[1][ 70] =  0.79 ;
		sensorName[ 71] = "MLT44"; coordinate[0][ 71] = -0.36 ; coordinate[1][ 71] =  0.71 ;
		// Start of the mirrored half. MRC11 plots at (0.1725, -0.0575) after the 1.15 factor in
		// getX and getY.
		sensorName[ 72] = "MRC11"; coordinate[0][ 72] =  0.15 ; coordinate[1][ 72] = -0.05 ;
		sensorName[ 73] = "MRC12"; coordinate[0][ 73] =  0.14 ; coordinate[1][ 73] = -0.13 ;  
		sensorName[ 74] = "MRC13"; coordinate[0][ 74] =  0.12 ; coordinate[1][ 74] = -0.25 ;
		sensorName[ 75] = "MRC14"; coordinate[0][ 75] =  0.05 ; coordinate[1][ 75] = -0.32 ; 
		sensorName[ 76] = "MRC15"; coordinate[0][ 76] = -0.04 ; coordinate[1][ 76] = -0.38 ;
		sensorName[ 77] = "MRC21"; coordinate[0][ 77] =  0.06 ; coordinate[1][ 77] = -0.09 ;
		sensorName[ 78] = "MRC22"; coordinate[0][ 78] =  0.07 ; coordinate[1][ 78] = -0.18 ;
		sensorName[ 79] = "MRC23"; coordinate[0][ 79] =  0.00 ; coordinate[1][ 79] = -0.24 ;
		sensorName[ 80] = "MRC24"; coordinate[0][ 80] = -0.06 ; coordinate[1][ 80] = -0.30 ;
		sensorName[ 81] = "MRC31"; coordinate[0][ 81] = -0.01 ; coordinate[1][ 81] = -0.13 ;
		sensorName[ 82] = "MRC32"; coordinate[0][ 82] = -0.08 ; coordinate[1][ 82] = -0.19 ;
		sensorName[ 83] = "MRC33"; coordinate[0][ 83] = -0.15 ; coordinate[1][ 83] = -0.14 ;
		sensorName[ 84] = "MRC41"; coordinate[0][ 84] = -0.01 ; coordinate[1][ 84] = -0.04 ;
		sensorName[ 85] = "MRC42"; coordinate[0][ 85] = -0.08 ; coordinate[1][ 85] = -0.09 ;
		sensorName[ 86] = "MRC43"; coordinate[0][ 86] = -0.16 ; coordinate[1][ 86] = -0.04 ;
		sensorName[ 87] = "MRF11"; coordinate[0][ 87] =  0.57 ; coordinate[1][ 87] = -0.14 ;
		sensorName[ 88] = "MRF12"; coordinate[0][ 88] =  0.53 ; coordinate[1][ 88] = -0.29 ;
		sensorName[ 89] = "MRF21"; coordinate[0][ 89] =  0.49 ; coordinate[1][ 89] = -0.06 ;
		sensorName[ 90] = "MRF22"; coordinate[0][ 90] =  0.46 ; coordinate[1][ 90] = -0.19 ;
		sensorName[ 91] = "MRF23"; coordinate[0][ 91] =  0.41 ; coordinate[1][ 91] = -0.31 ;
		sensorName[ 92] = "MRF31"; coordinate[0][ 92] =  0.39 ; coordinate[1][ 92] = -0.12 ;
		sensorName[ 93] = "MRF32"; coordinate[0][ 93] =  0.35 ; coordinate[1][ 93] = -0.23 ;
		sensorName[ 94] = "MRF33"; coordinate[0][ 94] =  0.29 ; coordinate[1][ 94] = -0.33 ;
		sensorName[ 95] = "MRF34"; coordinate[0][ 95] =  0.21 ; coordinate[1][ 95] = -0.40 ;
		sensorName[ 96] = "MRF41"; coordinate[0][ 96] =  0.32 ; coordinate[1][ 96] = -0.05 ;
		sensorName[ 97] = "MRF42"; coordinate[0][ 97] =  0.29 ; coordinate[1][ 97] = -0.16 ;
		sensorName[ 98] = "MRF43"; coordinate[0][ 98] =  0.24 ; coordinate[1][ 98] = -0.26 ;
		sensorName[ 99] = "MRF44"; coordinate[0][ 99] =  0.16 ; coordinate[1][ 99] = -0.33 ;
		sensorName[100] = "MRF45"; coordinate[0][100] =  0.08 ; coordinate[1][100] = -0.41 ;
		sensorName[101] = "MRF51"; coordinate[0][101] =  0.23 ; coordinate[1][101] = -0.09 ;
		sensorName[102] = "MRF52"; coordinate[0][102] =  0.20 ; coordinate[1][102] = -0.19 ;
		sensorName[103] = "MRO11"; coordinate[0][103] = -0.49 ; coordinate[1][103] = -0.06 ;
		sensorName[104] = "MRO12"; coordinate[0][104] = -0.44 ; coordinate[1][104] = -0.20 ;
		sensorName[105] = "MRO21"; coordinate[0][105] = -0.55 ; coordinate[1][105] = -0.16 ;
		sensorName[106] = "MRO22"; coordinate[0][106] = -0.49 ; coordinate[1][106] = -0.30 ;
		sensorName[107] = "MRO31"; coordinate[0][107] = -0.68 ; coordinate[1][107] = -0.08 ; 
		sensorName[108] = "MRO32"; coordinate[0][108] = -0.62 ; coordinate[1][108] = -0.26 ; 
		sensorName[109] = "MRO33"; coordinate[0][109] = -0.53 ; coordinate[1][109] = -0.42 ;
		sensorName[110] = "MRO41"; coordinate[0][110] = -0.76 ; coordinate[1][110] = -0.21 ;
		sensorName[111] = "MRO42"; coordinate[0][111] = -0.68 ; coordinate[1][111] = -0.40 ;
		sensorName[112] = "MRO43"; coordinate[0][112] = -0.55 ; coordinate[1][112] = -0.57 ;
		sensorName[113] = "MRP11"; coordinate[0][113] = -0.23 ; coordinate[1][113] = -0.09 ;
		sensorName[114] = "MRP12"; coordinate[0][114] = -0.22 ; coordinate[1][114] = -0.20 ;
		sensorName[115] = "MRP13"; coordinate[0][115] = -0.15 ; coordinate[1][115] = -0.25 ;
		sensorName[116] = "MRP21"; coordinate[0][116] = -0.32 ; coordinate[1][116] = -0.05 ;
		sensorName[117] = "MRP22"; coordinate[0][117] = -0.30 ; coordinate[1][117] = -0.14 ;
		sensorName[118] = "MRP31"; coordinate[0][118] = -0.39 ; coordinate[1][118] = -0.12 ;
		sensorName[119] = "MRP32"; coordinate[0][119] = -0.33 ; coordinate[1][119] = -0.23 ;
		sensorName[120] = "MRP33"; coordinate[0][120] = -0.24 ; coordinate[1][120] = -0.29 ;
		sensorName[121] = "MRP34"; coordinate[0][121] = -0.15 ; coordinate[1][121] = -0.35 ;
		sensorName[122] = "MRT11"; coordinate[0][122] =  0.34 ; coordinate[1][122] = -0.42 ;
		sensorName[123] = "MRT12"; coordinate[0][123] =  0.14 ; coordinate[1][123] = -0.49 ;
		sensorName[124] = "MRT13"; coordinate[0][124] = -0.01 ; coordinate[1][124] = -0.48 ;
		sensorName[125] = "MRT14"; coordinate[0][125] = -0.14 ; coordinate[1][125] = -0.45 ;
		sensorName[126] = "MRT15"; coordinate[0][126] = -0.26 ; coordinate[1][126] = -0.39 ;
		sensorName[127] = "MRT16"; coordinate[0][127] = -0.36 ; coordinate[1][127] = -0.31 ;
		sensorName[128] = "MRT21"; coordinate[0][128] =  0.48 ; coordinate[1][128] = -0.43 ;
		sensorName[129] = "MRT22"; coordinate[0][129] =  0.27 ; coordinate[1][129] = -0.53 ;
		sensorName[130] = "MRT23"; coordinate[0][130] =  0.05 ; coordinate[1][130] = -0.59 ;
		sensorName[131] = "MRT24"; coordinate[0][131] = -0.11 ; coordinate[1][131] = -0.57 ;
		sensorName[132] = "MRT25"; coordinate[0][132] = -0.25 ; coordinate[1][132] = -0.51 ;
		sensorName[133] = "MRT26"; coordinate[0][133] = -0.38 ; coordinate[1][133] = -0.41 ;
		sensorName[134] = "MRT31"; coordinate[0][134] =  0.42 ; coordinate[1][134] = -0.59 ;
		sensorName[135] = "MRT32"; coordinate[0][135] =  0.18 ; coordinate[1][135] = -0.66 ;
		sensorName[136] = "MRT33"; coordinate[0][136] = -0.04 ; coordinate[1][136] = -0.69 ;
		sensorName[137] = "MRT34"; coordinate[0][137] = -0.22 ; coordinate[1][137] = -0.64 ;
		sensorName[138] = "MRT35"; coordinate[0][138] = -0.39 ; coordinate[1][138] = -0.55 ;
		sensorName[139] = "MRT41"; coordinate[0][139] =  0.33 ; coordinate[1][139] = -0.75 ;
		sensorName[140] = "MRT42"; coordinate[0][140] =  0.08 ; coordinate[1][140] = -0.81 ;
		sensorName[141] = "MRT43"; coordinate[0][141] = -0.15 ; coordinate[1][141] = -0.79 ;
		sensorName[142] = "MRT44"; coordinate[0][142] = -0.36 ; coordinate[1][142] = -0.71 ;
		// All nine MZ entries have a second coordinate of 0.0, so they plot on the line between
		// the two mirrored halves. MZF01 at 145 becomes (0.667, 0) after scaling.
		sensorName[143] = "MZC01"; coordinate[0][143] =  0.07 ; coordinate[1][143] =  0.00 ;
		sensorName[144] = "MZC02"; coordinate[0][144] = -0.08 ; coordinate[1][144] =  0.00 ; 
		sensorName[145] = "MZF01"; coordinate[0][145] =  0.58 ; coordinate[1][145] =  0.00 ;
		sensorName[146] = "MZF02"; coordinate[0][146] =  0.41 ; coordinate[1][146] =  0.00 ;
		sensorName[147] = "MZF03"; coordinate[0][147] =  0.24 ; coordinate[1][147] =  0.00 ;
		sensorName[148] = "MZO01"; coordinate[0][148] = -0.58 ; coordinate[1][148] =  0.00 ;
		sensorName[149] = "MZO02"; coordinate[0][149] = -0.78 ; coordinate[1][149] =  0.00 ;
		sensorName[150] = "MZP01"; coordinate[0][150] = -0.24 ; coordinate[1][150] =  0.00 ;
		sensorName[151] = "MZP02"; coordinate[0][151] = -0.40 ; coordinate[1][151] =  0.00 ;
    }
    
    /**
     * Loads 306 entries. Indices 1 to 102 give one name per position. Indices 103 to 306 give two
     * further names per position, each copying that position's coordinates. 306 is the count getX
     * and getY test before applying the separateSensors offsets, and the split after index 102 is
     * the boundary both methods use.
     */
    public void setVectorView()
    {
		// The offsets in getX and getY assume this exact count and ordering. Inserting or removing
		// an entry would shift every later index across their parity and range tests.
		totalChannels = 306;
		// First block: names ending in 1, one per position. With separateSensors on, MEG0111 at 1
		// gets getX 0.37628 (0.3272 times 1.15, with no shift because 1 is not above 102). Its
		// getY is 0.8448 (0.752 times 1.15, minus 0.02).
		sensorName[  1] = "MEG0111"         ; coordinate[0][  1] =   0.3272   ; coordinate[1][  1] =    0.752   ; 
		sensorName[  2] = "MEG0121"          ; coordinate[0][  2] =   0.3748   ; coordinate[1][  2] =    0.604   ;
		sensorName[  3] = "MEG0131"          ; coordinate[0][  3] =   0.1932   ; coordinate[1][  3] =    0.696   ;
		sensorName[  4] = "MEG0141"          ; coordinate[0][  4] =   0.0988   ; coordinate[1][  4] =    0.828   ; 
		sensorName[  5] = "MEG0211"          ; coordinate[0][  5] =   0.1756   ; coordinate[1][  5] =    0.572   ; 
		sensorName[  6] = "MEG0221"          ; coordinate[0][  6] =   0.1816   ; coordinate[1][  6] =    0.444   ;
		sensorName[  7] = "MEG0231"          ; coordinate[0][  7] =  0.02064   ; coordinate[1][  7] =    0.476   ;
		sensorName[  8] = "MEG0241"          ; coordinate[0][  8] = -0.00612   ; coordinate[1][  8] =    0.604   ; 
		sensorName[  9] = "MEG0311"          ; coordinate[0][  9] =    0.452   ; coordinate[1][  9] =   0.3948   ; 
		sensorName[ 10] = "MEG0321"          ; coordinate[0][ 10] =   0.3196   ; coordinate[1][ 10] =   0.3744   ;
		sensorName[ 11] = "MEG0331"          ; coordinate[0][ 11] =   0.2848   ; coordinate[1][ 11] =    0.264   ;
		sensorName[ 12] = "MEG0341"          ; coordinate[0][ 12] =   0.3304   ; coordinate[1][ 12] =    0.504   ; 
		sensorName[ 13] = "MEG0411"          ; coordinate[0][ 13] =    0.164   ; coordinate[1][ 13] =   0.3204   ; 
		sensorName[ 14] = "MEG0421"          ; coordinate[0][ 14] =   0.1488   ; coordinate[1][ 14] =   0.1928   ;
		sensorName[ 15] = "MEG0431"          ; coordinate[0][ 15] =   0.0222   ; coordinate[1][ 15] =   0.2024   ;
		sensorName[ 16] = "MEG0441"          ; coordinate[0][ 16] =   0.0254   ; coordinate[1][ 16] =   0.3396   ;
		sensorName[ 17] = "MEG0511"          ; coordinate[0][ 17] =    0.524   ; coordinate[1][ 17] =   0.2672   ; 
		sensorName[ 18] = "MEG0521"          ; coordinate[0][ 18] =    0.564   ; coordinate[1][ 18] =    0.134   ;
		sensorName[ 19] = "MEG0531"          ; coordinate[0][ 19] =    0.472   ; coordinate[1][ 19] =   0.1248   ; 
		sensorName[ 20] = "MEG0541"          ; coordinate[0][ 20] =    0.420   ; coordinate[1][ 20] =    0.260   ; 
		sensorName[ 21] = "MEG0611"          ; coordinate[0][ 21] =   0.3692   ; coordinate[1][ 21] =    0.126   ; 
		sensorName[ 22] = "MEG0621"          ; coordinate[0][ 22] =   0.2704   ; coordinate[1][ 22] =  0.000349   ;
		sensorName[ 23] = "MEG0631"          ; coordinate[0][ 23] =   0.1556   ; coordinate[1][ 23] =   0.0652   ; 
		sensorName[ 24] = "MEG0641"          ; coordinate[0][ 24] =   0.2652   ; coordinate[1][ 24] =   0.1296   ; 
		sensorName[ 25] = "MEG0711"          ; coordinate[0][ 25] =  0.03784   ; coordinate[1][ 25] =   0.0668   ; 
		sensorName[ 26] = "MEG0721"          ; coordinate[0][ 26] =  0.03784   ; coordinate[1][ 26] =  -0.0672   ;
		sensorName[ 27] = "MEG0731"          ; coordinate[0][ 27] = -0.08560   ; coordinate[1][ 27] =  -0.0684   ; 
		sensorName[ 28] = "MEG0741"          ; coordinate[0][ 28] = -0.08720   ; coordinate[1][ 28] =    0.068   ; 
		// MEG0811 and MEG0821 have second coordinates near zero rather than exactly zero. After
		// getY's offset they land at about -0.0205 and -0.0204 instead of exactly -0.02.
		sensorName[ 29] = "MEG0811"          ; coordinate[0][ 29] =    0.576   ; coordinate[1][ 29] = -0.000399   ; 
		sensorName[ 30] = "MEG0821"          ; coordinate[0][ 30] =    0.484   ; coordinate[1][ 30] =  -0.000367   ; 
		sensorName[ 31] = "MEG0911"          ; coordinate[0][ 31] =    0.564   ; coordinate[1][ 31] =   -0.134   ; 
		sensorName[ 32] = "MEG0921"          ; coordinate[0][ 32] =    0.524   ; coordinate[1][ 32] =  -0.2676   ; 
		sensorName[ 33] = "MEG0931"          ; coordinate[0][ 33] =    0.420   ; coordinate[1][ 33] =  -0.2596   ;
		sensorName[ 34] = "MEG0941"          ; coordinate[0][ 34] =    0.472   ; coordinate[1][ 34] =   -0.1248   ;
		sensorName[ 35] = "MEG1011"          ; coordinate[0][ 35] =   0.3824   ; coordinate[1][ 35] =  -0.00035   ; 
		sensorName[ 36] = "MEG1021"          ; coordinate[0][ 36] =   0.3692   ; coordinate[1][ 36] =  -0.126    ; 
		sensorName[ 37] = "MEG1031"          ; coordinate[0][ 37] =   0.2648   ; coordinate[1][ 37] =  -0.1296   ;
		sensorName[ 38] = "MEG1041"          ; coordinate[0][ 38] =   0.1564   ; coordinate[1][ 38] =  -0.0652   ;
		sensorName[ 39] = "MEG1111"          ; coordinate[0][ 39] =   0.1488   ; coordinate[1][ 39] =  -0.1924   ; 
		sensorName[ 40] = "MEG1121"          ; coordinate[0][ 40] =   0.1636   ; coordinate[1][ 40] =  -0.3204   ;
		sensorName[ 41] = "MEG1131"          ; coordinate[0][ 41] =   0.0250   ; coordinate[1][ 41] =  -0.3396   ; 
		sensorName[ 42] = "MEG1141"          ; coordinate[0][ 42] =  0.02332   ; coordinate[1][ 42] =  -0.2012   ; 
		sensorName[ 43] = "MEG1211"          ; coordinate[0][ 43] =    0.452   ; coordinate[1][ 43] =  -0.3956   ;
		sensorName[ 44] = "MEG1221"          ; coordinate[0][ 44] =   0.3304   ; coordinate[1][ 44] =    -0.504   ; 
		sensorName[ 45] = "MEG1231"          ; coordinate[0][ 45] =   0.3196   ; coordinate[1][ 45] =  -0.3744   ;
		sensorName[ 46] = "MEG1241"          ; coordinate[0][ 46] =   0.2848   ; coordinate[1][ 46] =  -0.2628   ;
		sensorName[ 47] = "MEG1311"          ; coordinate[0][ 47] =    0.182   ; coordinate[1][ 47] =   -0.444   ; 
		sensorName[ 48] = "MEG1321"          ; coordinate[0][ 48] =   0.1756   ; coordinate[1][ 48] =   -0.572   ;
		sensorName[ 49] = "MEG1331"          ; coordinate[0][ 49] =-0.006120   ; coordinate[1][ 49] =   -0.604   ; 
		sensorName[ 50] = "MEG1341"          ; coordinate[0][ 50] =  0.020640   ; coordinate[1][ 50] =   -0.472   ;
		sensorName[ 51] = "MEG1411"          ; coordinate[0][ 51] =   0.3752   ; coordinate[1][ 51] =   -0.608   ;
		sensorName[ 52] = "MEG1421"          ; coordinate[0][ 52] =    0.330   ; coordinate[1][ 52] =   -0.748   ; 
		sensorName[ 53] = "MEG1431"          ; coordinate[0][ 53] =   0.0988   ; coordinate[1][ 53] =   -0.828   ;
		sensorName[ 54] = "MEG1441"          ; coordinate[0][ 54] =   0.1928   ; coordinate[1][ 54] =   -0.692   ;
		sensorName[ 55] = "MEG1511"          ; coordinate[0][ 55] = -0.02148   ; coordinate[1][ 55] =    0.732   ;
		sensorName[ 56] = "MEG1521"          ; coordinate[0][ 56] =  -0.2436   ; coordinate[1][ 56] =    0.688   ;
		sensorName[ 57] = "MEG1531"          ; coordinate[0][ 57] =  -0.4040   ; coordinate[1][ 57] =    0.732   ; 
		sensorName[ 58] = "MEG1541"          ; coordinate[0][ 58] =  -0.1576   ; coordinate[1][ 58] =    0.820   ; 
		sensorName[ 59] = "MEG1611"          ; coordinate[0][ 59] =  -0.1920   ; coordinate[1][ 59] =    0.576   ; 
		sensorName[ 60] = "MEG1621"          ; coordinate[0][ 60] =  -0.1476   ; coordinate[1][ 60] =    0.456   ;
		sensorName[ 61] = "MEG1631"          ; coordinate[0][ 61] =  -0.3000   ; coordinate[1][ 61] =   0.3728   ;
		sensorName[ 62] = "MEG1641"          ; coordinate[0][ 62] =  -0.3612   ; coordinate[1][ 62] =    0.488   ;
		sensorName[ 63] = "MEG1711"          ; coordinate[0][ 63] =  -0.6040   ; coordinate[1][ 63] =    0.576   ;
		sensorName[ 64] = "MEG1721"          ; coordinate[0][ 64] =  -0.4440   ; coordinate[1][ 64] =    0.580   ;
		sensorName[ 65] = "MEG1731"          ; coordinate[0][ 65] =  -0.5960   ; coordinate[1][ 65] =    0.416   ;
		sensorName[ 66] = "MEG1741"          ; coordinate[0][ 66] =  -0.7480   ; coordinate[1][ 66] =   0.3676   ;
		sensorName[ 67] = "MEG1811"          ; coordinate[0][ 67] =  -0.1204   ; coordinate[1][ 67] =   0.3296   ; 
		sensorName[ 68] = "MEG1821"          ; coordinate[0][ 68] =  -0.1064   ; coordinate[1][ 68] =   0.1992   ;
		sensorName[ 69] = "MEG1831"          ; coordinate[0][ 69] =  -0.2104   ; coordinate[1][ 69] =   0.0704   ;
		sensorName[ 70] = "MEG1841"          ; coordinate[0][ 70] =  -0.2608   ; coordinate[1][ 70] =   0.2296   ; 
		sensorName[ 71] = "MEG1911"          ; coordinate[0][ 71] =  -0.4120   ; coordinate[1][ 71] =   0.2444   ; 
		sensorName[ 72] = "MEG1921"          ; coordinate[0][ 72] =  -0.5760   ; coordinate[1][ 72] =   0.1868   ;
		sensorName[ 73] = "MEG1931"          ; coordinate[0][ 73] =  -0.6920   ; coordinate[1][ 73] =   0.2184   ;
		sensorName[ 74] = "MEG1941"          ; coordinate[0][ 74] =  -0.4920   ; coordinate[1][ 74] =   0.3540   ; 
		sensorName[ 75] = "MEG2011"          ; coordinate[0][ 75] =  -0.3400   ; coordinate[1][ 75] =   0.0788   ;
		sensorName[ 76] = "MEG2021"          ; coordinate[0][ 76] =  -0.3404   ; coordinate[1][ 76] =  -0.0788   ; 
		sensorName[ 77] = "MEG2031"          ; coordinate[0][ 77] =  -0.4680   ; coordinate[1][ 77] =  -0.0816   ;
		sensorName[ 78] = "MEG2041"          ; coordinate[0][ 78] =  -0.4680   ; coordinate[1][ 78] =   0.0820   ;
		// MEG2111 and MEG2121 have a second coordinate of exactly 0.0. getY therefore returns
		// exactly -0.02 for them while separateSensors is on, and 0.0 when it is off.
		sensorName[ 79] = "MEG2111"          ; coordinate[0][ 79] =  -0.6040   ; coordinate[1][ 79] =   0.0    ;
		sensorName[ 80] = "MEG2121"          ; coordinate[0][ 80] =  -0.7240   ; coordinate[1][ 80] =   0.0    ; 
		sensorName[ 81] = "MEG2131"          ; coordinate[0][ 81] =  -0.8200   ; coordinate[1][ 81] =  -0.1272   ;
		sensorName[ 82] = "MEG2141"          ; coordinate[0][ 82] =  -0.8200   ; coordinate[1][ 82] =   0.128    ;    
		sensorName[ 83] = "MEG2211"          ; coordinate[0][ 83] =  -0.1060   ; coordinate[1][ 83] =  -0.1988   ;
		sensorName[ 84] = "MEG2221"          ; coordinate[0][ 84] =  -0.1188   ; coordinate[1][ 84] =  -0.3292   ; 
		sensorName[ 85] = "MEG2231"          ; coordinate[0][ 85] =  -0.2612   ; coordinate[1][ 85] =   -0.230   ;
		sensorName[ 86] = "MEG2241"          ; coordinate[0][ 86] =  -0.2104   ; coordinate[1][ 86] =  -0.0708   ;
		sensorName[ 87] = "MEG2311"          ; coordinate[0][ 87] =  -0.4120   ; coordinate[1][ 87] =  -0.2444   ; 
		sensorName[ 88] = "MEG2321"          ; coordinate[0][ 88] =  -0.4920   ; coordinate[1][ 88] =   -0.354   ;
		sensorName[ 89] = "MEG2331"          ; coordinate[0][ 89] =  -0.6920   ; coordinate[1][ 89] =  -0.2176   ;
		sensorName[ 90] = "MEG2341"          ; coordinate[0][ 90] =  -0.5760   ; coordinate[1][ 90] =  -0.1856   ; 
		sensorName[ 91] = "MEG2411"          ; coordinate[0][ 91] =  -0.1464   ; coordinate[1][ 91] =   -0.456   ;
		sensorName[ 92] = "MEG2421"          ; coordinate[0][ 92] =  -0.1912   ; coordinate[1][ 92] =   -0.576   ; 
		sensorName[ 93] = "MEG2431"          ; coordinate[0][ 93] =  -0.3608   ; coordinate[1][ 93] =   -0.488   ;
		sensorName[ 94] = "MEG2441"          ; coordinate[0][ 94] =  -0.3000   ; coordinate[1][ 94] =  -0.3728   ;
		sensorName[ 95] = "MEG2511"          ; coordinate[0][ 95] =  -0.5960   ; coordinate[1][ 95] =   -0.416   ;
		sensorName[ 96] = "MEG2521"          ; coordinate[0][ 96] =  -0.4440   ; coordinate[1][ 96] =   -0.580   ; 
		sensorName[ 97] = "MEG2531"          ; coordinate[0][ 97] =  -0.6040   ; coordinate[1][ 97] =  -0.5720   ;
		sensorName[ 98] = "MEG2541"          ; coordinate[0][ 98] =  -0.7480   ; coordinate[1][ 98] =  -0.3668   ; 
		sensorName[ 99] = "MEG2611"          ; coordinate[0][ 99] =-0.022120   ; coordinate[1][ 99] =   -0.728   ;
		sensorName[100] = "MEG2621"          ; coordinate[0][100] =  -0.1584   ; coordinate[1][100] =    -0.82   ; 
		sensorName[101] = "MEG2631"          ; coordinate[0][101] =  -0.4040   ; coordinate[1][101] =   -0.732   ;
		sensorName[102] = "MEG2641"          ; coordinate[0][102] =  -0.2440   ; coordinate[1][102] =   -0.688   ;
		// Second block: for the entry at index k in the first block, indices 101+2k and 102+2k
		// repeat its coordinates under names ending in 2 and 3. For k = 1 that gives 103 and 104,
		// both at (0.3272, 0.752). For k = 102 it gives 305 and 306, both copying MEG2641 at
		// (-0.244, -0.688).
		sensorName[103] = "MEG0113"          ; coordinate[0][103] =   0.3272   ; coordinate[1][103] =   0.752   ; 
		// Which suffix comes first varies from pair to pair: MEG0113 comes before MEG0112 here,
		// but MEG0122 comes before MEG0123 next. getX splits each pair by index parity, so a
		// name's left or right offset follows its place in this list, not its last digit. Here
		// even 104 moves to x 0.35628 and odd 103 to 0.39628.
		sensorName[104] = "MEG0112"          ; coordinate[0][104] =   0.3272   ; coordinate[1][104] =   0.752   ; 
		sensorName[105] = "MEG0122"          ; coordinate[0][105] =   0.3748   ; coordinate[1][105] =   0.604   ;
		sensorName[106] = "MEG0123"          ; coordinate[0][106] =   0.3748   ; coordinate[1][106] =   0.604   ;
		sensorName[107] = "MEG0132"          ; coordinate[0][107] =   0.1932   ; coordinate[1][107] =   0.696   ;
		sensorName[108] = "MEG0133"          ; coordinate[0][108] =   0.1932   ; coordinate[1][108] =   0.696   ;
		sensorName[109] = "MEG0143"          ; coordinate[0][109] =   0.0988   ; coordinate[1][109] =   0.828   ;
		sensorName[110] = "MEG0142"          ; coordinate[0][110] =   0.0988   ; coordinate[1][110] =   0.828   ;
		sensorName[111] = "MEG0213"          ; coordinate[0][111] =   0.1756   ; coordinate[1][111] =   0.572   ; 
		sensorName[112] = "MEG0212"          ; coordinate[0][112] =   0.1756   ; coordinate[1][112] =   0.572   ; 
		sensorName[113] = "MEG0222"          ; coordinate[0][113] =   0.1816   ; coordinate[1][113] =   0.444   ;
		sensorName[114] = "MEG0223"          ; coordinate[0][114] =   0.1816   ; coordinate[1][114] =   0.444   ;
		sensorName[115] = "MEG0232"          ; coordinate[0][115] =  0.02064   ; coordinate[1][115] =   0.476   ; 
		sensorName[116] = "MEG0233"          ; coordinate[0][116] =  0.02064   ; coordinate[1][116] =   0.476   ; 
		sensorName[117] = "MEG0243"          ; coordinate[0][117] = -0.00612   ; coordinate[1][117] =   0.604   ; 
		sensorName[118] = "MEG0242"          ; coordinate[0][118] = -0.00612   ; coordinate[1][118] =   0.604   ;
		sensorName[119] = "MEG0313"          ; coordinate[0][119] =    0.452   ; coordinate[1][119] =  0.3948   ; 		
		sensorName[120] = "MEG0312"          ; coordinate[0][120] =    0.452   ; coordinate[1][120] =  0.3948   ; 		 
		sensorName[121] = "MEG0322"          ; coordinate[0][121] =   0.3196   ; coordinate[1][121] =  0.3744   ;
		sensorName[122] = "MEG0323"          ; coordinate[0][122] =   0.3196   ; coordinate[1][122] =  0.3744   ;
		sensorName[123] = "MEG0333"          ; coordinate[0][123] =   0.2848   ; coordinate[1][123] =   0.264   ;
		sensorName[124] = "MEG0332"          ; coordinate[0][124] =   0.2848   ; coordinate[1][124] =   0.264   ; 		 		
		sensorName[125] = "MEG0343"          ; coordinate[0][125] =   0.3304   ; coordinate[1][125] =   0.504   ;
		sensorName[126] = "MEG0342"          ; coordinate[0][126] =   0.3304   ; coordinate[1][126] =   0.504   ; 
		sensorName[127] = "MEG0413"          ; coordinate[0][127] =    0.164   ; coordinate[1][127] =  0.3204   ; 		
		sensorName[128] = "MEG0412"          ; coordinate[0][128] =    0.164   ; coordinate[1][128] =  0.3204   ; 		
		sensorName[129] = "MEG0422"          ; coordinate[0][129] =   0.1488   ; coordinate[1][129] =  0.1928   ;
		sensorName[130] = "MEG0423"          ; coordinate[0][130] =   0.1488   ; coordinate[1][130] =  0.1928   ;
		sensorName[131] = "MEG0432"          ; coordinate[0][131] =   0.0222   ; coordinate[1][131] =  0.2024   ; 		
		sensorName[132] = "MEG0433"          ; coordinate[0][132] =   0.0222   ; coordinate[1][132] =  0.2024   ; 		
		sensorName[133] = "MEG0443"          ; coordinate[0][133] =   0.0254   ; coordinate[1][133] =  0.3396   ;
		sensorName[134] = "MEG0442"          ; coordinate[0][134] =   0.0254   ; coordinate[1][134] =  0.3396   ;
		sensorName[135] = "MEG0513"          ; coordinate[0][135] =    0.524   ; coordinate[1][135] =  0.2672   ; 		
		sensorName[136] = "MEG0512"          ; coordinate[0][136] =    0.524   ; coordinate[1][136] =  0.2672   ; 		
		sensorName[137] = "MEG0523"          ; coordinate[0][137] =    0.564   ; coordinate[1][137] =   0.134   ;
		sensorName[138] = "MEG0522"          ; coordinate[0][138] =    0.564   ; coordinate[1][138] =   0.134    ;  		 
		sensorName[139] = "MEG0532"          ; coordinate[0][139] =    0.472   ; coordinate[1][139] =  0.1248   ; 		
		sensorName[140] = "MEG0533"          ; coordinate[0][140] =    0.472   ; coordinate[1][140] =  0.1248   ;  		
		sensorName[141] = "MEG0542"          ; coordinate[0][141] =    0.420   ; coordinate[1][141] =   0.260   ; 		
		sensorName[142] = "MEG0543"          ; coordinate[0][142] =    0.420   ; coordinate[1][142] =   0.260   ; 		
		sensorName[143] = "MEG0613"          ; coordinate[0][143] =   0.3692   ; coordinate[1][143] =   0.126   ; 		
		sensorName[144] = "MEG0612"          ; coordinate[0][144] =   0.3692   ; coordinate[1][144] =   0.126   ; 		
		sensorName[145] = "MEG0622"          ; coordinate[0][145] =   0.2704   ; coordinate[1][145] =  0.000349   ;
		sensorName[146] = "MEG0623"          ; coordinate[0][146] =   0.2704   ; coordinate[1][146] =  0.000349   ;
		sensorName[147] = "MEG0633"          ; coordinate[0][147] =   0.1556   ; coordinate[1][147] =   0.0652   ; 		
		sensorName[148] = "MEG0632"          ; coordinate[0][148] =   0.1556   ; coordinate[1][148] =   0.0652   ; 		
		sensorName[149] = "MEG0642"          ; coordinate[0][149] =   0.2652   ; coordinate[1][149] =   0.1296   ;
		sensorName[150] = "MEG0643"          ; coordinate[0][150] =   0.2652   ; coordinate[1][150] =   0.1296   ;
		sensorName[151] = "MEG0713"          ; coordinate[0][151] =  0.03784   ; coordinate[1][151] =   0.0668   ; 		
		sensorName[152] = "MEG0712"          ; coordinate[0][152] =  0.03784   ; coordinate[1][152] =   0.0668   ; 		
		sensorName[153] = "MEG0723"          ; coordinate[0][153] =  0.03784   ; coordinate[1][153] =  -0.0672   ;
		sensorName[154] = "MEG0722"          ; coordinate[0][154] =  0.03784   ; coordinate[1][154] =  -0.0672   ;
		sensorName[155] = "MEG0733"          ; coordinate[0][155] = -0.08560   ; coordinate[1][155] =  -0.0684   ; 		
		sensorName[156] = "MEG0732"          ; coordinate[0][156] = -0.08560   ; coordinate[1][156] =  -0.0684   ; 		
		sensorName[157] = "MEG0743"          ; coordinate[0][157] = -0.08720   ; coordinate[1][157] =    0.068   ;
		sensorName[158] = "MEG0742"          ; coordinate[0][158] = -0.08720   ; coordinate[1][158] =    0.068   ;
		sensorName[159] = "MEG0813"          ; coordinate[0][159] =    0.576   ; coordinate[1][159] = -0.000399   ; 		
		sensorName[160] = "MEG0812"          ; coordinate[0][160] =    0.576   ; coordinate[1][160] = -0.000399   ; 		
		sensorName[161] = "MEG0822"          ; coordinate[0][161] =    0.484   ; coordinate[1][161] =  -0.000367   ;
		sensorName[162] = "MEG0823"          ; coordinate[0][162] =    0.484   ; coordinate[1][162] =  -0.000367   ;
		sensorName[163] = "MEG0913"          ; coordinate[0][163] =    0.564   ; coordinate[1][163] =   -0.134   ; 		
		sensorName[164] = "MEG0912"          ; coordinate[0][164] =    0.564   ; coordinate[1][164] =   -0.134   ; 
		sensorName[165] = "MEG0923"          ; coordinate[0][165] =    0.524   ; coordinate[1][165] =  -0.2676   ;
		sensorName[166] = "MEG0922"          ; coordinate[0][166] =    0.524   ; coordinate[1][166] =  -0.2676   ;
		sensorName[167] = "MEG0932"          ; coordinate[0][167] =    0.420   ; coordinate[1][167] =  -0.2596   ; 		
		sensorName[168] = "MEG0933"          ; coordinate[0][168] =    0.420   ; coordinate[1][168] =  -0.2596   ; 		
		sensorName[169] = "MEG0942"          ; coordinate[0][169] =    0.472   ; coordinate[1][169] =   -0.1248   ;
		sensorName[170] = "MEG0943"          ; coordinate[0][170] =    0.472   ; coordinate[1][170] =   -0.1248   ;
		sensorName[171] = "MEG1013"          ; coordinate[0][171] =   0.3824   ; coordinate[1][171] =  -0.00035   ; 		
		sensorName[172] = "MEG1012"          ; coordinate[0][172] =   0.3824   ; coordinate[1][172] =  -0.00035   ; 		 
		sensorName[173] = "MEG1023"          ; coordinate[0][173] =   0.3692   ; coordinate[1][173] = -0.126     ;
		sensorName[174] = "MEG1022"          ; coordinate[0][174] =   0.3692   ; coordinate[1][174] = -0.126     ;
		sensorName[175] = "MEG1032"          ; coordinate[0][175] =   0.2648   ; coordinate[1][175] =  -0.1296   ; 		
		sensorName[176] = "MEG1033"          ; coordinate[0][176] =   0.2648   ; coordinate[1][176] =  -0.1296   ; 		
		sensorName[177] = "MEG1043"          ; coordinate[0][177] =   0.1564   ; coordinate[1][177] =  -0.0652   ;
		sensorName[178] = "MEG1042"          ; coordinate[0][178] =   0.1564   ; coordinate[1][178] =  -0.0652   ;
		sensorName[179] = "MEG1112"          ; coordinate[0][179] =   0.1488   ; coordinate[1][179] =  -0.1924   ; 		
		sensorName[180] = "MEG1113"          ; coordinate[0][180] =   0.1488   ; coordinate[1][180] =  -0.1924   ; 		
		sensorName[181] = "MEG1123"          ; coordinate[0][181] =   0.1636   ; coordinate[1][181] =  -0.3204   ;
		sensorName[182] = "MEG1122"          ; coordinate[0][182] =   0.1636   ; coordinate[1][182] =  -0.3204   ;
		sensorName[183] = "MEG1133"          ; coordinate[0][183] =    0.025   ; coordinate[1][183] =   -0.3396   ; 		
		sensorName[184] = "MEG1132"          ; coordinate[0][184] =    0.025   ; coordinate[1][184] =   -0.3396   ; 		
		sensorName[185] = "MEG1142"          ; coordinate[0][185] =  0.02332   ; coordinate[1][185] =  -0.2012   ;
		sensorName[186] = "MEG1143"          ; coordinate[0][186] =  0.02332   ; coordinate[1][186] =  -0.2012   ;
		sensorName[187] = "MEG1213"          ; coordinate[0][187] =    0.452   ; coordinate[1][187] =  -0.3956   ; 		
		sensorName[188] = "MEG1212"          ; coordinate[0][188] =    0.452   ; coordinate[1][188] =  -0.3956   ; 		
		sensorName[189] = "MEG1223"          ; coordinate[0][189] =   0.3304   ; coordinate[1][189] =   -0.504   ;
		sensorName[190] = "MEG1222"          ; coordinate[0][190] =   0.3304   ; coordinate[1][190] =   -0.504   ;
		sensorName[191] = "MEG1232"          ; coordinate[0][191] =   0.3196   ; coordinate[1][191] =  -0.3744   ; 		
		sensorName[192] = "MEG1233"          ; coordinate[0][192] =   0.3196   ; coordinate[1][192] =  -0.3744   ; 		
		sensorName[193] = "MEG1243"          ; coordinate[0][193] =   0.2848   ; coordinate[1][193] =  -0.2628   ;
		sensorName[194] = "MEG1242"          ; coordinate[0][194] =   0.2848   ; coordinate[1][194] =  -0.2628   ;
		sensorName[195] = "MEG1312"          ; coordinate[0][195] =    0.182   ; coordinate[1][195] =   -0.444   ; 		
		sensorName[196] = "MEG1313"          ; coordinate[0][196] =    0.182   ; coordinate[1][196] =   -0.444   ; 		
		sensorName[197] = "MEG1323"          ; coordinate[0][197] =   0.1756   ; coordinate[1][197] =   -0.572   ;
		sensorName[198] = "MEG1322"          ; coordinate[0][198] =   0.1756   ; coordinate[1][198] =   -0.572   ;
		sensorName[199] = "MEG1333"          ; coordinate[0][199] =-0.006120   ; coordinate[1][199] =   -0.604   ; 		
		sensorName[200] = "MEG1332"          ; coordinate[0][200] =-0.006120   ; coordinate[1][200] =   -0.604   ; 		
		sensorName[201] = "MEG1342"          ; coordinate[0][201] =  0.020640   ; coordinate[1][201] =   -0.472   ;
		sensorName[202] = "MEG1343"          ; coordinate[0][202] =  0.020640   ; coordinate[1][202] =   -0.472   ;
		sensorName[203] = "MEG1412"          ; coordinate[0][203] =   0.3752   ; coordinate[1][203] =   -0.608   ; 		
		sensorName[204] = "MEG1413"          ; coordinate[0][204] =   0.3752   ; coordinate[1][204] =   -0.608   ; 		
		sensorName[205] = "MEG1423"          ; coordinate[0][205] =    0.330   ; coordinate[1][205] =   -0.748   ;
		sensorName[206] = "MEG1422"          ; coordinate[0][206] =    0.330   ; coordinate[1][206] =   -0.748   ;
		sensorName[207] = "MEG1433"          ; coordinate[0][207] =   0.0988   ; coordinate[1][207] =   -0.828   ; 		
		sensorName[208] = "MEG1432"          ; coordinate[0][208] =   0.0988   ; coordinate[1][208] =   -0.828   ; 		
		sensorName[209] = "MEG1442"          ; coordinate[0][209] =   0.1928   ; coordinate[1][209] =   -0.692   ;
		sensorName[210] = "MEG1443"          ; coordinate[0][210] =   0.1928   ; coordinate[1][210] =   -0.692   ;
		sensorName[211] = "MEG1512"          ; coordinate[0][211] = -0.02148   ; coordinate[1][211] =    0.732   ; 		
		sensorName[212] = "MEG1513"          ; coordinate[0][212] = -0.02148   ; coordinate[1][212] =    0.732   ; 		
		sensorName[213] = "MEG1522"          ; coordinate[0][213] =  -0.2436   ; coordinate[1][213] =    0.688   ;
		sensorName[214] = "MEG1523"          ; coordinate[0][214] =  -0.2436   ; coordinate[1][214] =    0.688   ;
		sensorName[215] = "MEG1533"          ; coordinate[0][215] =  -0.4040   ; coordinate[1][215] =    0.732   ; 		
		sensorName[216] = "MEG1532"          ; coordinate[0][216] =  -0.4040   ; coordinate[1][216] =    0.732   ; 
		sensorName[217] = "MEG1543"          ; coordinate[0][217] =  -0.1576   ; coordinate[1][217] =    0.820   ;
		sensorName[218] = "MEG1542"          ; coordinate[0][218] =  -0.1576   ; coordinate[1][218] =    0.820   ;
		sensorName[219] = "MEG1613"          ; coordinate[0][219] =  -0.1920   ; coordinate[1][219] =    0.576   ; 		
		sensorName[220] = "MEG1612"          ; coordinate[0][220] =  -0.1920   ; coordinate[1][220] =    0.576   ;
		sensorName[221] = "MEG1622"          ; coordinate[0][221] =  -0.1476   ; coordinate[1][221] =    0.456   ;
		sensorName[222] = "MEG1623"          ; coordinate[0][222] =  -0.1476   ; coordinate[1][222] =    0.456   ;
		sensorName[223] = "MEG1632"          ; coordinate[0][223] =  -0.3000   ; coordinate[1][223] =   0.3728   ;
		sensorName[224] = "MEG1633"          ; coordinate[0][224] =  -0.3000   ; coordinate[1][224] =   0.3728   ;
		sensorName[225] = "MEG1643"          ; coordinate[0][225] =  -0.3612   ; coordinate[1][225] =    0.488   ;
		sensorName[226] = "MEG1642"          ; coordinate[0][226] =  -0.3612   ; coordinate[1][226] =    0.488   ;
		sensorName[227] = "MEG1713"          ; coordinate[0][227] =  -0.6040   ; coordinate[1][227] =    0.576   ; 		
		sensorName[228] = "MEG1712"          ; coordinate[0][228] =  -0.6040   ; coordinate[1][228] =    0.576   ;
		sensorName[229] = "MEG1722"          ; coordinate[0][229] =  -0.4440   ; coordinate[1][229] =    0.580   ;
		sensorName[230] = "MEG1723"          ; coordinate[0][230] =  -0.4440   ; coordinate[1][230] =    0.580   ;
		sensorName[231] = "MEG1732"          ; coordinate[0][231] =  -0.5960   ; coordinate[1][231] =    0.416   ;
		sensorName[232] = "MEG1733"          ; coordinate[0][232] =  -0.5960   ; coordinate[1][232] =    0.416   ;
		sensorName[233] = "MEG1743"          ; coordinate[0][233] =  -0.7480   ; coordinate[1][233] =   0.3676   ; 		
		sensorName[234] = "MEG1742"          ; coordinate[0][234] =  -0.7480   ; coordinate[1][234] =   0.3676   ;
		sensorName[235] = "MEG1813"          ; coordinate[0][235] =  -0.1204   ; coordinate[1][235] =   0.3296   ;
		sensorName[236] = "MEG1812"          ; coordinate[0][236] =  -0.1204   ; coordinate[1][236] =   0.3296   ;
		sensorName[237] = "MEG1822"          ; coordinate[0][237] =  -0.1064   ; coordinate[1][237] =   0.1992   ;
		sensorName[238] = "MEG1823"          ; coordinate[0][238] =  -0.1064   ; coordinate[1][238] =   0.1992   ;
		sensorName[239] = "MEG1832"          ; coordinate[0][239] =  -0.2104   ; coordinate[1][239] =   0.0704   ;
		sensorName[240] = "MEG1833"          ; coordinate[0][240] =  -0.2104   ; coordinate[1][240] =   0.0704   ;
		sensorName[241] = "MEG1843"          ; coordinate[0][241] =  -0.2608   ; coordinate[1][241] =   0.2296   ; 		
		sensorName[242] = "MEG1842"          ; coordinate[0][242] =  -0.2608   ; coordinate[1][242] =   0.2296   ;
		sensorName[243] = "MEG1912"          ; coordinate[0][243] =  -0.4120   ; coordinate[1][243] =   0.2444   ; 		
		sensorName[244] = "MEG1913"          ; coordinate[0][244] =  -0.4120   ; coordinate[1][244] =   0.2444   ;
		sensorName[245] = "MEG1923"          ; coordinate[0][245] =  -0.5760   ; coordinate[1][245] =   0.1868   ;
		sensorName[246] = "MEG1922"          ; coordinate[0][246] =  -0.5760   ; coordinate[1][246] =   0.1868   ;
		sensorName[247] = "MEG1932"          ; coordinate[0][247] =  -0.6920   ; coordinate[1][247] =   0.2184   ;
		sensorName[248] = "MEG1933"          ; coordinate[0][248] =  -0.6920   ; coordinate[1][248] =   0.2184   ;
		sensorName[249] = "MEG1943"          ; coordinate[0][249] =  -0.4920   ; coordinate[1][249] =   0.3540   ; 		
		sensorName[250] = "MEG1942"          ; coordinate[0][250] =  -0.4920   ; coordinate[1][250] =   0.3540   ;
		sensorName[251] = "MEG2013"          ; coordinate[0][251] =  -0.3400   ; coordinate[1][251] =   0.0788   ;
		sensorName[252] = "MEG2012"          ; coordinate[0][252] =  -0.3400   ; coordinate[1][252] =   0.0788   ;
		sensorName[253] = "MEG2023"          ; coordinate[0][253] =  -0.3404   ; coordinate[1][253] =  -0.0788   ;
		sensorName[254] = "MEG2022"          ; coordinate[0][254] =  -0.3404   ; coordinate[1][254] =  -0.0788   ;
		sensorName[255] = "MEG2032"          ; coordinate[0][255] =  -0.4680   ; coordinate[1][255] =  -0.0816   ; 		
		sensorName[256] = "MEG2033"          ; coordinate[0][256] =  -0.4680   ; coordinate[1][256] =  -0.0816   ; 		
		sensorName[257] = "MEG2042"          ; coordinate[0][257] =  -0.4680   ; coordinate[1][257] =   0.0820   ;
		sensorName[258] = "MEG2043"          ; coordinate[0][258] =  -0.4680   ; coordinate[1][258] =   0.0820   ;
		sensorName[259] = "MEG2113"          ; coordinate[0][259] =  -0.6040   ; coordinate[1][259] =   0.0      ; 		
		sensorName[260] = "MEG2112"          ; coordinate[0][260] =  -0.6040   ; coordinate[1][260] =   0.0      ; 		
		sensorName[261] = "MEG2122"          ; coordinate[0][261] =  -0.7240   ; coordinate[1][261] =   0.0      ;
		sensorName[262] = "MEG2123"          ; coordinate[0][262] =  -0.7240   ; coordinate[1][262] =   0.0      ;
		sensorName[263] = "MEG2133"          ; coordinate[0][263] =  -0.8200   ; coordinate[1][263] =  -0.1272   ;
		sensorName[264] = "MEG2132"          ; coordinate[0][264] =  -0.8200   ; coordinate[1][264] =  -0.1272   ;
		sensorName[265] = "MEG2143"          ; coordinate[0][265] =  -0.8200   ; coordinate[1][265] =   0.1280   ; 		
		sensorName[266] = "MEG2142"          ; coordinate[0][266] =  -0.8200   ; coordinate[1][266] =   0.1280   ; 		
		sensorName[267] = "MEG2212"          ; coordinate[0][267] =  -0.1060   ; coordinate[1][267] =  -0.1988   ;
		sensorName[268] = "MEG2213"          ; coordinate[0][268] =  -0.1060   ; coordinate[1][268] =  -0.1988   ;
		sensorName[269] = "MEG2223"          ; coordinate[0][269] =  -0.1188   ; coordinate[1][269] =  -0.3292   ;
		sensorName[270] = "MEG2222"          ; coordinate[0][270] =  -0.1188   ; coordinate[1][270] =  -0.3292   ;
		sensorName[271] = "MEG2233"          ; coordinate[0][271] =  -0.2612   ; coordinate[1][271] =   -0.230   ; 		
		sensorName[272] = "MEG2232"          ; coordinate[0][272] =  -0.2612   ; coordinate[1][272] =   -0.230   ;
		sensorName[273] = "MEG2242"          ; coordinate[0][273] =  -0.2104   ; coordinate[1][273] =  -0.0708   ;
		sensorName[274] = "MEG2243"          ; coordinate[0][274] =  -0.2104   ; coordinate[1][274] =  -0.0708   ;
		sensorName[275] = "MEG2312"          ; coordinate[0][275] =  -0.4120   ; coordinate[1][275] =  -0.2444   ; 		
		sensorName[276] = "MEG2313"          ; coordinate[0][276] =  -0.4120   ; coordinate[1][276] =  -0.2444   ;
		sensorName[277] = "MEG2323"          ; coordinate[0][277] =  -0.4920   ; coordinate[1][277] =   -0.354   ;
		sensorName[278] = "MEG2322"          ; coordinate[0][278] =  -0.4920   ; coordinate[1][278] =   -0.354   ;
		sensorName[279] = "MEG2332"          ; coordinate[0][279] =  -0.6920   ; coordinate[1][279] =  -0.2176   ;
		sensorName[280] = "MEG2333"          ; coordinate[0][280] =  -0.6920   ; coordinate[1][280] =  -0.2176   ;
		sensorName[281] = "MEG2343"          ; coordinate[0][281] =  -0.5760   ; coordinate[1][281] =  -0.1856   ; 		
		sensorName[282] = "MEG2342"          ; coordinate[0][282] =  -0.5760   ; coordinate[1][282] =  -0.1856   ;
		sensorName[283] = "MEG2412"          ; coordinate[0][283] =  -0.1464   ; coordinate[1][283] =   -0.456   ;
		sensorName[284] = "MEG2413"          ; coordinate[0][284] =  -0.1464   ; coordinate[1][284] =   -0.456   ;
		sensorName[285] = "MEG2423"          ; coordinate[0][285] =  -0.1912   ; coordinate[1][285] =   -0.576   ;
		sensorName[286] = "MEG2422"          ; coordinate[0][286] =  -0.1912   ; coordinate[1][286] =   -0.576   ;
		sensorName[287] = "MEG2433"          ; coordinate[0][287] =  -0.3608   ; coordinate[1][287] =   -0.488   ; 		
		sensorName[288] = "MEG2432"          ; coordinate[0][288] =  -0.3608   ; coordinate[1][288] =   -0.488   ;
		sensorName[289] = "MEG2442"          ; coordinate[0][289] =  -0.3000   ; coordinate[1][289] =  -0.3728   ;
		sensorName[290] = "MEG2443"          ; coordinate[0][290] =  -0.3000   ; coordinate[1][290] =  -0.3728   ;
		sensorName[291] = "MEG2512"          ; coordinate[0][291] =  -0.5960   ; coordinate[1][291] =   -0.416   ; 		
		sensorName[292] = "MEG2513"          ; coordinate[0][292] =  -0.5960   ; coordinate[1][292] =   -0.416   ;
		sensorName[293] = "MEG2522"          ; coordinate[0][293] =  -0.4440   ; coordinate[1][293] =   -0.580   ;
		sensorName[294] = "MEG2523"          ; coordinate[0][294] =  -0.4440   ; coordinate[1][294] =   -0.580   ;
		sensorName[295] = "MEG2533"          ; coordinate[0][295] =  -0.6040   ; coordinate[1][295] =  -0.5720   ; 		
		sensorName[296] = "MEG2532"          ; coordinate[0][296] =  -0.6040   ; coordinate[1][296] =  -0.5720   ; 		
		sensorName[297] = "MEG2543"          ; coordinate[0][297] =  -0.7480   ; coordinate[1][297] =  -0.3668   ;
		sensorName[298] = "MEG2542"          ; coordinate[0][298] =  -0.7480   ; coordinate[1][298] =  -0.3668   ;
		sensorName[299] = "MEG2612"          ; coordinate[0][299] =-0.022120   ; coordinate[1][299] =   -0.728   ; 		
		sensorName[300] = "MEG2613"          ; coordinate[0][300] =-0.022120   ; coordinate[1][300] =   -0.728   ; 		
		sensorName[301] = "MEG2623"          ; coordinate[0][301] =  -0.1584   ; coordinate[1][301] =    -0.82   ;
		sensorName[302] = "MEG2622"          ; coordinate[0][302] =  -0.1584   ; coordinate[1][302] =    -0.82   ;
		sensorName[303] = "MEG2633"          ; coordinate[0][303] =  -0.4040   ; coordinate[1][303] =   -0.732   ;
		sensorName[304] = "MEG2632"          ; coordinate[0][304] =  -0.4040   ; coordinate[1][304] =   -0.732   ;
		sensorName[305] = "MEG2642"          ; coordinate[0][305] =  -0.2440   ; coordinate[1][305] =   -0.688   ; 		
		sensorName[306] = "MEG2643"          ; coordinate[0][306] =  -0.2440   ; coordinate[1][306] =   -0.688   ; 		
	}   
  
    /**
     * Loads 145 named regions with three coordinates each, writing row 2 as well. The values reach
     * the tens, far larger than the flat tables' values below 1. getX and getY bring them to a
     * comparable range by multiplying by 0.0115 or 0.0150, picking which coordinate to use from
     * projection.
     */
    public void setSourceSpace()
    {	
		// 145 is the count getX and getY match to apply this table's projection formulas. Under
		// any other count these coordinates would only be multiplied by 1.15, giving values near
		// 100.
		totalChannels = 145;
		// Amyg L is (7.27, 23.03, 23.68). Through getX and getY it becomes (0.0836, 0.2648) for
		// Transversal, (-0.3948, 0.0836) for Sagittal and (-0.3948, 0.2648) for Coronal.
		sensorName[  1] = "Amyg L"                  ; coordinate[0][  1] =   7.27   ; coordinate[1][  1] =  23.03   ; coordinate[2][  1] =  23.68   ; 
		sensorName[  2] = "Amyg R"                  ; coordinate[0][  2] =   7.79   ; coordinate[1][  2] = -20.37   ; coordinate[2][  2] =  27.66   ; 
		sensorName[  3] = "AC C"                    ; coordinate[0][  3] =  15.12   ; coordinate[1][  3] =   3.83   ; coordinate[2][  3] =  36.22   ;
		sensorName[  4] = "AC L"                    ; coordinate[0][  4] =  14.92   ; coordinate[1][  4] =   8.45   ; coordinate[2][  4] =  36.04   ; 
		sensorName[  5] = "AC R"                    ; coordinate[0][  5] =  15.39   ; coordinate[1][  5] =  -0.89   ; coordinate[2][  5] =  36.53   ; 
		sensorName[  6] = "AN L"                    ; coordinate[0][  6] =   4.58   ; coordinate[1][  6] =  15.37   ; coordinate[2][  6] =  52.86   ; 
		sensorName[  7] = "AN R"                    ; coordinate[0][  7] =   5.83   ; coordinate[1][  7] =  -5.98   ; coordinate[2][  7] =  53.89   ; 
		sensorName[  8] = "BA 1 L"                  ; coordinate[0][  8] =  -9.73   ; coordinate[1][  8] =  51.59   ; coordinate[2][  8] =  84.43   ; 
		sensorName[  9] = "BA 1 R"                  ; coordinate[0][  9] =  -6.62   ; coordinate[1][  9] = -42.14   ; coordinate[2][  9] =  91.14   ; 
		sensorName[ 10] = "BA 10 L"                 ; coordinate[0][ 10] =  71.18   ; coordinate[1][ 10] =  26.07   ; coordinate[2][ 10] =  40.69   ;
		sensorName[ 11] = "BA 10 R"                 ; coordinate[0][ 11] =  71.85   ; coordinate[1][ 11] = -19.18   ; coordinate[2][ 11] =  38.11   ;
		sensorName[ 12] = "BA 11 L"                 ; coordinate[0][ 12] =  56.70   ; coordinate[1][ 12] =  16.39   ; coordinate[2][ 12] =  15.61   ;
		sensorName[ 13] = "BA 11 R"                 ; coordinate[0][ 13] =  57.44   ; coordinate[1][ 13] = -13.61   ; coordinate[2][ 13] =  15.54   ;
		sensorName[ 14] = "BA 13 L"                 ; coordinate[0][ 14] =   2.28   ; coordinate[1][ 14] =  41.85   ; coordinate[2][ 14] =  46.49   ;
		sensorName[ 15] = "BA 13 R"                 ; coordinate[0][ 15] =   5.64   ; coordinate[1][ 15] = -38.39   ; coordinate[2][ 15] =  50.97   ; 
		sensorName[ 16] = "BA 17 L"                 ; coordinate[0][ 16] = -79.88   ; coordinate[1][ 16] =  11.59   ; coordinate[2][ 16] =  46.03   ; 
		sensorName[ 17] = "BA 17 R"                 ; coordinate[0][ 17] = -80.33   ; coordinate[1][ 17] = -11.80   ; coordinate[2][ 17] =  46.84   ;
		sensorName[ 18] = "BA 18 C"                 ; coordinate[0][ 18] = -77.09   ; coordinate[1][ 18] =   0.24   ; coordinate[2][ 18] =  61.39   ;
		sensorName[ 19] = "BA 18 L"                 ; coordinate[0][ 19] = -80.46   ; coordinate[1][ 19] =  23.83   ; coordinate[2][ 19] =  48.57   ; 
		sensorName[ 20] = "BA 18 R"                 ; coordinate[0][ 20] = -77.75   ; coordinate[1][ 20] = -22.40   ; coordinate[2][ 20] =  52.56   ;
		sensorName[ 21] = "BA 19 L"                 ; coordinate[0][ 21] = -71.66   ; coordinate[1][ 21] =  30.41   ; coordinate[2][ 21] =  59.57   ; 
		sensorName[ 22] = "BA 19 R"                 ; coordinate[0][ 22] = -69.32   ; coordinate[1][ 22] = -28.56   ; coordinate[2][ 22] =  63.47   ;
		sensorName[ 23] = "BA 2 L"                  ; coordinate[0][ 23] = -12.45   ; coordinate[1][ 23] =  49.42   ; coordinate[2][ 23] =  77.57   ;
		sensorName[ 24] = "BA 2 R"                  ; coordinate[0][ 24] =  -9.49   ; coordinate[1][ 24] = -41.61   ; coordinate[2][ 24] =  84.57   ; 
		sensorName[ 25] = "BA 20 L"                 ; coordinate[0][ 25] =  -9.04   ; coordinate[1][ 25] =  44.07   ; coordinate[2][ 25] =  11.07   ;
		sensorName[ 26] = "BA 20 R"                 ; coordinate[0][ 26] =  -9.03   ; coordinate[1][ 26] = -42.83   ; coordinate[2][ 26] =  18.73   ;
		sensorName[ 27] = "BA 21 L"                 ; coordinate[0][ 27] =  -9.21   ; coordinate[1][ 27] =  57.60   ; coordinate[2][ 27] =  26.86   ;
		sensorName[ 28] = "BA 21 R"                 ; coordinate[0][ 28] =  -5.78   ; coordinate[1][ 28] = -55.25   ; coordinate[2][ 28] =  33.44   ;
		sensorName[ 29] = "BA 22 L"                 ; coordinate[0][ 29] = -17.71   ; coordinate[1][ 29] =  56.31   ; coordinate[2][ 29] =  40.75   ; 
		sensorName[ 30] = "BA 22 R"                 ; coordinate[0][ 30] = -14.58   ; coordinate[1][ 30] = -54.23   ; coordinate[2][ 30] =  49.27   ;
		sensorName[ 31] = "BA 23 L"                 ; coordinate[0][ 31] = -33.15   ; coordinate[1][ 31] =   7.18   ; coordinate[2][ 31] =  65.27   ;
		sensorName[ 32] = "BA 23 R"                 ; coordinate[0][ 32] = -37.00   ; coordinate[1][ 32] =  -1.15   ; coordinate[2][ 32] =  65.26   ;
		sensorName[ 33] = "BA 24 L"                 ; coordinate[0][ 33] =  17.41   ; coordinate[1][ 33] =  11.24   ; coordinate[2][ 33] =  74.46   ;
		sensorName[ 34] = "BA 24 R"                 ; coordinate[0][ 34] =  17.92   ; coordinate[1][ 34] =  -0.57   ; coordinate[2][ 34] =  74.84   ; 
		sensorName[ 35] = "BA 25 L"                 ; coordinate[0][ 35] =  27.92   ; coordinate[1][ 35] =   6.14   ; coordinate[2][ 35] =  22.67   ;
		sensorName[ 36] = "BA 25 R"                 ; coordinate[0][ 36] =  28.24   ; coordinate[1][ 36] =  -1.47   ; coordinate[2][ 36] =  23.19   ;
		sensorName[ 37] = "BA 27 L"                 ; coordinate[0][ 37] = -19.77   ; coordinate[1][ 37] =  19.63   ; coordinate[2][ 37] =  38.50   ; 
		sensorName[ 38] = "BA 27 R"                 ; coordinate[0][ 38] = -18.10   ; coordinate[1][ 38] = -16.32   ; coordinate[2][ 38] =  41.00   ; 
		sensorName[ 39] = "BA 28 L"                 ; coordinate[0][ 39] =   6.39   ; coordinate[1][ 39] =  19.72   ; coordinate[2][ 39] =  14.43   ; 
		sensorName[ 40] = "BA 28 R"                 ; coordinate[0][ 40] =   5.89   ; coordinate[1][ 40] = -16.32   ; coordinate[2][ 40] =  19.24   ; 
		sensorName[ 41] = "BA 29 L"                 ; coordinate[0][ 41] = -34.67   ; coordinate[1][ 41] =  15.02   ; coordinate[2][ 41] =  49.42   ; 
		sensorName[ 42] = "BA 29 R"                 ; coordinate[0][ 42] = -21.78   ; coordinate[1][ 42] = -36.91   ; coordinate[2][ 42] =  57.67   ; 
		sensorName[ 43] = "BA 3 L"                  ; coordinate[0][ 43] = -11.42   ; coordinate[1][ 43] =  40.26   ; coordinate[2][ 43] =  85.68   ;
		sensorName[ 44] = "BA 3 R"                  ; coordinate[0][ 44] =  -9.36   ; coordinate[1][ 44] = -30.13   ; coordinate[2][ 44] =  91.94   ;
		sensorName[ 45] = "BA 30 L"                 ; coordinate[0][ 45] = -49.05   ; coordinate[1][ 45] =   9.18   ; coordinate[2][ 45] =  50.92   ; 
		sensorName[ 46] = "BA 30 R"                 ; coordinate[0][ 46] = -45.70   ; coordinate[1][ 46] =  -7.87   ; coordinate[2][ 46] =  51.82   ; 
		sensorName[ 47] = "BA 31 L"                 ; coordinate[0][ 47] = -36.56   ; coordinate[1][ 47] =  10.11   ; coordinate[2][ 47] =  75.37   ; 
		sensorName[ 48] = "BA 31 R"                 ; coordinate[0][ 48] = -35.88   ; coordinate[1][ 48] =  -5.89   ; coordinate[2][ 48] =  75.03   ;
		sensorName[ 49] = "BA 32 L"                 ; coordinate[0][ 49] =  47.94   ; coordinate[1][ 49] =  12.47   ; coordinate[2][ 49] =  57.83   ;
		sensorName[ 50] = "BA 32 R"                 ; coordinate[0][ 50] =  48.33   ; coordinate[1][ 50] =  -3.14   ; coordinate[2][ 50] =  58.99   ; 
		sensorName[ 51] = "BA 33 L"                 ; coordinate[0][ 51] =  33.21   ; coordinate[1][ 51] =  11.01   ; coordinate[2][ 51] =  61.94   ;
		sensorName[ 52] = "BA 33 R"                 ; coordinate[0][ 52] =  33.83   ; coordinate[1][ 52] =  -1.36   ; coordinate[2][ 52] =  62.53   ; 
		sensorName[ 53] = "BA 34 L"                 ; coordinate[0][ 53] =  10.72   ; coordinate[1][ 53] =  16.91   ; coordinate[2][ 53] =  21.41   ;
		sensorName[ 54] = "BA 34 R"                 ; coordinate[0][ 54] =  12.92   ; coordinate[1][ 54] = -14.44   ; coordinate[2][ 54] =  24.21   ;
		sensorName[ 55] = "BA 35 L"                 ; coordinate[0][ 55] =  -9.16   ; coordinate[1][ 55] =  24.97   ; coordinate[2][ 55] =  21.26   ;
		sensorName[ 56] = "BA 35 R"                 ; coordinate[0][ 56] =  -8.63   ; coordinate[1][ 56] = -18.71   ; coordinate[2][ 56] =  27.57   ;
		sensorName[ 57] = "BA 36 L"                 ; coordinate[0][ 57] = -10.06   ; coordinate[1][ 57] =  30.07   ; coordinate[2][ 57] =  16.31   ;	
		sensorName[ 58] = "BA 36 R"                 ; coordinate[0][ 58] = -10.81   ; coordinate[1][ 58] = -24.52   ; coordinate[2][ 58] =  22.85   ;
		sensorName[ 59] = "BA 37 L"                 ; coordinate[0][ 59] = -42.35   ; coordinate[1][ 59] =  46.71   ; coordinate[2][ 59] =  27.39   ;
		sensorName[ 60] = "BA 37 R"                 ; coordinate[0][ 60] = -42.97   ; coordinate[1][ 60] = -44.57   ; coordinate[2][ 60] =  35.42   ;
		sensorName[ 61] = "BA 38 L"                 ; coordinate[0][ 61] =  20.44   ; coordinate[1][ 61] =  41.34   ; coordinate[2][ 61] =   7.54   ;
		sensorName[ 62] = "BA 38 R"                 ; coordinate[0][ 62] =  24.35   ; coordinate[1][ 62] = -37.91   ; coordinate[2][ 62] =  12.05   ;
		sensorName[ 63] = "BA 39 L"                 ; coordinate[0][ 63] = -53.88   ; coordinate[1][ 63] =  49.41   ; coordinate[2][ 63] =  64.11   ;
		sensorName[ 64] = "BA 39 R"                 ; coordinate[0][ 64] = -51.85   ; coordinate[1][ 64] = -47.20   ; coordinate[2][ 64] =  70.29   ;
		sensorName[ 65] = "BA 4 L"                  ; coordinate[0][ 65] =  -7.33   ; coordinate[1][ 65] =  36.86   ; coordinate[2][ 65] =  84.08   ;
		sensorName[ 66] = "BA 4 R"                  ; coordinate[0][ 66] =  -7.67   ; coordinate[1][ 66] = -26.14   ; coordinate[2][ 66] =  91.43   ;
		sensorName[ 67] = "BA 40 L"                 ; coordinate[0][ 67] = -27.63   ; coordinate[1][ 67] =  52.64   ; coordinate[2][ 67] =  74.22   ; 
		sensorName[ 68] = "BA 40 R"                 ; coordinate[0][ 68] = -26.77   ; coordinate[1][ 68] = -47.45   ; coordinate[2][ 68] =  82.34   ;
		sensorName[ 69] = "BA 41 L"                 ; coordinate[0][ 69] = -14.30   ; coordinate[1][ 69] =  47.79   ; coordinate[2][ 69] =  46.25   ;
		sensorName[ 70] = "BA 41 R"                 ; coordinate[0][ 70] = -13.05   ; coordinate[1][ 70] = -44.83   ; coordinate[2][ 70] =  53.75   ;
		sensorName[ 71] = "BA 42 L"                 ; coordinate[0][ 71] = -13.57   ; coordinate[1][ 71] =  60.69   ; coordinate[2][ 71] =  46.16   ;
		sensorName[ 72] = "BA 42 R"                 ; coordinate[0][ 72] =  -8.16   ; coordinate[1][ 72] = -56.50   ; coordinate[2][ 72] =  55.00   ; 
		sensorName[ 73] = "BA 43 L"                 ; coordinate[0][ 73] =   0.13   ; coordinate[1][ 73] =  55.99   ; coordinate[2][ 73] =  47.34   ;
		sensorName[ 74] = "BA 43 R"                 ; coordinate[0][ 74] =   3.80   ; coordinate[1][ 74] = -49.47   ; coordinate[2][ 74] =  55.88   ; 
		sensorName[ 75] = "BA 44 L"                 ; coordinate[0][ 75] =  23.63   ; coordinate[1][ 75] =  53.68   ; coordinate[2][ 75] =  47.29   ; 
		sensorName[ 76] = "BA 44 R"                 ; coordinate[0][ 76] =  27.09   ; coordinate[1][ 76] = -46.19   ; coordinate[2][ 76] =  53.65   ; 
		sensorName[ 77] = "BA 45 L"                 ; coordinate[0][ 77] =  35.79   ; coordinate[1][ 77] =  54.28   ; coordinate[2][ 77] =  43.05   ; 
		sensorName[ 78] = "BA 45 R"                 ; coordinate[0][ 78] =  39.44   ; coordinate[1][ 78] = -46.85   ; coordinate[2][ 78] =  48.68   ; 
		sensorName[ 79] = "BA 46 L"                 ; coordinate[0][ 79] =  51.26   ; coordinate[1][ 79] =  50.86   ; coordinate[2][ 79] =  48.91   ; 
		sensorName[ 80] = "BA 46 R"                 ; coordinate[0][ 80] =  53.90   ; coordinate[1][ 80] = -42.79   ; coordinate[2][ 80] =  53.74   ; 
		sensorName[ 81] = "BA 47 L"                 ; coordinate[0][ 81] =  36.51   ; coordinate[1][ 81] =  37.59   ; coordinate[2][ 81] =  19.89   ; 
		sensorName[ 82] = "BA 47 R"                 ; coordinate[0][ 82] =  36.70   ; coordinate[1][ 82] = -33.52   ; coordinate[2][ 82] =  24.24   ; 
		sensorName[ 83] = "BA 5 L"                  ; coordinate[0][ 83] = -26.99   ; coordinate[1][ 83] =  16.37   ; coordinate[2][ 83] =  95.67   ;
		sensorName[ 84] = "BA 5 R"                  ; coordinate[0][ 84] = -26.04   ; coordinate[1][ 84] =  -8.89   ; coordinate[2][ 84] =  96.26   ; 
		sensorName[ 85] = "BA 6 L"                  ; coordinate[0][ 85] =  13.57   ; coordinate[1][ 85] =  28.94   ; coordinate[2][ 85] =  86.50   ;
		sensorName[ 86] = "BA 6 R"                  ; coordinate[0][ 86] =  14.38   ; coordinate[1][ 86] = -16.74   ; coordinate[2][ 86] =  90.61   ;
		sensorName[ 87] = "BA 7 L"                  ; coordinate[0][ 87] = -49.26   ; coordinate[1][ 87] =  17.10   ; coordinate[2][ 87] =  93.04   ;
		sensorName[ 88] = "BA 7 R"                  ; coordinate[0][ 88] = -48.21   ; coordinate[1][ 88] = -13.86   ; coordinate[2][ 88] =  92.04   ;
		sensorName[ 89] = "BA 8 L"                  ; coordinate[0][ 89] =  47.80   ; coordinate[1][ 89] =  26.26   ; coordinate[2][ 89] =  75.94   ;
		sensorName[ 90] = "BA 8 R"                  ; coordinate[0][ 90] =  49.05   ; coordinate[1][ 90] = -16.42   ; coordinate[2][ 90] =  79.63   ;
		sensorName[ 91] = "BA 9 L"                  ; coordinate[0][ 91] =  50.35   ; coordinate[1][ 91] =  35.48   ; coordinate[2][ 91] =  63.17   ;
		sensorName[ 92] = "BA 9 R"                  ; coordinate[0][ 92] =  51.85   ; coordinate[1][ 92] = -25.60   ; coordinate[2][ 92] =  65.61   ;
		sensorName[ 93] = "Caudate body L"          ; coordinate[0][ 93] =  26.15   ; coordinate[1][ 93] =  17.93   ; coordinate[2][ 93] =  50.64   ;
		sensorName[ 94] = "Caudate body R"          ; coordinate[0][ 94] =  27.70   ; coordinate[1][ 94] = -10.23   ; coordinate[2][ 94] =  51.94   ;
		sensorName[ 95] = "Caudate head L"          ; coordinate[0][ 95] =  27.49   ; coordinate[1][ 95] =  13.69   ; coordinate[2][ 95] =  38.09   ;
		sensorName[ 96] = "Caudate head R"          ; coordinate[0][ 96] =  28.43   ; coordinate[1][ 96] =  -5.35   ; coordinate[2][ 96] =  38.97   ;
		sensorName[ 97] = "Caudate tail L"          ; coordinate[0][ 97] = -23.59   ; coordinate[1][ 97] =  32.72   ; coordinate[2][ 97] =  48.15   ;
		sensorName[ 98] = "Caudate tail R"          ; coordinate[0][ 98] = -21.69   ; coordinate[1][ 98] = -27.13   ; coordinate[2][ 98] =  51.82   ; 
		sensorName[ 99] = "Corp Call C"             ; coordinate[0][ 99] =  13.88   ; coordinate[1][ 99] =   5.75   ; coordinate[2][ 99] =  59.01   ;
		sensorName[100] = "Corp Call L"             ; coordinate[0][100] =   6.40   ; coordinate[1][100] =  13.59   ; coordinate[2][100] =  63.79   ; 
		sensorName[101] = "Corp Call R"             ; coordinate[0][101] =   4.60   ; coordinate[1][101] =  -5.09   ; coordinate[2][101] =  64.96   ;
		sensorName[102] = "Dendate L"               ; coordinate[0][102] = -40.24   ; coordinate[1][102] =  14.17   ; coordinate[2][102] =  19.63   ;
		sensorName[103] = "Dendate R"               ; coordinate[0][103] = -39.13   ; coordinate[1][103] = -13.06   ; coordinate[2][103] =  22.45   ;
		sensorName[104] = "Hippocampus L"           ; coordinate[0][104] =  -8.34   ; coordinate[1][104] =  31.32   ; coordinate[2][104] =  28.21   ;
		sensorName[105] = "Hippocampus R"           ; coordinate[0][105] =  -5.59   ; coordinate[1][105] = -26.10   ; coordinate[2][105] =  31.85   ;
		// Unlike its neighbours, Hypothalamus has no side suffix. Names in this table are labels
		// only; getX and getY never parse them, so a suffix has no effect on placement.
		sensorName[106] = "Hypothalamus"            ; coordinate[0][106] =   7.13   ; coordinate[1][106] =   6.81   ; coordinate[2][106] =  28.96   ; 
		sensorName[107] = "Lat Dors Nucl L"         ; coordinate[0][107] =  -6.82   ; coordinate[1][107] =  19.50   ; coordinate[2][107] =  55.94   ;
		sensorName[108] = "Lat Dors Nucl R"         ; coordinate[0][108] =  -5.82   ; coordinate[1][108] = -11.25   ; coordinate[2][108] =  57.58   ; 
		sensorName[109] = "Lat Gen Body L"          ; coordinate[0][109] = -11.82   ; coordinate[1][109] =  25.97   ; coordinate[2][109] =  37.03   ;
		sensorName[110] = "Lat Gen Body R"          ; coordinate[0][110] =  -7.66   ; coordinate[1][110] = -22.35   ; coordinate[2][110] =  40.25   ;
		sensorName[111] = "Lat Glob Pall L"         ; coordinate[0][111] =   6.91   ; coordinate[1][111] =  25.26   ; coordinate[2][111] =  38.97   ;
		sensorName[112] = "Lat Glob Pall R"         ; coordinate[0][112] =   9.34   ; coordinate[1][112] = -19.43   ; coordinate[2][112] =  41.50   ;
		sensorName[113] = "Lat Post Nucl L"         ; coordinate[0][113] =  -8.64   ; coordinate[1][113] =  25.25   ; coordinate[2][113] =  51.57   ; 
		sensorName[114] = "Lat Post Nucl R"         ; coordinate[0][114] =  -6.99   ; coordinate[1][114] = -18.42   ; coordinate[2][114] =  54.02   ; 
		sensorName[115] = "Mamm Body L"             ; coordinate[0][115] =  -5.22   ; coordinate[1][115] =  14.83   ; coordinate[2][115] =  40.51   ; 
		sensorName[116] = "Mamm Body R"             ; coordinate[0][116] =  -4.03   ; coordinate[1][116] =  -8.59   ; coordinate[2][116] =  41.75   ; 
		sensorName[117] = "Med Dors Nucl L"         ; coordinate[0][117] =  -3.13   ; coordinate[1][117] =  11.69   ; coordinate[2][117] =  47.67   ; 
		sensorName[118] = "Med Dors Nucl R"         ; coordinate[0][118] =  -2.32   ; coordinate[1][118] =  -3.77   ; coordinate[2][118] =  48.41   ; 
		sensorName[119] = "Med Gen Body L"          ; coordinate[0][119] = -10.18   ; coordinate[1][119] =  20.13   ; coordinate[2][119] =  37.45   ; 
		sensorName[120] = "Med Gen Body R"          ; coordinate[0][120] =  -8.60   ; coordinate[1][120] = -14.62   ; coordinate[2][120] =  39.70   ; 
		sensorName[121] = "Med Glob Pall L"         ; coordinate[0][121] =   8.44   ; coordinate[1][121] =  19.09   ; coordinate[2][121] =  36.96   ;
		sensorName[122] = "Med Glob Pall R"         ; coordinate[0][122] =  10.34   ; coordinate[1][122] = -14.86   ; coordinate[2][122] =  38.97   ; 
		sensorName[123] = "Midline Nucl L"          ; coordinate[0][123] =  -4.71   ; coordinate[1][123] =  14.99   ; coordinate[2][123] =  56.01   ;
		sensorName[124] = "Midline Nucl R"          ; coordinate[0][124] =  -3.93   ; coordinate[1][124] =  -6.07   ; coordinate[2][124] =  57.09   ; 
		sensorName[125] = "Optic Tract C"           ; coordinate[0][125] =  -7.29   ; coordinate[1][125] =   3.45   ; coordinate[2][125] =  44.82   ; 
		sensorName[126] = "Optic Tract L"           ; coordinate[0][126] =  -4.39   ; coordinate[1][126] =  25.20   ; coordinate[2][126] =  33.27   ;
		sensorName[127] = "Optic Tract R"           ; coordinate[0][127] =  -7.09   ; coordinate[1][127] =   0.84   ; coordinate[2][127] =  43.18   ;
		sensorName[128] = "Pulvinar L"              ; coordinate[0][128] = -15.16   ; coordinate[1][128] =  22.03   ; coordinate[2][128] =  48.58   ;
		sensorName[129] = "Pulvinar R"              ; coordinate[0][129] = -13.78   ; coordinate[1][129] = -15.61   ; coordinate[2][129] =  50.58   ;
		sensorName[130] = "Putamen L"               ; coordinate[0][130] =  12.92   ; coordinate[1][130] =  29.22   ; coordinate[2][130] =  40.15   ;
		sensorName[131] = "Putamen R"               ; coordinate[0][131] =  15.89   ; coordinate[1][131] = -23.54   ; coordinate[2][131] =  43.13   ;
		sensorName[132] = "Red Nucl L"              ; coordinate[0][132] =  -7.11   ; coordinate[1][132] =   9.29   ; coordinate[2][132] =  36.13   ;
		sensorName[133] = "Red Nucl R"              ; coordinate[0][133] =  -6.53   ; coordinate[1][133] =  -3.92   ; coordinate[2][133] =  35.46   ;
		sensorName[134] = "Subst Nigra L"           ; coordinate[0][134] =  -5.19   ; coordinate[1][134] =  13.04   ; coordinate[2][134] =  32.48   ; 
		sensorName[135] = "Subst Nigra R"           ; coordinate[0][135] =  -4.15   ; coordinate[1][135] =  -9.96   ; coordinate[2][135] =  34.21   ; 
		sensorName[136] = "Subth Nucl L"            ; coordinate[0][136] =  -1.65   ; coordinate[1][136] =  13.84   ; coordinate[2][136] =  35.07   ;
		sensorName[137] = "Subth Nucl R"            ; coordinate[0][137] =  -0.69   ; coordinate[1][137] =  -8.11   ; coordinate[2][137] =  36.43   ;
		sensorName[138] = "Vent Ant Nucl L"         ; coordinate[0][138] =   8.47   ; coordinate[1][138] =  17.35   ; coordinate[2][138] =  48.28   ;
		sensorName[139] = "Vent Ant Nucl R"         ; coordinate[0][139] =  10.42   ; coordinate[1][139] = -11.19   ; coordinate[2][139] =  49.71   ;
		sensorName[140] = "Vent Lat Nucl L"         ; coordinate[0][140] =  -0.39   ; coordinate[1][140] =  21.40   ; coordinate[2][140] =  49.00   ; 
		sensorName[141] = "Vent Lat Nucl R"         ; coordinate[0][141] =   1.52   ; coordinate[1][141] = -13.89   ; coordinate[2][141] =  50.83   ; 
		sensorName[142] = "Vent Post Lat Nucl L"    ; coordinate[0][142] =  -6.49   ; coordinate[1][142] =  23.99   ; coordinate[2][142] =  43.80   ;	
		sensorName[143] = "Vent Post Lat Nucl R"    ; coordinate[0][143] =  -4.43   ; coordinate[1][143] = -17.87   ; coordinate[2][143] =  46.15   ; 		
		sensorName[144] = "Vent Post Med Nucl L"    ; coordinate[0][144] =  -8.65   ; coordinate[1][144] =  21.86   ; coordinate[2][144] =  44.13   ;
		sensorName[145] = "Vent Post Med Nucl R"    ; coordinate[0][145] =  -6.88   ; coordinate[1][145] = -15.64   ; coordinate[2][145] =  46.19   ;
    }  
    
    /**
     * Loads 78 regions with three coordinates each into indices 1 to 78. The values run from the
     * tens to the low hundreds. getX and getY do not multiply them; instead they subtract a fixed
     * centre and divide by a fixed span for each projection.
     */
    public void setModelSpace()
    {	
		// 78 is the count getX and getY test before using this table's centred formulas.
		totalChannels = 78;
		// REC L is (84, 166, 52). Through getX and getY it maps to (0.5667, 0.0632) for
		// Transversal, (-0.4471, 0.6588) for Sagittal and (-0.5375, 0.0632) for Coronal. Integer
		// literals in this table widen to double when stored, so the later divisions are floating
		// point.
		sensorName[ 1] = "REC L"                	; coordinate[0][ 1]=  84      ; coordinate[1][ 1]=166	   ; coordinate[2][ 1]= 52     ; 
		sensorName[ 2] = "OLF L"                	; coordinate[0][ 2]=  87        ; coordinate[1][ 2]=146	   ; coordinate[2][ 2]=  66    ;
		sensorName[ 3] = "ORBsup L"             	; coordinate[0][ 3]=  75	   ; coordinate[1][ 3]=170  ; coordinate[2][ 3]= 55    ;
		sensorName[ 4] = "ORBsupmed L"          	; coordinate[0][ 4]=  83	   ; coordinate[1][ 4]=182	   ; coordinate[2][ 4]= 66       ; 
		sensorName[ 5] = "ORBmid L"             	; coordinate[0][ 5]=  53	   ; coordinate[1][ 5]=179	   ; coordinate[2][ 5]=65    ;
		sensorName[ 6] = "ORBinf L"             	; coordinate[0][ 6]=  50	   ; coordinate[1][ 6]=161	   ; coordinate[2][ 6]= 62       ;
		sensorName[ 7] = "SFGdor L"             	; coordinate[0][ 7]=  74	   ; coordinate[1][ 7]=166	   ; coordinate[2][ 7]= 117     ;
		sensorName[ 8] = "MFG L"                	; coordinate[0][ 8]=  53	   ; coordinate[1][ 8]=170	   ; coordinate[2][ 8]= 98    ;
		sensorName[ 9] = "IFGoperc L"           	; coordinate[0][ 9]=  49	   ; coordinate[1][ 9]=160	   ; coordinate[2][ 9]= 63  ;		
		// A literal such as 158. is a double equal to 158.0, so mixing it with int literals in the
		// same table does not change the stored values.
		sensorName[10] = "IFGtriang L"         		; coordinate[0][10]= 44     ; coordinate[1][10]= 158.	; coordinate[2][10]= 86        ;		
		sensorName[11] = "SFGmed L"             	; coordinate[0][11]=  86	;coordinate[1][11]=  186     ; coordinate[2][11]= 94     ; 
		sensorName[12] = "SMA L"                	; coordinate[0][12]=  84	;coordinate[1][12]=  131     ; coordinate[2][12]= 135     ; 
		sensorName[13] = "PCL L"                	; coordinate[0][13]=  83	;coordinate[1][13]=  91      ; coordinate[2][13]= 143     ; 
		sensorName[14] = "PreCG L" 		         	; coordinate[0][14]= 58     ; coordinate[1][14]= 114		; coordinate[2][14]= 136        ;		
		sensorName[15] = "ROL L" 		         	; coordinate[0][15]= 47     ; coordinate[1][15]= 109		; coordinate[2][15]= 91        ;		
		sensorName[16] = "PoCG L" 		         	; coordinate[0][16]= 38     ; coordinate[1][16]= 114		; coordinate[2][16]= 111        ;		
		sensorName[17] = "SPG L" 		         	; coordinate[0][17]= 70     ; coordinate[1][17]= 72		;  coordinate[2][17]= 143        ;		
		sensorName[18] = "IPL L"               		; coordinate[0][18]= 45     ; coordinate[1][18]= 81		; coordinate[2][18]= 119        ;		
		sensorName[19] = "SMG L"               		; coordinate[0][19]= 34     ; coordinate[1][19]= 89		; coordinate[2][19]= 104        ;		
		sensorName[20] = "ANG L"               		; coordinate[0][20]= 45     ; coordinate[1][20]= 67		; coordinate[2][20]= 107        ;		
		sensorName[21] = "PCUN L"               	; coordinate[0][21]= 80     ; coordinate[1][21]= 80		; coordinate[2][21]= 132        ;		
		sensorName[22] = "SOG L"               		; coordinate[0][22]= 71     ; coordinate[1][22]= 43		; coordinate[2][22]= 108        ;		
		sensorName[23] = "MOG L"               		; coordinate[0][23]= 55     ; coordinate[1][23]= 45		; coordinate[2][23]= 92        ;		
		sensorName[24] = "IOG L"                	; coordinate[0][24]= 56     ; coordinate[1][24]= 43		; coordinate[2][24]= 64       ;		
		sensorName[25] = "CAL L" 		         	; coordinate[0][25]= 78     ; coordinate[1][25]= 57		; coordinate[2][25]= 85      ;		
		sensorName[26] = "CUN L"               		; coordinate[0][26]= 83     ; coordinate[1][26]= 46		; coordinate[2][26]= 103      ;		
		sensorName[27] = "LING L"              		; coordinate[0][27]= 72     ; coordinate[1][27]= 63		; coordinate[2][27]= 68      ;		
		sensorName[28] = "FFG L"     	    		; coordinate[0][28]= 57     ; coordinate[1][28]= 70		; coordinate[2][28]= 59        ;		
		sensorName[29] = "HES L"    	      		; coordinate[0][29]= 46     ; coordinate[1][29]= 110		; coordinate[2][29]= 82        ;		
		sensorName[30] = "STG L" 		         	; coordinate[0][30]= 32     ; coordinate[1][30]= 109		; coordinate[2][30]= 80        ;		
		sensorName[31] = "MTG L" 			    	; coordinate[0][31]= 30     ; coordinate[1][31]= 89		; coordinate[2][31]= 69       ;		
		sensorName[32] = "ITG L" 			    	; coordinate[0][32]= 34     ; coordinate[1][32]= 89	; coordinate[2][32]= 53        ;			
		sensorName[33] = "TPOsup L" 			    ; coordinate[0][33]= 43     ; coordinate[1][33]= 143	; coordinate[2][33]= 55     ;			
		sensorName[34] = "TPOmid L" 			    ; coordinate[0][34]= 48     ; coordinate[1][34]= 143	; coordinate[2][34]= 40        ;			
		sensorName[35] = "PHG L" 					; coordinate[0][35]= 70     ; coordinate[1][35]=123	; coordinate[2][35]= 44      ;			
		sensorName[36] = "ACG L"   				 	; coordinate[0][36]= 86     ; coordinate[1][36]= 170	; coordinate[2][36]= 82      ;			
		sensorName[37] = "DCG L"   				 	; coordinate[0][37]= 85     ; coordinate[1][37]= 119	; coordinate[2][37]= 115       ;			
		sensorName[38] = "PCG L"   				 	; coordinate[0][38]= 86     ; coordinate[1][38]= 83	; coordinate[2][38]= 97        ;			
		sensorName[39] = "INS L"   				 	;  coordinate[0][39]= 49    ; coordinate[1][39]= 135	; coordinate[2][39]= 75.       ;		
		// Entries 40 to 78 repeat the region names of 1 to 39 in the same order with an R suffix,
		// so the R partner of index k sits at k+39. In this table the R entries have first
		// coordinates above 90 and the L entries below 90. getY turns that into opposite signs:
		// REC R at 96 gives (90 - 96) / 95 = -0.0632 for Transversal.
		sensorName[40] = "REC R"     			   	; coordinate[0][40] = 96   ; coordinate[1][40] = 166      ; coordinate[2][40] = 52 ;		
		sensorName[41] = "OLF R"                  	; coordinate[0][41] = 94   ; coordinate[1][41] = 146      ; coordinate[2][41] = 66   ;	
		sensorName[42] = "ORBsup R"               	; coordinate[0][42] = 107  ; coordinate[1][42] = 170      ; coordinate[2][42] =  55.      ;
		sensorName[43] = "ORBsupmed R"            	; coordinate[0][43] = 98   ; coordinate[1][43] = 182      ; coordinate[2][43] = 66      ;	
		sensorName[44] = "ORBmid R"               	; coordinate[0][44] =  128 ; coordinate[1][44] =  179       ; coordinate[2][44] = 65 ;		
		sensorName[45] = "ORBinf R"               	; coordinate[0][45] =  130 ; coordinate[1][45] =  161       ; coordinate[2][45] = 62       ;	
		sensorName[46] = "SFGdor R"               	; coordinate[0][46] =  111 ; coordinate[1][46] =  166       ; coordinate[2][46] = 117     ;	
		sensorName[47] = "MFG R"                  	; coordinate[0][47] =  128 ; coordinate[1][47] =  170       ; coordinate[2][47] = 98    ;		
		sensorName[48] = "IFGoperc R"             	; coordinate[0][48] =  131 ; coordinate[1][48] =  160       ; coordinate[2][48] = 63   ;		
		sensorName[49] = "IFGtriang R"            	; coordinate[0][49] =  139 ; coordinate[1][49] =  158       ; coordinate[2][49] = 86       ;	
		sensorName[50] = "SFGmed R"               	; coordinate[0][50] = 99   ; coordinate[1][50] = 186      ; coordinate[2][50] = 94    ;	
		sensorName[51] = "SMA R"                  	; coordinate[0][51] = 99   ; coordinate[1][51] = 131      ; coordinate[2][51] = 135      ;	
		sensorName[52] = "PCL R"                  	; coordinate[0][52] = 97   ; coordinate[1][52] = 91       ; coordinate[2][52] = 143   ;		
		sensorName[53] = "PreCG R"                	; coordinate[0][53] = 127  ; coordinate[1][53] = 114      ; coordinate[2][53] = 136       ;	
		sensorName[54] = "ROL R"                  	; coordinate[0][54] = 139  ; coordinate[1][54] = 109      ; coordinate[2][54] = 91      ;		
		sensorName[55] = "PoCG R"                 	; coordinate[0][55] = 148  ; coordinate[1][55] = 114      ; coordinate[2][55] = 111      ;	
		sensorName[56] = "SPG R"                  	; coordinate[0][56] = 112  ; coordinate[1][56] = 72       ; coordinate[2][56] = 143    ;
		sensorName[57] = "IPL R"                  	; coordinate[0][57] = 133  ; coordinate[1][57] = 81      ; coordinate[2][57] = 119       ;
		sensorName[58] = "SMG R"                  	; coordinate[0][58] = 146  ; coordinate[1][58] = 89      ; coordinate[2][58] = 104       ;
		sensorName[59] = "ANG R"                  	; coordinate[0][59] = 139  ; coordinate[1][59] = 67      ; coordinate[2][59] = 107       ;
		sensorName[60] = "PCUN R"                 	; coordinate[0][60] = 98   ; coordinate[1][60] = 80      ; coordinate[2][60] = 132     ;	
		sensorName[61] = "SOG R"                  	; coordinate[0][61] = 114  ; coordinate[1][61] = 43      ; coordinate[2][61] = 108       ;
		sensorName[62] = "MOG R"                  	; coordinate[0][62] = 128  ; coordinate[1][62] = 45      ; coordinate[2][62] = 92        ;
		sensorName[63] = "IOG R"                  	; coordinate[0][63] = 128  ; coordinate[1][63] = 43      ; coordinate[2][63] = 64       ;
		sensorName[64] = "CAL R"                  	; coordinate[0][64] = 104  ; coordinate[1][64] = 57      ; coordinate[2][64] = 85       ;
		sensorName[65] = "CUN R"                  	; coordinate[0][65] = 101  ; coordinate[1][65] = 46      ; coordinate[2][65] = 103       ;
		sensorName[66] = "LING R"                 	; coordinate[0][66] = 105  ; coordinate[1][66] = 63      ; coordinate[2][66] = 68;	 
		sensorName[67] = "FFG R"                  	; coordinate[0][67] = 123  ; coordinate[1][67] = 70      ; coordinate[2][67] = 59        ;
		sensorName[68] = "HES R"                  	; coordinate[0][68] = 136  ; coordinate[1][68] = 110     ; coordinate[2][68] = 82        ;
		sensorName[69] = "STG R"                 	; coordinate[0][69] = 150  ; coordinate[1][69]= 109     ; coordinate[2][69] = 80  ;	 		             
		sensorName[70] = "MTG R"                 	; coordinate[0][70] = 150  ; coordinate[1][70]= 89      ; coordinate[2][70] = 69     ;
		sensorName[71] = "ITG R"                 	; coordinate[0][71] = 147  ; coordinate[1][71]= 89	    ; coordinate[2][71] = 53     ;
		sensorName[72] = "TPOsup R"               	; coordinate[0][72] = 141  ; coordinate[1][72]= 143     ; coordinate[2][72] = 55      ;
		sensorName[73] = "TPOmid R"               	; coordinate[0][73] = 132  ; coordinate[1][73]= 143.    ; coordinate[2][73] = 40.   ;		
		sensorName[74] = "PHG R"                  	; coordinate[0][74] = 113  ; coordinate[1][74]= 123.    ; coordinate[2][74] = 44       ;
		sensorName[75] = "ACG R"                  	; coordinate[0][75] = 100.  ; coordinate[1][75]= 170     ; coordinate[2][75] = 82     ;
		sensorName[76] = "DCG R"                  	; coordinate[0][76] = 97.   ; coordinate[1][76]= 119     ; coordinate[2][76] = 115       ;
		sensorName[77] = "PCG R"                  	; coordinate[0][77] = 98.   ; coordinate[1][77]= 83      ; coordinate[2][77] = 97       ;
		sensorName[78] = "INS R"                  	; coordinate[0][78] = 134    ; coordinate[1][78]= 135.      ; coordinate[2][78] = 75   ;	        
    }
    
    /**
     * Returns the count written by the last loader. Before any loader has run it returns 21, even
     * though no names or coordinates exist yet.
     */
    public int getTotalChannels()                   { return totalChannels;}
    
    /**
     * Computes entry i's horizontal plotting value from scratch on every call. It starts from the
     * first coordinate times 1.15 and adjusts that for the 306-entry layout. For the 85, 145 and
     * 78 counts, a projection-specific formula replaces it. Nothing is cached, so a changed
     * projection or separateSensors shows up on the next call.
     */
    public double getX(int i) 
    { 
    	// The default for every layout that no later branch replaces, including the 21- and
    	// 151-entry tables. Fp1's 0.76 becomes 0.874.
    	double hulp = 1.15*coordinate[0][i];
    	
		// shift the two planar gradiometers of a location apart so they do not overlap
		if(totalChannels==306 && separateSensors && i>102)
		{
		    // Each pair starts on an odd index (101+2k) followed by an even one (102+2k). The odd
		    // member moves 0.02 right and the even member 0.02 left, leaving the two 0.04 apart
		    // around their shared x. For 103 and 104, the shared 0.37628 becomes 0.39628 and
		    // 0.35628. Indices up to 102 keep their x, so the single entry sits midway between its
		    // pair.
		    if((i%2)==0)    hulp-=0.02;
    	    else            hulp+=0.02;
    	}
    	
    	if(totalChannels==85) 
    	{
    		if("Transversal".equals(projection)) hulp = coordinate[0][i]; 
    		if("Sagittal".equals(projection))    hulp = 1.50*(coordinate[2][i]-0.50); 	
    		if("Coronal".equals(projection))     hulp = 1.50*(coordinate[2][i]-0.50); 	
   		}	
    	// For the 145-entry table each projection replaces the default outright. The multiplier
    	// 0.0115 is the default 1.15 divided by 100. A null or unrecognised projection keeps the
    	// default, which is about 100 times larger than the projected values.
    	if(totalChannels==145) 
    	{
    		// Transversal uses the first coordinate: Amyg L's 7.27 becomes 0.0836.
    		if("Transversal".equals(projection)) hulp = coordinate[0][i]*0.0115; 
    		// Sagittal and Coronal both shift the third coordinate by 50 and scale it by 0.0150,
    		// so they give the same horizontal value. Amyg L's 23.68 gives (23.68 - 50) times
    		// 0.015 = -0.3948.
    		if("Sagittal".equals(projection))    hulp = (coordinate[2][i]-50.0)*0.0150; 	
    		if("Coronal".equals(projection))     hulp = (coordinate[2][i]-50.0)*0.0150; 	
   		}
		// For the 78-entry table the horizontal value is a centred, divided coordinate chosen by
		// projection. It does not depend on the 1.15 default or on separateSensors.
		if(totalChannels==78) 
    	{
    		// Transversal returns (second coordinate - 115) / 90, so the axes are swapped relative
    		// to the other tables. REC L's 166 gives 51 / 90 = 0.5667, and a second coordinate of
    		// 115 lands at 0.
    		if("Transversal".equals(projection))
    		{
    			hulp = (coordinate[1][i]-115)/85.0; 
    			hulp = (coordinate[1][i]-115)/90.0;
    		}
    		// Sagittal returns (third coordinate - 90) / 85. REC L's 52 gives -38 / 85 = -0.4471.
    		if("Sagittal".equals(projection))
    		{
    			hulp = (coordinate[2][i]-90)/65.0; 	
    			hulp = (coordinate[2][i]-90)/85.0;
    		}
    		// Coronal returns (third coordinate - 95) / 80, a different centre and span from
    		// Sagittal. REC L's 52 gives -43 / 80 = -0.5375.
    		if("Coronal".equals(projection))
    		{
    			hulp = (coordinate[2][i]-90)/65.0; 	
    			hulp = (coordinate[2][i]-95)/80.0;
    		}
   		}
    	// For layouts with no dedicated branch, and for a projection outside the three checked
    	// strings, this is the 1.15-scaled first coordinate with any 306-entry offset applied.
    	return hulp; 
    }
    
    /**
     * Mirrors getX for the vertical plotting value, with its own formulas. The default is the
     * second coordinate times 1.15. The 306-entry layout gets an offset chosen by block rather
     * than by parity, and the 85, 145 and 78 counts override the default per projection. Call it
     * with the same index as getX so that the two values describe one point.
     */
    public double getY(int i) 
    { 
     	// The default for the 21-, 151- and 306-entry tables. MLC11's 0.05 becomes 0.0575.
     	double hulp = 1.15*coordinate[1][i];
     	
    	// magnetometers (first 102) and gradiometers are drawn slightly apart
    	if(totalChannels==306 && separateSensors)
		{
		   	// The split after index 102 matches getX's i>102 test. The first block is drawn 0.02
		   	// low, and both names of each later pair 0.02 high. Combined with getX, MEG0111 at 1
		   	// lands at (0.37628, 0.8448). MEG0113 and MEG0112 at 103 and 104 land at (0.39628,
		   	// 0.8848) and (0.35628, 0.8848), three points around one location.
		   	if(i<103) 	hulp-=0.02;
			else      	hulp+=0.02;
	 	}
	 	 
     	if(totalChannels==85) 
    	{
    		if("Transversal".equals(projection)) hulp = coordinate[1][i]; 
    		if("Sagittal".equals(projection))    hulp = -coordinate[2][i]; 	
    		if("Coronal".equals(projection))     hulp = coordinate[2][i]; 	
   		}
     	// For the 145-entry table each projection overrides the default with the 0.0115
     	// multiplier. Which coordinate feeds it depends on the projection.
     	if(totalChannels==145) 
    	{
    		// Transversal uses the second coordinate: Amyg L's 23.03 gives 0.2648, so together
    		// with getX the point is (0.0836, 0.2648).
    		if("Transversal".equals(projection)) hulp = coordinate[1][i]*0.0115; 
    		// Sagittal uses the first coordinate as the vertical value, paired with getX's shifted
    		// third coordinate, so Amyg L becomes (-0.3948, 0.0836).
    		if("Sagittal".equals(projection))    hulp = coordinate[0][i]*0.0115; 	
    		// Coronal uses the same second-coordinate value as Transversal, so Coronal and
    		// Transversal points differ only in x. Amyg L becomes (-0.3948, 0.2648).
    		if("Coronal".equals(projection))     hulp = coordinate[1][i]*0.0115; 	
   		}	
		
		// For the 78-entry table the vertical value is the first or second coordinate, centred and
		// divided according to the projection.
		if(totalChannels==78) 
    	{
    		// Transversal returns (90 - first coordinate) / 95. The subtraction flips the sign, so
    		// first coordinates below 90 plot above 0. REC L's 84 gives 6 / 95 = 0.0632, and REC
    		// R's 96 gives -0.0632.
    		if("Transversal".equals(projection))
    		{
    			hulp = (90-coordinate[0][i])/75.0; 
    			hulp = (90-coordinate[0][i])/95.0;
    		}
    		// Sagittal returns (second coordinate - 110) / 85, putting larger second coordinates
    		// higher. REC L's 166 gives 56 / 85 = 0.6588.
    		if("Sagittal".equals(projection))
    		{
    			hulp = (coordinate[1][i]-115)/85.0; 	
    			hulp = (coordinate[1][i]-110)/85.0;
    		}
    		// Coronal returns the same value as Transversal, (90 - first coordinate) / 95, so
    		// those two projections differ only in getX.
    		if("Coronal".equals(projection))
    		{
    			hulp = (90-coordinate[0][i])/75.0; 	
    			hulp = (90-coordinate[0][i])/95.0;
    		}
   		}
     	// With a projection outside the checked strings, the 145- and 78-entry tables fall through
     	// to the 1.15-scaled second coordinate. For REC L that is 166 times 1.15 = 190.9, far
     	// outside the projected range.
     	return hulp; 
    }
    
    /**
     * Returns the stored third coordinate with no scale, offset or projection applied. Only
     * setSourceSpace and setModelSpace write row 2. After another table is loaded on a new object
     * this returns 0.0; otherwise it holds what the last row-2 loader wrote for that index.
     */
    public double getZ(int i) 
    { 
    	return coordinate[2][i]; 
    }
  
}
