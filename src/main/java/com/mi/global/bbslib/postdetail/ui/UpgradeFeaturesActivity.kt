/*
 * Shows a one-time upgrade features page. At the start of onCreate it clears the application flag
 * and the stored "pointPage" value, then inflates the layout and sets up the close, "got it" and
 * "learn more" controls, each of which finishes the activity. The activity joins the account
 * session listeners in onCreate and leaves them in onDestroy, and its login callbacks are empty.
 */
package com.mi.global.bbslib.postdetail.ui

import com.mi.global.bbslib.postdetail.R
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.account.util.LoginStateListener
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.LayoutUtil
import com.mi.global.bbslib.commonbiz.extentions.click
import com.mi.global.bbslib.commonbiz.ui.EdgeToEdgeHelper
import com.mi.global.bbslib.commonui.CommonUiStrings
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityUpgradeBinding
import statusbar.StatusBarHelper
import java.util.Locale
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

@Route(path = "/post/upgradeFeature")
@AndroidEntryPoint
class UpgradeFeaturesActivity : Hilt_UpgradeFeaturesActivity(), LoginStateListener {

    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate.
     */
    private val binding: ActivityUpgradeBinding by lazy {
        ActivityUpgradeBinding.inflate(layoutInflater)
    }

    /**
     * Resolved once on first use; both gradient text views share this array, so the title and body
     * show the same three-color gradient.
     */
    private val gradientColors: IntArray by lazy {
        intArrayOf(
            getColor(R.color.color285EFF),
            getColor(R.color.color9D5DFF),
            getColor(R.color.colorB671FF),
        )
    }

    override fun applyEdgeToEdge() {
        EdgeToEdgeHelper.applyFullScreen(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both flags are cleared before any other setup, so the page counts as shown once it is
        // created, whichever control later closes it.
        CommonBaseApplication.run {
            isNeedShowUpgradePage = false
        }
        MMKV.defaultMMKV().encode("pointPage", false)
        super.onCreate(savedInstanceState)
        // Paired with removeListener in onDestroy; keep both calls so the registration does not
        // outlive the activity.
        AccountSessionManager.addListener(this)
        setContentView(binding.root)
        binding.cTvClose.run {
            // Mirror the close icon for right-to-left locales
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                rotation = 180F
            }
            // If the parent is not a ConstraintLayout the cast yields null and the margin from the
            // layout stays. Otherwise, for example, an offset of 0 plus a 24px status bar gives a
            // 24px top margin, keeping the button below the status bar in full screen.
            val layoutParams = layoutParams as? ConstraintLayout.LayoutParams
            if (layoutParams != null) {
                val statusBar = StatusBarHelper(this@UpgradeFeaturesActivity)
                layoutParams.topMargin = LayoutUtil.getTopOffset() + statusBar.statusBarHeight
            }
        }
        binding.cTvClose.click {
            finish()
        }
        binding.gradientTitle.run {
            setLinearGradient(gradientColors)
            // Zero extra spacing and a 0.9 multiplier, so a 40px line becomes 36px.
            setLineSpacing(0F, 0.9F)
        }
        binding.gradientTxt.run {
            setLinearGradient(gradientColors)
            setLineSpacing(0F, 0.9F)
        }
        binding.cTvGotIt.run {
            val content = SpannableString(getString(CommonUiStrings.str_got_it))
            // The underline spans the whole string, from 0 to its length, and exclusive edges keep
            // text inserted at either end from being underlined.
            content.setSpan(
                UnderlineSpan(),
                0,
                content.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text = content
            click {
                finish()
            }
            AccessibilityUtils.setButtonRole(this)
        }
        binding.cTvLearnMore.click {
            finish()
        }
        AccessibilityUtils.setButtonRole(binding.cTvLearnMore)
    }

    /**
     * Login state changes leave this page unchanged.
     */
    override fun onLoginSuccess(userId: String?, serviceToken: String?, extra: String?) {}

    fun onInvalidAuthorToken() {}

    override fun onLogout() {}

    override fun onDestroy() {
        super.onDestroy()
        AccountSessionManager.removeListener(this)
    }

    companion object {
        const val STATE_DEFAULT = 0
    }
}
