package com.mi.global.bbslib.postdetail.ui

/**
 * Load state that the imagery awards view model posts while a submission is under way.
 */
enum class AppStatus {
    LOADING
}
