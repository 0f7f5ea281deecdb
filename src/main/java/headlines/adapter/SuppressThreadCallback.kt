/*
 * Given a post aid, suppresses the thread in mode 0, or unsuppresses it for any other mode,
 * through the owner's activity, then passes the result cast to Double? to ScoreUpdate with 1 or 0;
 * a null aid does nothing.
 */
package headlines.adapter

class SuppressThreadCallback(val owner: DiscoverPostAdapter, val mode: Int): (Long?) -> Unit {
    override fun invoke(aid: Long?) {
        when (mode) {
            0 -> {
                aid?.let {
                    owner.activity.suppressThread(it) { result -> ScoreUpdate(owner, it, 1)(result as Double?) }
                }
            }
            else -> {
                aid?.let {
                    owner.activity.unSuppressThread(it) { result -> ScoreUpdate(owner, it, 0)(result as Double?) }
                }
            }
        }
    }

}
