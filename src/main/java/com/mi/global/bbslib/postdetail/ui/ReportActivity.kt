/*
 * Shows report reasons for a comment, post, user or activity named by route extras, and lets the
 * user submit one from the title bar. onCreate injects the extras first, because both the report
 * type and the reason list depend on them. It then builds the list, disables submit, and observes
 * the common view model's report result and error. onReportResult closes the loading dialog and
 * shows a success or failure dialog.
 */
package com.mi.global.bbslib.postdetail.ui

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.commonui.LoadingDialog2
import com.mi.global.bbslib.commonui.R
import com.mi.global.bbslib.me.ui.ObserverAdapter
import router.RouteNavigator
import app.binding.ReportBinding

@Route(path = "/post/report")
class ReportActivity : Hilt_ReportActivity() {
    companion object {
        const val FLAG_NONE = 0
    }

    @Autowired
    @JvmField
    var aid = 0L

    @Autowired
    @JvmField
    var commentId: String? = ""

    @Autowired
    @JvmField
    var userId: String? = ""

    @Autowired
    @JvmField
    var activityId = 0L

    private val dialog by lazy { LoadingDialog2(this) }
    val binding by lazy { ReportBinding.inflate(layoutInflater) }
    lateinit var adapter: ReportReasonAdapter
    /**
     * Stays 0 until onCreate sets it. The branches there are checked in order, so an earlier match
     * wins: with commentId "7" and aid 12 both set, the report counts as a comment (2).
     */
    var reportType = 0

    private val reportListener = ReportModelCallback(this, 2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must run before the type is chosen below, since the extras it fills decide the branch.
        RouteNavigator.getInstance().inject(this)
        // 2 = comment, 1 = post, 3 = user, 4 = activity
        val reasons = if (!TextUtils.isEmpty(commentId)) {
            reportType = 2
            resources.getStringArray(R.array.reportTexts)
        } else if (aid > 0) {
            reportType = 1
            resources.getStringArray(R.array.reportTexts)
        } else if (!TextUtils.isEmpty(userId)) {
            reportType = 3
            // Only user reports use the user reason list. The other branches, the fallback
            // included, all share reportTexts.
            resources.getStringArray(R.array.reportUserTexts)
        } else if (activityId > 0) {
            reportType = 4
            resources.getStringArray(R.array.reportTexts)
        } else {
            // With no usable extra, the page falls back to a post report.
            reportType = 1
            resources.getStringArray(R.array.reportTexts)
        }
        val items = arrayListOf<String>()
        for (str in reasons) {
            items.add(str)
        }
        adapter = ReportReasonAdapter(items, reportListener)
        with(binding) {
            pageTitleBar.setSubmitButton(R.string.str_submit, listener = ReportClickListener(this@ReportActivity, 0))
            // Submit starts disabled when the page opens.
            pageTitleBar.rightSubmitButton.isEnabled = false

            val manager = LinearLayoutManager(this@ReportActivity)
            recyclerView.layoutManager = manager
            recyclerView.adapter = adapter
        }

        commonViewModel.reportResult.observe(this, ObserverAdapter(26, ReportModelCallback(this, 0)))
        commonViewModel.reportError.observe(this, ObserverAdapter(26, ReportModelCallback(this, 1)))
    }

    override fun initCurrentPage(): String {
        return "report"
    }

    /**
     * Any result other than 0 counts as a failure, so -1 and 1 both show the fail dialog. The
     * loading dialog is hidden first so it does not stay under the result dialog. Each done button
     * gets its own tag and ReportClickListener index.
     */
    fun onReportResult(result: Int) {
        hideLoadingDialog()
        if (result == 0) {
            dialog.showDialog(
                getString(R.string.str_report_success_content),
                getString(R.string.str_report_success_title),
                false,
                positiveTextRes = R.string.str_txt_done,
                tag = "submitSuccess",
                onPositiveClick = ReportClickListener(this, 1)
            )
        } else {
            dialog.showDialog(
                getString(R.string.str_report_fail_content),
                getString(R.string.str_report_fail_title),
                false,
                positiveTextRes = R.string.str_txt_done,
                tag = "submitFail",
                onPositiveClick = ReportClickListener(this, 2)
            )
        }
    }
}
