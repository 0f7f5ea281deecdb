/*
 * Holds a proposal response: a code, msg and tc alongside a Data payload with the proposal's text,
 * boards, counters, current status, permission flags and per-stage status history. Data's fields
 * are var with defaults, so it can be built empty and updated in place.
 */
package com.mi.global.bbslib.commonbiz.model

data class ProposalInfoModel(
    val code: Int,
    val data: Data,
    val msg: String,
    val tc: String
) {
    /**
     * Only boards, permission and status_history default to null; the rest start at zero or an
     * empty string.
     */
    data class Data(
        var boards: MutableList<Board>? = null,
        var content: String = "",
        var create_time: Long=0,
        var id: Long=0,
        var name: String="",
        var permission: Permission? = null,
        var post_cnt:Int=0,
        var status:Int=0,
        var status_history:StatusHistory? = null,
        var view_cnt:Int=0
    ) {
        /** One more view of the proposal (the list counts the visit its detail page made). */
        fun increaseViews() {
            // view_cnt is a constructor property, so this increment changes equals and hashCode of
            // this Data and of its enclosing ProposalInfoModel.
            view_cnt++
        }

        data class Board(
            val boardId: String,
            val boardName: String
        )

        /**
         * Each flag covers one target status, matching the four stages in StatusHistory.
         */
        data class Permission(
            val can_update_to_created: Boolean,
            val can_update_to_developing: Boolean,
            val can_update_to_finished: Boolean,
            val can_update_to_projected: Boolean
        )
        data class StatusHistory(
            val created: Created,
            val developing: Developing,
            val finished: Finished,
            val projected: Projected
        ) {
            /**
             * The four stage classes have identical fields but are distinct types, so one cannot
             * stand in for another.
             */
            data class Created(
                val status: Int,
                val uid: Long,
                val update_time: Long
            )

            data class Developing(
                val status: Int,
                val uid: Long,
                val update_time: Long
            )

            data class Finished(
                val status: Int,
                val uid: Long,
                val update_time: Long
            )

            data class Projected(
                val status: Int,
                val uid: Long,
                val update_time: Long
            )
        }
    }
}
