package com.mi.global.bbslib.commonbiz.viewmodel

/**
 * Stages of a share of a post picked from a list (CommonViewModel.shareListPost): the list marks
 * the post while SHARING and clears the mark on SUCCESS or FAILED.
 */
enum class CollectionShareStatus {
    SHARING,
    SUCCESS,
    FAILED
}
