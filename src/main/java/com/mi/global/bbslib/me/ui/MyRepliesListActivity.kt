/*
 * Shows the replies written by the user whose id arrives in the intent extra "key_user_id", and
 * closes at once when that id is empty. onCreate builds an empty-state view whose note text
 * carries a click span and an inline arrow drawable. It then wires refresh and list views,
 * attaches two observers to the view model and requests the first page. Paging state lives in the
 * view model as the cursor repliesAfter and the flag hasMoreReplies. Load-more reads both of them,
 * and onRefresh resets both before reloading from the start.
 */
package com.mi.global.bbslib.me.ui

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import androidx.activity.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.ReplyListAdapter
import com.chad.library.adapter.base2.listener.OnLoadMoreListener
import app.databinding.MyRepliesBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.commonbiz.extentions.applyRefreshColors
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.DrawableSpan
import com.mi.global.bbslib.commonbiz.utils.MyLinearLayoutManager
import com.mi.global.bbslib.commonbiz.viewmodel.DiscoverViewModel2
import com.mi.global.bbslib.commonui.CommonEmptyView
import com.mi.global.bbslib.commonui.ListDividerDecoration
import com.mi.global.bbslib.commonui.R
import com.mi.global.bbslib.postdetail.ui.FunctionObserver
import com.mi.global.bbslib.postdetail.view.LinkClickSpan

@Route(path = "/me/replies")
class MyRepliesListActivity : Hilt_MyRepliesListActivity(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Lazy, so the intent is read on first use; this is null when the extra is absent, which
     * onCreate treats like an empty id.
     */
    val pageIdLazy: String? by lazy {
        intent.getStringExtra("key_user_id")
    }

    val viewModel: DiscoverViewModel2 by viewModels()
    val binding: MyRepliesBinding by lazy { MyRepliesBinding.inflate(layoutInflater) }

    val adapter: ReplyListAdapter by lazy { ReplyListAdapter() }
    /**
     * Fires a request only when the view model holds a non-empty cursor and hasMoreReplies is
     * still true, so reaching the end of the list makes further scrolls a no-op.
     */
    private val loadMoreListener = OnLoadMoreListener {
        if (!TextUtils.isEmpty(viewModel.repliesAfter) && viewModel.hasMoreReplies) {
            val after = viewModel.repliesAfter
            viewModel.loadReplies(false, pageIdLazy as String, after)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter.loadMoreModule.setOnLoadMoreListener(loadMoreListener)
        val emptyView = CommonEmptyView(this)
        val bottomText = getString(R.string.str_no_comments)
        // The " [arrow]" placeholder text is later covered by an image span, so the arrow appears
        // right after the note.
        val emptyNote = getString(R.string.str_replies_before_5) + " [arrow]"
        // Two blank-line characters separate the message from the note, so the note starts at
        // bottomText.length + 2 within totalText.
        val totalText = "$bottomText\n\n$emptyNote"
        val span = SpannableString(totalText)

        val clickSpan =
            LinkClickSpan(this, false, { MyRepliesListLambda(this, 1)() })
        // The guard keeps setSpan from being called with a negative start if the note cannot be
        // found.
        var index = totalText.indexOf(emptyNote)
        var length = emptyNote.length
        if (index >= 0) {
            // The click span covers the whole note including the placeholder, so tapping the arrow
            // triggers the same action.
            span.setSpan(clickSpan, index, index + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        val arrowIcon = resources.getDrawable(R.mipmap.cu_ic_right_arrow_yellow, null)
        // getDrawable may return null, in which case no image span is added and the raw
        // placeholder text stays visible.
        arrowIcon?.let {
            // Gives the drawable an explicit size of 8 by 12 dp converted to pixels, which the
            // span uses when it draws it.
            arrowIcon.setBounds(
                0,
                0,
                CommonUtils.activityDpToPx(this, 8f),
                CommonUtils.activityDpToPx(this, 12f)
            )
            val imageSpan = DrawableSpan(DynamicDrawableSpan.ALIGN_BASELINE, arrowIcon)
            // Reuses index and length for the placeholder's own range inside totalText.
            index = totalText.indexOf("[arrow]")
            length = "[arrow]".length
            if (index >= 0) {
                // raw span flag 1, not one of the named Spanned constants
                span.setSpan(imageSpan, index, index + length, 1)
            }
        }
        emptyView.setImageAndText(R.drawable.cu_bg_no_threads, bottomText)
        emptyView.setTextClickable()
        adapter.setEmptyView(emptyView)
        with(binding) {
            headTitle.setLeftTitle(resources.getString(R.string.str_pd_myreplies))
            with(refreshView) {
                applyRefreshColors()
                setOnRefreshListener(this@MyRepliesListActivity)
            }
            with(recyclerView) {
                layoutManager = MyLinearLayoutManager()
                adapter = this@MyRepliesListActivity.adapter
                addItemDecoration(ListDividerDecoration(this@MyRepliesListActivity))
            }
        }
        setContentView(binding.root)
        // Observers are attached and loading starts only for a non-empty id; both LiveData streams
        // go through the same handler class with different selectors.
        if (!TextUtils.isEmpty(pageIdLazy)) {
            viewModel.loadUser(pageIdLazy!!)
            viewModel.stateData.observe(
                this,
                FunctionObserver(28, MyRepliesUiHandler(this, 0))
            )
            viewModel.discoverErrorData.observe(
                this,
                FunctionObserver(28, MyRepliesUiHandler(this, 1))
            )
            // The first page uses an empty cursor and isFirst = true.
            viewModel.loadReplies(isFirst = true, pageIdLazy!!, "")
        } else {
            finish()
        }
    }

    override fun onRefresh() {
        // Clearing the cursor and restoring hasMoreReplies lets load-more work again after the
        // previous list reached its end.
        viewModel.hasMoreReplies = true
        viewModel.repliesAfter = ""
        viewModel.loadReplies(false, pageIdLazy!!, "")
    }

}
