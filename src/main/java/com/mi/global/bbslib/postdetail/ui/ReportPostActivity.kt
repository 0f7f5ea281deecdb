/*
 * Lets the user pick a reason and then, from the title bar's next button, routes to a follow-up
 * screen. If isFrom is "user_setup", the list holds feedback texts plus a posts-reporting item;
 * otherwise it holds content report reasons. The next button stays disabled until itemListener
 * sees a selection. Follow-up screens are opened with REQUEST_CODE_REPORT, and any RESULT_OK
 * coming back finishes this activity.
 */
package com.mi.global.bbslib.postdetail.ui

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.commonbiz.model.ContentReason
import com.mi.global.bbslib.commonbiz.model.FeedBackModel
import com.mi.global.bbslib.commonui.R
import com.mi.global.bbslib.postdetail.adapter.ReportPostAdapter
import router.RouteNavigator
import app.binding.ReportPostBinding
import android.view.View
import com.mi.global.bbslib.commonui.StringResourceIds

@Route(path = "/post/newReport")
class ReportPostActivity : Hilt_ReportPostActivity() {
    companion object {
        const val FLAG_NONE = 0
    }

    @Autowired
    @JvmField
    var aid: Long? = 0

    @Autowired
    @JvmField
    var commentId: String? = ""

    @Autowired
    @JvmField
    var isFrom: String? = ""

    private val maxLength = 100
    val binding by lazy { ReportPostBinding.inflate(layoutInflater) }
    lateinit var adapter: ReportPostAdapter
    /**
     * Filled only in report mode. Its order matches the adapter's items, so a selected position
     * indexes it directly.
     */
    var reportReasons: List<ContentReason> = mutableListOf()
    /**
     * Request code for the follow-up screens. onActivityResult does not compare it and finishes on
     * any RESULT_OK.
     */
    val REQUEST_CODE_REPORT = 1001

    /**
     * Enables the next button when the adapter reports a selection. The value passed in is cast to
     * Int.
     */
    private val itemListener: (Any?) -> Any? = {
        it as Int
        binding.pageTitleBar.rightSubmitButton.isEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        RouteNavigator.getInstance().inject(this)
        val items = arrayListOf<FeedBackModel>()
        // Feedback mode turns each feedBackTexts string into an item of type 0. One item with a
        // title, content and type 1 is appended last.
        if ("user_setup" == isFrom) {
            for (str in resources.getStringArray(R.array.feedBackTexts)) {
                items.add(FeedBackModel(str, "", 0))
            }
            items.add(
                FeedBackModel(
                    getString(R.string.str_posts_reporting_title),
                    getString(R.string.str_posts_reporting_content),
                    1
                )
            )
        } else {
            // Report mode resolves each reason's label from its string resource, keeping list
            // order.
            reportReasons = ContentReason.getReportReasons()
            for (str in reportReasons.mapTo(mutableListOf()) {
                getString(it.labelRes)
            }) {
                items.add(FeedBackModel(str, "", 0))
            }
        }
        adapter = ReportPostAdapter(this, items, itemListener)

        with(binding) {
            pageTitleBar.setSubmitButton(R.string.str_next, listener = View.OnClickListener {
                val activity = this@ReportPostActivity
                // Stays empty if no reason is selected.
                var reason = ""
                val fromUserSetup = "user_setup" == activity.isFrom
                val requestCode = activity.REQUEST_CODE_REPORT
                if (fromUserSetup) {
                    val adapter = activity.adapter
                    val selectedIndex = adapter.selectedPosition
                    // With nothing selected the title becomes empty. An empty title never matches
                    // the reporting title, so the feedback route is taken.
                    if ((if (selectedIndex < 0) "" else adapter.items[selectedIndex].title) ==
                        activity.getString(StringResourceIds.str_posts_reporting_title)
                    ) {
                        // Opens the introduction page without a request code, so its result does
                        // not finish this activity.
                        activity
                            .buildPostcard("/me/feedbackIntroduce")
                            .navigation()
                    } else {
                        val postcard = activity.buildPostcard("/me/feedback")
                        val currentAdapter = activity.adapter
                        val currentIndex = currentAdapter.selectedPosition
                        // Sends the selected title as the reason, or the empty string when nothing
                        // is selected.
                        postcard
                            .withString(
                                "reason",
                                if (currentIndex >= 0) currentAdapter.items[currentIndex].title else reason
                            )
                            .navigation(activity, requestCode)
                    }
                } else {
                    val adapter = activity.adapter
                    val selectedIndex = adapter.selectedPosition
                    val realCode: Int
                    // The bounds check keeps a position outside reportReasons from indexing it.
                    // For example, position 3 with three reasons sends reason "" and code 0.
                    if (selectedIndex >= 0 && selectedIndex < activity.reportReasons.size) {
                        reason = activity.getString(activity.reportReasons[selectedIndex].labelRes)
                        realCode = activity.reportReasons[selectedIndex].code
                    } else {
                        realCode = 0
                    }
                    activity
                        .buildPostcard("/post/feedBack")
                        .withString("actionType", "REPORT")
                        .withString("reason", reason)
                        .withInt("reasonCode", realCode)
                        .withLong("aid", activity.aid ?: 0L)
                        .withString("commentId", activity.commentId)
                        .navigation(activity, requestCode)
                }
            })
            // Starts disabled, and itemListener enables it after a selection.
            pageTitleBar.rightSubmitButton.isEnabled = false

            val manager = LinearLayoutManager(this@ReportPostActivity)
            recyclerView.layoutManager = manager
            recyclerView.adapter = adapter

            // Highlight the first character of the hint text
            val contentReasons = contentTextView.text.toString()
            val feedText = SpannableString(contentReasons)
            // The span covers index 0 up to 1. EXCLUSIVE_EXCLUSIVE keeps text inserted at either
            // edge from taking the color.
            feedText.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        this@ReportPostActivity,
                        R.color.cuStrongTipText
                    )
                ), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            contentTextView.text = feedText
        }
    }

    /**
     * Re-reads aid and commentId from the intent, then names the page. A non-blank commentId wins,
     * so commentId "9" with aid 5 gives report_comment. Aid 5 alone gives report_post, and neither
     * gives an empty name.
     */
    override fun initCurrentPage(): String {
        aid = intent.getLongExtra("aid", 0)
        commentId = intent.getStringExtra("commentId")
        if (!commentId.isNullOrBlank()) {
            return "report_comment"
        }
        val aid = this.aid
        if (aid != null && aid > 0) {
            return "report_post"
        }
        return ""
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any request that returns RESULT_OK closes this page, whatever its request code. A
        // cancelled result keeps the page open.
        if (resultCode == RESULT_OK) {
            finish()
        }
    }
}
