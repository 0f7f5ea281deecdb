/*
 * Numbers each registered (comment id, string, list position) of a post with a running per-post
 * counter, for getIndex to look up later; remove resets a post's numbers.
 */
package app.talvozo

object PostCommentIndex {
    private val indexes = HashMap<String, HashMap<String, Int>>()
    private val counters = HashMap<String, Int>()

    fun getKey(postId: String): String {
        var v = "commonDetail-"
        // The literal is never blank, so the result is always "commonDetail-" plus postId; for
        // example, "42" gives "commonDetail-42".
        if (!"commonDetail".isBlank()) v += postId else v = postId
        return v
    }


    fun registerItems(
        postId: String,
        commentId: String?,
        list: List<String?>
    ) {
        if (list.isEmpty() || postId.isBlank() || commentId == null || commentId.isBlank()) return
        // Skipped entries still advance i, so keys keep list positions. For a new post, ["a",
        // null, "b"] under comment "c" gives c_a_0 as 0 and c_b_2 as 1, and later calls continue
        // from 2.
        for ((i, str) in list.withIndex()) {
            if (str == null || str.isBlank() || commentId.isBlank())continue

            val commentMap: HashMap<String, Int> = indexes[postId] ?: HashMap()

            val key = "${commentId}_${str}_$i"
            // Running index per post; the first registered item gets 0
            val id = if (counters.containsKey(postId)) (counters[postId] ?: 0) + 1 else 0
            counters[postId] = id

            commentMap[key] = id
            indexes[postId] = commentMap
        }

    }

    fun getIndex(
        pos: Int,
        postId: String,
        commentId: String,
        imgSrc: String?
    ): Int {
        return if (imgSrc == null || imgSrc.isBlank() || postId.isBlank()) return 0
        else {
            val hashMap: HashMap<String, Int> = indexes[postId] ?: HashMap()
            // A blank image, a missing key and the first registered item all give 0.
            hashMap["${commentId}_${imgSrc}_$pos"] ?: 0
        }
    }

    fun remove(postId: String){
        counters.remove(postId)
        indexes.remove(postId)
    }

}
