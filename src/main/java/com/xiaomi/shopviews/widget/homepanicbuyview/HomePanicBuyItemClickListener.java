package com.xiaomi.shopviews.widget.homepanicbuyview;

import android.view.View;

/**
 * Item clicks are consumed but trigger no action.
 */
public final class HomePanicBuyItemClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
    }
}
