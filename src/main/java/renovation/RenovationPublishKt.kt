/*
 * Extension functions on PublishActivity that attach an event to a post being published, or detach
 * it, and check that such a post is complete. Topic selection goes through submitTopics or
 * onTopicsSelected, and reset goes through resetRenovation. Both paths can end in
 * updateRenovationData, which writes the event fields into the view model's publishParam and
 * drives the footer, terms and email sections from the event config. The checkboxes and email
 * field feed tcEnable, the clickJoin flag and the form URL back into the view model.
 * getRenovationError then reads the resulting RenovationParam before publishing.
 */
package renovation

import app.talvozo.ExposeTracker
import android.view.View
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.extentions.ImageSaveHelper
import com.mi.global.bbslib.commonbiz.extentions.UrlClickableSpan
import com.mi.global.bbslib.commonbiz.extentions.dpToPx
import com.mi.global.bbslib.commonbiz.extentions.setUrlText
import com.mi.global.bbslib.commonbiz.model.EventForm
import com.mi.global.bbslib.commonbiz.model.RenovationEventConfig
import com.mi.global.bbslib.commonbiz.model.RenovationParam
import com.mi.global.bbslib.commonbiz.model.TopicSearchResultModel
import com.mi.global.bbslib.commonbiz.model.WebPageData
import com.mi.global.bbslib.commonbiz.utils.BundleHelper
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.viewmodel.PostContentType
import com.mi.global.bbslib.commonui.CommonEditText
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.R
import com.mi.global.bbslib.postdetail.ui.PublishActivity
import android.text.Editable
import android.text.TextWatcher
import models.PageConfig
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

/**
 * Clears the event state by passing a null event to updateRenovationData, which takes its no-event
 * branch.
 */
internal fun PublishActivity.resetRenovation() {
    viewModel.publishParam.value?.copy(renovationParam = RenovationParam())
    updateRenovationData(null, false)
}

/**
 * Only getType() values 2 and 4 count as renovation mode; every other value takes the
 * non-renovation paths below.
 */
internal fun PublishActivity.isRenovationMode(): Boolean =
    viewModel.getType() == 2 || viewModel.getType() == 4

/**
 * A non-empty list shows a loading dialog and submits the topic ids, tagged "2" for video posts
 * and "1" for all others; an empty list clears the event data instead.
 */
internal fun PublishActivity.submitTopics(list: List<TopicSearchResultModel.Data.Record>) {
    if (list.isNotEmpty()) {
        showLoadingDialog()
        topicViewModel.submitTopicIds(
            if (viewModel.publishParam.value?.type == PostContentType.VIDEO) "2" else "1",
            list
        )
    } else {
        updateRenovationData(null, false)
    }
}

/**
 * In renovation mode selecting topics only toggles the EDM flag, on when at least one topic is
 * chosen. For type 0 it behaves like submitTopics, and any other type does nothing.
 */
internal fun PublishActivity.onTopicsSelected(selTopicList: List<TopicSearchResultModel.Data.Record>) {
    if (isRenovationMode()) {
        viewModel.setEdmEnable(selTopicList.isNotEmpty())
        return
    }
    if (viewModel.getType() == 0) {
        if (selTopicList.isNotEmpty()) {
            showLoadingDialog()
            topicViewModel.submitTopicIds(
                if (viewModel.publishParam.value?.type == PostContentType.VIDEO) "2" else "1",
                selTopicList
            )
        } else {
            updateRenovationData(null, false)
        }
    }
}

/**
 * The event id decides the branch. A positive id merges id, page URL, form URL and hasTopic into
 * the existing renovationParam. A null event or an id of 0 or less replaces it with a fresh
 * RenovationParam for the current type. If publishParam or its renovationParam is null, the ?.
 * chains leave it null.
 */
internal fun PublishActivity.updateRenovationData(
    event: RenovationEventConfig?,
    enabled: Boolean
) {
    val id = event?.id ?: 0
    val pageUrl = event?.pageUrl ?: ""
    // applicationFrom is JSON parsed into an EventForm. A parse exception is logged and yields
    // null, and a null event, null result or null fromUrl all end as "".
    val fromUrl = event?.let {
        try {
            val conf = it.config?.applicationFrom ?: ""
            CommonBaseApplication.gson.fromJson(conf, EventForm::class.java)
        } catch (e: Exception) {
            LogUtil.e("updateRenovationData", "err:" + e.message)
            null
        }?.fromUrl ?: ""
    } ?: ""
    if (id > 0) {
        viewModel.setEdmEnable(enabled)
        viewModel.publishParam.apply {
            value = value?.copy(
                // The callers hand whether the post has a topic, which an event post needs (getRenovationError).
                renovationParam = value?.renovationParam?.copy(
                    eventId = id, pageUrl = pageUrl, formUrl = fromUrl, hasTopic = enabled
                ),
            )
        }
    } else {
        viewModel.publishParam.apply {
            value = value?.copy(
                renovationParam = RenovationParam(viewModel.getType()),
            )
        }
    }
    binding.contentView.run {
        // Bottom padding depends on the event. With an event it is 110dp, and without one it is
        // 20dp, both converted to pixels.
        setPadding(paddingLeft, paddingTop, paddingRight, (if (id > 0) 110f else 20f).dpToPx())
    }
    // The event UI appears only for a non-help post with a positive event id.
    val showEvent = helpPost != true && id > 0
    // Imagery awards are offered only when no event is attached and canShowImageryAwards() agrees.
    binding.imageryAwardsView.visibility = if (id <= 0 && canShowImageryAwards()) {
        View.VISIBLE
    } else {
        View.GONE
    }
    val title = event?.title ?: ""
    val eventId = event?.id ?: 0
    val info = event?.config
    val terms = info?.tcInfo ?: ""
    val description = info?.description ?: ""
    // A missing config defaults to 2, so email is required only when the config explicitly sets
    // emailCollection to 1.
    val emailCollection = info?.emailCollection ?: 2
    // For example, with showEvent true and non-blank tcInfo, tcRequired is true. If showEvent is
    // false, it is false whatever the terms say.
    val tcRequired = showEvent && terms.isNotBlank()
    val emailRequired = showEvent && emailCollection == 1
    val termsUrl = ImageSaveHelper.extractUrlFromHtml(terms)
    val eventInfo = event?.configInfo
    val email = eventInfo?.userEmail ?: ""
    val tcEnable = eventInfo?.tcEnable == 1
    val edmEnable = eventInfo?.edmEnable == 1
    // Type 2 shows the terms and EDM sections inline and hides the footer. Other types hide both
    // sections and show the footer only when showEvent holds.
    if (viewModel.getType() == 2) {
        binding.footer.root.visibility = View.GONE
        binding.termsSection.root.visibility = if (tcRequired) View.VISIBLE else View.GONE
        binding.edmSection.rootView.visibility = if (emailRequired) View.VISIBLE else View.GONE
        viewModel.setFormTitle(title, true)
        if (tcRequired) {
            ExposeTracker.clickPublish(
                PageConfig("event_publish", sourcePage, ""), "$title$eventId", termsUrl
            )
        }
        if (description.isNotBlank()) {
            binding.descriptionInput.hint = description
        } else {
            binding.descriptionInput.hint = getString(R.string.post_share_something_new)
        }
    } else {
        binding.footer.root.visibility = if (showEvent) View.VISIBLE else View.GONE
        binding.termsSection.root.visibility = View.GONE
        binding.edmSection.rootView.visibility = View.GONE
        viewModel.setFormTitle(title, false)
    }
    // This runs after both id branches, so the required flags read by getRenovationError are set
    // even when the param was just replaced.
    viewModel.publishParam.apply {
        value = value?.copy(
            renovationParam = value?.renovationParam?.copy(
                tcRequired = tcRequired,
                emailRequired = emailRequired,
            ),
        )
    }
    // 条款区域
    binding.termsSection.run {
        // The checkbox state is pushed to the view model by hand because the listener is attached
        // only afterwards and will not see this initial value.
        checkBox.isChecked = tcEnable
        viewModel.setTcEnable(checkBox.isChecked)
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setTcEnable(isChecked)
        }
        termsText.run {
            setUrlText(terms, callback = object : UrlClickableSpan.Callback {
                override fun onClicked(clickableSpan: UrlClickableSpan, url: String) {
                    // Spans without a URL are ignored rather than opening an empty web page.
                    if (url.isEmpty()) return
                    BundleHelper.jumpWebPage(
                        this@updateRenovationData, WebPageData(
                            url = url, activity = "post_comment"
                        )
                    )
                }
            }, color = ContextCompat.getColor(context, R.color.cuColorPrimary))
        }
    }
    // 底部区域
    binding.footer.run {
        forumName.text = getString(R.string.str_renovation_event_join, title)
        // The footer exposure is logged only when the footer is actually visible.
        if (root.visibility == View.VISIBLE) { // 曝光埋点
            ExposeTracker.exposeFrmFooter(sourcePage, "$title$eventId")
        }
        root.setOnClickListener {
            // 埋点
            ExposeTracker.clickPublish(
                PageConfig("event_publish", sourcePage, ""), "$title$eventId", termsUrl
            )
            // The click is tracked first, and only then does a null event stop the handler.
            if (event == null) return@setOnClickListener
            // Type 2 opens the topic flow with the terms and email requirements, and type 0 opens
            // the forum flow. Other types do nothing on click.
            when (viewModel.getType()) {
                2 -> {
                    viewModel.clickRenovationTopic(
                        this@updateRenovationData, event, eventId, tcRequired, emailRequired,
                        title, termsUrl, description, true
                    )
                }

                0 -> {
                    viewModel.clickRenovationForum(
                        this@updateRenovationData, event, eventId, title
                    )
                }
            }
        }
        AccessibilityUtils.setButtonRole(root)
        root.contentDescription = getString(R.string.str_renovation_event_join, title)
    }
    // edm区域
    binding.edmSection.run {
        val edmDesc = info?.edmCheckbox ?: ""
        // The label row is removed from layout when the config gives no EDM checkbox text.
        if (edmDesc.isBlank()) {
            secondView.isGone = true
        } else {
            secondView.isVisible = true
            (secondView as CommonTextView).text = edmDesc
        }
        // INVISIBLE rather than GONE keeps the row's space when email is optional.
        fifthView.visibility = if (emailRequired) View.VISIBLE else View.INVISIBLE
        (fourthView as CommonEditText).run {
            // The prefilled user email is set and stored in the view model's form URL so it counts
            // before any edit. The watcher then mirrors every later edit.
            setText(email)
            viewModel.setFormUrl(email)
            hint = info?.emailText ?: ""
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    this@updateRenovationData.viewModel.setFormUrl(s?.toString() ?: "")
                }
            })
        }
        // 点击文案时切换勾选状态
        secondView.setOnClickListener {
            // Tapping the label toggles the checkbox through its click, so the checked-change
            // listener still fires.
            thirdView.performClick()
        }
        thirdView.run {
            val cb = this as CheckBox
            cb.isChecked = edmEnable
            // As with the terms checkbox, the initial EDM choice is written before the listener
            // exists.
            viewModel.setClickJoin(cb.isChecked)
            cb.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setClickJoin(isChecked)
            }
            // The checkbox and its label are both announced as checkboxes, and both report the
            // checkbox's live checked state.
            AccessibilityUtils.setRole(cb, CheckBox::class.java) {
                (thirdView as CheckBox).isChecked
            }
            AccessibilityUtils.setRole(secondView, CheckBox::class.java) {
                (thirdView as CheckBox).isChecked
            }
        }
    }
    setPostTag(binding.postTagSection.postTag, event)
}

/**
 * Checks run in a fixed order and the first failure's message is returned; "" means the post
 * passes or no param exists. For example, hasTopic true, tcRequired true and tcEnable false return
 * the terms message even if the email is also invalid.
 */
internal fun PublishActivity.getRenovationError(renovation: RenovationParam?): String {
    if (renovation == null) return ""
    if (!renovation.hasTopic) {
        return getString(R.string.str_least_topic)
    }
    if (renovation.tcRequired && !renovation.tcEnable) {
        return getString(R.string.str_check_terms_rules)
    }
    if (renovation.emailRequired && renovation.edmEmail.isBlank()) {
        return getString(R.string.str_please_fill_email)
    }
    // The email is known to be non-blank here, since a blank email has already returned above.
    if (renovation.emailRequired && !CommonUtils.isValidEmail(renovation.edmEmail)) {
        return getString(R.string.str_invalid_email)
    }
    return ""
}
