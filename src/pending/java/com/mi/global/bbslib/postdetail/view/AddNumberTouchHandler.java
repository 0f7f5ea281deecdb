/*
 * A two-argument function object that sets up accessibility info for an AddNumberView's subtract
 * or add control, chosen by kind. Kind 0 calls applySubtractAccessibility, and any other kind
 * calls applyAddAccessibility. The arguments must be a View and an AccessibilityNodeInfoCompat, in
 * that order, and the result is always Unit.
 */
package com.mi.global.bbslib.postdetail.view;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class AddNumberTouchHandler implements Function2 {
    public final int kind;
    public final AddNumberView addNumberView;

    public AddNumberTouchHandler(AddNumberView addNumberView, int kind) {
        this.kind = kind;
        this.addNumberView = addNumberView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts throw ClassCastException if the caller passes arguments of other types.
        switch (this.kind) {
            case 0:
                AddNumberView.applySubtractAccessibility(this.addNumberView, (View) obj, (androidx.core.view.accessibility.AccessibilityNodeInfoCompat) obj2);
                return Unit.INSTANCE;
            default:
                AddNumberView.applyAddAccessibility(this.addNumberView, (View) obj, (androidx.core.view.accessibility.AccessibilityNodeInfoCompat) obj2);
                return Unit.INSTANCE;
        }
    }
}
