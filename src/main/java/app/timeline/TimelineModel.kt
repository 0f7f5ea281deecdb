/*
 * Immutable timeline entry whose toString prints its three fields under the name TimeLineModel.
 */
package app.timeline

data class TimelineModel(
        val message: String,
        val date: Long,
        val status: TimelineStatus
) {
    override fun toString(): String {
        return "TimeLineModel(message=$message, date=$date, status=$status)"
    }
}
