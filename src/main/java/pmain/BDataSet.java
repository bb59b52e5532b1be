package pmain;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Scanner;

import javax.swing.JOptionPane;

/**
 * Holds one epoch of multichannel samples as data[channel][sample]. Both indices start at 1 and
 * index 0 is never used, so channels run 1..512 and samples 1..4096.
 */
public class BDataSet {

  //========================================================================
  // fields
  int[][] data = new int[513][4097];
  /**
   * useChannel is indexed by channel number like data, so slot 0 is unused.
   */
  boolean[] useChannel = new boolean[513];
  private int epochNo = 1;
  /**
   * Static, so a change here affects every BDataSet instance.
   */
  private static int lastChannel = 21;
  /**
   * Static and shared. It must stay at least 1, because readFromFile uses it as a modulus and a
   * zero would throw ArithmeticException.
   */
  private static int downSample = 1;
  private String myFileName = "";
  private String myMontage = "default";
  private double gain = 1;
  private int headerSize = 15;
  private int epochLength = 4096;
  private int sampleFreq = 500;
  private double filterLF = 0.5;
  private double filterHF = 70.0;
  private boolean isFiltered = false;
  private int cursorBegin = 0;
  private int cursorEnd = 0;  


  /**
   * Constructor, sets the channels up to the last channel to be used
   */
  public BDataSet() {
    // Only lastChannel as it is at construction time counts here. Changing it later does not
    // update useChannel.
    for(int i = 1; i <= 512; i++) {
      if (i <= lastChannel)
        useChannel[i] = true;
      else
        useChannel[i] = false;
    }
  }
  //============================= getters =================================
  /**
   * Returns the data
   * @return 
   */
  public int[][] getData() {
    // Returns the live array, not a copy, so callers edit this dataset directly.
    return data;
  }
  /**
   * Returns the which channels are used
   * @return 
   */
  public boolean[] getUseChannel() {
    return useChannel;
  }
  /**
   * Set the channels to be used
   * @param useChannel 
   */
  public void setUseChannel(boolean[] useChannel) {
    // Keeps the caller's array itself. It needs at least lastChannel + 1 entries.
    this.useChannel = useChannel;
  }
  /**
   * Get the epoch number
   * @return 
   */
  public int getEpochNo() {
    return epochNo;
  }
    public void setEpochNo(int epochNo) {
       this.epochNo = epochNo ;
    }

    /**
     * Get the current or last used montage
     * @return 
     */
    public String getMyMontage() {
      return myMontage;
    }

    /**
     * Set the montage to be used
     * @param newMontage
     */
    public void setMyMontage(String newMontage) {
      myMontage = newMontage;
    }

  /**
   * Get the Cursor Begin
   */
  public int getCursorBegin() {
    return this.cursorBegin;
  }

  /**
   * @param b
   */
  public void setCursorBegin(int b) {
    this.cursorBegin = b;
  }

  /**
   * Get the Cursor End
   */
  public int getCursorEnd() {
    return this.cursorEnd;
  }

  /**
   * @param b
   */
  public void setCursorEnd(int b) {
    this.cursorEnd = b;
  }

  /**
   * Get the Last Channel
   *
   * @return integer
   */
  public static int getLastChannel() {
    return lastChannel;
  }

  /**
   * Sets the Last Channel
   *
   * @param newLastChannel
   */
  public static void setLastChannel(int newLastChannel) {
    lastChannel = newLastChannel;
  }

  /**
   * Get the downsample
   *
   * @return
   */
  public static int getDownSample() {
    return downSample;
  }

  /**
   * Set the downsample for reading the data
   *
   * @param newDownSample
   */
  public static void setDownSample(int newDownSample) {
    BDataSet.downSample = newDownSample;
  }

  /**
   * Gets the filename of the dataset
   *
   * @return
   */
  public String getFileName() {
    return this.myFileName;
  }

  /**
   * Sets the FileName of the dataset
   * @param FileName
   */
  public void setFileName(String FileName) {
    this.myFileName = FileName;
  }

  ////////////////////////////   SETTERS GETTERS //////////////////////
  public double getGain() {
    return gain;
  }

  public void setGain(double gain) {
    this.gain = gain;
  }

  public int getHeaderSize() {
    return headerSize;
  }

  public void setHeaderSize(int headerSize) {
    this.headerSize = headerSize;
  }

  /**
   * Gets the length of the epoch (number of samples)
   *
   * @return
   */
  public int getEpochLength() {
    return epochLength;
  }

  /**
   * Sets the epoch length
   *
   * @param epochLength
   */
  public void setEpochLength(int epochLength) {
    // Must not exceed 4096, because every loop indexes data up to epochLength.
    this.epochLength = epochLength;
  }

  /**
   * Gets the sample frequency
   *
   * @return
   */
  public int getSampleFreq() {
    return sampleFreq;
  }

  /**
   * Sets the sample frequency
   *
   * @param sampleFreq
   */
  public void setSampleFreq(int sampleFreq) {
    this.sampleFreq = sampleFreq;
  }

  /**
   * Gets the low frequency cutoff
   *
   * @return
   */
  public double getFilterLF() {
    return filterLF;
  }

  /**
   * Sets the low frequency cutoff
   *
   * @param filterLF
   */
  public void setFilterLF(double filterLF) {
    this.filterLF = filterLF;
  }

  /**
   * Gets the high frequency cutoff
   *
   * @return
   */
  public double getFilterHF() {
    return filterHF;
  }

  /**
   * Sets the high frequency cutoff
   *
   * @param filterHF
   */
  public void setFilterHF(double filterHF) {
    this.filterHF = filterHF;
  }

  /**
   * Gets the filter status: true if filter has been applied, false otherwise
   *
   * @return
   */
  public boolean getFilterStatus() {
    return isFiltered;
  }

  /**
   * Sets the filter status
   *
   * @param isFiltered
   */
  public void setFilterStatus(boolean isFiltered) {
    this.isFiltered = isFiltered;
  }

  ////////////////////////////////   DATA MANIPULATION ///////////////////////////////////

  /**
   * @brief Empties the current EEG dataset
   */
  public void clearDataSet() {
    for (int i = 1; i < 513; i++)
      for (int j = 1; j < 4097; j++) {
        data[i][j] = 0;
      }

  }

  //============================= helper methods ============================
  /**
   * @brief Applies the selected montage to the data
   */
  public void setMontage() {
    // Every montage formula reads from this untouched copy. Writing into data in place would make
    // later channels use already re-referenced values.
    int[][] tempData = new int[513][4097];
    for (int i = 1; i <= lastChannel; i++) {
      for (int j = 1; j <= epochLength; j++) {
        tempData[i][j] = data[i][j];
      }
    }
    // Only channels flagged in useChannel form the mean, but every channel up to lastChannel is
    // re-referenced; with none flagged the data stay as they are. Example: used channels 10, 20,
    // 30 give a mean of 20, so they become -10, 0, 10.
    if ("Average".equals(myMontage)) { // do average montage
      double tempAverage = 0;
      int count = 0;
      for (int j = 1; j <= epochLength; j++) {
        tempAverage = 0;
        count = 0;
        for (int i = 1; i <= lastChannel; i++) {
          if (useChannel[i] == true) {
            count++;
            tempAverage += tempData[i][j];
          }
        }
        tempAverage = (count > 0 ? tempAverage / count : 0);
        for (int i = 1; i <= lastChannel; i++) {
          data[i][j] = (int) Math.round(tempData[i][j] - tempAverage);
        }
      }
    }
    // Indices are fixed up to channel 21, so this assumes at least 21 channels are loaded. Edge
    // channels with only three neighbours divide by 3.0.
    if ("LocalAverage".equals(myMontage)) { // do LocalAverage montage
        for (int j = 1; j <= epochLength; j++) {
              data[1][j] = (int) Math.round(tempData[1][j] - (tempData[3][j]+tempData[5][j]+tempData[19][j]+tempData[2][j])/4.0);
              data[2][j] = (int) Math.round(tempData[2][j] - (tempData[4][j]+tempData[6][j]+tempData[19][j]+tempData[1][j])/4.0);
              data[3][j] = (int) Math.round(tempData[3][j] - (tempData[1][j]+tempData[5][j]+tempData[9][j]+tempData[7][j])/4.0);
              data[4][j] = (int) Math.round(tempData[4][j] - (tempData[2][j]+tempData[6][j]+tempData[10][j]+tempData[8][j])/4.0);
              data[5][j] = (int) Math.round(tempData[5][j] - (tempData[1][j]+tempData[3][j]+tempData[19][j]+tempData[11][j])/4.0);
              data[6][j] = (int) Math.round(tempData[6][j] - (tempData[2][j]+tempData[4][j]+tempData[19][j]+tempData[12][j])/4.0);
              data[7][j] = (int) Math.round(tempData[7][j] - (tempData[3][j]+tempData[9][j]+tempData[13][j])/3.0);
              data[8][j] = (int) Math.round(tempData[8][j] - (tempData[4][j]+tempData[10][j]+tempData[14][j])/3.0);
              data[9][j] = (int) Math.round(tempData[9][j] - (tempData[3][j]+tempData[7][j]+tempData[11][j]+tempData[13][j])/4.0);
              data[10][j] = (int) Math.round(tempData[10][j] - (tempData[4][j]+tempData[8][j]+tempData[12][j]+tempData[14][j])/4.0);
              data[11][j] = (int) Math.round(tempData[11][j] - (tempData[5][j]+tempData[9][j]+tempData[20][j]+tempData[15][j])/4.0);
              data[12][j] = (int) Math.round(tempData[12][j] - (tempData[6][j]+tempData[10][j]+tempData[20][j]+tempData[16][j])/4.0);
              data[13][j] = (int) Math.round(tempData[13][j] - (tempData[7][j]+tempData[9][j]+tempData[15][j]+tempData[17][j])/4.0);
              data[14][j] = (int) Math.round(tempData[14][j] - (tempData[8][j]+tempData[10][j]+tempData[16][j]+tempData[18][j])/4.0);
              data[15][j] = (int) Math.round(tempData[15][j] - (tempData[11][j]+tempData[13][j]+tempData[21][j]+tempData[17][j])/4.0);
              data[16][j] = (int) Math.round(tempData[16][j] - (tempData[12][j]+tempData[14][j]+tempData[21][j]+tempData[18][j])/4.0);
              data[17][j] = (int) Math.round(tempData[17][j] - (tempData[13][j]+tempData[15][j]+tempData[21][j]+tempData[18][j])/4.0);
              data[18][j] = (int) Math.round(tempData[18][j] - (tempData[14][j]+tempData[16][j]+tempData[21][j]+tempData[17][j])/4.0);
              data[19][j] = (int) Math.round(tempData[19][j] - (tempData[6][j]+tempData[5][j]+tempData[20][j])/3.0);
              data[20][j] = (int) Math.round(tempData[20][j] - (tempData[19][j]+tempData[11][j]+tempData[12][j]+tempData[21][j])/4.0);
              data[21][j] = (int) Math.round(tempData[21][j] - (tempData[16][j]+tempData[20][j]+tempData[15][j])/3.0);
      }
    }
    // Subtracts the mean of channels 7 and 8. Those two become plus and minus half their
    // difference. Example: 7 = 10 and 8 = 4 give a mean of 7, so they become 3 and -3.
    if ("A2A1".equals(myMontage)) { // do A1-A2 montage
        for (int j = 1; j <= epochLength; j++) {
            data[1][j] = (int) Math.round(tempData[1][j] - (tempData[7][j]+tempData[8][j])/2.0);
            data[2][j] = (int) Math.round(tempData[2][j] - (tempData[7][j]+tempData[8][j])/2.0);
            data[3][j] = (int) Math.round(tempData[3][j] - (tempData[7][j]+tempData[8][j])/2.0);
            data[4][j] = (int) Math.round(tempData[4][j] - (tempData[7][j]+tempData[8][j])/2.0);
            data[5][j] = (int) Math.round(tempData[5][j] - (tempData[7][j]+tempData[8][j])/2.0);
            data[6][j] = (int) Math.round(tempData[6][j] - (tempData[7][j]+tempData[8][j])/2.0);
            data[7][j] = (int) Math.round(tempData[7][j] - (tempData[7][j]+tempData[8][j])/2.0);
            data[8][j] = (int) Math.round(tempData[8][j] - (tempData[7][j]+tempData[8][j])/2.0);
            data[9][j] = (int) Math.round(tempData[9][j] - (tempData[7][j]+tempData[8][j])/2.0);
            data[10][j] = (int) Math.round(tempData[10][j] - (tempData[7][j]+tempData[8][j])/2.0);
            data[11][j] = (int) Math.round(tempData[11][j] - (tempData[7][j]+tempData[8][j])/2.0);
            data[12][j] = (int) Math.round(tempData[12][j] - (tempData[7][j]+tempData[8][j])/2.0);
            data[13][j] = (int) Math.round(tempData[13][j] - (tempData[7][j]+tempData[8][j])/2.0);
            data[14][j] = (int) Math.round(tempData[14][j] - (tempData[7][j]+tempData[8][j])/2.0);
            data[15][j] = (int) Math.round(tempData[15][j] - (tempData[7][j]+tempData[8][j])/2.0);
            data[16][j] = (int) Math.round(tempData[16][j] - (tempData[7][j]+tempData[8][j])/2.0);
            data[17][j] = (int) Math.round(tempData[17][j] - (tempData[7][j]+tempData[8][j])/2.0);
            data[18][j] = (int) Math.round(tempData[18][j] - (tempData[7][j]+tempData[8][j])/2.0);
            data[19][j] = (int) Math.round(tempData[19][j] - (tempData[7][j]+tempData[8][j])/2.0);
            data[20][j] = (int) Math.round(tempData[20][j] - (tempData[7][j]+tempData[8][j])/2.0);
            data[21][j] = (int) Math.round(tempData[21][j] - (tempData[7][j]+tempData[8][j])/2.0);
        }
    }
    // Channel 20 is the reference, so it always becomes 0.
    if ("Cz".equals(myMontage)) { // do Cz montage
        for (int j = 1; j <= epochLength; j++) {
              data[1][j] = Math.round(tempData[1][j]-tempData[20][j]);
              data[2][j] = Math.round(tempData[2][j]-tempData[20][j]);
              data[3][j] = Math.round(tempData[3][j]-tempData[20][j]);
              data[4][j] = Math.round(tempData[4][j]-tempData[20][j]);
              data[5][j] = Math.round(tempData[5][j]-tempData[20][j]);
              data[6][j] = Math.round(tempData[6][j]-tempData[20][j]);
              data[7][j] = Math.round(tempData[7][j]-tempData[20][j]);
              data[8][j] = Math.round(tempData[8][j]-tempData[20][j]);
              data[9][j] = Math.round(tempData[9][j]-tempData[20][j]);
              data[10][j] = Math.round(tempData[10][j]-tempData[20][j]);
              data[11][j] = Math.round(tempData[11][j]-tempData[20][j]);
              data[12][j] = Math.round(tempData[12][j]-tempData[20][j]);
              data[13][j] = Math.round(tempData[13][j]-tempData[20][j]);
              data[14][j] = Math.round(tempData[14][j]-tempData[20][j]);
              data[15][j] = Math.round(tempData[15][j]-tempData[20][j]);
              data[16][j] = Math.round(tempData[16][j]-tempData[20][j]);
              data[17][j] = Math.round(tempData[17][j]-tempData[20][j]);
              data[18][j] = Math.round(tempData[18][j]-tempData[20][j]);
              data[19][j] = Math.round(tempData[19][j]-tempData[20][j]);
              data[20][j] = Math.round(tempData[20][j]-tempData[20][j]);
              data[21][j] = Math.round(tempData[21][j]-tempData[20][j]);
      }
    }
    tempData = null;
  }

  /**
   * Set Zero average of data in dataset
   */
  public void setZeroAverage() {
    for (int i = 1; i <= lastChannel; i++) {
      double som = 0.0;
      for (int j = 1; j <= epochLength; j++) {
        som += data[i][j];
      }
      // If epochLength is 0, this division does not produce a usable mean.
      som /= epochLength;
      for (int j = 1; j <= epochLength; j++) {
        // The compound subtraction casts the result back to int, so the result truncates toward
        // zero rather than rounding.
        data[i][j] -= som;
      }
    }
  }

  /**
   * Checks if char is a number
   *
   * @param ch
   * @return
   */
  private boolean isNumber(char ch) {
    char[] karakter = new char[]{'-', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '.'};
    boolean answer = false;
    int tel = 0;
    for (int i = 0; i < karakter.length; i++) {
      if (ch == karakter[i]) {
        tel += 1;
      }
    }
    if (tel > 0) {
      answer = true;
    }
    return answer;
  }

  /**
   * Checks if char is a separator
   *
   * @param ch
   * @return
   */
  private boolean isSeparator(char ch) {
    char[] karakter = new char[]{' ', '\t'};
    boolean answer = false;
    int tel = 0;
    for (int i = 0; i < karakter.length; i++) {
      if (ch == karakter[i]) {
        tel += 1;
      }
    }
    if (tel > 0) {
      answer = true;
    }
    return answer;
  }

  /**
   * Keeps digits, '-' and '.', and keeps a space or tab only when it follows one of those. Runs of
   * separators collapse to one, and leading separators are dropped.
   */
  private String extractNumbers(String regel) {
    StringBuffer sb1 = new StringBuffer(regel);
    StringBuffer sb2 = new StringBuffer();
    for (int i = 0; i < sb1.length(); i++) {
      if (isNumber(sb1.charAt(i))) {
        sb2.append(sb1.charAt(i));
      } else if (isSeparator(sb1.charAt(i))) {
        if (i > 0) {
          if (isNumber(sb1.charAt(i - 1))) {
            sb2.append(sb1.charAt(i));
          }
        }
      }
    }
    return sb2.toString();
  }

  /**
   * @brief Read epoch from valid Text File
   * @param fileName
   */
  public void readFromFile(String fileName) {
        int startRead = 0;
        int lineCount = 0;
        int writeCount = 0;

      myFileName = fileName;

      // Example: headerSize 15, epochNo 3, epochLength 4096 and downSample 2 give 15 + 2 * 8192 =
      // 16399 lines skipped before this epoch.
      startRead = headerSize + (epochNo - 1) * epochLength*downSample; // This is the last line to be skipped
      String match = "[\t ]";
      // The reader is closed however the read ends.
      try (BufferedReader myBuffer = new BufferedReader(new FileReader(fileName))) {
        String regel;
        regel = myBuffer.readLine();
        lineCount++;
        while (regel != null) {
          // The modulus tests the absolute line number, not the offset into the epoch. With
          // downSample 2 the example above takes the even lines 16400 to 24590, which is exactly
          // 4096 samples.
          if (lineCount > startRead && lineCount <= startRead + epochLength*downSample && (lineCount % downSample == 0)) {
            // Incremented before use, so the first sample lands in column 1.
            writeCount++;
            regel = extractNumbers(regel);
            String[] regelinhoud;
            // A trailing separator leaves no empty last field, because split drops trailing empty
            // strings.
            regelinhoud = regel.split(match);
            // Extra columns are ignored. Missing columns leave that channel's previous values in
            // place.
            int stop = (lastChannel < regelinhoud.length? lastChannel : regelinhoud.length);
            for (int i = 0; i < stop; i++) {
              // Only IOException is caught, so a field that does not parse as a double throws
              // NumberFormatException out of this method.
              data[i + 1][writeCount] = (int) Math.round(gain * Double.parseDouble(regelinhoud[i]));
            }
          }
            regel = myBuffer.readLine();
            lineCount++;
        }
        myBuffer.close();
            // A montage is applied after every read, so data never holds the raw file values once
            // a read completes.
            setMontage(); // set the current montage
      } catch (IOException ex) {
      JOptionPane.showMessageDialog(null, "Error reading file");
      }
  }  
  public void readFromFileOld(String fileName) {
    myFileName = fileName;
    if (myFileName != "") {
      try {
                  // constructor is called with a String representation of a filename
        Scanner myScanner = new  Scanner(new File(fileName));
        // This skip ignores downSample, unlike readFromFile.
        for (int lineIndex = 1; lineIndex <= (epochNo - 1) * epochLength+headerSize; lineIndex++) {
          if (myScanner.hasNextLine()) {
            myScanner.nextLine();
          }
        }
        // A file that ends before this epoch gives nothing to read.
        if (!myScanner.hasNextLine()) {
          myScanner.close();
          return;
        }
        // determine the number of channels
        String regel = myScanner.nextLine();
        Scanner hulpScanner = new Scanner(regel);
        int endChannel = 0;
        // The first data line sets the channel count for the rest of the file, up to 512. All of
        // those columns are stored even beyond lastChannel.
        while (hulpScanner.hasNextDouble() && endChannel < 512) {
          ++endChannel;
          // The cast truncates here, whereas readFromFile rounds.
          data[endChannel][1] = (int) (gain * hulpScanner.nextDouble());
        }
        hulpScanner.close();
        // end of determine the number of channels
        int i = 0;
        int lineIndex = 2;
        // Tokens are read row by row. After endChannel values the channel index wraps to 1 and the
        // sample index advances. Only the first lastChannel columns are kept.
        while (myScanner.hasNextDouble() && lineIndex <= epochLength) {
          ++i;
          int hulp = (int) (gain * myScanner.nextDouble());
          if (i <= lastChannel) {
            data[i][lineIndex] = hulp;
          }
          if (i >= endChannel) {
            i = 0;
            ++lineIndex;
          }
        }
        myScanner.close();
      } catch (IOException ex) {
        JOptionPane.showMessageDialog(null, "Error reading file");
      }
    }

  }

  /**
   * With a null fileName nothing is written and no message is shown.
   */
  public void writeToFile(String fileName, boolean appendData) {
    // appendData true; adds the new data to the end of the file
    // appendData false; creates a new file
    if (fileName != null) {
      try {
        PrintWriter uitvoer = new PrintWriter(new FileWriter(fileName, appendData));
        // Writes one line per sample with space-separated channels and no header lines. Reading
        // the file back with a nonzero headerSize skips that many samples.
        for (int j = 1; j <= epochLength; j++) {
          String regel = "";
          for (int i = 1; i <= lastChannel; i++) {
            // Writes the current contents, so any applied montage is included. The trailing space
            // is harmless to readFromFile.
            regel += (data[i][j]) + " ";
          }
          uitvoer.println(regel);
        }
        uitvoer.close();
      } catch (IOException ex) {
        JOptionPane.showMessageDialog(null, "Error saving file");
      }
    }
  }

} // einde klasse BDataSet
