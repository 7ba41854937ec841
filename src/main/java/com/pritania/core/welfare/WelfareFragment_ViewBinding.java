/*
 * Binds WelfareFragment's views from its inflated root: `mRefreshLayout`, `mLl404`, `mRvWelfare`
 * and `mViewSkeleton`. It also adds a debounced click on the reload view that calls the fragment's
 * `onclick`. The constructor must run after the view is inflated. `unbind` must be called once
 * when the view goes away; it nulls the fields and removes the click listener, so the fragment
 * keeps no references to old views.
 */
package com.pritania.core.welfare;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritania.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WelfareFragment_ViewBinding implements Unbinder {
    private WelfareFragment target;

    private View tvReloadView;

    public WelfareFragment_ViewBinding(final WelfareFragment target, View source) {
        this.target = target;

        View view;
        // `findRequiredViewAsType` throws if the id is missing or the view has another type, and
        // names the field in the message.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mLl404 = Utils.findRequiredViewAsType(source, R.id.ll_404, "field 'mLl404'", LinearLayout.class);
        target.mRvWelfare = Utils.findRequiredViewAsType(source, R.id.rv_welfare, "field 'mRvWelfare'", RecyclerView.class);
        target.mViewSkeleton = Utils.findRequiredView(source, R.id.v_skeleton, "field 'mViewSkeleton'");
        view = Utils.findRequiredView(source, R.id.tv_reload, "method 'onclick'");
        tvReloadView = view;
        // The debouncing listener ignores further taps until the current one has been handled, so
        // a quick double tap triggers one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WelfareFragment target = this.target;
        // A second `unbind` fails at once rather than passing silently over already-cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mLl404 = null;
        target.mRvWelfare = null;
        target.mViewSkeleton = null;

        tvReloadView.setOnClickListener(null);
        tvReloadView = null;
    }
}
