package com.mi.global.bbslib.commonbiz.utils

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.mi.global.bbslib.commonbiz.AppInitializer

/**
 * The app's Play in-app update manager, made on first use (the About screen's "check updates" asks
 * it for the update info; the initializer is the lambda group ProviderLambda's kind 16).
 */
val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(AppInitializer.getApplication()) }
