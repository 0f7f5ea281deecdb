/*
 * Parameter object carrying only a nick_pendant_id integer.
 */
package com.mi.global.bbslib.commonbiz.model.param

data class NickPendantParam(
    val nick_pendant_id: Int
)
