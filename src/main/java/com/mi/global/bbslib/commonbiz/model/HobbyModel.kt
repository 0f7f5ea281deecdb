/*
 * Holds a Gson-parsed response whose data array becomes a nullable list of hobbies, alongside its
 * code and msg.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

data class HobbyModel(
	@SerializedName("code")
	val code: Int,
	@SerializedName("data")
	val hobbyList: List<Hobby>?,
	@SerializedName("msg")
	val msg: String
) {
	/**
	 * isSelected carries no SerializedName and starts false unless set.
	 */
	data class Hobby(
		@SerializedName("hobby_id")
		val hobbyId: Int = 0,
		@SerializedName("hobby_name")
		val hobbyName: String = "",
		var isSelected: Boolean = false
	)
}
