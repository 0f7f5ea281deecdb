package com.mi.global.bbslib.commonbiz.ui

/**
 * Base for paged forum lists; hasMore tracks whether another page can be loaded.
 */
abstract class CommonForumBaseFragment : CommonBaseFragment() {

    var hasMore: Boolean = false

    open fun loadData(after: String, fromError: Boolean, force: Boolean) {
    }

    /**
     * Final here, so forum fragments cannot change permission handling; the result goes
     * through the parent's handler alone.
     */
    final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
