/*
 * Base type for the timeout layout's binding, which exposes no named views and no variables. Each
 * inflate and bind overload ends in the framework's inflateInternal or ViewDataBinding.bind with
 * R.layout.layout_timeout.
 */
package com.xiaomi.bbs.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xiaomi.bbs.recruit.R;

public abstract class LayoutTimeoutBinding extends ViewDataBinding {


    public LayoutTimeoutBinding(Object _bindingComponent, View _root, int _localFieldCount
) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutTimeoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot
) {
        // Uses the app-wide default DataBindingComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutTimeoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component
) {
        // The cast holds as long as the framework maps layout_timeout to a subclass of this type.
        return (LayoutTimeoutBinding) inflateInternal(inflater, R.layout.layout_timeout, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutTimeoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutTimeoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component
) {
        // No parent is given, so the root view is built unattached and its layout params are not
        // resolved against a parent.
        return (LayoutTimeoutBinding) inflateInternal(inflater, R.layout.layout_timeout, null, false, component);
    }

    public static LayoutTimeoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutTimeoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already-inflated view instead of creating one; the view must come from
        // layout_timeout.
        return (LayoutTimeoutBinding)ViewDataBinding.bind(component, view, R.layout.layout_timeout);
    }
}
