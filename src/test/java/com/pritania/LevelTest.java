/*
 * Covers the level screen opened from home. It lists difficulties; tapping one turns the list into
 * a 3-column grid of levels and sets the "难度N" hint; returnButton goes back to the list, or from
 * the list closes the screen. An unlocked level starts OneLineActivity, whose grid cells are
 * tapped by row and column. Solving a level returns a result that unlocks the next one. Locked
 * rows and cells ignore taps.
 */
package com.pritania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.activity.SelectLevelActivity;
import com.pritania.cache.user.UserInfo;
import com.pritania.event.PassOneLineDataEvent;
import com.pritania.game.OneLineActivity;
import com.sw.basiclib.event.base.EventBusHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LevelTest {
    private SelectLevelActivity activity;
    private RecyclerView list;

    private void open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_level).performClick();
        activity = Robolectric.buildActivity(SelectLevelActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        list = activity.findViewById(R.id.recyclerView);
    }

    /** A row or cell; -1: returnButton. */
    private void tap(int position) {
        // A second of looper time passes before each click, and pending work runs after it, so
        // taps in a row are spaced and their effects are in place before the next assert.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View view = position < 0 ? activity.findViewById(R.id.returnButton) : list.findViewHolderForAdapterPosition(position).itemView;
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The hint is visible only in the grid, so null means the difficulty list is showing.
     */
    private String hint() { // null on the list
        TextView hint = activity.findViewById(R.id.difficultyHint);
        return hint.getVisibility() == View.VISIBLE ? hint.getText().toString() : null;
    }

    /** cells: row, column pairs */
    private static OneLineActivity play(Intent intent, int... cells) {
        OneLineActivity game = Robolectric.buildActivity(OneLineActivity.class, intent).setup().get();
        ViewGroup grid = game.findViewById(R.id.ll_grid);
        // Cells come in pairs: the first value picks the row child of ll_grid, the second picks
        // the cell inside that row.
        for (int i = 0; i < cells.length; i += 2) {
            ((ViewGroup) grid.getChildAt(cells[i])).getChildAt(cells[i + 1]).performClick();
        }
        return game;
    }

    @Test
    public void listToGridAndBack() {
        open();
        // The ad container holds a single child once the screen is set up.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.fl_ad)).getChildCount()); // the banner
        tap(0);
        assertEquals("难度1", hint());
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        tap(-1);
        assertNull(hint());
        tap(0);
        // The first tap opens difficulty 0, the second starts its level 0.
        tap(0);
        Intent start = shadowOf(activity).getNextStartedActivity();
        OneLineActivity game = play(start);
        game.onBackPressed();
        // Leaving the game unsolved returns without data, and the screen is back on its list.
        shadowOf(activity).receiveResult(start, shadowOf(game).getResultCode(), null);
        assertNull(hint());
        tap(-1);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lockedTapsDoNothingAndPassEventCloses() {
        open();
        // Difficulty 1 is locked, so the tap leaves the list showing. Inside difficulty 0, level 1
        // is locked too, so nothing starts.
        tap(1);
        assertNull(hint());
        tap(0);
        tap(1);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A PassOneLineDataEvent alone is enough to close the screen.
        EventBusHelper.post(new PassOneLineDataEvent());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void solvedLevelUnlocksTheNextAndReopensTheGrid() {
        open();
        tap(0);
        tap(0);
        Intent start = shadowOf(activity).getNextStartedActivity();
        // The path (0,0), (0,1), (1,1), (1,0) steps only between neighbouring cells and solves the
        // level.
        OneLineActivity game = play(start, 0, 0, 0, 1, 1, 1, 1, 0);
        shadowOf(activity).receiveResult(start, shadowOf(game).getResultCode(), shadowOf(game).getResultIntent());
        assertEquals("难度1", hint());
        tap(1);
        // Level 1 is now unlocked, and its start intent carries index 1.
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra(OneLineActivity.KEY_INDEX, -1));
    }

    @Test
    public void wrongCellIsRefused() {
        // refused: (1,1) not beside (0,0), (0,0) again, (1,0) not beside (0,1)
        assertFalse(play(new Intent(), 0, 0, 1, 1, 0, 1, 0, 0, 1, 0).isFinishing());
        // One toast for each of the three refused taps.
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void difficultyWithMoreLevelsShowsItsOwnCount() {
        // After passing levels in difficulties 0 and 1, the third row opens. Its grid has 4 levels
        // and the hint 难度3.
        UserInfo.passGameLevel(0, 2);
        UserInfo.passGameLevel(1, 2);
        open();
        tap(2);
        assertEquals("难度3", hint());
        assertEquals(4, list.getAdapter().getItemCount());
    }
}
