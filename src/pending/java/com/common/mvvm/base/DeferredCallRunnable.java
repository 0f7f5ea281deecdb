/*
 * Runs one of three deferred calls chosen by kind, using a target, an argument and a boolean fixed
 * at construction. Kind 0 passes the argument and flag to BaseNonPagingModel.notifyResult. Kind 1
 * passes a String message to BasePagingModel.notifyMessage. Any other kind treats the target as a
 * MiPayCommand whose context is an Activity: it stores the JSON argument's text under the result
 * extra, sets OK or CANCELED according to the flag, and finishes that Activity.
 */
package com.common.mvvm.base;

import android.app.Activity;
import android.content.Intent;

import com.mi.global.shop.command.MiCommand;
import com.mi.global.shop.command.MiPayCommand;

import org.json.JSONObject;

public final class DeferredCallRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final boolean flag;

    public DeferredCallRunnable(Object target, int kind, Object argument, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                BaseNonPagingModel.notifyResult((BaseNonPagingModel)this.target, this.argument, this.flag);
                return;
            }
            case 1: {
                BasePagingModel.notifyMessage((BasePagingModel)this.target, (String)this.argument, this.flag);
                return;
            }
            default: {
                // The casts throw ClassCastException if the target is not a MiPayCommand or its
                // context is not an Activity.
                MiCommand command = (MiPayCommand) this.target;
                Intent intent = new Intent();
                // A null argument throws NullPointerException here, before any result is set.
                intent.putExtra("result", ((JSONObject) this.argument).toString());
                // Either way the same intent is returned, so the caller receives the JSON text
                // even on cancel.
                if (this.flag) {
                    ((Activity) command.context).setResult(Activity.RESULT_OK, intent);
                } else {
                    ((Activity) command.context).setResult(Activity.RESULT_CANCELED, intent);
                }
                ((Activity) command.context).finish();
                return;
            }
        }
    }
}
