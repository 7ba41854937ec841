/*
 * Builds one page per card type in a ViewPager2 and ties a TabLayout to it, so each tab shows the
 * same type's name as its page. The constructor only keeps the list and the scroll flag. `init`
 * must then be called with both views. The adapter and the tab labels read the same list, so tab
 * and page positions line up.
 */
package com.pritania.core.card_compose.helper;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pritania.R;
import com.pritania.core.card_compose.bean.CardComposeType;

import java.util.List;

/** A tab and a page per card type; each page shows its type. */
public class CardComposeTabHelper {
    private final List<CardComposeType> typeList;
    private final boolean smoothScroll;

    public CardComposeTabHelper(Activity activity, List<CardComposeType> typeList, boolean smoothScroll) {
        this.typeList = typeList;
        this.smoothScroll = smoothScroll;
    }

    public void init(TabLayout tabLayout, ViewPager2 viewPager2) {
        viewPager2.setAdapter(new BaseQuickAdapter<CardComposeType, BaseViewHolder>(R.layout.item_card_compose_page, typeList) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, CardComposeType item) {
                holder.setText(R.id.tv_card_type, item.getName());
            }
        });
        // The `true` argument makes the mediator rebuild the tabs when the adapter's data changes.
        // `smoothScroll` decides whether tapping a tab animates the page change.
        new TabLayoutMediator(tabLayout, viewPager2, true, smoothScroll,
                (tab, position) -> tab.setText(typeList.get(position).getName())).attach();
    }
}
