package com.mi.global.bbslib.commonbiz.model

/** The page's "openShopLink" call: the shop link to open. */
data class OpenShopLinkModel(
    val link: String? = null,
)
