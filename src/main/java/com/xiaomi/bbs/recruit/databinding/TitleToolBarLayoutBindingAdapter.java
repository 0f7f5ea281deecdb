/*
 * A binding adapter that sets a TitleToolBarLayout's toolbar action listener from a bound value.
 */
package com.xiaomi.bbs.recruit.databinding;

import com.xiaomi.bbs.recruit.widget.TitleToolBarLayout;

public class TitleToolBarLayoutBindingAdapter {
    private final String TAG = TitleToolBarLayoutBindingAdapter.class.getSimpleName();

    public static void setOnTitleBarAction(TitleToolBarLayout view, TitleToolBarLayout.ToolbarItemViewListener listener) {
        // A null listener is skipped, so an action already set on the view is kept rather than
        // cleared.
        if (listener != null) {
            view.setTitleBarAction(listener);
        }
    }
}
