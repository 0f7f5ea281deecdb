/*
 * Routes clicks on StartupActivity views by kind: 0 and 3 skip, 1 and 4 open login only when
 * logged out, and 2 or any other value handles language.
 */
package com.mi.global.bbslib.headlines.ui

import android.view.View

class StartupClickListener(
    private val activity: StartupActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> activity.handleSkipClick()
            1 -> if (!activity.isLogin()) activity.toLogin()
            2 -> activity.handleLangClick()
            3 -> activity.handleSkipClick()
            4 -> if (!activity.isLogin()) activity.toLogin()
            else -> activity.handleLangClick()
        }
    }
}
