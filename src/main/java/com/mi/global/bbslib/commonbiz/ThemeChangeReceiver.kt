/*
 * Keeps the app theme in step with the system dark-mode setting. On a configuration-change
 * broadcast it reads UiModeManager's night mode and maps it to an AppCompat mode. When that mode
 * differs from the stored config_app_theme, it applies and stores the mode and writes 2 to
 * config_app_theme_system_change; otherwise it writes 1. ThemeHelper is notified in every case.
 */
package com.mi.global.bbslib.commonbiz

import android.app.UiModeManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.appcompat.app.AppCompatDelegate

import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonui.utils.ThemeHelper
import com.tencent.mmkv.MMKV

class ThemeChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Other actions and a null context do nothing.
        if (intent?.action == "android.intent.action.CONFIGURATION_CHANGED") {
            context?.let {
                LogUtil.d("ThemeChangeReceiver", "ACTION_CONFIGURATION_CHANGED")
                //切换主题之后回调
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val manager = it.getSystemService(UiModeManager::class.java)
                    // A null manager counts as MODE_NIGHT_NO, and auto or custom modes map to
                    // follow-system; for example, a system in dark mode gives MODE_NIGHT_YES.
                    val systemMode = when (manager?.nightMode ?: UiModeManager.MODE_NIGHT_NO) {
                        UiModeManager.MODE_NIGHT_NO -> AppCompatDelegate.MODE_NIGHT_NO
                        UiModeManager.MODE_NIGHT_YES -> AppCompatDelegate.MODE_NIGHT_YES
                        else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                    }
                    LogUtil.d("ThemeManager", "systemMode: $systemMode")

                    // Here a missing key defaults to follow-system rather than the -1 used in
                    // CommonBaseApplication.onCreate, so with nothing stored, a NO or YES system
                    // mode counts as a change.
                    if (systemMode != MMKV.defaultMMKV()!!
                            .decodeInt("config_app_theme", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                    ) {
                        //主题模式变了,更新配置
                        when (systemMode) {
                            AppCompatDelegate.MODE_NIGHT_NO -> {
                                CommonUtils.setNightMode(it, false)
                            }
                            AppCompatDelegate.MODE_NIGHT_YES -> {
                                CommonUtils.setNightMode(it, true)
                            }
                            else -> {
                                AppCompatDelegate.setDefaultNightMode(
                                    AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                                )
                            }
                        }
                        // The next cold start reads this value in CommonBaseApplication.onCreate.
                        MMKV.defaultMMKV()!!.encode("config_app_theme", systemMode)
                        MMKV.defaultMMKV()!!.encode("config_app_theme_system_change", 2)
                    } else {
                        MMKV.defaultMMKV()!!.encode("config_app_theme_system_change", 1)
                    }

                }
                // ThemeHelper is told on every configuration change, even below API 23 or when the
                // mode did not change; the screens take the change in their onConfigurationChanged.
                ThemeHelper.notifyThemeChanged()
            }


        }
    }
}
