/*
 * Runs one action on the imagery awards web fragment, chosen by kind: kinds 0 to 3 all defer to
 * the fragment's back handling, kind 4 sets base cookies, syncs login cookies into the fragment's
 * context and reloads the web view, and any other kind clears web cookies before the same reload.
 */
package com.mi.global.bbslib.postdetail.ui

import com.mi.global.bbslib.commonbiz.utils.CommonUtils

class ImageryAwardsOrWebAction(private val fragment: ImageryAwardsOrWebFragment, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        val imageryAwardsOrWebFragment = this.fragment
        when (this.kind) {
            0 -> {
                imageryAwardsOrWebFragment.handleBackPress()
            }
            1 -> {
                imageryAwardsOrWebFragment.handleBackPress()
            }
            2 -> {
                imageryAwardsOrWebFragment.handleBackPress()
            }
            3 -> {
                imageryAwardsOrWebFragment.handleBackPress()
            }
            4 -> {
                imageryAwardsOrWebFragment.requireContext()
                CommonUtils.setBaseCookies()
                // The reload comes after the cookie calls so the page loads with the cookies just
                // set and synced.
                CommonUtils.syncLoginCookies(imageryAwardsOrWebFragment.requireContext())
                imageryAwardsOrWebFragment.reloadWebViewAfterLogin()
            }
            else -> {
                // Clearing happens before the reload so the reloaded page no longer sees the
                // earlier web cookies.
                CommonUtils.clearWebCookies(imageryAwardsOrWebFragment.requireContext())
                imageryAwardsOrWebFragment.reloadWebViewAfterLogin()
            }
        }
    }
}
