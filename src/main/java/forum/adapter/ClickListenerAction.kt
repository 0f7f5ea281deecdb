/*
 * Forwards a two-argument callback to one of twenty behaviours, picked by caseId, using the owner
 * and extra values captured when the object was built. The caller supplies p1 and p2, and each
 * branch casts all four values to the types it expects. If a branch is reached with values of the
 * wrong types, the cast throws a ClassCastException. Most branches fill in accessibility node
 * state: whether it is checked and what text it reads. The rest send moderation requests, handle a
 * deep link, track and open a sub-forum, move a pager or fill an array. The result is always Unit.
 */
package forum.adapter

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import android.widget.CheckBox
import app.adapter.ChangeLanguageAdapter
import app.binding.PhotoIndicatorBinding
import app.databinding.BannerItemBinding
import app.databinding.ContactEditBinding
import app.databinding.DetailPageBinding
import app.talvozo.TrackEvents
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.argueview.ArgueView
import com.mi.global.bbslib.commonbiz.model.ContentReasonData
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.model.HeadlinesModel
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.model.Option
import com.mi.global.bbslib.commonbiz.view.PostSortAdapter
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.headlines.ui.HeadLineMoreActivity
import com.mi.global.bbslib.headlines.ui.HeadlinesFragment
import com.mi.global.bbslib.headlines.ui.SplashActivity
import com.mi.global.bbslib.me.ui.FeedbackActivity
import com.mi.global.bbslib.me.ui.XfcProfileActivity
import com.mi.global.bbslib.me.view.MeBannerView
import com.mi.global.bbslib.postdetail.adapter.ArgueItemProvider
import com.mi.global.bbslib.postdetail.adapter.DiscoverListAdapter
import com.mi.global.bbslib.postdetail.adapter.provider.PostDetailItemProvider
import com.mi.global.bbslib.postdetail.ui.photowall.PhotoDetailsActivity
import com.mi.global.bbslib.postdetail.ui.photowall.PhotoWallChildFragment
import com.mi.global.bbslib.postdetail.view.vote.VoteItem
import com.mi.global.bbslib.selector.adapter.ImageGridAdapter
import com.mi.global.bbslib.selector.adapter.VideoGridAdapter
import kotlin.coroutines.CoroutineContext
import headlines.adapter.DiscoverPostAdapter
import forum.ui.CommonListAdapter
import kotlin.jvm.internal.Ref
import parser.QueryParser
import ui.callbacks.SwitchCallback
import models.PageConfig

class ClickListenerAction(
    val caseId: Int,
    val owner: Any?,
    val extra: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // Negative values, and values above 19, fall through to the language-list branch at the
        // end.
        when (caseId) {
            0 -> {
                val info = p2 as AccessibilityNodeInfoCompat
                val adapter = owner as ForumCategoryAdapter
                val holder = extra as BaseViewHolder
                // The holder's position is read each time accessibility asks for the node, so it
                // stays correct after rows move.
                info.setChecked(adapter.selectedPosition == holder.bindingAdapterPosition)
            }
            1 -> {
                val info = p2 as AccessibilityNodeInfoCompat
                val item = owner as VoteItem
                val vote = extra as Option
                // The option counts as checked if either flag is set.
                info.setChecked(item.voted || item.meVoted)
                // While voting is still open, only the option text is read, so the result is not
                // revealed. Otherwise the count is added; for example, "Yes" with 12 votes reads
                // "Yes . 12".
                info.setText(
                    if (item.votable) {
                        vote.option_content
                    } else {
                        vote.option_content + " . " + vote.option_cnt
                    },
                )
            }
            2 -> {
                val info = p2 as AccessibilityNodeInfoCompat
                val adapter = owner as PostSortAdapter
                val holder = extra as BaseViewHolder
                info.setChecked(adapter.selectedPosition == holder.bindingAdapterPosition)
            }
            3 -> {
                val info = p2 as AccessibilityNodeInfoCompat
                val checkBox = owner as CheckBox
                val description = extra as String
                // Copies the live checkbox state, so the spoken state matches what is drawn.
                info.setChecked(checkBox.isChecked)
                info.setText(description)
            }
            4 -> {
                val reason = p2 as ContentReasonData?
                val thread = owner as HeadlinesModel.Data.Thread
                val activity = extra as HeadLineMoreActivity
                // If the thread has no auth data, both permission flags become false. The reason
                // may be null.
                activity.commonViewModel.deleteOrOffline(thread.aid, thread.auth?.can_del ?: false, thread.auth?.can_manage ?: false, reason)
            }
            5 -> {
                val reason = p2 as ContentReasonData?
                val thread = owner as HeadlinesModel.Data.Thread
                val fragment = extra as HeadlinesFragment
                // Uses the same permission defaults as the previous branch, but sends a report
                // through the fragment's view model.
                fragment.headlinesViewModel.reportContent(thread.aid, thread.auth?.can_del ?: false, thread.auth?.can_manage ?: false, reason)
            }
            6 -> {
                val link = p1 as String?
                val urlStr = p2 as String?
                val activity = owner as SplashActivity
                val deepLinkUrl = extra as Ref.ObjectRef<String?>
                // A null link returns early, leaving the activity flag and the shared reference
                // unchanged.
                if (link == null) {
                    return Unit
                }
                // The flag is set before parsing and dispatch, so the splash flow can see that a
                // deep link was taken.
                activity.deepLinkHandled = true
                QueryParser.parse(link)
                // Writes through the shared reference so the code that created it can read the
                // handled link.
                deepLinkUrl.element = link
                SplashActivity.handleDeepLink(link, urlStr)
            }
            7 -> {
                val info = p2 as AccessibilityNodeInfoCompat
                val activity = owner as FeedbackActivity
                val binding = extra as ContactEditBinding
                info.setChecked(activity.unusedFlag)
                info.setText(binding.label4.text.toString())
            }
            8 -> {
                val info = p2 as AccessibilityNodeInfoCompat
                val activity = owner as XfcProfileActivity
                val binding = extra as DetailPageBinding
                info.setChecked(activity.isChecked)
                info.setText(binding.text1.text)
            }
            9 -> {
                val position = p1 as Int
                val selected = p2 as Boolean
                val binding = extra as databinding.ForumFragmentAction
                MeBannerView.handleLoopPageChange(owner as MeBannerView, binding, position, selected)
            }
            10 -> {
                val voteJsonString = p1 as String
                val position = p2 as Int
                val provider = owner as ArgueItemProvider
                val argueView = extra as ArgueView
                // The callback passes the result of the vote request to a SwitchCallback built for
                // the captured ArgueView.
                provider.activity.submitVote(voteJsonString, position) { SwitchCallback(argueView, 22)(it) }
            }
            11 -> {
                val board = p2 as ForumListModel.Data.ForumListItem.Board
                val record = extra as DiscoverListModel.Data.Record?
                val adapter = owner as DiscoverListAdapter
                // The adapter's current page is used both as the tracked origin and as the
                // sourceLocation extra in the route.
                val origin = adapter.currentPage
                TrackEvents.trackSubforumSection(
                    PageConfig(origin, adapter.sourceLocation),
                    "feed",
                    board.board_id,
                    board.board_name,
                    record?.index ?: 0,
                )
                // Opens the forum detail route with isFirstPage set to false and the board passed
                // as a parcelable.
                HomepageHelpers.buildBooleanPostcard(origin, "currentPage", "/forum/forumDetail", "isFirstPage", false)
                    .withString("sourceLocation", origin).withParcelable("board", board).navigation()
            }
            12 -> {
                val board = p2 as ForumListModel.Data.ForumListItem.Board
                val record = extra as DiscoverListModel.Data.Record?
                val provider = owner as PostDetailItemProvider
                // Does the same as branch 11, but the page values come from the item provider.
                TrackEvents.trackSubforumSection(
                    PageConfig(provider.currentPage, provider.sourcePage),
                    "feed",
                    board.board_id,
                    board.board_name,
                    record?.index ?: 0,
                )
                val origin = provider.currentPage
                HomepageHelpers.buildBooleanPostcard(origin, "currentPage", "/forum/forumDetail", "isFirstPage", false)
                    .withString("sourceLocation", origin).withParcelable("board", board).navigation()
            }
            13 -> {
                val position = p1 as Int
                val previous = p2 as Boolean
                val activity = owner as PhotoDetailsActivity
                val binding = extra as PhotoIndicatorBinding
                // p2 picks the direction: true moves back one page, false moves forward one.
                val target = if (previous) position - 1 else position + 1
                // Keeps the target within the pager's range. For example, going back from 0 gives
                // -1, which becomes 0; going forward from 4 with 5 items gives 5, which becomes 4.
                val constrainedPosition = when {
                    target <= 0 -> 0
                    target >= activity.adapter.itemCount -> activity.adapter.itemCount - 1
                    else -> target
                }
                // Passing true makes the page change animate.
                binding.pager.setCurrentItem(constrainedPosition, true)
            }
            14 -> {
                val reason = p2 as ContentReasonData?
                val record = owner as DiscoverListModel.Data.Record
                val fragment = extra as PhotoWallChildFragment
                // If the record has no auth data, both flags become false.
                fragment.getFilterViewModel().reportContent(record.aid, record.auth?.can_del ?: false, record.auth?.can_manage ?: false, reason)
            }
            15 -> {
                val info = p2 as AccessibilityNodeInfoCompat
                val image = owner as ImageModel
                val adapter = extra as ImageGridAdapter
                info.setChecked(image.selected)
                // Only the selection state changes between images; every image reads the same
                // fixed description.
                info.setText(adapter.context.getString(StringResourceIds.str_des_image))
            }
            16 -> {
                val info = p2 as AccessibilityNodeInfoCompat
                val checkBox = owner as CheckBox
                val adapter = extra as VideoGridAdapter
                info.setChecked(checkBox.isChecked)
                info.setText(adapter.context.getString(StringResourceIds.str_video))
            }
            17 -> {
                // Stores each element at the next free index of the target array.
                val element = p2 as CoroutineContext.Element
                val counter = extra as Ref.IntRef
                val elements = owner as Array<CoroutineContext?>
                // The counter is incremented after it is read. A counter of 2 stores the element
                // at index 2 and leaves the counter at 3. The array must have a slot for every
                // element, or the write throws.
                val index = counter.element
                counter.element = index + 1
                elements[index] = element
            }
            18 -> {
                val info = p2 as AccessibilityNodeInfoCompat
                val adapter = owner as CommonListAdapter
                val holder = extra as BaseViewHolder
                info.setChecked(adapter.selectedPosition == holder.bindingAdapterPosition)
            }
            19 -> {
                val adapter = extra as DiscoverPostAdapter
                val record = owner as DiscoverListModel.Data.Record
                // No reason is sent here. The completion lambda runs UiAction 22 with this adapter
                // and record.
                adapter.activity.deleteOrOfflineThread(record.aid, record.auth?.can_del ?: false, record.auth?.can_manage ?: false, null) { UiAction(22, adapter, record)() }
            }
            else -> {
                val info = p2 as AccessibilityNodeInfoCompat
                val adapter = owner as ChangeLanguageAdapter
                val item = extra as String
                // The item is checked when the adapter's selected title equals this item's string.
                info.setChecked(adapter.selectedTitle.value as String? == item)
            }
        }
        return Unit
    }
}
