package com.mi.global.shop.app;

import util.ListUtils;

import com.google.android.gms.internal.mlkit_code_scanner.tb_2;

import java.util.List;

public abstract class ShopAppList {
    public static final List apps = ListUtils.toList(tb_2.a(AppModule.INSTANCE));
}
