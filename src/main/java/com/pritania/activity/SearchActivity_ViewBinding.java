/*
 * Connects SearchActivity to its layout. It looks up each required view by id and stores it in the
 * activity's fields, then routes clicks on the search, back and clear-history views to the
 * activity's onclick through debouncing listeners. unbind reverses all of this once: it drops the
 * field references and detaches the listeners, and a second call throws.
 */
package com.pritania.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritania.R;
import com.pritania.widget.MyFlowLayout;

/**
 * The three view fields exist only so that unbind can remove their click listeners later.
 */
public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    private View tvSearchView;
    private View ivBackView;
    private View ivSearchHistoryDeleteView;

    public SearchActivity_ViewBinding(SearchActivity target) {
        // With only the activity given, the window's decor view is used as the root, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception naming the field when the id is missing or
        // has the wrong type, so layout changes surface at bind time.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.mFlAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'mFlAd'", FrameLayout.class);
        target.hotFlowLayout = Utils.findRequiredViewAsType(source, R.id.hot_flow_layout, "field 'hotFlowLayout'", MyFlowLayout.class);
        target.searchBeforeLayout = Utils.findRequiredView(source, R.id.sv_search_before_layout, "field 'searchBeforeLayout'");
        target.historyLayout = Utils.findRequiredView(source, R.id.cl_history_layout, "field 'historyLayout'");
        target.historyFlowLayout = Utils.findRequiredViewAsType(source, R.id.search_history_flow_layout, "field 'historyFlowLayout'", MyFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onclick'");
        tvSearchView = view;
        // DebouncingOnClickListener blocks a second click until the first has been handled. That
        // is in addition to the FastClickUtil checks inside onclick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search_history_delete, "method 'onclick'");
        ivSearchHistoryDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // Clearing target first makes a repeated unbind throw instead of touching views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.recyclerView = null;
        target.mFlAd = null;
        target.hotFlowLayout = null;
        target.searchBeforeLayout = null;
        target.historyLayout = null;
        target.historyFlowLayout = null;

        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivSearchHistoryDeleteView.setOnClickListener(null);
        ivSearchHistoryDeleteView = null;
    }
}
