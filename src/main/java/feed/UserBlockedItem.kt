package feed

/**
 * 用户屏蔽事件的数据
 */
data class UserBlockedItem(val type: Int, val userId: String)
