/*
 * Builds a tappable grid from one RoadValuesUtil level, chosen by the intent's difficulty and
 * index extras, then follows the line as the player taps cells. initLayout must run before any
 * tap: it sizes covered to match the grid and counts the cells to reach. onCell checks each tap
 * against the line's end, stored in lastRow and lastColumn, and finishes the activity once count
 * reaches cells.
 */
package com.pritania.game;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.cache.user.UserInfo;
import com.pritania.game.Util.RoadValuesUtil;
import com.pritania.util.DpAndPx;
import com.pritania.util.ToastUtil;

/**
 * The one-line puzzle: the first tap starts the line on any cell, each next one must be a free cell beside its end.
 * Covering every cell saves the pass and returns result 1 with the difficulty in "level"; back returns result 2.
 */
public class OneLineActivity extends BaseActivity {
    /**
     * Carries the difficulty index, the outer RoadValuesUtil list, both into this screen and back
     * out in the result.
     */
    public static final String KEY_LEVEL = "level";
    /**
     * The level index inside the chosen difficulty; like the difficulty it is zero-based, so the
     * title shows both plus one.
     */
    public static final String KEY_INDEX = "index";

    private int code;
    private int index;
    /**
     * Indexed like the level grid; a blank cell never becomes true because it has no click
     * listener.
     */
    private boolean[][] covered;
    /**
     * Number of 1 cells in the grid, which is the length of a full line: 8 for the ring level
     * {{1,1,1},{1,0,1},{1,1,1}}.
     */
    private int cells;
    private int count;
    /**
     * The line's current end. Before the first tap these hold 0, but onCell ignores them while
     * count is 0.
     */
    private int lastRow;
    private int lastColumn;

    @Override
    protected int getLayout() {
        return R.layout.activity_one_line;
    }

    @Override
    protected void initLayout() {
        code = getIntent().getIntExtra(KEY_LEVEL, 0);
        index = getIntent().getIntExtra(KEY_INDEX, 0);
        initToolBar(String.format("难度%d 第%d关", code + 1, index + 1), "", null);
        int[][] grid = RoadValuesUtil.roadValuesList.get(code).get(index);
        covered = new boolean[grid.length][];
        LinearLayout llGrid = findViewById(R.id.ll_grid);
        // Each cell is 56 dp square, converted to pixels, while the 4 margins below are raw
        // pixels.
        int size = DpAndPx.dip2px(this, 56);
        for (int r = 0; r < grid.length; r++) {
            covered[r] = new boolean[grid[r].length];
            LinearLayout row = new LinearLayout(this);
            for (int c = 0; c < grid[r].length; c++) {
                View cell = new View(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.setMargins(4, 4, 4, 4);
                // A 0 stays a blank View: no background, no click.
                if (grid[r][c] == 1) {
                    cells++;
                    cell.setBackgroundResource(R.color.level_cell);
                    final int row0 = r;
                    final int column = c;
                    cell.setOnClickListener(v -> onCell(v, row0, column));
                }
                row.addView(cell, params);
            }
            llGrid.addView(row);
        }
    }

    /**
     * Extends the line by one cell or refuses the tap with a toast. There is no undo, and a tap on
     * the line's own end is refused because that cell is already covered.
     */
    private void onCell(View cell, int row, int column) {
        // Steps differ by exactly one in row or column: (0,0) to (0,1) sums to 1 and passes, while
        // the diagonal (0,0) to (1,1) sums to 2 and fails.
        boolean beside = Math.abs(row - lastRow) + Math.abs(column - lastColumn) == 1;
        if (covered[row][column] || (count > 0 && !beside)) {
            ToastUtil.show("只能连到线头旁边没走过的格子");
            return;
        }
        covered[row][column] = true;
        count++;
        lastRow = row;
        lastColumn = column;
        cell.setBackgroundResource(R.color.level_cell_line);
        // Completion is only a count check, which is valid because each accepted tap covers one
        // new cell.
        if (count == cells) {
            // The pass is saved before the result is set and the screen closes.
            UserInfo.passGameLevel(code, index);
            setResult(1, new Intent().putExtra(KEY_LEVEL, code));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Result 2 is set with no intent, so the caller receives no level extra.
        setResult(2);
        super.onBackPressed();
    }
}
