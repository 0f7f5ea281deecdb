/*
 * Binds the bottom navigation layout, whose root is itself the ConstraintLayout holding four
 * BottomNavBarItem entries: forum, headlines, me and shop. inflate creates the view tree and hands
 * it to bind, which checks that each item exists and builds the binding. A caller can also bind an
 * already inflated root directly.
 */
package com.mi.global.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.mi.global.bbs.R;
import com.mi.global.bbs.view.BottomNavBarItem;

import androidx.viewbinding.ViewBinding;

public final class BottomNavBarBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * This is the same object as rootView, because bind takes it from the root cast rather than
     * from a child lookup.
     */
    public final ConstraintLayout constrainBottom;

    public final BottomNavBarItem navBarForum;

    public final BottomNavBarItem navBarHeadlines;

    public final BottomNavBarItem navBarMe;

    public final BottomNavBarItem navBarShop;

    private BottomNavBarBinding(ConstraintLayout rootView, ConstraintLayout constrainBottom,
                                BottomNavBarItem navBarForum, BottomNavBarItem navBarHeadlines,
                                BottomNavBarItem navBarMe, BottomNavBarItem navBarShop) {
        this.rootView = rootView;
        this.constrainBottom = constrainBottom;
        this.navBarForum = navBarForum;
        this.navBarHeadlines = navBarHeadlines;
        this.navBarMe = navBarMe;
        this.navBarShop = navBarShop;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BottomNavBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated unattached so the parent's layout params apply, then added only when
     * attachToParent is true. A null parent with true throws at addView.
     */
    public static BottomNavBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_nav_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Items are looked up in the order forum, headlines, me, shop. Since id keeps the last one
     * tried, a missing navBarMe puts its resource name in the message and shop is never searched.
     * A root that is not a ConstraintLayout throws ClassCastException at the first cast.
     */
    public static BottomNavBarBinding bind(View rootView) {
        ConstraintLayout constrainBottom = (ConstraintLayout) rootView;
        int id;
        id = R.id.navBarForum;
        BottomNavBarItem navBarForum = (BottomNavBarItem) ViewBindings.findChildViewById(rootView, id);
        if (navBarForum != null) {
            id = R.id.navBarHeadlines;
            BottomNavBarItem navBarHeadlines = (BottomNavBarItem) ViewBindings.findChildViewById(rootView, id);
            if (navBarHeadlines != null) {
                id = R.id.navBarMe;
                BottomNavBarItem navBarMe = (BottomNavBarItem) ViewBindings.findChildViewById(rootView, id);
                if (navBarMe != null) {
                    id = R.id.navBarShop;
                    BottomNavBarItem navBarShop = (BottomNavBarItem) ViewBindings.findChildViewById(rootView, id);
                    if (navBarShop != null) {
                        // rootView and constrainBottom are passed as the same ConstraintLayout
                        // instance.
                        return new BottomNavBarBinding((ConstraintLayout) rootView, constrainBottom, navBarForum,
                                navBarHeadlines, navBarMe, navBarShop);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
