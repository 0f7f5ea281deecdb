/*
 * Describes a tab by key, optional title and a function building its Fragment.
 */
package com.mi.global.bbslib.commonbiz.model

import androidx.fragment.app.Fragment

data class TabConfig(
    val key: String,
    val titleOverride: String? = "",
    val fragmentProvider: () -> Fragment
)
