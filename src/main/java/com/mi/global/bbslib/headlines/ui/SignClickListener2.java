/*
 * Click listener that runs a stored SignActivityAction. clickType is saved at construction, but
 * both the 0 case and the default case read SignActivity.DEFAULT_STATE into a local and then call
 * invoke, so every click ends in the same action whatever the type.
 */
package com.mi.global.bbslib.headlines.ui;

import android.view.View;

public final class SignClickListener2 implements View.OnClickListener {

    public final int clickType;

    public final SignActivityAction action;

    public SignClickListener2(SignActivityAction signActivityAction, int type) {
        this.clickType = type;
        this.action = signActivityAction;
    }

    @Override
    public final void onClick(View view) {
        SignActivityAction signActivityAction = this.action;
        switch (clickType) {
            case 0: {
                {
                    int state = SignActivity.DEFAULT_STATE;
                    signActivityAction.invoke();
                    return;
                }
            }
            default: {
                {
                    int state = SignActivity.DEFAULT_STATE;
                    signActivityAction.invoke();
                    return;
                }
            }
        }
    }
}
