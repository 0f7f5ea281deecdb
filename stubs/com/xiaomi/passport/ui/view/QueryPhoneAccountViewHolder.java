// Stand-in for the maker's passport/account SDK (not served here): the "looking up your phone numbers" view, which the user can tap to skip.
package com.xiaomi.passport.ui.view;

import android.view.View;

public class QueryPhoneAccountViewHolder {
    public interface OnActionClickListener {
        void onSkipClicked(View v);
    }

    private View view;

    public QueryPhoneAccountViewHolder(View view) {
        this.view = view;
    }

    public void setOnActionClickListener(final OnActionClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener == null ? null : listener::onSkipClicked);
        }
    }

    public void setVisible(boolean visible) {
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void release() {
        if (view != null) view.setOnClickListener(null);
        view = null;
    }
}
