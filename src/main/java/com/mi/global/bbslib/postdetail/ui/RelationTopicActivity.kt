/*
 * Lets the user pick topics, starting from those passed in the "selectTopics" extra, and returns
 * the choice to the caller. The selection lives in the adapter's selectedTopics and is copied into
 * the view model's shareData on confirm. The confirm button is shown only while at least one topic
 * is selected, through selectListener. The view model's resultData and emptyData decide whether
 * the confirm bar or the cancel bar shows. onCreate ends by launching LoadEventData with the
 * renovationEventId extra.
 */
package com.mi.global.bbslib.postdetail.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.commonbiz.model.TopicSearchResultModel
import com.mi.global.bbslib.commonbiz.viewmodel.LoadEventData
import com.mi.global.bbslib.commonbiz.viewmodel.TopicSearchViewModel
import com.mi.global.bbslib.commonui.CommonSearchEditText
import com.mi.global.bbslib.commonui.CommonTitleBar
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.adapter.TopicSelectAdapter
import app.binding.SearchTopicBinding

@Route(path = "/post/relationTopic")
class RelationTopicActivity : Hilt_RelationTopicActivity() {

    companion object {
        const val TAG = "RelationTopicActivity"
    }

    private val bindingLazy = lazy {
        SearchTopicBinding.inflate(layoutInflater)
    }

    private val adapter: TopicSelectAdapter by lazy {
        TopicSelectAdapter()
    }

    val binding get() = bindingLazy.value

    val viewModel: TopicSearchViewModel by viewModels()

    /**
     * Set as the adapter's topicListener; an empty selection hides the confirm button again.
     */
    private val selectListener: (List<TopicSearchResultModel.Data.Record>) -> Unit = { selected ->
        (binding.confirmSearchBar.titleBar as CommonTitleBar).setSubmitButtonVisible(selected.isNotEmpty())
    }

    /**
     * 0 when the extra is missing; it goes to both TopicGuideData and LoadEventData.
     */
    private var renovationEventId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)

        renovationEventId = intent.getIntExtra("renovationEventId", 0)
        // A passed list replaces any shareData the view model already holds; when the extra is
        // absent, an earlier shareData value is kept and used below.
        val selectList = intent.getParcelableArrayListExtra<TopicSearchResultModel.Data.Record>("selectTopics")
        if (selectList != null){
            viewModel.shareData.value = selectList
        }

        if (!viewModel.shareData.value.isNullOrEmpty()){
            // Cleared first so the adapter's selection matches shareData exactly.
            adapter.selectedTopics.run {
                clear()
                addAll(viewModel.shareData.value!!)
            }
        }

        adapter.topicListener = selectListener

        // Starts with the confirm bar visible and the cancel bar hidden until results arrive.
        setEmptyState(false)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        (binding.confirmSearchBar.rootView as ConstraintLayout).setPadding(0, 0, 0, 0)
        (binding.confirmSearchBar.confirmSearchEditText as CommonSearchEditText).run {
            visibility = View.GONE
            setOnEditClickListener {
                viewModel.guideData.value = TopicGuideData(renovationEventId)
                finish()
            }
        }
        (binding.confirmSearchBar.titleBar as CommonTitleBar).run {
            setSubmitButtonVisible(false)
            setSubmitButton(StringResourceIds.str_dialog_confirm_btn_text) {
                // Both values are new ArrayList copies, so later changes to the adapter's list do
                // not alter what was shared or returned.
                viewModel.shareData.value = ArrayList(adapter.selectedTopics)
                // The publish screen reads the chosen topics from its result (request 1001).
                setResult(RESULT_OK, Intent().putParcelableArrayListExtra("data", ArrayList(adapter.selectedTopics)))
                finish()
            }
        }

        viewModel.resultData.observe(this) {
            adapter.updateTopics(it)
            // An empty result list swaps the confirm bar for the cancel bar.
            setEmptyState(it.isEmpty())
        }
        viewModel.emptyData.observe(this) {
            setEmptyState(it)
        }

        viewModel.launch { LoadEventData(viewModel, renovationEventId) }
    }

    /**
     * Exactly one of the two bars is visible: true shows the cancel bar, false shows the confirm
     * bar.
     */
    fun setEmptyState(isEmpty: Boolean) {
        (binding.confirmSearchBar.rootView as ConstraintLayout).visibility =
            if (!isEmpty) View.VISIBLE else View.GONE
        (binding.cancelSearchBar.rootView as ConstraintLayout).visibility =
            if (isEmpty) View.VISIBLE else View.GONE
    }
}
