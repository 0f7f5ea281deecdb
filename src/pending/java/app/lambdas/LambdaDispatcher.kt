/*
 * Runs one of several unrelated actions behind a single three-argument callback, chosen by id.
 * Each branch casts the three call arguments and the two stored references to the types it
 * expects. Ids 2, 3 and 5 share one flow: collect the topic ids, then ask the owning screen to
 * move a thread to the chosen board with a MoveThreadCallback. Id 1 binds a list row, id 4 applies
 * like and comment changes to a record, id 0 releases a mutex, and any other id reports an
 * undelivered element.
 */
package app.lambdas

import com.idanatz.oneadapter.internal.holders.Metadata
import com.idanatz.oneadapter.internal.holders.ViewBinder
import com.mi.global.bbslib.commonbiz.model.Board
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.ProposalRecordDiffModel
import com.mi.global.bbslib.commonbiz.model.Topic
import com.mi.global.bbslib.headlines.ui.ProposalListFragment
import com.mi.global.bbslib.postdetail.adapter.provider.PostDetailItemProvider
import com.mi.global.bbslib.postdetail.adapter.DiscoverListAdapter
import com.mi.global.bbslib.postdetail.ui.photowall.PhotoDetailsActivity
import com.mi.global.bbslib.commonbiz.ui.MoveThreadCallback
import headlines.adapter.DiscoverPostAdapter
import app.event.DiscoverRecordEvent
import org.greenrobot.eventbus.EventBus
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.callUndeliveredElement
import kotlinx.coroutines.sync.MutexImpl

/**
 * outerReference and capturedValue are fixed at construction, and the types they must have depend
 * entirely on id, so a mismatched pair fails with ClassCastException on the first call.
 */
class LambdaDispatcher(@JvmField val id: Int,
                       @JvmField val outerReference: Any?,
                       @JvmField val capturedValue: Any?) : (Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(target: Any?, v: Any?, args: Any?): Any? {
        return when (id) {
            0 -> {
                // The owner field is cleared through the updater before unlock(null) is called
                // with no owner token.
                val lock = outerReference as MutexImpl
                MutexImpl.ownerUpdater.set(lock, null)
                lock.unlock(null)
                Unit
            }

            1 -> {
                val item: ProposalRecordDiffModel = target as ProposalRecordDiffModel
                val holder: ViewBinder = v as ViewBinder
                val metadata: Metadata = args as Metadata
                val fragment = outerReference as ProposalListFragment
                val closure = capturedValue as ProposalListFragment.ProposalItem
                // The row binding is handed to the static helper together with the fragment and
                // the item object that built this callback.
                ProposalListFragment.ProposalItem.bindRecord(fragment, closure, item, holder, metadata)
            }

            2 -> {
                val index: Long = target as Long
                val board: Board? = v as Board?
                val topics: List<Topic> = args as List<Topic>
                val adapter = outerReference as DiscoverListAdapter
                val record = capturedValue as DiscoverListModel.Data.Record?
                val topicIds = topics.map { it.getTopic_id() }
                // A null board means no destination was picked, so nothing moves and the branch
                // still returns Unit.
                board?.let {
                    adapter.activity.moveThread(index, board.getBoard_id().toLong(), topicIds.toLongArray(),
                            MoveThreadCallback(adapter, record, board, topics, index, 2))
                }
                Unit
            }

            3 -> {
                val index: Long = target as Long
                val board: Board? = v as Board?
                val topics: List<Topic> = args as List<Topic>
                val provider = outerReference as PostDetailItemProvider
                val record = capturedValue as DiscoverListModel.Data.Record?
                val topicIds = topics.map { it.getTopic_id() }
                board?.let {
                    val data = provider.adapter.data
                    // Unlike ids 2 and 5, this callback receives the adapter's current data list
                    // instead of the index.
                    provider.activity.moveThread(index, board.getBoard_id().toLong(), topicIds.toLongArray(),
                            MoveThreadCallback(provider, record, data, board, topics, 3))
                }
                Unit
            }

            4 -> {
                val liked: Boolean? = target as Boolean?
                val likeCount: Int? = v as Int?
                val commentCount: Int? = args as Int?
                val record: DiscoverListModel.Data.Record? = capturedValue as DiscoverListModel.Data.Record?
                liked?.let { record!!.setLike(it) }
                // The liked and comment-count updates assert that the record is non-null, while
                // the like-count update uses a safe call and skips a null record.
                commentCount?.let { record!!.setComment_cnt(it) }
                likeCount?.let { record?.setLike_cnt(it) }
                // The view refresh and event post happen only when at least one of the three
                // values arrived, and then only if the activity has a binding.
                if (liked != null || commentCount != null || likeCount != null) {
                    val photoDetailsActivity = outerReference as PhotoDetailsActivity
                    val currentRecord = photoDetailsActivity.binding
                    if (currentRecord != null) {
                        photoDetailsActivity.updateLikeView()
                        EventBus.getDefault().post(DiscoverRecordEvent(currentRecord))
                    }
                }
                Unit
            }

            5 -> {
                val index: Long = target as Long
                val board: Board? = v as Board?
                val topics: List<Topic> = args as List<Topic>
                val adapter = outerReference as DiscoverPostAdapter
                val record = capturedValue as DiscoverListModel.Data.Record?
                val topicIds = topics.map { it.getTopic_id() }
                board?.let {
                    adapter.activity.moveThread(index, board.getBoard_id().toLong(), topicIds.toLongArray(),
                            MoveThreadCallback(adapter, record, board, topics, index, 5))
                }
                Unit
            }

            else -> {
                val data: CoroutineContext = args as CoroutineContext
                // The third argument must be a CoroutineContext; outerReference is the element
                // handler that is invoked for capturedValue in that context.
                callUndeliveredElement(outerReference as (Any?) -> Unit, capturedValue, data)
                Unit
            }
        }
    }
}
