/*
 * Bundles an aids string, an optional TopBoard, optional TopTopic list and _t.
 */
package com.mi.global.bbslib.commonbiz.model.param

data class PinParam(
    val aids: String,
    val top_board: TopBoard?,
    val top_topic: List<TopTopic>?,
    val _t: Long
)
