/*
 * Shows a sign-in calendar one month at a time and caches each fetched month under its yyyy-MM
 * text. The first view creation and every month change go through loadMonth, which either replays
 * the cached month or asks the shared sign view model to fetch it; fetched results return through
 * the signCalendarState observer. showMonthData stores the month and hands it to the calendar
 * view. For the current system month only, it also passes coins, streak and balances to a hosting
 * SignActivity. The month title and buttons are lateinit and must be set by the page before
 * onViewCreated.
 */
package com.mi.global.bbslib.headlines.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import app.headlines.ui.CalendarListener
import com.mi.global.bbslib.commonbiz.model.TaskFinishModel
import com.mi.global.bbslib.commonbiz.model.UserSignCalendarModel
import com.mi.global.bbslib.commonbiz.viewmodel.RepoLiveDataViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.PostActionViewModel
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.headlines.databinding.CalendarFragmentBinding
import com.mi.global.bbslib.headlines.view.SignCalendarView
import dagger.hilt.android.AndroidEntryPoint
import com.mi.global.bbslib.commonbiz.extentions.DateFormatUtils
import org.json.JSONException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 日历签到页面，仅包含日历
 */
@AndroidEntryPoint
class CalendarFragment : CalendarListener, Hilt_CalendarFragment() {

    /**
     * If these are unset when onViewCreated runs, the first access throws and is caught and
     * printed there, so button listeners and title are skipped while the current month still
     * loads.
     */
    lateinit var preMonthBtn: ImageView
    lateinit var nextMonthBtn: ImageView
    lateinit var dateNowText: CommonTextView

    /** The sign page's month title and month buttons, under the names the page sets them by. */
    var titleView: CommonTextView
        get() = dateNowText
        set(value) { dateNowText = value }
    var prevButton: ImageView
        get() = preMonthBtn
        set(value) { preMonthBtn = value }
    var nextButton: ImageView
        get() = nextMonthBtn
        set(value) { nextMonthBtn = value }

    private lateinit var viewBinding: CalendarFragmentBinding
    /**
     * Both view models come from activityViewModels, so their state is shared with the host
     * activity rather than owned by this fragment.
     */
    val calendarViewModel: PostActionViewModel by activityViewModels()
    private val signViewModel: RepoLiveDataViewModel by activityViewModels()

    // 缓存月份签到数据：key = "yyyy-MM"
    private val monthDataCache = hashMapOf<String, UserSignCalendarModel>()

    // 任务完成数据，用于展示升级弹窗
    var taskFinishData: TaskFinishModel.Data? = null

    /**
     * 父 Activity 控制是否展示升级弹窗
     */
    var canShowUpgrade = false

    lateinit var yearMonth: String

    /**
     * Cache keys and the current-month check use this one pattern, so a month yields the same key
     * in both places.
     */
    private val dateFormat by lazy {
        SimpleDateFormat("yyyy-MM", Locale.getDefault())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val headlinesFragmentCalendarBinding = CalendarFragmentBinding.inflate(inflater)
        viewBinding = headlinesFragmentCalendarBinding
        return headlinesFragmentCalendarBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            val viewBind = viewBinding
            val signedCalendarView = viewBind.signedCalendarView
            signedCalendarView.setOnMonthChangeListener(this)
            observeViewModels()
            val calendar = Calendar.getInstance()
            loadMonth(calendar)
            preMonthBtn.setOnClickListener {
                viewBind.signedCalendarView.signPreMonth()
            }
            // The next button starts hidden because the first month shown is the current one; the
            // calendar view gets the button reference here.
            signedCalendarView.setNextMonthBtn(nextMonthBtn)
            nextMonthBtn.setOnClickListener {
                viewBind.signedCalendarView.signNextMonth()
            }
            nextMonthBtn.visibility = View.GONE
            dateNowText.text = SignCalendarView.monthTitle(Calendar.getInstance())
            // The visible title comes from monthTitle while the content description comes from
            // DateFormatUtils, so their text can differ.
            dateNowText.contentDescription = DateFormatUtils.dateFormat.format(Calendar.getInstance().time)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 月份切换回调
    override fun onMonthChanged(view: View, calendar: Calendar) {
        loadMonth(calendar)
        dateNowText.text = SignCalendarView.monthTitle(calendar)
        dateNowText.contentDescription = DateFormatUtils.dateFormat.format(calendar.time)
    }

    /**
     * 首次加载或切换到新月份时调用
     */
    private fun loadMonth(calendar: Calendar) {
        yearMonth = dateFormat.format(calendar.time)
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from zero, so April (3) is sent to the fetch as 4.
        val month = calendar.get(Calendar.MONTH) + 1
        val cached = monthDataCache[yearMonth]
        if (cached == null) {
            // A miss only starts a request; the month is cached later, in showMonthData, once the
            // state observer receives it. A hit passes isCacheHit true so no animation replays.
            signViewModel.fetchSignCalendar(year, month)
        } else {
            showMonthData(yearMonth, cached, true)
        }
    }

    private fun observeViewModels() {
        signViewModel.signCalendarState.observe(viewLifecycleOwner) { resource ->
            if (!resource.isLoading && !resource.isError && resource.data != null) {
                // The month shows; a first check-in reports its task (CalendarFragmentCallback kind 0).
                resource.data?.let { signed ->
                    CalendarFragmentCallback(this, 0)(signed)
                }
            }
        }

        // The reported task's growth toast and level data (CalendarFragmentCallback kind 1).
        calendarViewModel.taskLiveData.observe(viewLifecycleOwner) { CalendarFragmentCallback(this, 1)(it) }
        calendarViewModel.taskFinishData.observe(viewLifecycleOwner) { data ->
            if (data == null) return@observe
            // showLevelUpgrade decides from the taskFinishData property and canShowUpgrade, not
            // from this observed value.
            if (data.isUpgrade) {
                showLevelUpgrade()
            }
        }
    }

    /**
     * 缓存并展示月份签到数据
     */
    fun showMonthData(
        yearMonth: String,
        signed: UserSignCalendarModel?,
        isCacheHit: Boolean
    ) {
        if (signed == null) return
        // Every shown month is stored, cache hits included, which rewrite the same entry.
        monthDataCache[yearMonth] = signed
        // Only JSONException is caught here; other exceptions from the view or the data reach the
        // caller.
        try {
            val signedData = signed.data
            viewBinding.signedCalendarView.setSignedData(signedData)

            val current = Calendar.getInstance()
            // The current month is read on every call, so a cached month stops counting as current
            // once the system month moves on.
            val currentYearMonth = dateFormat.format(current.time)

            // 仅当显示当前系统月时才更新 SignActivity
            if (currentYearMonth == yearMonth && signedData != null) {
                val consecutive = signedData.row_day
                val coinValues = coinsToStrings(signedData.coin)
                val weekCheck = signedData.row_seven_days

                // 是否首次签到
                val isFirstCheckIn = signedData.is_first_check_in
                // Example: is_first_check_in 1 from a fresh fetch animates, but the same data
                // replayed from the cache on returning to the month does not.
                val showAnim = (isFirstCheckIn == 1 && !isCacheHit) // 首次签到且非缓存命中

                val userMedalsBefore = signedData.user_coin
                val userMedalsAfter = signedData.numbers

                (activity as? SignActivity)?.showSignCoinOfTask(
                    coinValues, consecutive, weekCheck, userMedalsBefore, userMedalsAfter, showAnim
                ) { showLevelUpgrade() }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun showLevelUpgrade() {
        val result = taskFinishData
        // All three must hold: the property is set, the host allows upgrades and isUpgrade is
        // true. Otherwise nothing happens, as also when the host is not a SignActivity.
        if (result != null && canShowUpgrade && result.isUpgrade) {
            (activity as? SignActivity)?.showLevelUpgradeDialog(
                result
            )
        }
    }

    // 将7天金币数转为字符串 List
    private fun coinsToStrings(c: UserSignCalendarModel.Data.Coin): ArrayList<String> =
        arrayListOf(
            c.`1`.toString(),
            c.`2`.toString(),
            c.`3`.toString(),
            c.`4`.toString(),
            c.`5`.toString(),
            c.`6`.toString(),
            c.`7`.toString()
        )
}
