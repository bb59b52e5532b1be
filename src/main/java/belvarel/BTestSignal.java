package belvarel;

import java.util.Random;

import pmain.BDataSet;

/**
 * The data analyse algorithm is tested on several test signals. If they work
 * correctly on these signals, one can be sure that the real data are treated
 * correctly too. E.g. a white noise signal cannot lead to a coherence value
 * 1.0: if the data with white noise lead to 1.0, something is wrong in the
 * analysis software.
 *
 */

public class BTestSignal {

    /**
     * Samples are addressed as getData()[channel][sample], with channels 1..getLastChannel() and
     * samples 1..getEpochLength(); index 0 is never written here.
     */
    private BDataSet myData;
    private BStoreResults myStore;

    public BTestSignal(BDataSet myData, BStoreResults myStore) {
        this.myData = myData;
        this.myStore = myStore;
    }

    /**
     * Produces white noise values as data set, using the random function. As
     * the results after filtering would differ from the input signal, the
     * filterStatus is set to false afterwards.
     */
    public void whiteNoise() {
        double hulp; // for the random function
        for (int i = 1; i <= BDataSet.getLastChannel(); i++) {
            for (int j = 1; j <= myData.getEpochLength(); j++) {
                // Math.random() - 0.5 lies in [-0.5, 0.5), so 500 times it lies in [-250, 250);
                // the int cast truncates toward zero, giving -249..249 with 0 twice as likely as
                // any other value.
                hulp = Math.random() - 0.5;
                myData.getData()[i][j] = (int) (500.0 * hulp);
            }
        }
        myData.setFilterStatus(false);
    }

    /**
     * Jump artefacts are simulated on the test data: each channel gets a
     * random offset and a sawtooth with a period of 512 samples. The jump
     * artefacts-analysis module should detect the jumps in this signal.
     */
    public void addJumpArtefact() {
        double hulp; // for the random function
        double sigAmp;
        int period = 512;

        for (int i = 1; i <= BDataSet.getLastChannel(); i++) {
            hulp = Math.random();
            // Constant offset per channel, in [0, 512).
            sigAmp = 0.125 * 4096 * hulp;
            for (int j = 1; j <= myData.getEpochLength(); j++) {
                // j % 512 climbs by one per sample and drops from 511 to 0 at j = 512, 1024, ...,
                // so the signal jumps up by 511 once per period, on top of the data already
                // present.
                myData.getData()[i][j] = (int) (myData.getData()[i][j] + sigAmp - (j % period));
            }
        }
        myData.setFilterStatus(false);
    } // end addJumpArtefact

    /**
     * Sine wave data set is produced; the frequency of each channel equals its
     * channel number.
     */
    public void multiSine() {
        int freq;

        for (int i = 1; i <= BDataSet.getLastChannel(); i++) {
            freq = i;
            for (int j = 1; j <= myData.getEpochLength(); j++) {
                // The phase step is 2*pi*freq/sampleFreq, so channel i makes i cycles per second;
                // e.g. at 512 samples per second channel 4 repeats every 128 samples. Amplitude is
                // 200.
                myData.getData()[i][j] = (int) Math.round(200 * Math.sin(1.0 * freq / myData.getSampleFreq() * j * 2 * Math.PI));
            }
        }
        myData.setFilterStatus(false);
    }

    /**
     * All channels are identical copies of the first channel. As the maximum
     * coherence value is strictly 1, the coherence values of this test signals
     * should return 1.0 or -1.0
     */
    public void copyToAll() {
        // Reads only channel 1, which this loop never writes, so the order of the channels does
        // not matter.
        for (int i = 2; i <= BDataSet.getLastChannel(); i++) {
            for (int j = 1; j <= myData.getEpochLength(); j++) {
                myData.getData()[i][j] = myData.getData()[1][j];
            }
        }
    }

    /**
     * Each channel is a delayed version of its previous channel
     *
     * @param d Delay in number of samples
     */
    public void delay(int d) {
        // Channels are processed in increasing order and each one reads the already shifted
        // channel i - 1, so channel i ends up shifted by (i - 1) * d samples relative to channel
        // 1.
        for (int i = 2; i <= BDataSet.getLastChannel(); i++) {

            for (int j = 1 + d; j <= myData.getEpochLength(); j++) {
                myData.getData()[i][j] = myData.getData()[i - 1][j - d];
            }
            for (int j = 1; j <= d; j++) {
                myData.getData()[i][j] = myData.getData()[i - 1][myData.getEpochLength() - d + j];
            }
        }
    }

    /**
     * Each channel is a cut and paste version of itself, cut at a random
     * sample, which decouples the channels from each other.
     *
     */
    public void deCouple() {

        // here the samples before a random cut point are moved to the end,
        // so the samples from the cut point on come at the beginning

        int count;
        int cut;

        // Scratch buffer for one channel with indices 1..4096, so the epoch length must not exceed
        // 4096.
        int[] hulp = new int[4097];

        for (int i = 1; i <= BDataSet.getLastChannel(); i++) {
            Random myRandom = new Random();
            // cut lies in 1..epochLength, and cut = 1 leaves the channel unchanged. Example:
            // length 5 and cut 3 give the sample order 3, 4, 5, 1, 2.
            cut = myRandom.nextInt(myData.getEpochLength()) + 1;

            // first cut and paste
            count = 0;

            for (int j = cut; j <= myData.getEpochLength(); j++) {
                count++;
                hulp[count] = myData.getData()[i][j];
            }
            for (int j = 1; j < cut; j++) {
                count++;
                hulp[count] = myData.getData()[i][j];
            }
            // then copy it to data, so to the original data buffer
            for (int j = 1; j <= myData.getEpochLength(); j++) {
                myData.getData()[i][j] = hulp[j];
            }
        }
    }

    /**
     * Simulated 4 modules: channels in the same module get random connection
     * values (0.0-1.0); between modules the values are 0, except for a few
     * random connections. Input for clustering algorithm
     */
    public void testModules() {
        // Module size is a quarter of the channel count; e.g. 64 channels give 16 per module:
        // channels 1-16 in module 1, 17-32 in module 2, and so on.
        int moduleSize = (int) Math.round(BDataSet.getLastChannel() * 0.25);
        int[] moduleNo = new int[513];
        int hulp = 1;

        for (int i = 1; i <= 512; i++) {
            moduleNo[i] = hulp;

            if (i % moduleSize == 0) {
                hulp++;
            }
        }
        for (int i = 1; i <= BDataSet.getLastChannel(); i++) {
            for (int j = i + 1; j <= BDataSet.getLastChannel(); j++) {
                // Only the upper triangle is drawn and then mirrored, which keeps the matrix
                // symmetric. The diagonal and pairs with an unused channel keep their old values.
                if ((myData.getUseChannel()[i] == true) && (myData.getUseChannel()[j] == true)) {
                    if (moduleNo[i] == moduleNo[j]) {
                        // binnen module
                        myStore.getSynMatrix()[i][j] = Math.random();
                        myStore.getSynMatrix()[j][i] = myStore.getSynMatrix()[i][j];
                    } else {
                        // tussen verschillende modules
                        myStore.getSynMatrix()[i][j] = 0.0;

                        // About 5 percent of the pairs between modules get a random link.
                        if (Math.random() > 0.95) {
                            myStore.getSynMatrix()[i][j] = Math.random();
                        }
                        myStore.getSynMatrix()[j][i] = myStore.getSynMatrix()[i][j];
                    }
                }
            }
        }
    } // end testModules

    /**
     * Simulated starTree: One central node with elements connected to it.
     */
    public void starTree() {

        // first make full matrix 0
        for (int i = 1; i <= BDataSet.getLastChannel(); i++) {
            for (int j = 1; j <= BDataSet.getLastChannel(); j++) {
                myStore.getSynMatrix()[i][j] = 0;
            }
        }
        // now connect all nodes to the central node
        int refPunt = 1;
        // Channel 1 is the hub; every other node ends with degree 1.
        for (int i = 1; i <= BDataSet.getLastChannel(); i++) {
            if (i != refPunt) {
                myStore.getSynMatrix()[refPunt][i] = 1;
                myStore.getSynMatrix()[i][refPunt] = 1;
            }
        }
    } // end starTree

    /**
     * Simulated simpleTree: all nodes connected in a single chain.
     */
    public void simpleTree() {

        // first make full matrix 0
        for (int i = 1; i <= BDataSet.getLastChannel(); i++) {
            for (int j = 1; j <= BDataSet.getLastChannel(); j++) {
                myStore.getSynMatrix()[i][j] = 0;
            }
        }

        // now configure them to a simple configuration
        for (int i = 2; i <= BDataSet.getLastChannel(); i++) {
            myStore.getSynMatrix()[i - 1][i] = 1;
            myStore.getSynMatrix()[i][i - 1] = 1;
        }
    }

    // end simpleTree
    /**
     * Simulated complexTree. Each node is connected to two children (binary
     * tree).
     *
     */
    public void complexTree() {

        // first make full matrix 0
        for (int i = 1; i <= BDataSet.getLastChannel(); i++) {
            for (int j = 1; j <= BDataSet.getLastChannel(); j++) {
                myStore.getSynMatrix()[i][j] = 0;
            }
        }

        // now connect each node to its two children
        int teller = 2;
        int N = BDataSet.getLastChannel();
        // teller equals 2 * i on each pass, so node i is joined to 2i and 2i + 1; e.g. node 3
        // connects to 6 and 7. Children past N are skipped.
        for (int i = 1; i <= N; i++) {
            for (int j = teller; j <= teller + 1; j++) {
                if (j <= N) {
                    myStore.getSynMatrix()[i][j] = 1;
                    myStore.getSynMatrix()[j][i] = 1;
                }
            }
            teller += 2;
        }
    } // end complexTree

    /**
     * Creates a random tree with LeafNumber leaves. It has a simple
     * backbone, and other branches are connected randomly
     *
     * @param leafNumber Number of leaves in the branch of the tree
     */
    public void randomTree(int leafNumber) {

        int N = BDataSet.getLastChannel();
        // leafNumber is clamped to 2..N-1. With leafNumber = 2 the detaching loop below does
        // nothing and the chain stays intact.
        leafNumber = leafNumber > (N - 1) ? (N - 1) : leafNumber;
        leafNumber = leafNumber < 2 ? 2 : leafNumber;

        // first make full matrix 0
        for (int i = 1; i <= N; i++) {
            for (int j = 1; j <= N; j++) {
                myStore.getSynMatrix()[i][j] = 0;
            }
        }

        // now configure them to a simple configuration
        for (int i = 2; i <= N; i++) {
            myStore.getSynMatrix()[i - 1][i] = 1;
            myStore.getSynMatrix()[i][i - 1] = 1;
        }

        // now detach the first leafNumber-2 nodes from the backbone and connect
        // each of them to a random node between leafNumber and N-1
        Random myRandom = new Random();
        for (int i = 1; i <= leafNumber - 2; i++) {
            // nextInt(N - leafNumber) gives 0..N-leafNumber-1, so a lies in leafNumber..N-1; e.g.
            // N = 10 and leafNumber = 4 give a in 4..9. Because a is always above i + 1, the node
            // is never reattached to the neighbour it was just cut from.
            int a = N - myRandom.nextInt(N - leafNumber) - 1;
            myStore.getSynMatrix()[i][i + 1] = 0;
            myStore.getSynMatrix()[i + 1][i] = 0;
            myStore.getSynMatrix()[i][a] = 1;
            myStore.getSynMatrix()[a][i] = 1;
        }
    }  // end randomTree

    /**
     * Creates a data set of random noise signals that are coupled through the
     * connection matrix: each signal is mixed with the weighted average of the
     * signals it is connected to.
     *
     * @param coupling from 0 (not connected) to 1 (fully coupled)
     */
    public void filteredNoise(double coupling) {

        // coupling is clamped to 0..1. At 0 each channel stays its own noise; at 1 it is replaced
        // by the averaged input.
        coupling = coupling < 0.0 ? 0.0 : coupling;
        coupling = coupling > 1.0 ? 1.0 : coupling;

        int N = BDataSet.getLastChannel();
        double[][] oldX = new double[3][N + 1];
        double[] input = new double[N + 1];
        double hulp;
        double normalizeWeight;

        // initialize the three starting values
        for (int i = 1; i <= N; i++) {
            oldX[0][i] = Math.random();
            oldX[1][i] = Math.random();
            oldX[2][i] = Math.random();
        }

        // now each should be filtered with the connection strength
        // of the others. We start by oldX(n) and take it from there
        // generate a random signal: y' =y+ 1.01(y-y') +0.5 rand(-0.5,0.5) * 0.985
        for (int i = 1; i <= myData.getEpochLength(); i++) {
            for (int j = 1; j <= N; j++) {
                // Second-order recursion per channel: oldX[0] and oldX[1] hold the two previous
                // values and oldX[2] the new one. The 1.01 term carries the last change forward,
                // and 0.985 damps the whole step.
                oldX[2][j] = 0.985 * (oldX[1][j] + 1.01 * (oldX[1][j] - oldX[0][j]) + 0.5 * (Math.random() - 0.5));
                oldX[0][j] = oldX[1][j];
                oldX[1][j] = oldX[2][j];
            }
            // now average coupled signal
            for (int a = 1; a <= N; a++) {
                input[a] = 0.0;
                normalizeWeight = 0.0;
                for (int b = 1; b <= N; b++) {
                    input[a] += myStore.getSynMatrix()[a][b] * oldX[2][b];
                    normalizeWeight += myStore.getSynMatrix()[a][b];
                }
                input[a] += oldX[2][a];
                // The channel's own value enters with weight 1, so normalizeWeight is at least 1
                // when the matrix weights are non-negative.
                normalizeWeight += 1.0;
                input[a] = normalizeWeight > 0.0 ? input[a] / normalizeWeight : 0.0;
            }
            // now compute signal is: coupled and non-coupled but the ratio can be set
            for (int j = 1; j <= N; j++) {
                hulp = (1.0 - coupling) * oldX[2][j] + coupling * input[j];
                // Channel j, sample i. Values are scaled by 25 and rounded to int.
                myData.getData()[j][i] = (int) Math.round(25.0 * hulp);
            }
        }
    } // end filteredNoise

    /**
     * The conmat is randomly rearranged. Graph becomes a random graph by
     * performing this method.
     *
     */
    public void randomizeMatrix() {
        int N = BDataSet.getLastChannel();
        int a = 1, b = 1, tel = 0;
        double hulp;

        // randomize schedule
        for (int i = 1; i <= N; i++) {
            for (int j = i + 1; j <= N; j++) {
                if ((myData.getUseChannel()[i] == true) && (myData.getUseChannel()[j] == true)) {
                    // switch weight i,j with a,b with a<b
                    a = 1 + (int) Math.round(Math.random() * (N - 1));

                    // avoid indices b<=a
                    tel = 0;
                    do {
                        tel++;
                        b = 1 + (int) Math.round(Math.random() * (N - 1));
                    } while ((b <= a) && (tel < 1000));
                    if ((b > a) && (myData.getUseChannel()[a] == true) && (myData.getUseChannel()[b] == true)) {
                        // Both triangle entries are swapped together, so a symmetric matrix stays
                        // symmetric and the multiset of weights is unchanged.
                        hulp = myStore.getSynMatrix()[i][j];
                        myStore.getSynMatrix()[i][j] = myStore.getSynMatrix()[a][b];
                        myStore.getSynMatrix()[a][b] = hulp;
                        hulp = myStore.getSynMatrix()[j][i];
                        myStore.getSynMatrix()[j][i] = myStore.getSynMatrix()[b][a];
                        myStore.getSynMatrix()[b][a] = hulp;
                    }
                }
            }
        }
    } // end randomizeMatrix
} // end class
