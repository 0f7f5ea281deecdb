/*
 * Holds one shared lazy value whose provider runs on first access, not at class load.
 */
package com.mi.global.bbslib.commonbiz.utils;

import kotlin.LazyKt;
import com.mi.global.bbslib.commonbiz.network.util.ProviderLambda;
import kotlin.Lazy;

public abstract class ConfigHolder {
    public static final Lazy defaultValue = LazyKt.lazy(new ProviderLambda(16));
}
