/*
 * Routes view clicks to one of three HomeFragment handlers chosen by index.
 */
package com.mi.global.bbs.homepage;

import android.view.View;

public final class HomeFragmentClickListener implements View.OnClickListener {
    // selects which HomeFragment click handler this instance forwards to
    public final int index;
    public final HomeFragment fragment;

    public HomeFragmentClickListener(HomeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 goes to the post entry handler and 1 to the login entry handler. Every other value,
        // not just 2, goes to search. The clicked view is passed along in each case.
        switch (index) {
            case 0:
                HomeFragment.onPostEnterClick(fragment, view);
                return;
            case 1:
                HomeFragment.onLoginEntryClick(fragment, view);
                return;
            default:
                HomeFragment.onSearchClick(fragment, view);
                return;
        }
    }
}
