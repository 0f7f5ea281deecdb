package com.mi.global.bbslib.account.util

import android.app.Application
import app.user.LocaleInfo

/**
 * What the passport sign-in needs to know about this app: the application, the service id
 * (the region's domain key) that accounts and user info are asked for, and the locale the
 * sign-in page is shown in. The application sets the first, the SDK set-up and the login
 * screen the others.
 */
object PassportConfig {

    lateinit var application: Application

    /** The service id; the region's domain key. */
    var sid: String = ""

    var localeInfo: LocaleInfo? = null
}
