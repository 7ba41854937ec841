/*
 * Lays out children like wrapped text, in rows from left to right. onMeasure and onLayout share
 * place: measuring uses it only for height, and layout positions each child. Children beyond
 * maxLine are laid out with zero size, so they stay attached but take no space.
 */
package com.pritania.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/** Places its children left to right and wraps them into lines; lines past setMaxLine are not shown. */
public class MyFlowLayout extends ViewGroup {
    /**
     * With no limit set, every line is shown.
     */
    private int maxLine = Integer.MAX_VALUE;

    public MyFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
        // Changing the limit changes the height, so a new measure is requested.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children must be measured before place reads their measured sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height comes from the shown lines, limited by the parent's spec, while width takes the
        // spec's full size.
        setMeasuredDimension(width, resolveSize(place(width, false), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Positions are relative to this view, so only its width matters.
        place(r - l, true);
    }

    /** Lines the children up in the width, laying them out if asked; returns the shown lines' height. */
    private int place(int width, boolean layout) {
        int x = 0;
        int y = 0;
        int line = 1;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > width) {
                line++;
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            // Once past maxLine, every later child is 0 by 0, so x stays 0 and no further line is
            // counted.
            if (line > maxLine) {
                w = 0;
                h = 0;
            }
            if (layout) {
                child.layout(x, y, x + w, y + h);
            }
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        // Past maxLine, lineHeight was reset to 0 and y holds exactly the shown lines, so hidden
        // children add no height.
        return y + lineHeight;
    }
}
