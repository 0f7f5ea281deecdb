/*
 * Builds and drives the daily check-in screen. onCreate inflates the lazily built binding and
 * styles the title bar. It shows or hides the coin area from the cached app config, sets icons for
 * the layout direction and adds a calendar fragment wired to the month controls. It then attaches
 * click listeners and observes three view-model LiveData streams before launching the view model's
 * coroutines. The view model's miCoinOpen, signStatus and pageIndex fields are the state shared
 * between onCreate, the accessibility delegate, updateSignSwitch and showSignCoinOfTask.
 * showSignCoinOfTask shows a result dialog and logs analytics only when its status flag is set,
 * but always refreshes the task list, the streak text and the coin count.
 */
package com.mi.global.bbslib.headlines.ui

import com.mi.global.bbs.homepage.HomepageHelpers
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckBox
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.commonbiz.utils.RtlUtils
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.MimeTypeUtils
import com.mi.global.bbslib.commonbiz.utils.RegionLanguageMap
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonbiz.utils.ClickDispatcher
import com.mi.global.bbslib.commonbiz.viewmodel.FetchBasicModelCoroutine
import com.mi.global.bbslib.commonbiz.viewmodel.RepoLiveDataViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.SignTimeZoneContinuation
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.DrawableResources2
import com.mi.global.bbslib.commonui.LoadingDialog2
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonui.StringResources
import com.mi.global.bbslib.postdetail.ui.FunctionObserver
import com.mi.global.bbslib.headlines.ui.SignActivityAction
import com.mi.global.bbslib.headlines.ui.SignActivityCallback
import com.mi.global.bbslib.headlines.ui.SignClickListener
import com.mi.global.bbslib.headlines.ui.SignClickListener2
import dagger.hilt.android.AndroidEntryPoint
import models.PageConfig
import app.talvozo.TrackEvents
import databinding.ActivitySignBinding
import headlinesres.HeadlineDrawables
import app.headlines.HeadlineIds
import analytics.EventParams
import compat.ResourceColors
import statusbar.StatusBarHelper
import java.util.Locale
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

@AndroidEntryPoint
@Route(path = "/headlines/checkIn")
class SignActivity : Hilt_SignActivity() {

    /**
     * The lazy delegate runs its initializer only on first access, which in practice is the
     * setContentView call in onCreate, so the views exist before any listener or observer touches
     * them.
     */
    val binding: ActivitySignBinding by lazy { SignActivityAction(this, 3)() as ActivitySignBinding }

    val viewModel by viewModels<RepoLiveDataViewModel>()

    /** The page's view model, as its actions read it. */
    val currentViewModel: RepoLiveDataViewModel get() = viewModel

    /**
     * Fixed page name for this screen.
     */
    override fun initCurrentPage(): String { return "home_check-in" }

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Request code 1008 makes MimeTypeUtils run and then drop the pending listener held for this
     * activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1008) {
            MimeTypeUtils.runAndRemoveListener(this)
        } else {
            MimeTypeUtils.activityListeners
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setShowUpgradeDialog(false)

        StatusBarHelper.of(this).apply {
            setDarkFont(false)
            commit()
        }

        // miCoinOpen must be set here, before the coin layout check below reads it.
        val signViewModel = viewModel
        val appConfigModel = UserCache.getAppConfig()
        // False when the config is null, its data is null, or the flag is null or false; only an
        // explicit true opens the coin area.
        signViewModel.miCoinOpen = appConfigModel != null && (appConfigModel.data?.mi_coin_open == true)

        val signBinding = binding
        val signActivity = this@SignActivity
        val commonTitleBar = signBinding.titleBar
        commonTitleBar.backBtn.setImageResource(HeadlineDrawables.hdl_arrow_up_white)
        val resources = commonTitleBar.getResources()
        commonTitleBar.leftTitle.setTextColor(
            ResourceColors.getColor(resources, CommonUiColors.titleBar2TextColor)
        )
        commonTitleBar.leftTitle.setText(
            resources.getString(
                StringResourceIds.str_check_in
            )
        )
        signBinding.scrollView.setOnScrollListener(signActivity)
        RtlUtils.mirrorIfRtl(signBinding.coinArrow)
        // With the coin area visible, the sign content is pushed down by 10dp converted to pixels
        // for this activity's density.
        if (signActivity.viewModel.miCoinOpen) {
            signBinding.coinLayout.setVisibility(View.VISIBLE)
            val layoutParams = signBinding.signContentLayout.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = CommonUtils.activityDpToPx(
                signActivity,
                10.0f
            )
            signBinding.signContentLayout.setLayoutParams(layoutParams)
        } else {
            signBinding.coinLayout.setVisibility(View.GONE)
        }
        // setCompoundDrawables draws with each drawable's own bounds, so every icon gets explicit
        // pixel bounds: 45x56 for medals and reminder, 45x45 for mission, 40x40 for the arrow.
        val skipMedal = signActivity.getResources().getDrawable(HeadlineDrawables
            .hdl_sign_item_medals, null)
        skipMedal?.setBounds(0, 0, 45, 56)
        val remaining = signActivity.getResources().getDrawable(HeadlineDrawables
            .hdl_sign_item_reminder, null)
        remaining?.setBounds(0, 0, 45, 56)
        val skipTask = signActivity.getResources().getDrawable(HeadlineDrawables
            .hdl_sign_item_mission, null)
        skipTask?.setBounds(0, 0, 45, 45)
        val arrow = signActivity.getResources().getDrawable(DrawableResources2.cu_ic_right_arrow, null)
        arrow?.setBounds(0, 0, 40, 40)
        // setCompoundDrawables takes absolute left and right slots, so the sides are swapped by
        // hand. In RTL the reversed arrow goes left and the icon right. In LTR the icon goes left
        // and the arrow right.
        val direction = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
        if (direction == View.LAYOUT_DIRECTION_RTL) {
            val skipStatistics = signActivity.getResources().getDrawable(
                DrawableResources2.cu_ic_right_arrow_reverse,
                null
            )
            skipStatistics?.setBounds(0, 0, 40, 40)

            signBinding.medalsEntry.setCompoundDrawables(skipStatistics, null, skipMedal, null)
            signBinding.reminderLabel.setCompoundDrawables(null, null, remaining, null)
            signBinding.missionEntry.setCompoundDrawables(skipStatistics, null, skipTask, null)
        } else {
            signBinding.medalsEntry.setCompoundDrawables(skipMedal, null, arrow, null)
            signBinding.reminderLabel.setCompoundDrawables(remaining, null, null, null)
            signBinding.missionEntry.setCompoundDrawables(skipTask, null, arrow, null)
        }
        RtlUtils.mirrorIfRtl(signBinding.prevMonthBtn)
        RtlUtils.mirrorIfRtl(signBinding.nextMonthBtn)

        // The fragment receives the month title and both navigation buttons before it is added, so
        // it can drive them from its own lifecycle.
        val calendarFragment = CalendarFragment()
        calendarFragment.titleView = signBinding.monthTitle
        val prevMonthBtn = signBinding.prevMonthBtn
        val nextMonthBtn = signBinding.nextMonthBtn
        calendarFragment.prevButton = prevMonthBtn
        calendarFragment.nextButton = nextMonthBtn
        val signFragmentManager = signActivity.supportFragmentManager
        val fragmentTransaction =
            signFragmentManager.beginTransaction()
        fragmentTransaction.add(HeadlineIds.calenderContainer, calendarFragment)
        // commitAllowingStateLoss lets the add go through even if the activity state has already
        // been saved, at the cost of the transaction not being restored.
        fragmentTransaction.commitAllowingStateLoss()

        // All three coin views share one listener type with index 0, so tapping the label, the
        // arrow or the count does the same thing.
        val iterator =
            listOf<View>(
                signBinding.coinLabel,
                signBinding.coinArrow,
                signBinding.coinCountText
            )
                .iterator()

        while (iterator.hasNext()) {
            iterator.next()
                .setOnClickListener(SignClickListener(signActivity, 0))
        }

        // Each entry gets its own listener index (1 for the action button, 2 for medals, 3 for
        // missions), which selects the action SignClickListener performs.
        signBinding.actionButton.setOnClickListener(SignClickListener(signActivity, 1))
        signBinding.medalsEntry.setOnClickListener(SignClickListener(signActivity, 2))
        signBinding.missionEntry.setOnClickListener(
            SignClickListener(
                signActivity,
                3
            )
        )
        // The switch and the checkbox share one action object and differ only by listener index.
        val signActivityAction = SignActivityAction(signActivity, 4)
        signBinding.remindSwitch.setOnClickListener(SignClickListener2(signActivityAction, 0))
        signBinding.remindCheckBox.setOnClickListener(SignClickListener2(signActivityAction, 1))
        // The role makes accessibility services announce the reminder control as a checkable
        // checkbox, whatever its actual view type.
        AccessibilityUtils.setRole(signBinding.remindCheckBox, CheckBox::class.java) { view, info ->
            HomepageHelpers.prepareCheckable(view, "<unused var>", info, "info", true)
            // Checked only when signStatus is exactly 1.
            info.isChecked = signActivity.viewModel.signStatus == 1
        }

        // Each LiveData is routed through a FunctionObserver to a SignActivityCallback with its
        // own index (0 for sign info, 1 for sign state, 2 for remind state). Being tied to the
        // activity lifecycle, these observers only deliver while the activity is at least started.
        viewModel.signInfo.observe(signActivity, FunctionObserver(2,
            { SignActivityCallback(signActivity, 0)(it) }))
        viewModel.signState.observe(signActivity, FunctionObserver(2,
            { SignActivityCallback(signActivity, 1)(it) }))
        viewModel.remindState.observe(signActivity, FunctionObserver(2,
            { SignActivityCallback(signActivity, 2)(it) }))

        // The time-zone coroutine always starts. The basic-model fetch needs every permission
        // MimeTypeUtils checks; without them pageIndex is reset to DEFAULT_STATE (0), which
        // updateSignSwitch renders as switched off.
        viewModel.launch(SignTimeZoneContinuation(viewModel, null))
        if (MimeTypeUtils.hasAllPermissions(this@SignActivity)) {
            viewModel.launch(FetchBasicModelCoroutine(viewModel, null))
        } else {
            viewModel.pageIndex = DEFAULT_STATE
        }
    }

    /**
     * The background follows pageIndex, not isOpen. With pageIndex 1 and isOpen true the switch
     * shows on and a toast appears. With pageIndex 1 and isOpen false it shows on with no toast.
     * Any other pageIndex shows off and ignores isOpen.
     */
    fun updateSignSwitch(isOpen: Boolean) {
        val whichSign = viewModel.pageIndex
        if (whichSign == 1) {
            binding.remindSwitch.setBackgroundResource(HeadlineDrawables
                .hdl_switch_on)
            if (!isOpen) {
                return
            }
            toast(StringResourceIds.str_sign_push)
        } else {
            binding.remindSwitch.setBackgroundResource(HeadlineDrawables
                .hdl_switch_off)
        }
    }

    /**
     * status gates the dialog and both analytics events. list, retail_price, continuous and
     * coin_checked refresh the page on every call. flag is only the reward shown in the coin
     * dialog.
     */
    fun showSignCoinOfTask(
        list: List<String>,
        continuous: Int,
        retail_price: Int,
        coin_checked: Int,
        flag: Int,
        status: Boolean,
        onConfirm: () -> Unit
    ) {
        if (status) {
            if (viewModel.miCoinOpen) {
                val checkedTodayTitle = getString(StringResourceIds.str_checked_today)
                val countText = "+$flag"
                val awardText = getString(StringResourceIds.str_here_is_your_award)
                val coinsLabel = getString(StringResourceIds.str_mi_coins)
                // start is taken before appending countText, so both spans cover only the count.
                // With flag 5 the text ends with the coins label followed by "+5", and only "+5"
                // is tinted and set to 16dp. EXCLUSIVE_EXCLUSIVE keeps later insertions at either
                // edge from picking up the styling.
                val spannable = SpannableStringBuilder().apply {
                    append(awardText)
                    append("\n")
                    append(coinsLabel)
                    val start = length
                    append(countText)
                    setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                this@SignActivity,
                                CommonUiColors.colorPrimary
                            )
                        ),
                        start,
                        length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        AbsoluteSizeSpan(16, true),
                        start,
                        length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // Coin mode shows the award dialog with only the confirm button. Its ok listener
                // hands onConfirm to ClickDispatcher with index 2.
                LoadingDialog2(this).showSpannableDialog(
                    spannable,
                    title = checkedTodayTitle,
                    showCancel = false,
                    cancelRes = StringResourceIds.str_cancel,
                    styleKey = "sign_coin",
                    okRes = StringResourceIds.str_got_it,
                    cancelListener = View.OnClickListener { DEFAULT_STATE },
                    okListener = ClickDispatcher(2, onConfirm)
                )
            } else {
                // Without coins the dialog prompts to check in instead, and its ok listener passes
                // onConfirm with index 1.
                val titleStr = getString(StringResourceIds.str_time_to_check_in)
                val claimRewardText = getString(StringResourceIds.str_claim_reward)
                LoadingDialog2(this).showDialog(
                    content = claimRewardText,
                    title = titleStr,
                    showCancel = false,
                    styleKey = "sign",
                    okRes = StringResourceIds.str_check_in_now,
                    okListener = ClickDispatcher(1, onConfirm)
                )
            }
            // The check-in event is sent with the continuous count every time status is true,
            // whichever dialog was shown.
            val checkinParams = EventParams(25)
            checkinParams.put(continuous, "sMod_typeuccessive_checkins")
            AnalyticsTracker.trackEvent(
                "Checkin",
                checkinParams.build()
            )
            val pageConfig = PageConfig(getCurrentPage(), getSourceLocationPage())
            // The click event is sent only when TrackEvents accepts this page config. It carries
            // page type, source location and open page plus fixed module and button names.
            if (TrackEvents.hasPageConfig(pageConfig)) {
                val eventParams = EventParams(25)
                eventParams.put(pageConfig.currentPage, "page_type")
                eventParams.put(pageConfig.sourceLocation, "source_location")
                eventParams.put(pageConfig.openPage, "open_page")
                eventParams.put("check-in", "module_name")
                eventParams.put("check-in", "button_name")
                AnalyticsTracker.addTipParams(
                    eventParams,
                    "1222.1.check-in.0.28166",
                    RegionLanguageMap.getRegionCode()
                )
                AnalyticsTracker.trackEvent("click", eventParams.build())
            }
        }
        // This runs even when status is false, so a call with status false only refreshes the task
        // view and the counters.
        binding.taskView.setTask(list, retail_price)
        binding.apply {
            consecutiveText.setVisibility(View.VISIBLE)
            // continuous both chooses the plural form and fills the placeholder; for example 3
            // picks the locale's form for 3 and shows 3 in it.
            val streakText = resources.getQuantityString(
                StringResources.str_consecutive_checkin,
                continuous,
                continuous
            )
            consecutiveText.setText(streakText)
            // The count is appended directly to the coins label with no separator, e.g. the label
            // followed by 12.
            coinCountText.setText(resources.getString(StringResourceIds.str_mi_coins) + coin_checked)
        }
    }

}
