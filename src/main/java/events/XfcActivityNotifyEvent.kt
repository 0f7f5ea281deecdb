package events

/**
 * Posted when a fan-club activity's detail screen closes after its like or want-go state changed,
 * so the lists that show the activity (by [id]) update their counts.
 */
data class XfcActivityNotifyEvent(
    val id: Long,
    val liked: Boolean,
    val likeCnt: Int,
    val wantGo: Boolean,
    val wantCnt: Int
)
