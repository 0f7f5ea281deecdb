package com.mi.global.bbslib.me.ui

/**
 * What the draft list hands to the publish screen it reopens a draft in: the flags that screen
 * reads from its intent and the class name of the screen.
 */
class MeUiState {
    var isEdit: Boolean = false
    var isEditDraft: Boolean = false
    var isPollThread: Boolean = false
    var isVideoPost: Boolean = false
    var className: String = ""
}
