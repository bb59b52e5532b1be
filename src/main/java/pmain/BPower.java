/*
 * Turns per-channel values into a coloured map panel. setMapMeasure picks one measure from the
 * results store, or the raw sample at the cursor, and rescales it to 0..1 in mapValue.
 * paintComponent then draws, in layers, a background or outline, an optional colour field
 * interpolated between channels, the channel dots, lines for channel pairs whose synchronization
 * exceeds the threshold, and, in model space, coloured channel labels. The layout held in myCoor
 * decides where each channel sits and how many channels are drawn, and setDataType switches it.
 * Threshold, gain, module and display flags are read at paint time, but reverseMap only takes
 * effect on the next setMapMeasure call.
 */
package pmain;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.util.Random;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import belvarel.BStoreResults;

/**
 * A Swing panel whose state is changed only through its setters and drawn only in paintComponent.
 * Channel and cluster arrays are indexed from 1, and index 0 is reserved for the colour of cluster
 * 0.
 */
public class BPower extends JPanel {

        private JPanel myPanel;
        /**
         * Supplies the raw samples, the cursor position and the per-channel use flags. Those flags
         * decide which channels enter the min/max search, the interpolation and the line drawing.
         */
        private BDataSet myData;
        /**
         * Supplies the computed per-channel measures, the synchronization matrix and each
         * channel's cluster number, all read again on every paint.
         */
        private BStoreResults myStore;
        /**
         * Channel layout whose getX and getY give normalized positions that are scaled by the
         * radii. Its data type and projection strings are also read back while painting to choose
         * the background.
         */
        private BCoordinates myCoor;
        // Map
        private double[] mapValue = new double[513];
        /**
         * A channel pair gets a line only when its synchronization value is strictly greater than
         * this. With 0.1, a value of exactly 0.1 is not drawn.
         */
        private double threshold = 0.1;
        /**
         * Multiplies only the weighted numerator of the interpolation. A gain of 2 turns a
         * normalized 0.6 into 1.2, which renders full red with blue clamped to 0.
         */
        private double mapGain = 1.0;
        /**
         * Overwritten from the layout by the constructor and by setDataType. It bounds the
         * interpolation sum, the dot loop and the label loop.
         */
        private int totalChannels = 21; // hardcoded for BrainLab
        /**
         * Cluster whose lines are shown when showSeparateModules is on; 0 means every cluster.
         */
        private int moduleNo = 0;
        /**
         * When true, only pairs whose two channels share a cluster number get a line.
         */
        private boolean showSeparateModules = false;
        /**
         * Enables the interpolated colour field, which costs one pass over the channels for every
         * grid cell.
         */
        private boolean showMap = false;
        /**
         * Read only inside setMapMeasure, where it negates the values before normalization, so
         * high and low swap ends of the colour scale.
         */
        private boolean reverseMap = false;
        /**
         * Line colour per cluster number: index 0 is black and indices 1 to 512 are random.
         */
        private Color[] myColor = new Color[513];

        // ****************************************************************************************
        // Constructor
        // ****************************************************************************************
        public BPower(BDataSet myData, BStoreResults myStore) {
                // Keeps references to the shared data set and store, so every later paint uses
                // whatever they hold at that moment.
                this.myData = myData;
                this.myStore = myStore;
                // Loads the 21-channel layout and takes the channel count from it, so the panel
                // can paint before setDataType is ever called.
                myCoor = new BCoordinates();
                myCoor.setBrainLab21();
                totalChannels = myCoor.getTotalChannels();

                myPanel = new JPanel();
                myPanel.setBackground(Color.WHITE);

                // set random module colors
                for (int i = 1; i < 513; i++) {
                        // nextInt(255) yields 0 to 254, so after adding 1 each component lies in
                        // 1..255 and no cluster colour has a zero component.
                        Random myRandom = new Random();
                        int R = 1 + myRandom.nextInt(255);
                        int G = 1 + myRandom.nextInt(255);
                        int B = 1 + myRandom.nextInt(255);

                        myColor[i] = new Color(R, G, B);
                }
                // Cluster 0 draws in black, like the lines between different clusters.
                myColor[0] = Color.BLACK;
        }

        // ****************************************************************************************
        // Get Values
        // ****************************************************************************************
        public double getThreshold() {
                // Current line threshold, as used by the next paint.
                return threshold;
        }

        /**
         * Takes effect only when the panel next repaints, for example after refresh.
         */
        public void setThreshold(double inThreshold) {
                threshold = inThreshold;
        }

        public double getMapGain() {
                return mapGain;
        }

        public void setMapGain(double inMapGain) {
                // Applied inside the interpolation at paint time, so no new setMapMeasure call is
                // needed.
                mapGain = inMapGain;
        }

        public int getModuleNo() {
                return moduleNo;
        }

        public void setModuleNo(int inModuleNo) {
                // Only consulted while showSeparateModules is true; 0 shows all clusters.
                moduleNo = inModuleNo;
        }

        // ****************************************************************************************
        // set Booleans functions
        // ****************************************************************************************
        public void setShowSeparateModules(boolean value) {
                // Switches the line filter between all pairs above the threshold and
                // within-cluster pairs only.
                showSeparateModules = value;
        }

        public void setShowMap(boolean value) {
                // The colour field is drawn on the next paint only if this is true.
                showMap = value;
        }

        public void setReverseMap(boolean value) {
                // Changes nothing already stored in mapValue; call setMapMeasure afterwards for
                // the reversal to show.
                reverseMap = value;
        }
        // ****************************************************************************************
        // Set Projection Type
        // ****************************************************************************************

        public void setProjectionType(String s) {
                // The projection string selects which picture or outline paintComponent draws in
                // source and model space.
                myCoor.setProjection(s);
        }

        // ****************************************************************************************
        // Set Data Type
        // ****************************************************************************************
        public void setDataType(String dataType) {
                // Stores the name on the layout first, because paintComponent reads it back
                // through getDataType to choose the circle, images, outline and labels.
                myCoor.setDataType(dataType);

                // Each recognised name loads its layout and then rereads totalChannels. A name
                // matching none of the branches leaves the previous layout and count in place.
                if (dataType == "BrainLab 21") {
                        myCoor.setBrainLab21();
                        totalChannels = myCoor.getTotalChannels();
                }

                if (dataType == "CTF 151") {
                        myCoor.setCTF151();
                        totalChannels = myCoor.getTotalChannels();
                }

                // The two VectorView choices load the same layout and differ only in the
                // separate-sensors flag. The count is read after that flag is set, so it reflects
                // the flag.
                if (dataType == "VectorView 102") {
                        myCoor.setVectorView();
                        myCoor.setSeparateSensors(false);
                        totalChannels = myCoor.getTotalChannels();
                }

                if (dataType == "VectorView 306") {
                        myCoor.setVectorView();
                        myCoor.setSeparateSensors(true);
                        totalChannels = myCoor.getTotalChannels();
                }

                if (dataType == "Source space") {
                        myCoor.setSourceSpace();
                        totalChannels = myCoor.getTotalChannels();
                }

                if (dataType == "Model space") {
                        myCoor.setModelSpace();
                        totalChannels = myCoor.getTotalChannels();
                }
        }

        // ****************************************************************************************
        // Create Map Values
        // ****************************************************************************************

        public void setMapMeasure(String mapMeasure) {
                // Copies one measure into mapValue for channels 1 to BDataSet.getLastChannel(),
                // negates it if reverseMap is set, then rescales it to 0..1. An unrecognised name
                // copies nothing, so the previous contents are just renormalized. Call it after
                // the store has results, and again after setReverseMap, for the map to change.
                if (mapMeasure == "Delta") {
                        for (int i = 1; i <= BDataSet.getLastChannel(); i++) {
                                // Each branch reads the store array once per channel. That array
                                // needs at least BDataSet.getLastChannel() + 1 entries, because
                                // indexing starts at 1.
                                mapValue[i] = myStore.getDeltaPower()[i];
                        }
                }

                if (mapMeasure == "Theta") {
                        for (int i = 1; i <= BDataSet.getLastChannel(); i++) {
                                mapValue[i] = myStore.getThetaPower()[i];
                        }
                }

                if (mapMeasure == "Alpha1") {
                        for (int i = 1; i <= BDataSet.getLastChannel(); i++) {
                                mapValue[i] = myStore.getAlpha1Power()[i];
                        }
                }

                if (mapMeasure == "Alpha2") {
                        for (int i = 1; i <= BDataSet.getLastChannel(); i++) {
                                mapValue[i] = myStore.getAlpha2Power()[i];
                        }
                }

                if (mapMeasure == "Beta") {
                        for (int i = 1; i <= BDataSet.getLastChannel(); i++) {
                                mapValue[i] = myStore.getBetaPower()[i];
                        }
                }

                if (mapMeasure == "Gamma") {
                        for (int i = 1; i <= BDataSet.getLastChannel(); i++) {
                                mapValue[i] = myStore.getGammaPower()[i];
                        }
                }

                if (mapMeasure == "Frequency") {
                        for (int i = 1; i <= BDataSet.getLastChannel(); i++) {
                                // Dividing by a constant positive number does not affect the
                                // result, because the min-max step below cancels it. For example,
                                // 13 and 26 become 1 and 2, which still normalize to 0 and 1.
                                mapValue[i] = myStore.getPeakFreq()[i] / 13.0;
                        }
                }

                if (mapMeasure == "Amplitude") {
                        // The divisor starts at 1.0, so values shrink only when some sample
                        // exceeds 1. As a positive constant, it is also cancelled by the later
                        // normalization whenever the range is nonzero.
                        double max = 1.0;
                        // Reads the sample at the cursor's begin position for every channel.
                        int hulp = myData.getCursorBegin();

                        // when location is zero, this will cause a problem so
                        // replace it with 1.
                        hulp = hulp > 0 ? hulp : 1;

                        // The maximum is taken over all channels, used or not. Samples 0.5, 3.0
                        // and -2.0 give a max of 3.0 and values 0.17, 1.0 and -0.67 before
                        // normalization.
                        for (int i = 1; i <= BDataSet.getLastChannel(); i++) {
                                max = myData.getData()[i][hulp] > max ? myData
                                                .getData()[i][hulp] : max;
                        }

                        for (int i = 1; i <= BDataSet.getLastChannel(); i++) {
                                mapValue[i] = myData.getData()[i][hulp] / max;
                        }
                }

                // This branch and those after it copy store arrays unchanged. Only Frequency and
                // Amplitude transform their values before normalization.
                if (mapMeasure == "Syn") {
                        for (int i = 1; i <= BDataSet.getLastChannel(); i++) {
                                mapValue[i] = myStore.getSynChannel()[i];
                        }
                }

                if (mapMeasure == "dPLI") {
                        for (int i = 1; i <= BDataSet.getLastChannel(); i++) {
                                mapValue[i] = myStore.getDPLI()[i];
                        }
                }

                if (mapMeasure == "Cw") {
                        for (int i = 1; i <= BDataSet.getLastChannel(); i++) {
                                mapValue[i] = myStore.getWeightedC()[i];
                        }
                }

                if (mapMeasure == "Lw") {
                        for (int i = 1; i <= BDataSet.getLastChannel(); i++) {
                                mapValue[i] = myStore.getWeightedL()[i];
                        }
                }

                if (mapMeasure == "C") {
                        for (int i = 1; i <= BDataSet.getLastChannel(); i++) {
                                mapValue[i] = myStore.getUnWeightedC()[i];
                        }
                }

                if (mapMeasure == "L") {
                        for (int i = 1; i <= BDataSet.getLastChannel(); i++) {
                                mapValue[i] = myStore.getUnWeightedL()[i];
                        }
                }

                if (mapMeasure == "ECM") {
                        for (int i = 1; i <= BDataSet.getLastChannel(); i++) {
                                mapValue[i] = myStore.getECM()[i];
                        }
                }

                if (mapMeasure == "Zi") {
                        for (int i = 1; i <= BDataSet.getLastChannel(); i++) {
                                mapValue[i] = myStore.getZi()[i];
                        }
                }

                if (mapMeasure == "PC") {
                        for (int i = 1; i <= BDataSet.getLastChannel(); i++) {
                                mapValue[i] = myStore.getPC()[i];
                        }
                }

                if (mapMeasure == "MST_k") {
                        for (int i = 1; i <= BDataSet.getLastChannel(); i++) {
                                mapValue[i] = myStore.getMSTDegree()[i];
                        }
                }

                if (mapMeasure == "MST_Ecc") {
                        for (int i = 1; i <= BDataSet.getLastChannel(); i++) {
                                mapValue[i] = myStore.getMSTEcc()[i];
                        }
                }

                if (mapMeasure == "MST_BC") {
                        for (int i = 1; i <= BDataSet.getLastChannel(); i++) {
                                mapValue[i] = myStore.getMSTBC()[i];
                        }
                }

                if (mapMeasure == "VG_GIC") {
                        for (int i = 1; i <= BDataSet.getLastChannel(); i++) {
                                mapValue[i] = myStore.getVG_GIC()[i];
                        }
                }

                // Negation runs before the range is found, so the order flips. For example, 2, 4,
                // 6 become -2, -4, -6, which normalize to 1, 0.5, 0.
                if (reverseMap) {
                        for (int i = 1; i <= BDataSet.getLastChannel(); i++) {
                                mapValue[i] = -mapValue[i];
                        }
                }

                // Find Min and Max
                double max = -10000;
                // If no channel is in use, the bounds keep these start values. Their difference is
                // then -20000, which fails the positive check below, so every value becomes 0.
                double min = 10000;

                for (int i = 1; i <= BDataSet.getLastChannel(); i++) {
                        // Only channels flagged in use set the range, but every channel is
                        // rescaled. An unused channel's value can therefore land outside 0..1.
                        if (myData.getUseChannel()[i]) {
                                max = mapValue[i] > max ? mapValue[i] : max;
                                min = mapValue[i] <= min ? mapValue[i] : min;
                        }
                }

                // Normalize Values
                for (int i = 1; i <= BDataSet.getLastChannel(); i++) {
                        // Min-max rescale: 2, 4, 6 become 0, 0.5, 1. When all used values are
                        // equal the range is 0 and every channel gets 0 instead of a division by
                        // zero.
                        mapValue[i] = (max - min) > 0 ? (mapValue[i] - min)
                                        / (max - min) : 0.0;
                }
        }

        // ****************************************************************************************
        // paint Component
        // ****************************************************************************************
        public void paintComponent(Graphics g) {
                // Paints in layers, each over the last: background and border, centre dot and
                // ellipse, source images or model outline, the optional colour field, dots and
                // lines, then model-space labels. All geometry derives from the current panel size
                // and a 50-pixel margin, so the drawing rescales on resize.
                super.paintComponent(g);

                int marge = 50;
                int x = 0;
                int y = 0;
                int width = getWidth() - 1;
                int height = getHeight() - 1;
                // The radii leave half the margin on each side. A 551 by 451 panel gives width
                // 550, height 450, xradius 250 and yradius 200.
                int xradius = (int) Math.round((width - marge) / 2.0);
                int yradius = (int) Math.round((height - marge) / 2.0);

                // set Background White
                g.setColor(Color.WHITE);
                g.fillRect(0, 0, width, height);
                g.setColor(Color.BLACK); // set pen color

                g.drawRect(0, 0, width, height);

                // With those sizes the centre is at (275, 225), and the ellipse spans 25 to 525
                // horizontally.
                x = (int) Math.round(width / 2.0);
                y = (int) Math.round(height / 2.0);

                // Fill Middle cirkle
                if (myCoor.getDataType() != ("Source space")
                                && myCoor.getDataType() != ("Model space")) {
                        // The dot and ellipse are drawn for every data type except source and
                        // model space, which get a picture or outline instead.
                        g.fillOval(x - 4, y - 4, 8, 8);
                        g.drawOval(x - xradius, y - yradius, 2 * xradius, 2
                                        * yradius);
                }

                // Drawn in black before any picture; in source space the image stretched over the
                // whole panel covers it.
                g.drawString("Left", 20, 40);

                // Paint Map
                // ****************************************************************************************
                // Paint Source Space
                // ****************************************************************************************
                int xSize = (int) Math.round(2.0 * xradius / 200);
                // Cell size of the colour field is the ellipse's width or height over 200,
                // rounded. xradius 250 gives round(2.5) = 3 pixels, and yradius 200 gives 2.
                int ySize = (int) Math.round(2.0 * yradius / 200);

                // Source space loads one picture file per projection from a path relative to the
                // working directory. It does this on each paint and stretches the picture over the
                // panel.
                if (myCoor.getDataType() == "Source space") {
                        if (myCoor.getProjection() == "Transversal") {

                                ImageIcon icon = new ImageIcon("Picture 1.jpg"); // load
                                // image
                                Image myImage = icon.getImage();
                                g.drawImage(myImage, 1, 1, width, height, this);
                        }

                        if (myCoor.getProjection() == "Sagittal") {
                                ImageIcon icon = new ImageIcon("Picture 2.jpg"); // load
                                // image
                                Image myImage = icon.getImage();
                                g.drawImage(myImage, 1, 1, width, height, this);
                        }
                        if (myCoor.getProjection() == "Coronal") {
                                ImageIcon icon = new ImageIcon("Picture 3.jpg"); // load
                                // image
                                Image myImage = icon.getImage();
                                g.drawImage(myImage, 1, 1, width, height, this);
                        }

                }

                // ****************************************************************************************
                // Paint Model Space
                // ****************************************************************************************
                if (myCoor.getDataType() == "Model space") {
                        // Model space fills, then outlines, the projection's polygon. The counts
                        // 66, 60 and 68 equal the vertices each helper assigns, so the zero
                        // entries left in its 100-element arrays are never drawn.
                        if (myCoor.getProjection() == "Transversal") {

                                g.setColor(Color.lightGray);
                                // Each helper is called once for x and once for y, and rebuilds
                                // its table on every call.
                                g.fillPolygon(getTransversal(1),
                                                getTransversal(2), 66);
                                g.setColor(Color.black);
                                g.drawPolygon(getTransversal(1),
                                                getTransversal(2), 66);

                        }
                        if (myCoor.getProjection() == "Sagittal") {
                                g.setColor(Color.lightGray);
                                g.fillPolygon(getSagittal(1), getSagittal(2), 60);
                                g.setColor(Color.black);
                                g.drawPolygon(getSagittal(1), getSagittal(2), 60);

                        }
                        if (myCoor.getProjection() == "Coronal") {
                                g.setColor(Color.lightGray);
                                g.fillPolygon(getCoronal(1), getCoronal(2), 68);
                                g.setColor(Color.black);
                                g.drawPolygon(getCoronal(1), getCoronal(2), 68);
                        }

                        // Resets the pen so the dots and lines that follow are black.
                        g.setColor(Color.black);

                }

                if (showMap) {
                        // Starts at the ellipse's top-left corner and stops one cell before its
                        // far edge. With xradius 250 and centre 275, the bound is 500 + 25 - 3 =
                        // 522, against a right edge of 525.
                        for (int i = (x - xradius); i < (2 * xradius + 0.5 * marge - xSize); i += xSize) {
                                for (int j = (y - yradius); j < (2 * yradius + 0.5
                                                * marge - ySize); j += ySize) {
                                        // Normalized ellipse test: a cell is coloured when
                                        // ((i-x)/xradius)² + ((j-y)/yradius)² ≤ 1. For example, i
                                        // = 400 gives 0.25, leaving 0.75 for the vertical term.
                                        double hulp1 = Math.pow((1.0 * (i - x)
                                                        / xradius), 2);
                                        double hulp2 = Math.pow((1.0 * (j - y)
                                                        / yradius), 2);

                                        if ((hulp1 + hulp2) <= 1.0) {
                                                // Calculate Value of this Point
                                                double sum1 = 0.0;
                                                double sum2 = 0.0;
                                                // Only used channels among 1 to totalChannels
                                                // contribute, so channels switched off neither pull
                                                // the colour nor count in the weights.
                                                for (int ch = 1; ch <= totalChannels; ch++) {
                                                        if (myData
                                                                        .getUseChannel()[ch]) {
                                                                // The layout's Y drives the horizontal pixel and its
                                                                // X the vertical one, each subtracted from the
                                                                // centre. getY 0.5 with x 275 and xradius 250 lands
                                                                // at column 150.
                                                                int a = (int) Math
                                                                                .round(x
                                                                                                - myCoor.getY(ch)
                                                                                                * xradius);
                                                                int b = (int) Math
                                                                                .round(y
                                                                                                - myCoor.getX(ch)
                                                                                                * yradius);

                                                                // Euclidean distance
                                                                double distance = Math
                                                                                .sqrt(Math.pow(
                                                                                                (i - a), 2)
                                                                                                + Math.pow(
                                                                                                                (j - b),
                                                                                                                2));

                                                                // correct for this distance and add a sigma
                                                                double sigma = 1.0;
                                                                // Adding sigma in quadrature keeps the distance at
                                                                // least 1, so a cell exactly on a channel gets
                                                                // weight 1 instead of a division by zero.
                                                                distance = Math
                                                                                .sqrt(Math.pow(
                                                                                                distance,
                                                                                                2)
                                                                                                + Math.pow(
                                                                                                                sigma,
                                                                                                                2));

                                                                // Inverse-cube distance weighting
                                                                sum1 += 1.0 / Math
                                                                                .pow(distance
                                                                                                + 0, 3)
                                                                                * mapValue[ch]
                                                                                * mapGain;
                                                                // sum2 collects the weights alone, so dividing by it
                                                                // gives a weighted mean. At softened distance 1 the
                                                                // weight is 1, and at distance 10 it is about
                                                                // 1/1015, so nearby channels dominate.
                                                                sum2 += 1.0 / Math
                                                                                .pow(distance
                                                                                                + 0, 3);
                                                        }
                                                }
                                                // With no used channel both sums stay 0 and the cell
                                                // is 0. Two channels with values 1 and 0 at
                                                // distances 1 and 2 get weights 1 and 0.125, giving
                                                // 1/1.125 ≈ 0.89.
                                                sum1 = sum2 > 0 ? sum1 / sum2
                                                                : 0.0;

                                                // Create Color
                                                int R = (int) (255 * Math.pow(
                                                                sum1, 1));
                                                // The value maps linearly to red and its complement
                                                // to blue, with green at 0. A value of 0.89 gives R
                                                // 226 and B 28 after truncation; values above 1 hit
                                                // the red cap and the blue floor.
                                                R = R > 255 ? 255 : R;

                                                int G = 0;

                                                int B = (int) (255 * (1 - Math
                                                                .pow(sum1, 1)));
                                                B = B < 0 ? 0 : B;

                                                Color myColor2 = new Color(R, G,
                                                                B);
                                                g.setColor(myColor2);
                                                // The whole cell is filled from its top-left point,
                                                // so cells on the border can reach slightly past the
                                                // ellipse.
                                                g.fillRect(i, j, xSize, ySize);
                                        }
                                }
                        }
                        // Resets the pen so the channel dots are black.
                        g.setColor(Color.BLACK);
                }
                // Paint Channels and Plot Synchronization
                for (int i = 1; i <= totalChannels; i++) {
                        // Every channel from 1 to totalChannels gets a dot, used or not; only used
                        // channels start lines.
                        int x1 = (int) Math.round(x - myCoor.getY(i) * xradius);
                        int y1 = (int) Math.round(y - myCoor.getX(i) * yradius);

                        g.fillOval(x1 - 2, y1 - 2, 4, 4);

                        // Plot Synchronizations for this channel
                        if (myData.getUseChannel()[i]) {
                                // The inner loop runs to BDataSet.getLastChannel() rather than
                                // totalChannels. It visits every ordered pair, so a pair above the
                                // threshold in both directions is drawn twice on one segment.
                                for (int j = 1; j <= (BDataSet.getLastChannel()); j++) {
                                        if (myData.getUseChannel()[j]) {
                                                int x2 = (int) Math
                                                                .round(x
                                                                                - myCoor.getY(j)
                                                                                * xradius);
                                                int y2 = (int) Math
                                                                .round(y
                                                                                - myCoor.getX(j)
                                                                                * yradius);

                                                // Choose color which corresponds to Module intensity
                                                if (myStore.getClusterNo()[i] == myStore
                                                                .getClusterNo()[j]) {
                                                        // A pair in the same cluster takes that cluster's
                                                        // colour, cluster 0 being black. Pairs across
                                                        // clusters stay black, because the pen is reset
                                                        // after every pair.
                                                        g.setColor(myColor[myStore
                                                                        .getClusterNo()[i]]);
                                                }

                                                // plot line
                                                if (myStore.getSynMatrix()[i][j] > threshold) {
                                                        // With separate modules on, a moduleNo above 0 keeps
                                                        // only pairs whose two channels both belong to that
                                                        // cluster. With it off, every pair above the
                                                        // threshold is drawn whatever its clusters.
                                                        if (showSeparateModules) {
                                                                if (moduleNo > 0) {
                                                                        if (myStore
                                                                                        .getClusterNo()[i] == moduleNo
                                                                                        && myStore.getClusterNo()[j] == moduleNo) {
                                                                                g.drawLine(
                                                                                                x1,
                                                                                                y1,
                                                                                                x2,
                                                                                                y2);
                                                                        }
                                                                } else { // if ModuleNo =0, all modules are plotted
                                                                        if (myStore.getClusterNo()[i] == myStore
                                                                                        .getClusterNo()[j]) {
                                                                                g.drawLine(
                                                                                                x1,
                                                                                                y1,
                                                                                                x2,
                                                                                                y2);
                                                                        }
                                                                }

                                                        } else {
                                                                g.drawLine(x1,
                                                                                y1, x2, y2);
                                                        }
                                                }
                                                // Resetting here means a cluster colour never
                                                // carries over to the next pair or dot.
                                                g.setColor(Color.BLACK);
                                        }
                                }
                        }
                }

                // Paint red - blue color
                for (int i = 1; i <= totalChannels; i++) {
                        // Same position formula as the dots, so each label sits on its dot.
                        int x1 = (int) Math.round(x - myCoor.getY(i) * xradius);
                        int y1 = (int) Math.round(y - myCoor.getX(i) * yradius);
                        // Only model space gets labels.
                        if (myCoor.getDataType() == "Model space") {
                                int R = 0;
                                int G = 0;
                                int B = 0;

                                double kleur = myStore.getDPLI()[i];
                                // A dPLI value above 0.55 gives red, below 0.45 gives blue, and in
                                // between black; 0.5 shows as black.
                                R = kleur > 0.55 ? 255 : 0;
                                B = kleur < 0.45 ? 255 : 0;
                                g.setColor(new Color(R, G, B));
                                // The 15 by 12 rectangle starts 6 pixels up and left of the dot,
                                // so the number drawn at (x1 - 5, y1 + 5) falls inside it.
                                g.fillRect(x1 - 6, y1 - 6, 15, 12);

                                Font font = new Font("SansSerif", Font.PLAIN, 11);
                                g.setFont(font);

                                // The label is the 1-based channel index written in white.
                                String s = "" + i;

                                // write text with white letters
                                g.setColor(Color.white);
                                g.drawString(s, x1 - 5, y1 + 5);

                                g.setColor(Color.black);
                        }
                }
        }

        /**
         * Returns pixel x (type 1) or y (type 2) coordinates of a closed outline for the current
         * panel size; any other type gives all zeros. Vertices 0 to 32 lie at negative x and 33 to
         * 65 mirror them in reverse order, so 0 to 65 goes round one side and back along the
         * other. Values are scaled by 1.05 times the radius: -0.7 with xradius 250 and centre 275
         * gives 91.
         */
        private int[] getTransversal(int type) {
                // Row 0 is unused, row 1 holds x and row 2 holds y. Columns 66 to 99 stay 0 and
                // map to the centre point.
                double[][] coor = new double[3][100];
                int[] Points = new int[100];

                // MAke X and Y Coordinates
                int marge = 50;
                // Repeats paintComponent's geometry so the outline lines up with the dots and the
                // colour field.
                int x = 0;
                int y = 0;
                int width = getWidth() - 1;
                int height = getHeight() - 1;
                int xradius = (int) Math.round((width - marge) / 2.0);
                int yradius = (int) Math.round((height - marge) / 2.0);

                x = (int) Math.round(width / 2.0);
                y = (int) Math.round(height / 2.0);

                coor[1][0] = (-0.005);
                coor[2][0] = (-0.40);
                coor[1][1] = (-0.005);
                coor[2][1] = (-0.80);
                coor[1][2] = (-0.010);
                coor[2][2] = (-0.90);
                coor[1][3] = (-0.050);
                coor[2][3] = (-0.92);
                coor[1][4] = (-0.100);
                coor[2][4] = (-0.93);
                coor[1][5] = (-0.200);
                coor[2][5] = (-0.90);
                coor[1][6] = (-0.350);
                coor[2][6] = (-0.85);
                coor[1][7] = (-0.430);
                coor[2][7] = (-0.73);
                coor[1][8] = (-0.500);
                coor[2][8] = (-0.60);
                coor[1][9] = (-0.520);
                coor[2][9] = (-0.50);
                coor[1][10] = (-0.530);
                coor[2][10] = (-0.40);
                coor[1][11] = (-0.540);
                coor[2][11] = (-0.35);
                coor[1][12] = (-0.540);
                coor[2][12] = (-0.30);
                coor[1][13] = (-0.530);
                coor[2][13] = (-0.25);
                coor[1][14] = (-0.530);
                coor[2][14] = (-0.20);
                coor[1][15] = (-0.550);
                coor[2][15] = (-0.15);
                coor[1][16] = (-0.650);
                coor[2][16] = (-0.10);
                coor[1][17] = (-0.670);
                coor[2][17] = (-0.05);
                coor[1][18] = (-0.680);
                coor[2][18] = (-0.00);
                coor[1][19] = (-0.700);
                coor[2][19] = (0.10);
                coor[1][20] = (-0.690);
                coor[2][20] = (0.20);
                coor[1][21] = (-0.680);
                coor[2][21] = (0.30);
                coor[1][22] = (-0.650);
                coor[2][22] = (0.40);
                coor[1][23] = (-0.620);
                coor[2][23] = (0.50);
                coor[1][24] = (-0.570);
                coor[2][24] = (0.60);
                coor[1][25] = (-0.510);
                coor[2][25] = (0.70);
                coor[1][26] = (-0.500);
                coor[2][26] = (0.80);
                coor[1][27] = (-0.400);
                coor[2][27] = (0.90);
                coor[1][28] = (-0.300);
                coor[2][28] = (0.95);
                coor[1][29] = (-0.200);
                coor[2][29] = (0.93);
                coor[1][30] = (-0.100);
                coor[2][30] = (0.90);
                coor[1][31] = (-0.030);
                coor[2][31] = (0.85);
                coor[1][32] = (-0.010);
                coor[2][32] = (0.40);

                // right hemisphere now
                coor[1][65] = (0.005);
                coor[2][65] = (-0.40);
                coor[1][64] = (0.005);
                coor[2][64] = (-0.80);
                coor[1][63] = (0.010);
                coor[2][63] = (-0.90);
                coor[1][62] = (0.050);
                coor[2][62] = (-0.92);
                coor[1][61] = (0.100);
                coor[2][61] = (-0.93);
                coor[1][60] = (0.200);
                coor[2][60] = (-0.90);
                coor[1][59] = (0.350);
                coor[2][59] = (-0.85);
                coor[1][58] = (0.430);
                coor[2][58] = (-0.73);
                coor[1][57] = (0.500);
                coor[2][57] = (-0.6);
                coor[1][56] = (0.520);
                coor[2][56] = (-0.5);
                coor[1][55] = (0.530);
                coor[2][55] = (-0.4);
                coor[1][54] = (0.540);
                coor[2][54] = (-0.35);
                coor[1][53] = (0.540);
                coor[2][53] = (-0.30);
                coor[1][52] = (0.530);
                coor[2][52] = (-0.25);
                coor[1][51] = (0.530);
                coor[2][51] = (-0.20);
                coor[1][50] = (0.550);
                coor[2][50] = (-0.15);
                coor[1][49] = (0.650);
                coor[2][49] = (-0.10);
                coor[1][48] = (0.670);
                coor[2][48] = (-0.05);
                coor[1][47] = (0.680);
                coor[2][47] = (-0.00);
                coor[1][46] = (0.700);
                coor[2][46] = (0.10);
                coor[1][45] = (0.690);
                coor[2][45] = (0.20);
                coor[1][44] = (0.680);
                coor[2][44] = (0.30);
                coor[1][43] = (0.650);
                coor[2][43] = (0.40);
                coor[1][42] = (0.620);
                coor[2][42] = (0.50);
                coor[1][41] = (0.570);
                coor[2][41] = (0.60);
                coor[1][40] = (0.510);
                coor[2][40] = (0.70);
                coor[1][39] = (0.500);
                coor[2][39] = (0.80);
                coor[1][38] = (0.400);
                coor[2][38] = (0.90);
                coor[1][37] = (0.300);
                coor[2][37] = (0.95);
                coor[1][36] = (0.200);
                coor[2][36] = (0.93);
                coor[1][35] = (0.100);
                coor[2][35] = (0.90);
                coor[1][34] = (0.030);
                coor[2][34] = (0.85);
                coor[1][33] = (0.010);
                coor[2][33] = (0.40);

                // Both branches fill the same array; the x branch falls through to the final
                // return.
                if (type == 1) {
                        for (int i = 0; i < 100; i++) {

                                Points[i] = (int) Math.round(x + 1.05 * coor[1][i]
                                                * xradius);
                        }
                }

                if (type == 2) {
                        for (int i = 0; i < 100; i++) {

                                Points[i] = (int) Math.round(y + 1.05 * coor[2][i]
                                                * yradius);
                        }
                        return (Points);
                }
                return (Points);
        }

        /**
         * Same contract as getTransversal, but with 60 vertices numbered once around the outline
         * and no 1.05 scaling. A value of 0.99 with xradius 250 and centre 275 gives
         * Math.round(522.5) = 523.
         */
        private int[] getSagittal(int type) {
                // Columns 60 to 99 stay 0, outside the 60 points paintComponent draws.
                double[][] coor = new double[3][100];
                int[] Points = new int[100];

                // MAke X and Y Coordinates
                int marge = 50;
                // Same geometry as paintComponent, recomputed from the current panel size.
                int x = 0;
                int y = 0;
                int width = getWidth() - 1;
                int height = getHeight() - 1;
                int xradius = (int) Math.round((width - marge) / 2.0);
                int yradius = (int) Math.round((height - marge) / 2.0);

                x = (int) Math.round(width / 2.0);
                y = (int) Math.round(height / 2.0);

                coor[1][0] = (0);
                coor[2][0] = (-0.80);
                coor[1][1] = (-0.10);
                coor[2][1] = (-0.75);
                coor[1][2] = (-0.20);
                coor[2][2] = (-0.72);
                coor[1][3] = (-0.30);
                coor[2][3] = (-0.68);
                coor[1][4] = (-0.40);
                coor[2][4] = (-0.65);
                coor[1][5] = (-0.50);
                coor[2][5] = (-0.62);
                coor[1][6] = (-0.60);
                coor[2][6] = (-0.56);
                coor[1][7] = (-0.70);
                coor[2][7] = (-0.50);
                coor[1][8] = (-0.80);
                coor[2][8] = (-0.43);
                coor[1][9] = (-0.85);
                coor[2][9] = (-0.35);
                coor[1][10] = (-0.90);
                coor[2][10] = (-0.28);
                coor[1][11] = (-0.95);
                coor[2][11] = (-0.20);
                coor[1][12] = (-0.97);
                coor[2][12] = (-0.10);
                coor[1][13] = (-0.99);
                coor[2][13] = (0.00);
                coor[1][14] = (-0.98);
                coor[2][14] = (0.10);
                coor[1][15] = (-0.95);
                coor[2][15] = (0.25);
                coor[1][16] = (-0.93);
                coor[2][16] = (0.30);
                coor[1][17] = (-0.88);
                coor[2][17] = (0.40);
                coor[1][18] = (-0.80);
                coor[2][18] = (0.50);
                coor[1][19] = (-0.65);
                coor[2][19] = (0.55);
                coor[1][20] = (-0.50);
                coor[2][20] = (0.52);
                coor[1][21] = (-0.48);
                coor[2][21] = (0.50);
                coor[1][22] = (-0.49);
                coor[2][22] = (0.51);
                coor[1][23] = (-0.51);
                coor[2][23] = (0.53);
                coor[1][24] = (-0.55);
                coor[2][24] = (0.60);
                coor[1][25] = (-0.54);
                coor[2][25] = (0.63);
                coor[1][26] = (-0.52);
                coor[2][26] = (0.66);
                coor[1][27] = (-0.5);
                coor[2][27] = (0.68);
                coor[1][28] = (-0.47);
                coor[2][28] = (0.7);
                coor[1][29] = (-0.42);
                coor[2][29] = (0.72);
                coor[1][30] = (-0.35);
                coor[2][30] = (0.74);
                coor[1][31] = (-0.28);
                coor[2][31] = (0.73);
                coor[1][32] = (-0.2);
                coor[2][32] = (0.71);
                coor[1][33] = (0.0);
                coor[2][33] = (0.68);
                coor[1][34] = (0.10);
                coor[2][34] = (0.64);
                coor[1][35] = (0.15);
                coor[2][35] = (0.61);
                coor[1][36] = (0.30);
                coor[2][36] = (0.55);
                coor[1][37] = (0.45);
                coor[2][37] = (0.50);
                coor[1][38] = (0.60);
                coor[2][38] = (0.48);
                coor[1][39] = (0.75);
                coor[2][39] = (0.45);
                coor[1][40] = (0.85);
                coor[2][40] = (0.42);
                coor[1][41] = (0.92);
                coor[2][41] = (0.38);
                coor[1][42] = (0.95);
                coor[2][42] = (0.34);
                coor[1][43] = (0.97);
                coor[2][43] = (0.28);
                coor[1][44] = (0.98);
                coor[2][44] = (0.22);
                coor[1][45] = (0.99);
                coor[2][45] = (0.17);
                coor[1][46] = (0.98);
                coor[2][46] = (0.12);
                coor[1][47] = (0.97);
                coor[2][47] = (0.08);
                coor[1][48] = (0.95);
                coor[2][48] = (0.0);
                coor[1][49] = (0.92);
                coor[2][49] = (-0.10);
                coor[1][50] = (0.87);
                coor[2][50] = (-0.22);
                coor[1][51] = (0.80);
                coor[2][51] = (-0.30);
                coor[1][52] = (0.72);
                coor[2][52] = (-0.40);
                coor[1][53] = (0.60);
                coor[2][53] = (-0.50);
                coor[1][54] = (0.52);
                coor[2][54] = (-0.61);
                coor[1][55] = (0.45);
                coor[2][55] = (-0.70);
                coor[1][56] = (0.40);
                coor[2][56] = (-0.75);
                coor[1][57] = (0.30);
                coor[2][57] = (-0.77);
                coor[1][58] = (0.15);
                coor[2][58] = (-0.78);
                coor[1][59] = (0.07);
                coor[2][59] = (-0.80);

                // x uses row 1 against xradius, and y below uses row 2 against yradius.
                if (type == 1) {
                        for (int i = 0; i < 100; i++) {

                                Points[i] = (int) Math.round(x + coor[1][i] * xradius);
                        }
                }

                if (type == 2) {
                        for (int i = 0; i < 100; i++) {

                                Points[i] = (int) Math.round(y + coor[2][i] * yradius);
                        }
                        return (Points);
                }
                return (Points);
        }

        /**
         * Same contract as getTransversal with 68 vertices. Indices 0 to 33 lie at x ≤ 0 and 34 to
         * 67 mirror them in reverse, and the values are scaled by 1.05. Vertices 33 and 34
         * coincide at (0, 0.57).
         */
        private int[] getCoronal(int type) {
                // Columns 68 to 99 stay 0, outside the 68 points paintComponent draws.
                double[][] coor = new double[3][100];
                int[] Points = new int[100];

                // MAke X and Y Coordinates
                int marge = 50;
                // Same geometry as paintComponent, so the outline stays aligned after a resize.
                int x = 0;
                int y = 0;
                int width = getWidth() - 1;
                int height = getHeight() - 1;
                int xradius = (int) Math.round((width - marge) / 2.0);
                int yradius = (int) Math.round((height - marge) / 2.0);

                x = (int) Math.round(width / 2.0);
                y = (int) Math.round(height / 2.0);

                coor[1][0] = (-0.01);
                coor[2][0] = (-0.40);
                coor[1][1] = (-0.015);
                coor[2][1] = (-0.65);
                coor[1][2] = (-0.02);
                coor[2][2] = (-0.7);
                coor[1][3] = (-0.1);
                coor[2][3] = (-0.73);
                coor[1][4] = (-0.2);
                coor[2][4] = (-0.7);
                coor[1][5] = (-0.3);
                coor[2][5] = (-0.65);
                coor[1][6] = (-0.4);
                coor[2][6] = (-0.58);
                coor[1][7] = (-0.48);
                coor[2][7] = (-0.52);
                coor[1][8] = (-0.52);
                coor[2][8] = (-0.40);
                coor[1][9] = (-0.6);
                coor[2][9] = (-0.30);
                coor[1][10] = (-0.63);
                coor[2][10] = (-0.20);
                coor[1][11] = (-0.64);
                coor[2][11] = (-0.10);
                coor[1][12] = (-0.62);
                coor[2][12] = (-0.050);
                coor[1][13] = (-0.570);
                coor[2][13] = (-0.040);
                coor[1][14] = (-0.560);
                coor[2][14] = (-0.030);
                coor[1][15] = (-0.55);
                coor[2][15] = (0.0);
                coor[1][16] = (-0.57);
                coor[2][16] = (0.03);
                coor[1][17] = (-0.61);
                coor[2][17] = (0.05);
                coor[1][18] = (-0.66);
                coor[2][18] = (0.1);
                coor[1][19] = (-0.7);
                coor[2][19] = (0.2);
                coor[1][20] = (-0.69);
                coor[2][20] = (0.32);
                coor[1][21] = (-0.67);
                coor[2][21] = (0.4);
                coor[1][22] = (-0.65);
                coor[2][22] = (0.47);
                coor[1][23] = (-0.63);
                coor[2][23] = (0.55);
                coor[1][24] = (-0.58);
                coor[2][24] = (0.67);
                coor[1][25] = (-0.50);
                coor[2][25] = (0.720);
                coor[1][26] = (-0.40);
                coor[2][26] = (0.740);
                coor[1][27] = (-0.30);
                coor[2][27] = (0.710);
                coor[1][28] = (-0.18);
                coor[2][28] = (0.700);
                coor[1][29] = (-0.15);
                coor[2][29] = (0.680);
                coor[1][30] = (-0.13);
                coor[2][30] = (0.630);
                coor[1][31] = (-0.12);
                coor[2][31] = (0.590);
                coor[1][32] = (-0.06);
                coor[2][32] = (0.580);
                coor[1][33] = (0);
                coor[2][33] = (0.570);

                // right hemisphere
                coor[1][67] = (0.01);
                coor[2][67] = (-0.40);
                coor[1][66] = (0.015);
                coor[2][66] = (-0.65);
                coor[1][65] = (0.02);
                coor[2][65] = (-0.7);
                coor[1][64] = (0.1);
                coor[2][64] = (-0.73);
                coor[1][63] = (0.2);
                coor[2][63] = (-0.7);
                coor[1][62] = (0.3);
                coor[2][62] = (-0.65);
                coor[1][61] = (0.4);
                coor[2][61] = (-0.58);
                coor[1][60] = (0.48);
                coor[2][60] = (-0.52);
                coor[1][59] = (0.52);
                coor[2][59] = (-0.40);
                coor[1][58] = (0.6);
                coor[2][58] = (-0.30);
                coor[1][57] = (0.63);
                coor[2][57] = (-0.20);
                coor[1][56] = (0.64);
                coor[2][56] = (-0.10);
                coor[1][55] = (0.62);
                coor[2][55] = (-0.050);
                coor[1][54] = (0.570);
                coor[2][54] = (-0.040);
                coor[1][53] = (0.560);
                coor[2][53] = (-0.030);
                coor[1][52] = (0.55);
                coor[2][52] = (0.0);
                coor[1][51] = (0.57);
                coor[2][51] = (0.03);
                coor[1][50] = (0.61);
                coor[2][50] = (0.05);
                coor[1][49] = (0.66);
                coor[2][49] = (0.1);
                coor[1][48] = (0.7);
                coor[2][48] = (0.2);
                coor[1][47] = (0.69);
                coor[2][47] = (0.32);
                coor[1][46] = (0.67);
                coor[2][46] = (0.4);
                coor[1][45] = (0.65);
                coor[2][45] = (0.47);
                coor[1][44] = (0.63);
                coor[2][44] = (0.55);
                coor[1][43] = (0.58);
                coor[2][43] = (0.67);
                coor[1][42] = (0.50);
                coor[2][42] = (0.720);
                coor[1][41] = (0.40);
                coor[2][41] = (0.740);
                coor[1][40] = (0.30);
                coor[2][40] = (0.710);
                coor[1][39] = (0.18);
                coor[2][39] = (0.700);
                coor[1][38] = (0.15);
                coor[2][38] = (0.680);
                coor[1][37] = (0.13);
                coor[2][37] = (0.630);
                coor[1][36] = (0.12);
                coor[2][36] = (0.590);
                coor[1][35] = (0.06);
                coor[2][35] = (0.580);
                coor[1][34] = (0);
                coor[2][34] = (0.570);

                if (type == 1) {
                        for (int i = 0; i < 100; i++) {

                                Points[i] = (int) Math.round(x + 1.05 * coor[1][i]
                                                * xradius);
                        }

                }

                // Scaled by the same 1.05 factor as x, so the outline keeps its proportions within
                // the ellipse.
                if (type == 2) {
                        for (int i = 0; i < 100; i++) {
                                Points[i] = (int) Math.round(y + 1.05 * coor[2][i]
                                                * yradius);
                        }
                        return (Points);
                }
                return (Points);
        }

        /**
         * Asks Swing to repaint later. Call it after changing a setting or after setMapMeasure so
         * the new state is drawn.
         */
        public void refresh() {
                repaint();
        }

}
