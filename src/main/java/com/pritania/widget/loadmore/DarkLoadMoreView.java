/*
 * Supplies the dark load-more footer by inflating view_load_more_dark and handing the base class
 * its four state views, which are looked up by id: loading, complete, end and fail. getRootView
 * builds the footer, and each getter then reads a child of that root through the holder, so every
 * id must exist in that layout.
 */
package com.pritania.widget.loadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.R;

/** The welfare list's load-more footer (layout view_load_more_dark). */
public class DarkLoadMoreView extends BaseLoadMoreView {

    @NonNull
    @Override
    public View getRootView(@NonNull ViewGroup parent) {
        // Passing the parent with attachToRoot false lets the parent resolve the layout params
        // while the adapter attaches the view itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.view_load_more_dark, parent, false);
    }

    @NonNull
    @Override
    public View getLoadingView(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.load_more_loading);
    }

    @NonNull
    @Override
    public View getLoadComplete(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.load_more_complete);
    }

    @NonNull
    @Override
    public View getLoadEndView(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.load_more_end);
    }

    @NonNull
    @Override
    public View getLoadFailView(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.load_more_fail);
    }
}
