/*
 * Sets up a KoinApplication when invoked: it turns off Koin's Android logging, binds the given
 * Application as the Android context, then loads the modules in ShopAppList.apps.
 */
package com.mi.global.shop.app

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level

class KoinStartAction(private val context: Application) : Function1<KoinApplication, Unit> {
    override fun invoke(startKoin: KoinApplication) {
        startKoin.androidLogger(Level.NONE)
        startKoin.androidContext(context)
        startKoin.modules(ShopAppList.apps)
    }
}
