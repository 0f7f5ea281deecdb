/*
 * Carries an optional user id, which defaults to null when omitted.
 */
package com.mi.global.bbslib.commonbiz.model

data class OpenUserCenterModel(
    val userId: String? = null,
)
