/*
 * Pairs user_name with an optional TextCell list, which defaults to null.
 */
package com.mi.global.bbslib.commonbiz.model.param

import com.mi.global.bbslib.commonbiz.model.nick.TextCell

data class NicknameColorParam(val user_name: String, val colorful_nick: List<TextCell>? = null)
