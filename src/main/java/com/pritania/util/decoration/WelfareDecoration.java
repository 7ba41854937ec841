/*
 * Adds an even gap around every card in a RecyclerView grid.
 */
package com.pritania.util.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.util.DpAndPx;

/** Spacing around each card of the two-column welfare grid. */
public class WelfareDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // With 5 dp on every side of each card, neighbouring cards end up 10 dp apart and 5 dp
        // from the list's edge.
        int space = DpAndPx.dip2px(parent.getContext(), 5f);
        outRect.set(space, space, space, space);
    }
}
