/*
 * Parameter object carrying only a user_name string.
 */
package com.mi.global.bbslib.commonbiz.model.param

data class NicknameParam(val user_name: String)
