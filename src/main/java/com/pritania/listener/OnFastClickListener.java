package com.pritania.listener;

import android.view.View;

import com.pritania.util.FastClickUtil;

/**
 * A click listener that drops a repeat on the same view within FastClickUtil's window.
 */
public abstract class OnFastClickListener implements View.OnClickListener {

    public abstract void onViewClick(View view);

    @Override
    public void onClick(View view) {
        if (!FastClickUtil.isFastClick(view.getId())) {
            onViewClick(view);
        }
    }
}
