package com.mi.global.bbslib.commonbiz.model

/**
 * The navigation request handed to the shop SDK as JSON: a web page ("WEB") to open at url.
 */
data class OpenShopSdkModel(
    val type: String = "WEB",
    val url: String
)
