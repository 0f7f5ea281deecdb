package com.mi.global.bbslib.account.util

import android.app.Application
import app.user.LocaleInfo

/**
 * What the account module is set up with at start: the application, the service id (sid) whose
 * token a sign-in asks for, and the region and language the account pages use.
 */
object AccountConfig {

    /** Set by the application as it starts, before any account call. */
    @JvmStatic
    lateinit var application: Application

    @JvmStatic
    var sid: String = ""

    @JvmStatic
    var localeInfo: LocaleInfo? = null
}
