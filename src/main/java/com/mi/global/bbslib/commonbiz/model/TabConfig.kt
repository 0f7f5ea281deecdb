package com.mi.global.bbslib.commonbiz.model

import fragment.FragmentProvider

/**
 * titleOverride defaults to an empty string rather than null, so both cases must be handled.
 */
data class TabConfig(
    val key: String,
    val titleOverride: String? = "",
    val fragmentProvider: FragmentProvider
)
