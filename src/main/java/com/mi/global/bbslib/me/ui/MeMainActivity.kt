package com.mi.global.bbslib.me.ui

import android.os.Bundle
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds

/**
 * Screen that shows the "me" page on its own: one MeFragment in the container.
 */
class MeMainActivity : Hilt_MeMainActivity() {

    private val fragment by lazy { MeFragment() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutResIds.me_activity_main)
        supportFragmentManager.beginTransaction()
            .add(ViewIds.container, fragment)
            .show(fragment)
            .commit()
    }
}
