/*
 * Publishes an immutable one-element list holding the Koin module built from AppModule.
 */
package com.mi.global.shop.app;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

import java.util.Collections;
import java.util.List;

public abstract class ShopAppList {
    public static final List<Module> apps = Collections.singletonList(ModuleKt.module(false, false, AppModule.INSTANCE));
}
