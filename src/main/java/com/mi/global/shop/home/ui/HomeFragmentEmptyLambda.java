/*
 * A shared singleton Kotlin function of no arguments whose invoke does nothing and returns Unit,
 * for places that need an empty callback.
 */
package com.mi.global.shop.home.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HomeFragmentEmptyLambda extends Lambda implements Function0 {
    public static final HomeFragmentEmptyLambda INSTANCE = new HomeFragmentEmptyLambda();

    public HomeFragmentEmptyLambda() {
        super(0);
    }

    @Override
    public Object invoke() {
        invokeEmpty();
        return Unit.INSTANCE;
    }

    public final void invokeEmpty() {
    }
}
