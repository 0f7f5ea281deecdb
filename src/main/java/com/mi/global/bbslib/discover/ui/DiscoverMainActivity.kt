package com.mi.global.bbslib.discover.ui

import android.os.Bundle
import com.mi.global.bbslib.discover.R

/**
 * Screen that shows the discover page on its own: one NewDiscoverFragment in the container.
 */
class DiscoverMainActivity : Hilt_DiscoverMainActivity() {

    private val fragment by lazy { NewDiscoverFragment() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dsv_activity_main)
        supportFragmentManager.beginTransaction()
            .add(R.id.container, fragment)
            .show(fragment)
            .commit()
    }
}
