package com.mi.global.bbslib.forum.ui

import android.os.Bundle
import app.resources4.IdRes
import app.resources4.LayoutRes

/**
 * Screen that shows the forum page on its own: one HomeForumFragment in the container.
 */
class ForumMainActivity : Hilt_ForumMainActivity() {

    private val fragment by lazy { HomeForumFragment() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.frm_activity_forum_main)
        supportFragmentManager.beginTransaction()
            .add(IdRes.container, fragment)
            .show(fragment)
            .commit()
    }
}
