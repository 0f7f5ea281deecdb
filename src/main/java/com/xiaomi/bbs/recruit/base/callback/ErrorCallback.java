package com.xiaomi.bbs.recruit.base.callback;

import com.kingja.loadsir.callback.Callback;
import com.xiaomi.bbs.recruit.R;

/**
 * The page state shown while a screen's view status says so: layout_error.
 */
public class ErrorCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_error;
    }
}
