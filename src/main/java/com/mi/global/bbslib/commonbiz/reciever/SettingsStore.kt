package com.mi.global.bbslib.commonbiz.reciever

import android.content.Context
import android.content.SharedPreferences

/**
 * The push settings that hold a push command back: an action ("unsetAlias") is restricted while
 * its flag is set in this store.
 */
class SettingsStore private constructor(context: Context) {

    private val prefs: SharedPreferences = context.getSharedPreferences("push_settings", Context.MODE_PRIVATE)

    fun isRestricted(action: String): Boolean = prefs.getBoolean("restricted_$action", false)

    companion object {
        @Volatile
        private var store: SettingsStore? = null

        fun getInstance(context: Context): SettingsStore =
            store ?: synchronized(this) {
                store ?: SettingsStore(context.applicationContext).also { store = it }
            }
    }
}
