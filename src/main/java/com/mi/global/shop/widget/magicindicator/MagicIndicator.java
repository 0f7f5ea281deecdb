/*
 * Holds at most one navigator and forwards each page event to it, dropping events while none is
 * set.
 */
package com.mi.global.shop.widget.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A page indicator that shows its navigator (a view) and hands it the pager's page events.
 */
public class MagicIndicator extends FrameLayout {
    private IPagerNavigator mNavigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mNavigator != null) {
            mNavigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        if (mNavigator != null) {
            mNavigator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (mNavigator != null) {
            mNavigator.onPageScrollStateChanged(state);
        }
    }

    public IPagerNavigator getNavigator() {
        return mNavigator;
    }

    /** Shows navigator in place of the one shown; setting the same one again re-attaches it. */
    public void setNavigator(IPagerNavigator navigator) {
        // Only a different navigator triggers a detach; passing null detaches the old one and
        // leaves the indicator empty.
        if (mNavigator != null && mNavigator != navigator) {
            mNavigator.onDetachFromMagicIndicator();
        }
        mNavigator = navigator;
        // The old navigator's view is removed even when the same one is set again, before it is
        // re-added below.
        removeAllViews();
        // A navigator that is not a View is stored and still gets page events, but it is neither
        // added nor told it is attached.
        if (navigator instanceof View) {
            addView((View) navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            navigator.onAttachToMagicIndicator();
        }
    }
}
