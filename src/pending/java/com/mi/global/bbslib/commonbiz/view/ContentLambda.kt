/*
 * A two-argument callable whose behaviour is chosen by type, with target and flag reused
 * differently in each case. Type 0, used by the secondary constructor, forwards a comment-menu
 * action. Type 1 searches p1 from index p2 for any character of a CharArray target, with flag as
 * ignore-case. Other types search for the first of a list of strings. Both searches return the
 * match index and the match length, or null.
 */
package com.mi.global.bbslib.commonbiz.view

import com.mi.global.bbslib.commonbiz.model.ContentReasonData

// 0: 删除评论回调, 1: 按字符查找分隔符, 其他: 按字符串查找分隔符
class ContentLambda(private val type: Int, private val target: Any?, private val flag: Boolean) : (Any?, Any?) -> Any? {

    /**
     * Binds type 0 with the popup as target and userIsOwner as flag.
     */
    constructor(userIsOwner: Boolean, owner: CommentMenuPopup) : this(0, owner, userIsOwner)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (type) {
            0 -> {
                val reason = p2 as ContentReasonData?
                val owner = target as CommentMenuPopup
                // Owners delete directly with no reason; everyone else hands the reason from p2 to
                // onEditClicked, which may be absent.
                if (flag) {
                    owner.onDelClicked(true, null)
                } else {
                    owner.onEditClicked?.invoke(reason)
                }
                Unit
            }
            1 -> {
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                // For example, target [',', '.'] on "a,b" from index 0 gives Pair(1, 1); a single
                // character always has length 1.
                val index = sequence.indexOfAny(target as CharArray, startIndex, flag)
                if (index < 0) null else Pair(index, 1)
            }
            else -> {
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                @Suppress("UNCHECKED_CAST")
                val strings = target as List<String>
                // With one string and case-sensitive matching, a plain indexOf is enough;
                // otherwise every position is tried.
                val found: Pair<Int, String>? = if (!flag && strings.size == 1) {
                    val string = strings.single()
                    val index = sequence.indexOf(string, startIndex)
                    if (index < 0) null else Pair(index, string)
                } else {
                    // The range includes length, so an empty string in the list can match at the
                    // end. At each index the first string in list order wins, not the longest.
                    val indices = startIndex.coerceAtLeast(0)..sequence.length
                    if (sequence is String) {
                        indices.firstNotNullOfOrNull { index ->
                            strings.firstOrNull { it.regionMatches(0, sequence, index, it.length, flag) }?.let { Pair(index, it) }
                        }
                    } else {
                        indices.firstNotNullOfOrNull { index ->
                            strings.firstOrNull { it.regionMatches(0, sequence, index, it.length, flag) }?.let { Pair(index, it) }
                        }
                    }
                }
                // Keeps only the length of the matched string; for example, "ab" found at 4 gives
                // Pair(4, 2).
                found?.let { Pair(it.first, it.second.length) }
            }
        }
    }
}
