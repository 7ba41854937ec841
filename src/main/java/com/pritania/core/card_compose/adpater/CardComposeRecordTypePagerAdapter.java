/*
 * Tab adapter for the record screen: the titles give each page's label, and the fragment at the
 * same index is that page.
 */
package com.pritania.core.card_compose.adpater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pritania.BaseFragment;

import java.util.List;

/** Record tabs. The count is the titles': the fragments are added after the adapter is set. */
public class CardComposeRecordTypePagerAdapter extends FragmentPagerAdapter {
    private final List<String> titles;
    /**
     * Both lists are the caller's own objects, so fragments added to that list later are seen
     * here. By the time a page is asked for, the list must hold an entry at that index.
     */
    private final List<BaseFragment> fragments;

    public CardComposeRecordTypePagerAdapter(FragmentManager fm, List<String> titles, List<BaseFragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
