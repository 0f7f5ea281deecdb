/*
 * Enables the refresh layout only while the app bar is fully expanded (offset 0); any negative,
 * collapsing offset disables it.
 */
package com.mi.global.bbslib.postdetail.ui

import com.google.android.material.appbar.AppBarLayout
import app.binding.PostListBinding

class TopicDetailOffsetListener(private val binding: PostListBinding) :
    AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        binding.refreshLayout.isEnabled = verticalOffset >= 0
    }

}
