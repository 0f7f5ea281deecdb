/*
 * Asks the user for a nickname: it greets them with the stored name and sends the trimmed field
 * text to ForumViewModel.updateUserName when Next is tapped. Next is enabled only while the field
 * holds non-blank text. The screen closes on the view model's loadResult. A zero code first pushes
 * the new name and the stored avatar to the profile signal. bindingLazy builds a second binding by
 * hand from a layout id and fails fast if a required view is absent.
 */
package com.mi.global.bbslib.me.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.commonbiz.viewmodel.ForumViewModel
import com.mi.global.bbslib.commonbiz.model.BasicModel
import feed.FeedSignal
import com.mi.global.bbslib.commonui.StringResourceIds
import com.tencent.mmkv.MMKV
import databinding.ActivityIntroductionBinding
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.databinding.IntroductionBinding
import app.databinding.MoreButtonBinding
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds
import com.mi.global.bbslib.commonui.CommonEditText
import com.mi.global.bbslib.commonui.CommonTextView

@Route(path = "/me/introduction")
class IntroductionActivity : Hilt_IntroductionActivity() {

    val binding by lazy { ActivityIntroductionBinding.inflate(layoutInflater) }

    /** The self-introduction form with its submit result panel (me_activity_introduction), built by BindingFactory. */
    val bindingLazy = lazy {
        val root = layoutInflater.inflate(LayoutResIds.me_activity_introduction, null, false)
        // Looks a child up by id and throws a NullPointerException with the resource name when it
        // is missing, so a layout mismatch fails on the first read of bindingLazy.
        fun <T : View> required(parent: View, id: Int): T = ViewBindings.findChildViewById<T>(parent, id)
            ?: throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))
        val bigTitle = required<CommonTextView>(root, ViewIds.bigTitle)
        val closeBtn = required<ImageView>(root, ViewIds.closeBtn)
        val editText = required<CommonEditText>(root, ViewIds.editText)
        // The result view is an included layout whose button and text are required as well.
        val resultView = required<View>(root, ViewIds.resultView)
        val button = required<CommonTextView>(resultView, ViewIds.button)
        // The lookup's result is discarded; it only enforces that the view exists.
        required<CommonTextView>(resultView, ViewIds.text)
        val moreButtonBinding = MoreButtonBinding(resultView as ConstraintLayout, button, 1)
        required<CommonTextView>(root, ViewIds.subTitle)
        // The layout root is cast to ScrollView, so a different root type throws
        // ClassCastException here.
        IntroductionBinding(root as ScrollView, bigTitle, closeBtn, editText, moreButtonBinding.root, required<CommonTextView>(root, ViewIds.submitBtn))
    }

    val viewModel: ForumViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)
        // With no stored name, the greeting is formatted with an empty string.
        val nickName = MMKV.defaultMMKV().getString("key_user_name", "")
        with(binding) {
            back.setOnClickListener {
                finish()
            }
            tvNiceToMeet.text = getString(StringResourceIds.str_nice_to_meet_you, nickName)
            next.setOnClickListener {
                // The name is trimmed, so surrounding spaces are never sent.
                viewModel.updateUserName(etNickName.text.toString().trim())
            }
            AccessibilityUtils.setButtonRole(next)
            etNickName.doAfterTextChanged {
                // The button turns on with the first non-blank text and off again when the field
                // becomes blank.
                next.isEnabled = !it.isNullOrBlank()
            }
        }
        // The screen closes on any emission of loadResult, after the name update; a saved name reaches the Me
        // tab and the other pages that show one's name, as the profile editor's does (FeedSignal.profile).
        viewModel.loadResult.observe(this) {
            // The name is read again from the field at this moment and trimmed as before; the
            // avatar comes from MMKV, with "" when none is stored.
            if ((it as? BasicModel)?.code == 0) FeedSignal.profile.postFilters(linkedMapOf("nickName" to binding.etNickName.text.toString().trim(), "headUrl" to MMKV.defaultMMKV().decodeString("key_user_avatar", "")))
            finish()
        }
    }

}
