/*
 * Builds an event sign-up form entirely in code: a title bar whose right button closes the screen,
 * one labelled input row per required field of the event, a comment box and a join button. The
 * join button starts disabled, and text watchers on the visible input rows enable it only while
 * all of them hold text. A click hands the rows and comment box to EventSignUpSubmitter. Submit
 * outcomes from the view model's submitResult are turned by observe() into a tracked finish with a
 * result, or into a toast. Launch extras must be read before the layout is built, because the rows
 * come from event.
 */
package com.mi.global.bbslib.postdetail.event

import android.app.Activity
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import statusbar.StatusBarHelper
import org.jetbrains.anko.sdk27.coroutines.onClick
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.extentions.hide
import com.mi.global.bbslib.commonbiz.extentions.show
import com.mi.global.bbslib.commonbiz.model.Event
import com.mi.global.bbslib.commonui.CommonEditText
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonTitleBar
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonui.utils.FontWeight
import com.mi.global.bbslib.postdetail.view.ObserverFunctionWrapper
import android.text.Editable
import android.text.TextWatcher
import com.mi.global.bbslib.commonbiz.model.BasicModel
import android.content.Intent
import models.PageConfig
import app.talvozo.TrackEvents
import com.mi.global.bbslib.postdetail.vm.ActivityViewModel
import app.res3.DrawableIds
import org.jetbrains.anko.button
import org.jetbrains.anko.editText
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import compat.ResourceColors
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

/**
 * Registered under this router path; aid, event and authorId are the extra keys read from the
 * launching intent.
 */
@Route(path = "/thread/event/signup")
class EventSignUpActivity : Hilt_EventSignUpActivity() {

    /**
     * Supplies the required field list; when it is null or has no required entries, no input rows
     * are built.
     */
    @Autowired
    @JvmField
    var event: Event? = null

    /**
     * Identifier sent with the tracking call on success; 0 when the extra is absent.
     */
    @Autowired
    @JvmField
    var aid: Long = 0L

    /**
     * Activity-scoped view model whose submitResult is observed in observe().
     */
    val eventViewModel by viewModels<ActivityViewModel>()

    /**
     * Starts as an empty string but becomes null if onCreate finds no authorId extra, and it is
     * passed to tracking as it stands.
     */
    @Autowired
    @JvmField
    var authorId: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These reads overwrite any values the router injected, using the same keys, so the fields
        // hold the intent's data even when the screen opens without injection.
        aid = intent.getLongExtra("aid", 0L)
        event = intent.getParcelableExtra("event")
        authorId = intent.getStringExtra("authorId")
        verticalLayout {
            layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)
            // Added before the scroll view so it stays above the scrolling content instead of
            // inside it.
            addView(CommonTitleBar(context).apply {
                setSubmitButtonEnable(true)
                setLeftTitle(getString(StringResourceIds.str_event_join_hint))
                // The right title bar button uses the dialog cancel text and closes the screen.
                setSubmitButton(
                    SpannableString(getString(StringResourceIds.str_dialog_cancel)),
                    l = View.OnClickListener { this@EventSignUpActivity.finish() }
                )
            })
            scrollView {
                fitsSystemWindows = true
                verticalLayout {
                    setPadding(
                        DpLazyHolder.pagePadding,
                        DpLazyHolder.pagePadding,
                        DpLazyHolder.pagePadding,
                        DpLazyHolder.pageBottomPadding
                    )
                    // Collects one InputItem per required field, hidden ones included; the text
                    // watchers and the submitter both use this same list.
                    val list: MutableList<InputItem> = mutableListOf()
                    event?.required?.forEach {
                        // Only the leading asterisk is tinted
                        val label = SpannableString("* ${it.name}")
                        // SPAN_EXCLUSIVE_EXCLUSIVE stops the colour from spreading to text
                        // inserted at the span's edges.
                        label.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    this@EventSignUpActivity,
                                    CommonUiColors.cuStrongTipText
                                )
                            ),
                            0,
                            1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // Child order matters: index 0 is the label and index 1 must stay the
                        // CommonEditText, because the watchers below cast getChildAt(1), so
                        // putting another view first would make that cast throw.
                        val row = verticalLayout {
                            addView(CommonTextView(context).apply {
                                setTextColor(
                                    ContextCompat.getColor(context, CommonUiColors.formLabelTextColor)
                                )
                                textSize = 20f
                                text = label
                                setFontWeight(FontWeight.REGULAR)
                                textDirection = View.TEXT_DIRECTION_LOCALE
                                // Builds the spoken description through the str_form_required
                                // format string, with the spanned label as its argument.
                                contentDescription =
                                    getString(StringResourceIds.str_form_required, label)
                            })
                            addView(CommonEditText(context).apply {
                                setTextColor(
                                    ContextCompat.getColor(context, CommonUiColors.edTextColor)
                                )
                                textSize = 15f
                                hint = "Input your ${it.name}"
                                setHintTextColor(
                                    ContextCompat.getColor(context, CommonUiColors.edHintTextColor)
                                )
                                setFontWeight(FontWeight.REGULAR)
                                textDirection = View.TEXT_DIRECTION_LOCALE
                            })
                        }.lparams(matchParent, wrapContent) {
                            bottomMargin = DpLazyHolder.itemBottomMargin
                        }
                        // A field with a null or empty name gets a hidden row that is still added
                        // to list; the enable logic skips every row whose visibility is not
                        // VISIBLE.
                        if (it.name.isNullOrEmpty()) {
                            row.hide()
                        } else {
                            row.show()
                        }
                        list.add(InputItem(it.name, it.type, row))
                    }
                    addView(CommonTextView(context).apply {
                        textSize = 20f
                        text = getString(StringResourceIds.str_event_signup_comment_hint)
                        setTextColor(ContextCompat.getColor(context, CommonUiColors.cuMainTextColor))
                        setFontWeight(FontWeight.REGULAR)
                    })
                    // The comment box has no watcher, so leaving it empty never keeps the join
                    // button disabled.
                    val commentEditText = editText {
                        gravity = Gravity.TOP or Gravity.START
                        setTextColor(ContextCompat.getColor(context, CommonUiColors.edTextColor))
                        setHintTextColor(
                            ContextCompat.getColor(context, CommonUiColors.edHintTextColor)
                        )
                        background = context.getDrawable(DrawableIds.td_event_comment_bg)
                    }.lparams(matchParent, DpLazyHolder.commentBoxHeight) {
                        topMargin = DpLazyHolder.commentTopMargin
                    }
                    button {
                        text = getString(StringResourceIds.str_join)
                        setTextColor(ResourceColors.getColor(resources, CommonUiColors.joinBtnTextColor))
                        textSize = 19f
                        gravity = Gravity.CENTER
                        // The join shape is used while enabled and the joined shape while
                        // disabled, so the button's look follows isEnabled.
                        background =
                            StateListDrawable().apply {
                                addState(
                                    intArrayOf(android.R.attr.state_enabled),
                                    context.getDrawable(DrawableIds.event_join_btn_shape)
                                )
                                addState(
                                    intArrayOf(-android.R.attr.state_enabled),
                                    context.getDrawable(DrawableIds.event_joined_btn_shape)
                                )
                            }
                        // Starts disabled; only the watchers below set it back to true.
                        isEnabled = false
                        // Only visible rows take part in enabling the join button
                        list.forEach { item ->
                            if (item.view.visibility == View.VISIBLE) {
                                (item.view.getChildAt(1) as CommonEditText)
                                    .addTextChangedListener(object : TextWatcher {
                                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                                        // Each watcher rescans all visible rows on every edit, not
                                        // only its own. With two visible fields, typing in the
                                        // first leaves the button disabled, filling the second
                                        // enables it, and clearing either disables it again.
                                        override fun afterTextChanged(s: Editable?) {
                                            // The button is enabled only when every visible input has text
                                            list.forEach { row ->
                                                if (row.view.visibility == View.VISIBLE) {
                                                    // Null text counts as empty, while whitespace-only
                                                    // text counts as filled because only isEmpty is
                                                    // checked.
                                                    if (((row.view.getChildAt(1) as CommonEditText).text ?: "").toString()
                                                            .isEmpty()
                                                    ) {
                                                        this@button.isEnabled = false
                                                        // Leaves afterTextChanged at the first empty row, so
                                                        // the enable below is skipped.
                                                        return
                                                    }
                                                }
                                            }
                                            this@button.isEnabled = true
                                        }
                                    })
                            }
                        }
                        // Clicks are handled by an EventSignUpSubmitter built from the shared row
                        // list, this activity and the comment box.
                        onClick(
                            handler = EventSignUpSubmitter(
                                list,
                                this@EventSignUpActivity,
                                commentEditText
                            )
                        )
                    }.lparams(DpLazyHolder.joinButtonWidth, DpLazyHolder.joinButtonHeight) {
                        topMargin = DpLazyHolder.joinButtonTopMargin
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                }
            }
        }.apply {
            // Locale direction on the root lets right-to-left locales mirror the whole form.
            layoutDirection = View.LAYOUT_DIRECTION_LOCALE
            textDirection = View.TEXT_DIRECTION_LOCALE
        }
        // Registers the submit-result observer once per onCreate, after the views exist.
        observe()
    }

    /**
     * Member extension that turns the title bar's right button into a plain text button with the
     * given listener, and also resizes the whole bar.
     */
    fun CommonTitleBar.setSubmitButton(
        btnTxt: Spanned,
        l: View.OnClickListener
    ) {
        rightSubmitButton.text = btnTxt
        rightSubmitButton.textSize = 16f
        rightSubmitButton.textColor =
            ResourceColors.getColor(resources, CommonUiColors.cuTitleBarSubmitBtnColor)
        rightSubmitButton.background = resources.getDrawable(CommonUiColors.cuTransparent, null)
        rightSubmitButton.setOnClickListener(l)
        rightSubmitButton.visibility = View.VISIBLE
        AccessibilityUtils.setButtonRole(rightSubmitButton)
        val params = layoutParams as ViewGroup.LayoutParams
        // Title bar height plus the status bar area
        val barConfig = StatusBarHelper(context as Activity)
        // The height includes the status bar: for example, a 140 px bar with a 66 px status bar
        // becomes 206 px. The params are assigned back so the new height takes effect.
        params.height = DpLazyHolder.titleBarHeight + barConfig.statusBarHeight
        layoutParams = params
    }

    /**
     * The observer is bound to this activity's lifecycle, so it stops receiving results once the
     * activity is destroyed.
     */
    fun observe() {
        // Submit results are handled by the observer below.
        eventViewModel.submitResult.observe(this, ObserverFunctionWrapper(9) { value ->
            val model = value as BasicModel
            val activity = this
            // Code 0 is success, 400011 gets a localized expiry message, and any other code shows
            // the server's msg.
            if (model.code == 0) {
                // Both page slots of PageConfig receive the same source page value.
                val sourceLocationPage = activity.sourceLocationPage
                val sourceLocationPage1 = activity.sourceLocationPage
                // Records an event-join interaction for aid and authorId before the screen closes.
                TrackEvents.trackInteraction(
                    PageConfig("post", sourceLocationPage, sourceLocationPage1),
                    "event-join",
                    activity.aid,
                    activity.authorId,
                    0
                )
                // The caller reads "joinResult" from this intent. The result must be set
                // before finish so that it is delivered.
                val intent = Intent()
                intent.putExtra("joinResult", "success")
                activity.setResult(Activity.RESULT_OK, intent)
                activity.toast(StringResourceIds.str_event_join_success)
                activity.finish()
            } else if (model.code == 400011) {
                // The event no longer accepts sign-ups
                val message = activity.getString(StringResourceIds.str_event_join_expired)
                activity.miToast(message)
            } else {
                activity.miToast(model.msg)
            }
            // The wrapper's function type expects a return value, so the lambda ends with Unit.
            Unit
        })
    }
}
