/*
 * A bottom-sheet dialog fragment that lets a user pin or unpin a post on its forum board and on
 * its topics, each with an expiry date. onCreateView inflates the layout and builds a
 * PinThreadBinding from looked-up child views. onViewCreated copies the caller-set contentId,
 * title and shortContentDetail into ShortContentViewModel, fills the board and topic sections from
 * that detail, and attaches listener objects that receive this dialog. Fields set on the view
 * model here (status, content, tag, isLiked, isCollected, timestamp, author, source, aid) hold the
 * starting state those listeners work from. Pin results arrive through PostActionViewModel's
 * pinForumResult and pinTopicResult. Callers must set the three public fields before the view is
 * created, because onViewCreated reads them.
 */
package com.mi.global.bbslib.postdetail.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.binding.PinThreadBinding
import app.talvozo.TrackEvents
import app.res3.LayoutIds
import app.res3.StyleIds
import app.res3.ViewIds
import com.google.android.flexbox.FlexboxLayoutManager
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.mi.global.bbslib.commonbiz.model.Topic
import com.mi.global.bbslib.commonbiz.utils.BadgeTimeUtils
import com.mi.global.bbslib.commonbiz.utils.dpToPx
import com.mi.global.bbslib.commonbiz.viewmodel.PostActionViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.ShortContentViewModel
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.CompoundDrawableTextView
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.IconResources
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.adapter.TopicPinAdapter
import com.mi.global.bbslib.postdetail.util.FlexItemSpacingDecoration
import models.PageConfig
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import androidx.core.content.ContextCompat

/**
 * Extends the generated Hilt base class, so the fragment takes part in Hilt injection and the
 * viewModels() delegates below.
 */
class PinThreadDialog : Hilt_PinThreadDialog() {

    /**
     * Stays null until onCreateView finds every required view; onViewCreated and setSubmitEnabled
     * dereference it with !!, so they must only run after a successful onCreateView.
     */
    var binding: PinThreadBinding? = null

    /**
     * Both view models come from viewModels(), so they are scoped to this fragment rather than
     * shared with the host activity.
     */
    val forumViewModel: PostActionViewModel by viewModels()
    val pinThreadViewModel: ShortContentViewModel by viewModels()

    /**
     * Set by the caller before the dialog is shown and cleared in onDestroy.
     */
    var shortContentDetail: ShortContentDetailModel? = null
    var forumListener: ShareDialogActionHandler? = null
    /**
     * Defaults to an empty string and is copied into pinThreadViewModel in onViewCreated.
     */
    var contentId: String = ""
    var title: String = ""

    /**
     * Created on first use; its topics list is refilled in onViewCreated with the topics whose
     * is_top is true.
     */
    val pinnedTopicAdapter: TopicPinAdapter by lazy { TopicPinAdapter() }
    /**
     * Lazy because requireContext() throws when the fragment is not attached; it is first touched
     * in onViewCreated, while attached.
     */
    val topicPopup: PinPopMenu by lazy { PinPopMenu(requireContext()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is built, which happens after onCreate and before
        // the view is created, so the bottom-sheet theme takes effect.
        setStyle(STYLE_NORMAL, StyleIds.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the inflated layout root itself is returned and the dialog
        // attaches it.
        val root = inflater.inflate(LayoutIds.pd_dialog_pin_thread, container, false)
        // required child views are looked up in order; the first missing one is reported
        var id = ViewIds.cb_pin_to_forum
        val cbPinToForum = ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
        if (cbPinToForum != null) {
            id = ViewIds.et_forum_expiry
            val etForumExpiry = ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
            if (etForumExpiry != null) {
                id = ViewIds.et_topic_expiry
                val etTopicExpiry = ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                if (etTopicExpiry != null) {
                    id = ViewIds.rv_topic
                    val rvTopic = ViewBindings.findChildViewById<View>(root, id) as RecyclerView?
                    if (rvTopic != null) {
                        id = ViewIds.spinner_topic
                        val spinnerTopic = ViewBindings.findChildViewById<View>(root, id) as ConstraintLayout?
                        if (spinnerTopic != null) {
                            id = ViewIds.tv_cancel
                            val tvCancel = ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                            if (tvCancel != null) {
                                id = ViewIds.tv_confirm
                                val tvConfirm = ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                                if (tvConfirm != null) {
                                    id = ViewIds.tv_forum_expiry_label
                                    val tvForumExpiryLabel = ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                                    if (tvForumExpiryLabel != null) {
                                        id = ViewIds.tv_forum_label
                                        val tvForumLabel = ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                                        if (tvForumLabel != null) {
                                            id = ViewIds.tv_forum_name
                                            val tvForumName = ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                                            if (tvForumName != null) {
                                                id = ViewIds.tv_forum_name_text
                                                val tvForumNameText = ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                                                if (tvForumNameText != null) {
                                                    id = ViewIds.tv_hint_topic
                                                    val tvHintTopic = ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                                                    if (tvHintTopic != null) {
                                                        id = ViewIds.tv_pin_to_forum
                                                        val tvPinToForum = ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                                                        if (tvPinToForum != null) {
                                                            id = ViewIds.tv_pin_to_topic
                                                            val tvPinToTopic = ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                                                            if (tvPinToTopic != null) {
                                                                id = ViewIds.tv_title
                                                                // tv_title is only checked for presence; its view is
                                                                // not passed to PinThreadBinding.
                                                                if (ViewBindings.findChildViewById<View>(root, id) as CommonTextView? != null) {
                                                                    id = ViewIds.tv_topic_arrow
                                                                    val tvTopicArrow = ViewBindings.findChildViewById<View>(root, id) as CompoundDrawableTextView?
                                                                    if (tvTopicArrow != null) {
                                                                        id = ViewIds.tv_topic_expiry_label
                                                                        val tvTopicExpiryLabel = ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                                                                        if (tvTopicExpiryLabel != null) {
                                                                            id = ViewIds.tv_topics_label
                                                                            val tvTopicsLabel = ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                                                                            if (tvTopicsLabel != null) {
                                                                                // Throws ClassCastException if the layout's root is
                                                                                // not a ConstraintLayout.
                                                                                val rootLayout = root as ConstraintLayout
                                                                                // Arguments are positional and many share a type, so
                                                                                // their order must match PinThreadBinding's
                                                                                // constructor exactly; swapping two same-typed views
                                                                                // still compiles but wires the wrong view.
                                                                                binding = PinThreadBinding(
                                                                                    rootLayout,
                                                                                    cbPinToForum, etForumExpiry, etTopicExpiry, rvTopic, spinnerTopic,
                                                                                    tvCancel, tvConfirm, tvForumExpiryLabel, tvForumLabel, tvForumName,
                                                                                    tvForumNameText, tvHintTopic, tvPinToForum, tvPinToTopic,
                                                                                    tvTopicArrow, tvTopicExpiryLabel, tvTopicsLabel
                                                                                )
                                                                                return rootLayout
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that lookup's id, and
        // getResourceName turns it into the "package:type/name" form for the message.
        val missingId: String = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the references so the destroyed fragment no longer holds the listener or the
        // content model.
        forumListener = null
        shortContentDetail = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // takeIf keeps is_top only when it equals 1. For example, is_top 1 gives "unpin", while 0,
        // any other value or null gives "pin".
        val is_top = pinThreadViewModel.contentDetail?.data?.is_top?.takeIf { it == 1 }
        val action = if (is_top != null) "unpin" else "pin"
        // A missing author id is sent as an empty string.
        TrackEvents.trackModifyAction(
            PageConfig(contentId,title),
            action,
            pinThreadViewModel.currentAid(),
            pinThreadViewModel.contentDetail?.data?.author?.author_id ?: ""
        )
        // Later steps read pinThreadViewModel.contentDetail rather than shortContentDetail, so
        // these copies must come before them.
        pinThreadViewModel.contentId = contentId
        pinThreadViewModel.title = title
        pinThreadViewModel.contentDetail = shortContentDetail
        with(binding!!) {
            setSubmitEnabled(false)
            // Both buttons use one listener class with this dialog, told apart by the integer (0
            // cancel, 1 confirm).
            tvCancel.setOnClickListener(PinThreadClickListener(this@PinThreadDialog, 0))
            tvConfirm.setOnClickListener(PinThreadClickListener(this@PinThreadDialog, 1))
            // Only the first board is used. A null or empty board list hides the whole forum
            // section and skips the let block below.
            val board = pinThreadViewModel.contentDetail?.data?.board?.firstOrNull()
            val hasBoard = board != null
            if (hasBoard) {
                tvForumLabel.visibility = View.VISIBLE
                tvForumName.visibility = View.VISIBLE
                tvForumNameText.visibility = View.VISIBLE
                tvPinToForum.visibility = View.VISIBLE
                cbPinToForum.visibility = View.VISIBLE
                etForumExpiry.visibility = View.VISIBLE
                tvForumExpiryLabel.visibility = View.VISIBLE
            } else {
                tvForumLabel.visibility = View.GONE
                tvForumName.visibility = View.GONE
                tvForumNameText.visibility = View.GONE
                tvPinToForum.visibility = View.GONE
                cbPinToForum.visibility = View.GONE
                etForumExpiry.visibility = View.GONE
                tvForumExpiryLabel.visibility = View.GONE
            }
            board?.let {
                // content and tag both start as the board's expiry string, empty when there is
                // none. For example, a null expire_time gives "" and leads to the "select date"
                // branch further down.
                pinThreadViewModel.status = it.board_id
                pinThreadViewModel.content = it.expire_time ?: ""
                pinThreadViewModel.tag =pinThreadViewModel.content
                tvForumNameText.text = it.board_name ?: ""
                // isLiked copies is_top with null treated as false. isCollected is true only when
                // is_top is exactly true, and that also picks the selected-icon background over
                // the date background.
                pinThreadViewModel.isLiked = it.is_top ?: false
                if (it.is_top == true) {
                    pinThreadViewModel.isCollected = true
                    cbPinToForum.setBackgroundResource(IconResources.icon_confirm_selected)
                } else {
                    pinThreadViewModel.isCollected = false
                    cbPinToForum.setBackgroundResource(DrawableResources.bg_select_date)
                }
                // Makes accessibility services treat the text-view checkbox as a CheckBox, with
                // PinCheckListener attached.
                AccessibilityUtils.setRole(cbPinToForum, CheckBox::class.java, PinCheckListener(this@PinThreadDialog, 1))
                // Option listeners get this dialog, the binding (the with receiver) and an index:
                // 0 topic arrow, 1 forum checkbox, 2 forum expiry, 3 topic expiry.
                cbPinToForum.setOnClickListener(PinThreadOptionListener(this@PinThreadDialog, this, 1))
                if (pinThreadViewModel.tag.isNotBlank()) {
                    val data = pinThreadViewModel.tag
                    etForumExpiry.text = data
                    etForumExpiry.setTextColor(ContextCompat.getColor(requireContext(), CommonUiColors.cuMainTextColor))
                    // timestamp is only assigned when the expiry string is non-blank. Otherwise it
                    // keeps whatever value the view model already held, and the description below
                    // is built from that value.
                    pinThreadViewModel.timestamp = BadgeTimeUtils.parseDateSeconds(data)
                } else {
                    etForumExpiry.setTextColor(ContextCompat.getColor(requireContext(), CommonUiColors.cuSubTextColor))
                    etForumExpiry.text = requireContext().getString(StringResourceIds.str_select_date)
                }
                //convert timestamp to a content description
                val desc: String = try {
                    SimpleDateFormat("yyyy-MM-dd HH:mm",
                        Locale.getDefault()).format(Date(pinThreadViewModel.timestamp))
                } catch (e: Exception) {
                    LogUtil.d("TimeConvertUtils", "Format time error,msg is " + e.message)
                    ""
                }
                etForumExpiry.contentDescription = desc
                etForumExpiry.setOnClickListener(PinThreadOptionListener(this@PinThreadDialog, this, 2))
            }
            // topic 数据bind
            val hasTopic = pinThreadViewModel.contentDetail?.data?.topics?.isNotEmpty() ?: false
            // hasTopic is false both when the topics list is null and when it is empty, and then
            // the topic section is hidden.
            if (hasTopic) {
                tvTopicsLabel.visibility = View.VISIBLE
                tvPinToTopic.visibility = View.VISIBLE
                spinnerTopic.visibility = View.VISIBLE
                tvTopicExpiryLabel.visibility = View.VISIBLE
                etTopicExpiry.visibility = View.VISIBLE
            } else {
                tvTopicsLabel.visibility = View.GONE
                tvPinToTopic.visibility = View.GONE
                spinnerTopic.visibility = View.GONE
                tvTopicExpiryLabel.visibility = View.GONE
                etTopicExpiry.visibility = View.GONE
            }
            // return@with leaves only the outer with block, so the result observers at the end are
            // still registered when there are no topics.
            val topics = pinThreadViewModel.contentDetail?.data?.topics ?: return@with
            if (topics.isNotEmpty()) {
                // Uses the expiry of the first topic with a non-blank expire_time as the single
                // topic expiry. For example, topics [A with blank expiry, B with expiry x] give x,
                // and no such topic gives "".
                pinThreadViewModel.author = topics.firstOrNull { !it.expire_time.isNullOrBlank() }?.expire_time ?: ""
                // copy() makes shallow copies, so list changes made through the adapters use new
                // Topic objects rather than the ones in contentDetail.
                val allTopic = topics.map { it.copy() }
                with(binding!!) {
                    pinThreadViewModel.source = pinThreadViewModel.author
                    if (pinThreadViewModel.source.isNotBlank()) {
                        etTopicExpiry.text = pinThreadViewModel.source
                        etTopicExpiry.setTextColor(ContextCompat.getColor(requireContext(), CommonUiColors.cuMainTextColor))
                        // aid is only assigned when the topic expiry string is non-blank, just as
                        // timestamp is for the forum expiry.
                        pinThreadViewModel.aid = BadgeTimeUtils.parseDateSeconds(pinThreadViewModel.source)
                    } else {
                        etTopicExpiry.setTextColor(ContextCompat.getColor(requireContext(), CommonUiColors.cuSubTextColor))
                        etTopicExpiry.text = requireContext().getString(StringResourceIds.str_select_date)
                    }
                    //convert timestamp to a content description
                    val desc: String = try {
                        SimpleDateFormat("yyyy-MM-dd HH:mm",
                            Locale.getDefault()).format(Date(pinThreadViewModel.aid))
                    } catch (e: Exception) {
                        LogUtil.d("TimeConvertUtils", "Format time error,msg is " + e.message)
                        ""
                    }
                    etTopicExpiry.contentDescription = desc
                    etTopicExpiry.setOnClickListener(PinThreadOptionListener(this@PinThreadDialog, this, 3))
                    // flex layout manager setting.
                    val spacing = CommonUtils.dpToPx(requireContext(), 4f)

                    // In the Flexbox library, flexWrap 1 is WRAP and flexDirection 0 is ROW, so
                    // chips flow left to right and wrap onto new lines.
                    val layoutManager = FlexboxLayoutManager(requireContext()).apply {
                        flexWrap = 1
                        flexDirection = 0
                    }
                    AccessibilityUtils.setButtonRole(tvTopicArrow)
                    rvTopic.addItemDecoration(FlexItemSpacingDecoration(spacing, spacing, spacing, spacing))
                    rvTopic.setLayoutManager(layoutManager)
                    rvTopic.setAdapter(pinnedTopicAdapter)
                    tvTopicArrow.setOnClickListener(PinThreadOptionListener(this@PinThreadDialog, this, 0))
                    // The dismiss listener gets the binding and this dialog, so closing the popup
                    // can update the dialog's views.
                    topicPopup.setOnDismissListener(PinThreadPopupDismissListener(this, this@PinThreadDialog))
                    // 创建一个新的列表来存储 is_top 为 true 的 Topic 实例
                    val pinnedTopics = mutableListOf<Topic>()
                    // 遍历 topics 并将 is_top 为 true 的 Topic 添加到 pinnedTopics 列表中
                    for (topic in allTopic) {
                        if (topic.is_top == true) {
                            pinnedTopics.add(topic)
                        }
                    }
                    // 设置可见性
                    if (pinnedTopics.isNotEmpty()) {
                        // 如果有符合条件的话题，更新适配器并隐藏 tvHintTopic
                        with(pinnedTopicAdapter) {
                            // Clearing before addAll keeps repeated binding from duplicating
                            // chips, and notifyDataSetChanged redraws the whole list.
                            this.topics.clear()
                            this.topics.addAll(pinnedTopics)
                            notifyDataSetChanged()
                        }
                        // The hint and the chip list are shown one at a time: chips when at least
                        // one topic is pinned, otherwise the hint.
                        binding!!.tvHintTopic.setVisibility(View.GONE)
                        binding!!.rvTopic.setVisibility(View.VISIBLE)
                    } else {
                        // 如果没有符合条件的话题，显示 tvHintTopic 并隐藏 rvTopic
                        binding!!.tvHintTopic.setVisibility(View.VISIBLE)
                        binding!!.rvTopic.setVisibility(View.GONE)
                    }
                    // Both selectedTopics and topics of the popup adapter receive every topic,
                    // pinned or not.
                    val topicAdapter = topicPopup.adapter
                    if (allTopic.isNotEmpty()) {
                        with(topicAdapter.selectedTopics) {
                            clear()
                            addAll(allTopic)
                            topicAdapter.topics.clear()
                            topicAdapter.topics.addAll(allTopic)
                            topicAdapter.notifyDataSetChanged()
                        }

                    }
                    // The popup list gets 40dp per row for at most 3 rows. For example, 2 topics
                    // give 80dp, and 5 topics are capped to 3, giving 120dp.
                    val itemCount = allTopic.count()
                    val maxItemCount = 3
                    val count = if (itemCount > maxItemCount) maxItemCount else itemCount

                    val context = topicPopup.context
                    if (count > 0) {
                        topicPopup.rv.layoutParams.height = dpToPx(count * 40, context)
                    } else {
                        topicPopup.rv.layoutParams.height = dpToPx( 40, context)
                    }

                    // The search field appears only above 3 topics, which is exactly when the list
                    // height is capped. For example, 4 topics show search with a 120dp list.
                    if (allTopic.size > 3) {
                        topicPopup.etSearch.visibility = View.VISIBLE
                    } else {
                        topicPopup.etSearch.visibility = View.GONE
                    }
                    // The popup's item clicks and the chips' child-view clicks share one listener
                    // class bound to this dialog.
                    topicPopup.adapter.setOnItemClickListener(PinThreadClickListener2(this@PinThreadDialog))
                    pinnedTopicAdapter.setOnItemChildClickListener(PinThreadClickListener2(this@PinThreadDialog))
                }
            }
        }
        // Observing with viewLifecycleOwner removes the observers when the view is destroyed. The
        // integer tells PinThreadResultHandler which result it handles: 0 forum, 1 topic.
        forumViewModel.pinForumResult.observe(viewLifecycleOwner, Observer(PinThreadResultHandler(this, 0)))
        forumViewModel.pinTopicResult.observe(viewLifecycleOwner, Observer(PinThreadResultHandler(this, 1)))
    }

    fun setSubmitEnabled(enabled: Boolean) {
        if (enabled) {
            binding!!.tvConfirm.setAlpha(0.5f)
            binding!!.tvConfirm.isEnabled = false
        } else {
            binding!!.tvConfirm.setAlpha(1f)
            binding!!.tvConfirm.isEnabled = true
        }
    }

}
