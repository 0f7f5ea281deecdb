/*
 * ViewPager2 adapter for ProposalCenterActivity. It sizes the pager from the activity's tab titles
 * and builds each page as a ProposalListFragment, looked up by class name, that carries the
 * activity's board.
 */
package com.mi.global.bbslib.postdetail.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class ProposalCenterPagerAdapter extends FragmentStateAdapter {
    public final ProposalCenterActivity activity;

    public ProposalCenterPagerAdapter(ProposalCenterActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public Fragment createFragment(int i) {
        ProposalCenterActivity proposalCenterActivity = this.activity;
        androidx.fragment.app.FragmentFactory factory = proposalCenterActivity.getSupportFragmentManager().getFragmentFactory();
        proposalCenterActivity.getClassLoader();
        // Instantiating by name through the activity's FragmentFactory avoids a compile-time
        // reference to that class. If the name cannot be loaded, instantiate throws.
        Fragment instantiate = factory.instantiate(proposalCenterActivity.getClassLoader(), "com.mi.global.bbslib.headlines.ui.ProposalListFragment");
        Bundle bundle = new Bundle();
        // The board is read from the activity at creation time, so later pages see its value at
        // that moment.
        bundle.putParcelable("board", proposalCenterActivity.board);
        instantiate.setArguments(bundle);
        return instantiate;
    }

    @Override
    public int getItemCount() {
        // The page count equals tabTitles.length; an empty array gives zero pages, and
        // createFragment is then never called.
        return this.activity.tabTitles.length;
    }
}
