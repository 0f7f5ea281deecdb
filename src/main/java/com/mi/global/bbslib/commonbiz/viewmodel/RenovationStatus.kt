package com.mi.global.bbslib.commonbiz.viewmodel

/**
 * State of a renovation post in the publish screen; it starts as NONE.
 */
enum class RenovationStatus {
    NONE
}
