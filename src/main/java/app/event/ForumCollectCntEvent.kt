package app.event

/**
 * A board's follow state changed (from its detail screen): lists holding the board update its
 * follower count and follow button in place.
 */
data class ForumCollectCntEvent(val boardId: Int, val collectCnt: Int, val collect: Boolean)
