/*
 * This is the ButterKnife binding for the card compose screen. The constructor finds each required
 * view in the source view and stores it in the screen's field, and unbind clears those fields
 * again.
 */
package com.pritania.core.card_compose.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritania.R;

public class CardComposeActivity_ViewBinding implements Unbinder {
    private CardComposeActivity target;

    public CardComposeActivity_ViewBinding(CardComposeActivity target, View source) {
        this.target = target;
        // The field name in each lookup goes into the error thrown when the view is missing or of
        // the wrong type.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager2'", ViewPager2.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    }

    @Override
    public void unbind() {
        CardComposeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a second unbind throws instead of clearing twice.
        this.target = null;

        target.tabLayout = null;
        target.viewPager2 = null;
        target.mToolBar = null;
        target.tvTitleRight = null;
    }
}
