/*
 * Handles clicks in the pin-thread dialog. Kind 0 just dismisses the dialog. Any other kind builds
 * a PinParam from the dialog's view model and topic popup and stores it in the view model. It then
 * submits the PinParam for verification, or dismisses the dialog when nothing would change. The
 * board entry and the topic list are worked out separately, and the topic list depends on whether
 * author and source differ.
 */
package com.mi.global.bbslib.postdetail.view

import android.view.View
import com.mi.global.bbslib.commonbiz.model.param.PinParam
import com.mi.global.bbslib.commonbiz.model.param.TopBoard
import com.mi.global.bbslib.commonbiz.model.param.TopTopic
import com.mi.global.bbslib.commonbiz.viewmodel.VerifyPin

class PinThreadClickListener(val dialog: PinThreadDialog, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> dialog.dismissAllowingStateLoss()
            else -> {
                dialog.apply {
                    pinThreadViewModel.pinParam = let { fragment ->
                        val aid = fragment.pinThreadViewModel.currentAid().toString()
                        // A board entry is sent only when status is positive and the post is
                        // either liked with collection off or content differing from tag, or not
                        // liked with collection on; e.g. status 2, liked, collected and content
                        // equal to tag gives null.
                        val pinToForumParam =
                            if (fragment.pinThreadViewModel.status > 0 && ((fragment.pinThreadViewModel.isLiked && (!fragment.pinThreadViewModel.isCollected or (fragment.pinThreadViewModel.content != fragment.pinThreadViewModel.tag))) ||
                                        (!fragment.pinThreadViewModel.isLiked && fragment.pinThreadViewModel.isCollected))
                            ) {
                                TopBoard(
                                    fragment.pinThreadViewModel.status.toString(),
                                    fragment.pinThreadViewModel.isCollected,
                                    fragment.pinThreadViewModel.tag
                                )
                            } else {
                                null
                            }
                        // Whole seconds since the epoch, passed as the last PinParam field.
                        val count = System.currentTimeMillis() / 1000
                        val originTopics = fragment.topicPopup.adapter.topics
                        if (originTopics.isEmpty()) {
                            PinParam(aid, pinToForumParam, null, count)
                        } else if (fragment.pinThreadViewModel.author != fragment.pinThreadViewModel.source) {
                            val params = originTopics.filter { it.is_top == true }.map {
                                TopTopic(
                                    it.topic_id.toString(),
                                    it.is_top ?: false,
                                    fragment.pinThreadViewModel.source
                                )
                            }
                            PinParam(aid, pinToForumParam, params, count)
                        } else {
                            // Only topics whose pin state differs from the loaded post are sent
                            val currentTopic = fragment.pinThreadViewModel.contentDetail
                            // Topics of the loaded post keyed by id; with no loaded detail the map
                            // is empty, so no topic counts as modified.
                            val originMap = currentTopic?.data?.topics?.associateBy {
                                it.topic_id
                            } ?: emptyMap()
                            // Topics absent from the loaded post are skipped, so only pin toggles
                            // of topics already attached to the post are sent.
                            val modifiedTopics = originTopics.filter { current ->
                                val origin = originMap[current.topic_id]
                                origin != null && origin.is_top != current.is_top
                            }
                            when {
                                modifiedTopics.isEmpty() -> {
                                    PinParam(aid, pinToForumParam, null, count)
                                }
                                else -> {
                                    val params = modifiedTopics.map {
                                        // Pinned topics carry source as the third value, and
                                        // unpinned ones carry an empty string.
                                        TopTopic(
                                            it.topic_id.toString(),
                                            it.is_top ?: false,
                                            if ((it.is_top == true)) {
                                                fragment.pinThreadViewModel.source
                                            } else {
                                                ""
                                            }
                                        )
                                    }
                                    PinParam(aid, pinToForumParam, params, count)
                                }
                            }
                        }
                    }
                    val pinParam = pinThreadViewModel.pinParam
                    // Verification runs only when there is a board entry or at least one topic;
                    // otherwise the dialog closes without a request.
                    if ((pinParam?.top_board != null) || !pinParam?.top_topic.isNullOrEmpty()) {
                        pinParam?.let {
                            setSubmitEnabled(true)
                            forumViewModel.launch { forumViewModel.VerifyPin(it) }
                        }
                    } else {
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
    }
}
