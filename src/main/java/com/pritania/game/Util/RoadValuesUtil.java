/*
 * Holds the fixed grids for the one-line puzzle, which OneLineActivity reads by difficulty and
 * level index.
 */
package com.pritania.game.Util;

import java.util.Arrays;
import java.util.List;

/** Per difficulty its one-line levels; a level is its grid: 1 = a cell the line must pass, 0 = none. */
public class RoadValuesUtil {

    /**
     * Outer index is the difficulty and inner index is the level: three difficulties with 3, 3 and
     * 4 levels. The lists are fixed-size but the int arrays inside them can still be changed.
     */
    public static final List<List<int[][]>> roadValuesList = Arrays.asList(
            Arrays.asList(
                    new int[][]{{1, 1}, {1, 1}},
                    new int[][]{{1, 1, 1}, {1, 1, 1}},
                    new int[][]{{1, 1, 1}, {1, 0, 1}, {1, 1, 1}}),
            Arrays.asList(
                    new int[][]{{1, 1, 1}, {1, 1, 1}, {1, 1, 1}},
                    new int[][]{{1, 1, 0}, {1, 1, 1}, {0, 1, 1}},
                    new int[][]{{1, 1, 1, 1}, {1, 0, 0, 1}, {1, 1, 1, 1}}),
            Arrays.asList(
                    new int[][]{{1, 1, 1, 1}, {1, 1, 1, 1}, {1, 1, 1, 1}},
                    new int[][]{{1, 1, 1, 1}, {1, 0, 1, 1}, {1, 1, 1, 1}},
                    new int[][]{{0, 1, 1, 0}, {1, 1, 1, 1}, {1, 1, 1, 1}, {0, 1, 1, 0}},
                    new int[][]{{1, 1, 1}, {1, 1, 1}, {1, 1, 1}, {1, 1, 1}}));
}
