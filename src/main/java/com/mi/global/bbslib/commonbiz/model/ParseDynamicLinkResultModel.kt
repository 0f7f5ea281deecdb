package com.mi.global.bbslib.commonbiz.model

import ha.b_2

data class ParseDynamicLinkResultModel(
    @b_2("code") val code: Int,
    @b_2("data") val result: DynamicLinkResult?,
    @b_2("msg") val msg: String?,
) {
    /**
     * Both fields may be null, and result itself may be null.
     */
    data class DynamicLinkResult(
        @b_2("target_url") val targetUrl: String?,
        @b_2("site") val site: String?,
    )
}
