package com.mi.global.bbslib.commonbiz.utils

import android.content.Context

/**
 * The names of the dialogs now showing (e.g. "appUpdatedDialog"); a prompt that should not cover
 * another dialog waits while the set is not empty.
 */
object DialogFlagHelper {
    val showingDialogs: MutableSet<String> = LinkedHashSet()

    fun addDialog(context: Context, name: String) {
        showingDialogs.add(name)
    }
}
