package belvarel;

import pmain.BDataSet;

public class BUnweightedGraph {

    private BDataSet myData;
    private BStoreResults myStore;

    /**
     * These settings are static, so all instances share them.
     */
    private static boolean autoDegree = false;
    private static double degree = 5;
    private static int noSurrogates = 50;

    public BUnweightedGraph(BDataSet myData, BStoreResults myStore) {
        this.myData = myData;
        this.myStore = myStore;
    }

    public static boolean getAutoDegree() {
        return autoDegree;
    }

    public static void setAutoDegree(boolean newAutoDegree) {
        BUnweightedGraph.autoDegree = newAutoDegree;
    }

    public static double getDegree() {
        return degree;
    }

    public static void setDegree(double newDegree) {
        BUnweightedGraph.degree = newDegree;
    }

    public static int getNoSurrogates() {
        return noSurrogates;
    }

    public static void setNoSurrogates(int newNoSurrogates) {
        BUnweightedGraph.noSurrogates = newNoSurrogates;
    }

    /**
     * Backup function: It's assumed that the new data has the full
     * conMat[513][513]
     *
     */
    public void backupData(BStoreResults myBackup) {
        // Indices run to 512, so both stores need arrays of at least 513 entries. Index 0 of
        // UnWeightedC and UnWeightedL holds the whole-graph values and is copied too.
        for (int i = 1; i <= 512; i++) {
            for (int j = 1; j <= 512; j++) {
                myBackup.getSynMatrix()[i][j] = myStore.getSynMatrix()[i][j];
            }
        }
        for (int i = 0; i <= 512; i++) {
            // **************** backup for connectednessData *****
            myBackup.getSynChannel()[i] = myStore.getSynChannel()[i];
            myBackup.getUnWeightedC()[i] = myStore.getUnWeightedC()[i];

            myBackup.getUnWeightedL()[i] = myStore.getUnWeightedL()[i];
            myBackup.setDegreeCorr(myStore.getDegreeCorr());
            myBackup.setK(myStore.getK());
        }
    }

    /**
     * Restore function: It's assumed that the backup data has the full
     * conMat[513][513]
     *
     */
    public void restoreData(BStoreResults myBackup) {
        for (int i = 1; i <= 512; i++) {
            for (int j = 1; j <= 512; j++) {
                myStore.getSynMatrix()[i][j] = myBackup.getSynMatrix()[i][j];
            }
        }
        for (int i = 0; i <= 512; i++) {
            myStore.getSynChannel()[i] = myBackup.getSynChannel()[i];
            myStore.getUnWeightedC()[i] = myBackup.getUnWeightedC()[i];
            myStore.getUnWeightedL()[i] = myBackup.getUnWeightedL()[i];
            myStore.setDegreeCorr(myBackup.getDegreeCorr());
            myStore.setK(myBackup.getK());
        }
    }

    /**
     * The matrix conMat is transformed in such a way that the average degree
     * reaches a value as near as possible to the chosen degree value. The
     * algorithm searches for a suitable weight threshold; when done, all
     * weights below this threshold are set to 0, the others are put to 1. The
     * threshold is assumed to be 0.0 -> 1.0, as this is the actual range in
     * conMat. Afterwards the smoothed and normalized degree distribution is
     * computed.
     *
     * @param degree Average degree the graph should reach
     */
    public void unweighGraph(double degree) {

        // The parameter degree shadows the static field of the same name.
        int N = BDataSet.getLastChannel();
        // N stands for the Number of Channels of the correct channels
        double threshold = 0.0;
        int chanSum;
        double degreeSum = 10000; // just bigger than possible
        // now the treshold is defined

        while ((degreeSum > degree) && (threshold < 0.998)) {
            threshold += 0.001;
            degreeSum = 0;
            chanSum = 0;
            // tel aantal channels en degreeSum
            for (int i = 1; i <= N; i++) {
                if (myData.getUseChannel()[i] == true) {
                    chanSum++;
                    for (int j = 1; j <= N; j++) {
                        // Counting ordered pairs gives each node's own degree when the matrix is
                        // symmetric.
                        if ((i != j) && (myStore.getSynMatrix()[i][j] > threshold) && (myData.getUseChannel()[j] == true)) {
                            degreeSum++;
                        } // einde if cond threshold
                    } // einde j
                } // einde if channel==true
            } // einde i

            // nu herbereken
            degreeSum = degreeSum / (1.0 * chanSum);
        } // einde while op juiste teshold te vinden

        // then use this treshold for the new connection matrix
        int tel = 0;
        for (int i = 1; i <= N; i++) {
            for (int j = 1; j <= N; j++) {
                if ((myData.getUseChannel()[i] == true) && (myData.getUseChannel()[j] == true)) {
                    // Weights strictly above the threshold become 1. Everything else becomes 0,
                    // including the diagonal. Pairs with an unused channel are left as they were.
                    if ((i != j) && (myStore.getSynMatrix()[i][j] > threshold)) {
                        myStore.getSynMatrix()[i][j] = 1.0;
                        myStore.getDegree()[i]++;
                    } else {
                        myStore.getSynMatrix()[i][j] = 0.0;
                    }
                }
            }

            myStore.getDegree()[0] += myStore.getDegree()[i];
            if (myData.getUseChannel()[i]) tel++;
        }
        // average degree over the used nodes
        myStore.getDegree()[0] = tel > 0 ? (myStore.getDegree()[0] / tel) : 0;

        // now make a degree distribution, and standardize
        for (int i = 1; i <= N; i++) {
            myStore.getDegreeDis()[i] = 0;
            for (int j = 1; j <= N; j++) {
                // getDegreeDis()[i] counts the nodes of degree exactly i, for i = 1..N. Nodes of
                // degree 0 are not counted.
                if (myStore.getDegree()[j] == i) {
                    myStore.getDegreeDis()[i]++;
                }
            } // einde j
        } // einde i

        // smooth it 50 times
        int smooth;
        double hulp1;
        double hulp2;
        double hulp3;
        double sum1 = 0;

        for (smooth = 1; smooth <= 50; smooth++) {
            sum1 = 0;
            for (int i = 2; i < N; i++) {
                hulp1 = myStore.getDegreeDis()[i - 1];
                hulp2 = myStore.getDegreeDis()[i];
                hulp3 = myStore.getDegreeDis()[i + 1];
                // Smoothing is done in place with a 1-2-1 kernel, so [i-1] already holds this
                // pass's smoothed value. Endpoints 1 and N are never smoothed.
                myStore.getDegreeDis()[i] = 0.25 * hulp1 + 0.5 * hulp2 + 0.25 * hulp3;
                sum1 = sum1 + myStore.getDegreeDis()[i];
                hulp1 = hulp2;
                hulp2 = hulp3;
                hulp3 = myStore.getDegreeDis()[i + 1];
            } // einde voor op interne punten
            // nu buitenpunten
            sum1 = sum1 + myStore.getDegreeDis()[1] + myStore.getDegreeDis()[N];
        } // einde smooth

        for (int i = 1; i <= N; i++) {
            // Normalizing uses only the sum from the last pass, so the distribution totals 1.
            myStore.getDegreeDis()[i] = sum1 > 0 ? (myStore.getDegreeDis()[i] / sum1) : 0; // normalized degree distribution
        } // einde i

    } // end unweighGraph

    /**
     * Creates a random graph by swapping the weights of the connection matrix
     * randomly. The original matrix has to be restored afterwards from a
     * backup.
     *
     */
    public void randomWeightedGraph() {
        int N = BDataSet.getLastChannel();
        int a = 1, b = 1, tel = 0;

        // randomize schedule
        double hulp;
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

                    // Swapping both triangle entries keeps the matrix symmetric. For a binary
                    // matrix the number of edges is kept, while the degrees are reshuffled.
                    if ((b > a) && (myData.getUseChannel()[a] == true) && (myData.getUseChannel()[b] == true)) {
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
    } // end randomWeightedGraph

    /**
     * Calculate clustering coefficient. The procedure is as follows: for each
     * node divide the number of connected neighbour pairs by the number of
     * possible neighbour pairs. The clustering coefficient for the whole
     * graph is the average over all nodes.
     *
     */
    public void computeUnweightedC() {
        int N = BDataSet.getLastChannel();
        double localSum;
        double cp = 0;
        double cp_div = 0;
        double localC;

        for (int a = 1; a <= N; a++) {
            if (myData.getUseChannel()[a] == true) {
                localSum = 0;
                localC = 0;
                for (int i = 1; i <= N; i++) {
                    for (int j = i + 1; j <= N; j++) {
                        // Counts the pairs (i, j), i < j, of used neighbours of a. Weights are
                        // compared with exactly 1, so the matrix must be binary, as unweighGraph
                        // leaves it.
                        if ((myData.getUseChannel()[i] == true) && (myData.getUseChannel()[j] == true) && (i != a) && (j != a) && (myStore.getSynMatrix()[a][i] == 1) && (myStore.getSynMatrix()[a][j] == 1)) {
                            localC++;
                            if (myStore.getSynMatrix()[i][j] == 1) {
                                localSum++;
                            }
                        } // einde conditions specifying localC
                    } // einde j
                } // einde i

                // Only nodes with at least two neighbour pairs add to the sum and get a stored
                // value; the others keep their previous value. Every used node still counts in
                // cp_div.
                if (localC > 1) {
                    localSum = localSum / localC;
                    myStore.getUnWeightedC()[a] = localSum;
                    cp = cp + localSum;
                }
                cp_div++;

            } // end condition channel has to be taken
        }
        // Fewer than two used nodes give 0.
        if (cp_div > 1) {
            myStore.getUnWeightedC()[0] = cp / cp_div;
        } else {
            myStore.getUnWeightedC()[0] = 0;
        }
    }   // end computeC for unweighted Graphs

    /**
     * Calculation of the Path length for the unweighted graph, taking only
     * the selected channels into account.
     *
     */
    public void computeUnweightedL() {
        int N = BDataSet.getLastChannel();
        double pathSum = 0, pathCount = 0;
        double oldSum = 0, newSum = 0;
        int step;
        double[] old = new double[513];
        double[] nieuw = new double[513];
        boolean stop;
        double localPathSum, localPathCount;

        for (int a = 1; a <= N; a++) {
            if (myData.getUseChannel()[a] == true) {
                localPathSum = 0;
                localPathCount = 0;

                // make all position for distance matrix 0
                for (int i = 1; i <= N; i++) {
                    old[i] = 0;
                    nieuw[i] = 0;
                }

                // make first position for distance matrix 1, that is the element to itself
                old[a] = 1;
                nieuw[a] = 1;
                oldSum = 1;
                step = 0;
                stop = false;

                do {
                    step++;
                    // mark all nodes reachable in one more step
                    for (int i = 1; i <= N; i++) {
                        for (int j = 1; j <= N; j++) {
                            // Marks every node adjacent to a node reached so far. The product
                            // equals 1 only for a binary weight of 1 and a set flag.
                            if ((myData.getUseChannel()[i] == true) && (myData.getUseChannel()[j] == true) && (myStore.getSynMatrix()[j][i] * old[j] == 1)) {
                                nieuw[i] = 1;
                            }
                        }
                    } // einde j,i
                    newSum = 0;
                    for (int i = 1; i <= N; i++) {
                        newSum = newSum + nieuw[i];
                        old[i] = nieuw[i];
                    } // end i

                    // Growth of the reached set at step s counts the nodes first reached at that
                    // step, and each adds s to the path sum. Example: 3 new nodes at step 2 add 6
                    // to pathSum and 3 to pathCount.
                    if (newSum > oldSum) {
                        pathSum += step * (newSum - oldSum);
                        pathCount += newSum - oldSum;
                        localPathSum += step * (newSum - oldSum);
                        localPathCount += newSum - oldSum;
                    } // end if newSum>oldSum

                    // No growth ends the search for this source. The bound step < N also ends it.
                    if (newSum == oldSum) {
                        stop = true;
                    }
                    oldSum = newSum;
                } // end do
                while (step < N && stop == false);

                // A node with no reached pairs gets 0.
                myStore.getUnWeightedL()[a] = (localPathCount * localPathSum) > 0 ? (localPathSum / localPathCount)
                        : 0;

            } // end condition channel has to be taken
        }

        if ((pathCount > 0) && (pathSum > 0)) {
            // The whole-graph value averages over all reached pairs, not over the per-node
            // averages.
            myStore.getUnWeightedL()[0] = pathSum / pathCount;
        } else {
            myStore.getUnWeightedL()[0] = 0;
        }
    } // end computeLp for unweighted Graph

    /**
     * Calculation of the assortative coefficient R. R is the Pearson correlation
     * coefficient over all pairs of connected nodes. If r>0 (r<0) the plot
     * connected degree versus degree has a positive (negative) slope. It
     * measures the correlational bias of node degree in a graph.
     *
     */
    public double computeR() {

        // make degree array
        int N = BDataSet.getLastChannel();
        int[] degree = new int[513];
        double R = 0, hulp1, hulp2, hulp3;
        int sum, count;
        double sx, sx2, sy, sy2, sxy; // NB: R = hulp1/sqrt(hulp2*hulp3)

        for (int i = 1; i <= N; i++) {
            if (myData.getUseChannel()[i] == true) {
                sum = 0;
                for (int j = 1; j <= N; j++) {
                    // Degree counts only used neighbours whose weight is exactly 1.
                    if ((myData.getUseChannel()[j] == true) && (i != j) && (myStore.getSynMatrix()[i][j] == 1)) {
                        sum++;
                    }
                } // end j
                degree[i] = sum;
            }
        } // end i

        count = 0;
        sx = 0;
        sx2 = 0;
        sy = 0;
        sy2 = 0;
        sxy = 0;
        for (int i = 1; i <= N; i++) {
            for (int j = 1; j <= N; j++) {
                // Each edge is visited as (i, j) and as (j, i), so for a symmetric matrix the x
                // and y sums match.
                if ((myData.getUseChannel()[i] == true) && (myData.getUseChannel()[j] == true) && (i != j) && (myStore.getSynMatrix()[i][j] == 1)) {
                    count++;
                    sx = sx + degree[i];
                    sx2 = sx2 + Math.pow(degree[i], 2);
                    sy = sy + degree[j];
                    sy2 = sy2 + Math.pow(degree[j], 2);
                    sxy = sxy + degree[i] * degree[j];
                } // einde condition herberekening
            } // einde for j
        }// einde for i
        // NB r is Pearson correlation coefficient
        if (count > 0) {
            // hulp1, hulp2 and hulp3 are count times the covariance and the two variances. A
            // regular graph has zero variance and gets R = 0.
            hulp1 = sxy - sx * sy / count;
            hulp2 = sx2 - Math.pow(sx, 2) / count;
            hulp3 = sy2 - Math.pow(sy, 2) / count;
            hulp2 = hulp2 * hulp3;
            R = hulp2 > 0 ? (hulp1 / Math.sqrt(hulp2)) : 0;
        }
        myStore.setDegreeCorr(R);

        return R;
    }

    /**
     * Calculation of kappa, the ratio of the mean squared node strength to
     * the mean node strength.
     *
     */
    public void computeKappa() {
        // Si[i] is the strength of node i, the sum of its weights to used channels. After
        // unweighGraph this equals its degree.
        double[] Si = new double[513];
        double sumSi = 0, sumSi2 = 0, K = 0;
        int N = BDataSet.getLastChannel();
        int chanSum = 0;

        for (int i = 1; i <= N; i++) {
            if (myData.getUseChannel()[i] == true) {
                chanSum++;
                for (int j = 1; j <= N; j++) {
                    if (myData.getUseChannel()[j] == true) {
                        Si[i] = Si[i] + myStore.getSynMatrix()[i][j];
                    }
                }
                sumSi = sumSi + Si[i];
                sumSi2 = sumSi2 + Math.pow(Si[i], 2);
            }
        }

        sumSi = sumSi / chanSum;
        sumSi2 = sumSi2 / chanSum;
        // Example: strengths 2 and 4 give mean 3, mean square 10, and K = 10/3. With no used
        // channel or zero total strength the quotient is NaN.
        K = sumSi2 / sumSi;
        myStore.setK(K);
    } // end computeKappa

    /**
     * Calculation of all necessary data to determine the whether the graph is a
     * Small World Network.
     *
     */
    public void computeUnweightedGraph() {
        BStoreResults myBackup = new BStoreResults();
        double Cp = 0, Lp = 0, Cp_r = 0, Lp_r = 0, gamma = 0, lambda = 0;

        // Binarizing must come first: C, L and R compare weights with exactly 1.
        unweighGraph(BUnweightedGraph.degree);

        computeUnweightedC();

        computeUnweightedL();

        computeR();

        computeKappa();

        Cp = myStore.getUnWeightedC()[0];
        Lp = myStore.getUnWeightedL()[0];
        // H is the clustering coefficient scaled by kappa.
        myStore.setH(Cp * myStore.getK());

        // ------------- now make matrix for random Graph -------------------------------------
        double sx, sy, sx2, sy2, newCp, newLp;
        sx = 0;
        sx2 = 0;
        sy = 0;
        sy2 = 0;

        for (int i = 1; i <= noSurrogates; i++) {
            newCp = 0;
            newLp = 0;

            // Backing up before each shuffle and restoring after it means every surrogate is drawn
            // from the original binarized matrix. It also leaves the original values in place for
            // the caller.
            backupData(myBackup);
            randomWeightedGraph();

            // calculate clustering Coefficient and path length of randomized conMat
            computeUnweightedC();
            computeUnweightedL();

            newCp = myStore.getUnWeightedC()[0];
            newLp = myStore.getUnWeightedL()[0];
            sx = sx + newCp;
            sx2 = sx2 + Math.pow(newCp, 2);
            sy = sy + newLp;
            sy2 = sy2 + Math.pow(newLp, 2);

            // now we recover the randomized connectivity matrix with the original data
            restoreData(myBackup);
        } // end (i=1;i<=noSurrogates;i++)

        // Surrogate averages and the gamma and lambda ratios are stored only with more than 5
        // surrogates; otherwise the previous stored values remain.
        if (noSurrogates > 5) {
            Cp_r = sx / noSurrogates;
            Lp_r = sy / noSurrogates;

            // A zero random average leaves the ratio at 0.
            if (Cp_r > 0) {
                gamma = Cp / Cp_r;
            }
            if (Lp_r > 0) {
                lambda = Lp / Lp_r;
            }
            myStore.setCp_r(Cp_r);
            myStore.setLp_r(Lp_r);
            myStore.setGammaUw(gamma);
            myStore.setLambdaUw(lambda);

        } // end if noSurrogates>5
    } // end computeUnweightedGraph

} // einde class
