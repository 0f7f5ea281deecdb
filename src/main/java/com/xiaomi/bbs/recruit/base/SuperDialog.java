package com.xiaomi.bbs.recruit.base;

import androidx.databinding.ViewDataBinding;

import com.common.mvvm.base.SuperBaseDialog;

/**
 * A recruit dialog whose content is a data-binding layout: the subclass inflates getLayout() into
 * viewDataBinding and sets its root as the dialog's view; getGravity places the window.
 */
public abstract class SuperDialog<V extends ViewDataBinding> extends SuperBaseDialog {

    protected V viewDataBinding;

    public abstract int getLayout();

    public V getViewDataBinding() {
        return viewDataBinding;
    }

    /**
     * 0 means centred.
     */
    public int getGravity() {
        return 0;
    }
}
