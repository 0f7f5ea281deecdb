/*
 * Carries a calendar response: a code, a message and nullable Data with a list of days, several
 * counters and the user's coin balance.
 */
package com.mi.global.bbslib.commonbiz.model

data class UserSignCalendarModel(
    val code: Int,
    val `data`: Data?,
    val msg: String
) {
    data class Data(
        val coin: Coin,
        val days: List<Int>,
        val is_first_check_in: Int,
        val numbers: Int,
        val row_day: Int,
        val row_seven_days: Int,
        val user_coin: Int
    ) {
        /**
         * Seven Int fields, each named by a backquoted digit from 1 through 7.
         */
        data class Coin(
            val `1`: Int,
            val `2`: Int,
            val `3`: Int,
            val `4`: Int,
            val `5`: Int,
            val `6`: Int,
            val `7`: Int
        )
    }
}
