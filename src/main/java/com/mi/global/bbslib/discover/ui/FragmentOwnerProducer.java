package com.mi.global.bbslib.discover.ui;

import androidx.fragment.app.Fragment;

import si.a_2;

import ti.l_2;

/**
 * Makes the fragment itself the ViewModel store owner, which is the default scope.
 */
public final class FragmentOwnerProducer extends l_2<Fragment> implements a_2<Fragment> {
    public final Fragment $this_viewModels;

    public FragmentOwnerProducer(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.$this_viewModels;
    }
}
