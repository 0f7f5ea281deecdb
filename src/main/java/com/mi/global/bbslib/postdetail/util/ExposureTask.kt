/*
 * Runs the exposure-reporting steps that ExposureTracker drives through its two lazies. Types 0
 * and 1 serve only as lazy initializers and produce the type 2 and type 3 tasks that the tracker
 * caches and invokes. The type 2 task fires on scroll and layout changes. It collects sufficiently
 * visible positions and comment-link views into the tracker's lists, then posts the type 3 task 20
 * ms later. The type 3 task works only while the list is idle: it reports each collected position
 * through ExposeTracker according to its item kind, then reports every link of each collected
 * comment view, and clears both lists.
 */
package com.mi.global.bbslib.postdetail.util

import androidx.recyclerview.widget.RecyclerView
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import app.talvozo.ExposeTracker
import app.talvozo.PostCommentIndex
import app.richtext.ClickableLinkSpan
import app.richtext.TextItem
import app.richtext.VideoItem

class ExposureTask(val owner: ExposureTracker, val type: Int) : Function0<Any> {
    override fun invoke(): Any = when (type) {
        // exposeTask
        0 -> ExposureTask(owner, 2)
        // delayedTask
        1 -> ExposureTask(owner, 3)
        // collects the visible items, then reports them after a short delay
        2 -> {
            owner.checkExposure()
            // Every scroll or layout callback posts another delayed run, so several may be queued
            // during a fling.
            owner.mRecyclerView.postDelayed(owner.delayedTaskLazy.value as () -> Unit, 20L)
            owner.exposeScheduled = true
            Unit
        }
        // reports the collected items and comment links while the list is idle
        else -> {
            // Nothing is reported or cleared while the list is scrolling. Positions keep piling up
            // and are sent by the run that follows the return to SCROLL_STATE_IDLE.
            if (owner.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                val exposedPositions = owner.exposedPositions
                if (exposedPositions.size > 0) {
                    val data = owner.postDetailHelper
                    exposedPositions.forEach { position ->
                        val item = data.dataList.getOrNull(position) as PostDetailListItemWrapper?
                        if (item == null) {
                            // A position past the end of dataList is skipped. It stays in
                            // exposedPositionSet, so this tracker will not collect it again.
                            return@forEach
                        }
                        // Items whose announce_type is in the adapter provider's supported types
                        // are reported as discover records and bypass the item-type switch. A null
                        // itemData maps to -1, and a null provider or type set makes the check
                        // false.
                        if (data.adapterProvider?.supportedTypes?.contains(item.itemData?.announce_type ?: -1) == true) {
                            item.itemData?.also {
                                ExposeTracker.exposeDiscoverRecord(data.createPageInfo(), it.index, it)
                            }
                            return@forEach
                        }
                        when (item.itemType) {
                            4 -> {
                                // Only the first link of the short content is reported, at index
                                // 0. A null shortContentDetail skips to the next position.
                                data.shortContentDetail?.data?.links?.firstOrNull()?.also { info ->
                                    ExposeTracker.exposeShortContent(0, data.shortContentDetail ?: return@forEach, info.url ?: "", "post", data.createPageInfo())
                                }
                                Unit
                            }
                            5 -> {
                                data.shortContentDetail?.data?.video_info?.firstOrNull()?.also { info ->
                                    ExposeTracker.exposeShortVideo(data.createPageInfo(), data.shortContentDetail ?: return@forEach, 0, info.url)
                                }
                                Unit
                            }
                            16 -> {
                                ExposeTracker.exposeBoundary(data.createPageInfo(), data.shortContentDetail)
                            }
                            1001 -> {
                                (item.quillElement as? TextItem)?.also { textItem ->
                                    val spans = textItem.content.getSpans(0, textItem.content.length, ClickableLinkSpan::class.java) ?: emptyArray()
                                    // Each ClickableLinkSpan is reported with its own position and
                                    // content id. If the short content is missing, the remaining
                                    // spans of this position are skipped.
                                    for (i in spans.indices) {
                                        val clickableLinkSpan = spans[i]
                                        ExposeTracker.exposeShortContent(
                                            clickableLinkSpan.position,
                                            data.shortContentDetail ?: return@forEach,
                                            clickableLinkSpan.contentId ?: "",
                                            "post",
                                            data.createPageInfo()
                                        )
                                    }
                                }
                            }
                            1003 -> {
                                (item.quillElement as? VideoItem)?.also { videoItem ->
                                    ExposeTracker.exposeShortVideo(data.createPageInfo(), data.shortContentDetail ?: return@forEach, videoItem.videoIndex, videoItem.videoUrl)
                                }
                                Unit
                            }
                            18 -> {
                                // A row without its feature-post item is skipped. A missing index
                                // is reported as 0.
                                val featurePostItem = item.featurePostItem ?: return@forEach
                                ExposeTracker.exposeAtPosition(
                                    data.createPageInfo(),
                                    featurePostItem.index ?: 0,
                                    featurePostItem.post_id,
                                    featurePostItem.link,
                                    featurePostItem.title
                                )
                            }
                            else -> Unit
                        }
                    }
                    // The list is cleared only after an idle run. exposedPositionSet still keeps
                    // every position from being collected a second time.
                    exposedPositions.clear()
                }
            }

            if (owner.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                val exposedLinkViews = owner.exposedLinkViews
                if (exposedLinkViews.size > 0) {
                    // host is cast here and must be a ListExposureState; otherwise the cast
                    // throws.
                    val data = owner.host as ListExposureState
                    val aid = data.shortContentDetail?.data?.aid
                    // Without the aid, no link index can be built, so the collected views are
                    // dropped unreported by the clear below.
                    if (aid != null) {
                        exposedLinkViews.forEach {
                            // Each URL's index comes from PostCommentIndex.getIndex, using its
                            // position in clickLinkList, the aid and the view's identificationId.
                            // A null short content skips the rest of that view's links.
                            it.clickLinkList.forEachIndexed { i, url ->
                                ExposeTracker.exposeShortContent(
                                    PostCommentIndex.getIndex(i, aid.toString(), it.identificationId ?: "", url),
                                    data.shortContentDetail ?: return@forEach,
                                    url,
                                    "comment",
                                    data.createPageInfo()
                                )
                            }
                        }
                    }
                    // Comment ids stay in exposedLinkSet after clearing, so each comment is
                    // reported at most once.
                    exposedLinkViews.clear()
                }
            }
            Unit
        }
    }
}
