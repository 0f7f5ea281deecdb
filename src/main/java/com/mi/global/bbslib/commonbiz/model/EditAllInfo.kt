package com.mi.global.bbslib.commonbiz.model

/**
 * What the editor loads for editing a post: the post itself and its campaign's page settings.
 */
data class EditAllInfo(
    val editInfo: ThreadModel,
    val renovationConfig: RenovationConfigModel
)
