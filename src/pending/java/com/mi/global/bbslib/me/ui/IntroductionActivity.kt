package com.mi.global.bbslib.me.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.commonbiz.viewmodel.ForumViewModel
import com.mi.global.bbslib.commonui.StringResourceIds
import com.tencent.mmkv.MMKV
import databinding.ActivityIntroductionBinding
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

@Route(path = "/me/introduction")
class IntroductionActivity : Hilt_IntroductionActivity() {

    val binding by lazy { ActivityIntroductionBinding.inflate(layoutInflater) }

    /** The self-introduction form with its submit result panel (me_activity_introduction), built by BindingFactory. */
    val bindingLazy = lazy(BindingFactory(this, 12))

    val viewModel: ForumViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)
        val nickName = MMKV.defaultMMKV().getString("key_user_name", "")
        with(binding) {
            back.setOnClickListener {
                finish()
            }
            // The name read from MMKV defaults to an empty string, so the greeting still formats
            // when no name is stored.
            tvNiceToMeet.text = getString(StringResourceIds.str_nice_to_meet_you, nickName)
            next.setOnClickListener {
                viewModel.updateUserName(etNickName.text.toString().trim())
            }
            // The edit box starts empty, so the initial state of next is set before the text
            // listener first fires.
            AccessibilityUtils.setButtonRole(next)
            etNickName.doAfterTextChanged {
                // next is enabled only after the trimmed-blank check passes, so whitespace-only
                // input cannot be sent.
                next.isEnabled = !it.isNullOrBlank()
            }
        }
        // The screen closes on any emission of loadResult, after the name update.
        viewModel.loadResult.observe(this) {
            finish()
        }
    }

}
