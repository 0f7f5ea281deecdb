package app.lambdas

import com.mi.global.bbslib.commonbiz.model.Topic

/**
 * Told the board and topics chosen in the move-thread sheet when it is confirmed; the board id is
 * null when no board is selected.
 */
fun interface ThreadMoveCallback {
    fun onResult(boardId: Int?, topics: List<Topic>)
}
