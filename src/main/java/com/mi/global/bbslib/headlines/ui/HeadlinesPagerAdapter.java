/*
 * Feeds a ViewPager2 with pages taken from the public fragments list, while the page count comes
 * from the separate items list; both lists are assigned from outside after construction.
 */
package com.mi.global.bbslib.headlines.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class HeadlinesPagerAdapter extends FragmentStateAdapter {

    public ArrayList fragments;

    public ArrayList items;

    @Override
    public final Fragment createFragment(int position) {
        ArrayList arrayList = this.fragments;
        // When fragments is null or empty, a new empty Fragment is returned instead, so the pager
        // still receives a page for each counted position.
        return (arrayList != null) && (!arrayList.isEmpty())
                ? (Fragment) arrayList.get(position)
                : new Fragment();
    }

    @Override
    public final int getItemCount() {
        ArrayList list = this.items;
        if (list.size() > 0) {
            return list.size();
        }
        return 0;
    }

    public HeadlinesPagerAdapter(Fragment fragment) {
        super(fragment);
    }
}
