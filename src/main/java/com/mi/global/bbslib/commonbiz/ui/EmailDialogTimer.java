/*
 * One-shot countdown that asks its CommonBaseActivity to show the email dialog once time runs out.
 */
package com.mi.global.bbslib.commonbiz.ui;

import android.os.CountDownTimer;

public final class EmailDialogTimer extends CountDownTimer {
    public final CommonBaseActivity activity;

    @Override
    public final void onFinish() {
        this.activity.showEmailDialog();
    
}

    @Override
    public final void onTick(long millisUntilFinished) {
    
}

    public EmailDialogTimer(CommonBaseActivity commonBaseActivity) {
        // Total time and interval are both 60000 ms, so onFinish shows the dialog one minute after
        // start(); onTick does nothing.
        super(60000, 60000);
        this.activity = commonBaseActivity;
    
}
}
