package com.mi.global.bbslib.me.ui

import android.content.Context
import java.util.Locale

/** The locale a context's resources are shown in. */
object LocaleManager {
    fun getLocale(context: Context): Locale = context.resources.configuration.locales[0]
}
