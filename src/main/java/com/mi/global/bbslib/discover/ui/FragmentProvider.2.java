package com.mi.global.bbslib.discover.ui;

import androidx.fragment.app.Fragment;

import si.a_2;

import ti.l_2;

/**
 * Returns the fragment so it serves as its own ViewModel store owner.
 */
public final class FragmentProvider extends l_2<Fragment> implements a_2<Fragment> {
    public final Fragment $this_viewModels;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.$this_viewModels;
    }
}
