/*
 * Callback that forwards a score for aid to adapter.updateSuppressStatus, passing false for type 0
 * and true for any other type.
 */
package headlines.adapter

class ScoreUpdate(
    private val adapter: DiscoverPostAdapter,
    private val aid: Long,
    private val type: Int,
) : (Double?) -> Unit {
    override fun invoke(score: Double?) {
        when (type) {
            0 -> adapter.updateSuppressStatus(aid, score, false)
            else -> adapter.updateSuppressStatus(aid, score, true)
        }
    }
}
