package com.mi.global.bbslib.commonbiz.utils;

import com.google.android.gms.internal.mlkit_code_scanner.y7_2;
import com.mi.global.bbslib.commonbiz.network.util.ProviderLambda;
import tuple.LazyValue;

public abstract class ConfigHolder {
    /**
     * Lazily created value from provider 16, built on first access.
     */
    public static final LazyValue defaultValue = y7_2.c(new ProviderLambda(16));
}
