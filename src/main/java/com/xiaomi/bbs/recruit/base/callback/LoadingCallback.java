package com.xiaomi.bbs.recruit.base.callback;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.xiaomi.bbs.recruit.R;

/**
 * The page state shown while a screen's view status says so: layout_loading.
 */
public class LoadingCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_loading;
    }

    /**
     * A tap while loading starts no second load.
     */
    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
