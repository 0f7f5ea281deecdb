package com.mi.global.bbslib.me.ui

import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity

/**
 * A page of an own post list (favourites, own posts) failed to load: the server-error toast tells
 * the user; the list keeps what it showed.
 */
fun CommonBaseActivity.handleDiscoverListErrorState() {
    toastMsg(errToastText())
}
