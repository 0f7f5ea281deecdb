/*
 * One board entry: board_id, the top flag and an expire_time string.
 */
package com.mi.global.bbslib.commonbiz.model.param

data class TopBoard(val board_id: String, val top: Boolean, val expire_time: String)
