/*
 * Binds the main activity layout by inflating it or taking an existing root, then finding a bottom
 * navigation bar, a bottom view and a frame container by id. It exposes them as final fields next
 * to the ConstraintLayout root. Both inflate overloads end in bind, so every instance passes the
 * same lookups.
 */
package com.mi.global.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.mi.global.bbs.R;
import com.mi.global.bbs.view.BottomNavBar;

import androidx.viewbinding.ViewBinding;

public final class ActivityBbsMainBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final BottomNavBar bottomNavBar;

    public final View bottomView;

    public final FrameLayout container;

    private ActivityBbsMainBinding(ConstraintLayout rootView, BottomNavBar bottomNavBar,
                                   View bottomView, FrameLayout container) {
        this.rootView = rootView;
        this.bottomNavBar = bottomNavBar;
        this.bottomView = bottomView;
        this.container = container;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityBbsMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the parent still supplies layout params, then adds the root by
     * hand only when asked. Passing true with a null parent fails at addView.
     */
    public static ActivityBbsMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_bbs_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the children in a fixed order and stops at the first missing one. Because id always
     * holds the last id tried, the exception names that view; for example, a layout lacking the
     * container reports R.id.container's resource name. The root must be a ConstraintLayout or the
     * cast throws.
     */
    public static ActivityBbsMainBinding bind(View rootView) {
        int id;
        id = R.id.bottomNavBar;
        BottomNavBar bottomNavBar = (BottomNavBar) ViewBindings.findChildViewById(rootView, id);
        if (bottomNavBar != null) {
            id = R.id.bottomView;
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView != null) {
                id = R.id.container;
                FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (container != null) {
                    return new ActivityBbsMainBinding((ConstraintLayout) rootView, bottomNavBar, bottomView, container);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
