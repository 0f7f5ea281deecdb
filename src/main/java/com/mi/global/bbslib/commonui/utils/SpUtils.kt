/*
 * Wraps one shared SharedPreferences instance with typed read and write helpers; writes use apply
 * except commitStringPref, and context overloads sit beside context-free ones that use the same
 * pref.
 */
package com.mi.global.bbslib.commonui.utils

import android.content.Context
import android.content.SharedPreferences
import com.mi.global.bbslib.commonbiz.utils.LogUtil

object SpUtils {
    /**
     * Must be assigned before any method runs; otherwise every call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pref: SharedPreferences

    fun getStringPref(context: Context, key: String, def: String?): String? {
        val result = pref.getString(key, def)
        // Only this read logs, printing the key and the value returned.
        LogUtil.d("SpUtils","getStringPref:$key:$result")
        return result
    }

    fun putBooleanPref(context: Context, key: String, value: Boolean) {
        val edit = pref.edit()
        edit.putBoolean(key, value)
        edit.apply()
    }

    fun putStringPref(context: Context, key: String, value: String?) {
        val edit = pref.edit()
        edit.putString(key, value)
        edit.apply()
    }

    fun commitStringPref(context: Context, key: String, value: String?) {
        val edit = pref.edit()
        edit.putString(key, value)
        // commit writes synchronously on the calling thread, so the value is persisted when this
        // returns, unlike apply above.
        edit.commit()
    }

    // The same preferences for callers that pass no context (pref is already bound).
    fun getStringPref(key: String, def: String?): String? = pref.getString(key, def)

    fun putStringPref(key: String, value: String?) {
        pref.edit().putString(key, value).apply()
    }

    fun getBooleanPref(key: String, def: Boolean): Boolean = pref.getBoolean(key, def)

    fun getStringSetPref(key: String, def: Set<String>?): Set<String>? = pref.getStringSet(key, def)

    fun putStringSetPref(key: String, value: Set<String>?) {
        pref.edit().putStringSet(key, value).apply()
    }

    fun remove(keys: List<String>) {
        val edit = pref.edit()
        // All removals share one editor and are applied as one batch; an empty list applies an
        // edit with no changes.
        for (key in keys) edit.remove(key)
        edit.apply()
    }
}
