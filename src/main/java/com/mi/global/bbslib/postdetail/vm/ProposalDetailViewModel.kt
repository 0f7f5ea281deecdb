/*
 * Builds the one mixed row list of a proposal page and publishes it through itemsLiveData.
 * loadProposalDetail resets the list to the proposal content row, a titled header and a marker
 * header, then loads the proposal info and, once that finishes, the first related-post page, whose
 * rows go just before the marker header. A MoreModel row is added or dropped depending on whether
 * related posts remain. Comment loads drop earlier comment rows and append a page at the end, each
 * list keeping its own next-page cursor.
 */
package com.mi.global.bbslib.postdetail.vm

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.HeaderModel
import com.mi.global.bbslib.commonbiz.model.ListContentEmptyModel
import com.mi.global.bbslib.commonbiz.model.MoreModel
import com.mi.global.bbslib.commonbiz.model.NewMultiPicsModel
import com.mi.global.bbslib.commonbiz.model.NewNoPicsModel
import com.mi.global.bbslib.commonbiz.model.NewOnePicModel
import com.mi.global.bbslib.commonbiz.model.NewUnSupportedModel
import com.mi.global.bbslib.commonbiz.model.NewVideosModel
import com.mi.global.bbslib.commonbiz.model.NoPicCommentModel
import com.mi.global.bbslib.commonbiz.model.PicsCommentModel
import com.mi.global.bbslib.commonbiz.model.ProposalContentModel
import com.mi.global.bbslib.commonbiz.model.ProposalInfoModel
import com.mi.global.bbslib.commonbiz.model.ProposalRelatePosts
import com.mi.global.bbslib.commonbiz.network.repos.PostRepository
import com.mi.global.bbslib.commonbiz.network.repos.RequestBodyBuilder
import com.mi.global.bbslib.commonbiz.viewmodel.BaseViewModel2
import com.mi.global.bbslib.commonui.StringResourceIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ProposalDetailViewModel(val app: Application, val repo: RequestBodyBuilder, val commentRepository: PostRepository) :
    BaseViewModel2(app) {

    /**
     * Every publish sets this same list object on itemsLiveData, so the rows observers hold change
     * in place when later loads add or remove items.
     */
    val itemList by lazy { mutableListOf<Any>() }
    val itemsLiveData = MutableLiveData<MutableList<Any>>()

    /**
     * Counts every related record loaded so far; appendRelatePosts compares its size with the
     * server total to decide on the More row.
     */
    private val recordList by lazy { mutableListOf<DiscoverListModel.Data.Record>() }
    private val headerModel by lazy { HeaderModel(0, "") }
    /**
     * Index of the marker header: new related posts are inserted there, which keeps them above it
     * and above any comments.
     */
    private val recordOffsetProvider  = { itemList.indexOf(headerModel) }
    /**
     * Index of the More row, or -1 when it is not in the list; only used as a presence check.
     */
    private val totalProvider  = { itemList.indexOf(moreModel) }

    private val moreModel by lazy { MoreModel() }
    private var relatePostsAfter: String? = ""
    private var commentAfter = ""

    val proposalInfo = MutableLiveData<ProposalInfoModel>()
    private val proposalContent by lazy { ProposalContentModel() }
    /**
     * Always page 1, so moving through pages depends on the after cursors alone.
     */
    private val pageIndexProvider = { 1 }

    /**
     * A null model or null data returns before the cursor or the rows change. An empty page adds
     * one ListContentEmptyModel row; otherwise each comment becomes a picture row when it has
     * images and a plain row when it does not.
     */
    private fun appendComments(commentListModel: CommentListModel?) {
        commentListModel ?: return
        commentListModel.data ?: return
        commentAfter = commentListModel.data!!.after
        if(commentListModel.data?.list.isNullOrEmpty()){
            itemList.add(ListContentEmptyModel(0, "Empty Comment", 0))
        }else{
            commentListModel.data!!.list.forEach {
                itemList.add(if(!it.comment_image.isNullOrEmpty()) PicsCommentModel(it) else NoPicCommentModel(it))
            }
        }
    }

    private fun appendRelatePosts(proposalRelatePosts: ProposalRelatePosts?) {
        proposalRelatePosts ?: return
        proposalRelatePosts.data ?: return
        relatePostsAfter = proposalRelatePosts.data!!.after
        // After a refresh the list is [content, title header, marker], so the offset is 2; three
        // records land at 2, 3 and 4 and the marker moves to 5.
        var recordOffset = recordOffsetProvider.invoke()
        proposalRelatePosts.data!!.records?.let { records ->
            recordList.addAll(records)
            records.forEach {
                // The first matching case wins: an announce type outside allowedAnnounceTypes is
                // always unsupported, then video, then a PC rich text chooses by cover, then the
                // image count chooses.
                itemList.add(recordOffset, when {
                    !allowedAnnounceTypes.contains(it.announce_type) -> NewUnSupportedModel(it)
                    !it.video_info.isNullOrEmpty() -> NewVideosModel(it)
                    it.isPCRichText -> if (TextUtils.isEmpty(it.cover)) NewNoPicsModel(it) else NewOnePicModel(it)
                    !it.img_info.isNullOrEmpty() -> if(it.img_info.size == 1) NewOnePicModel(it) else NewMultiPicsModel(it)
                    else -> NewNoPicsModel(it)
                })
                recordOffset++
            }
        }

        var total = totalProvider.invoke()
        // Example: total 25, 20 loaded, cursor present keeps More; once 25 are loaded or the
        // cursor is empty it is removed.
        if (-1 != total) { //显示More model
            if (proposalRelatePosts.data!!.total <= recordList.size || proposalRelatePosts.data!!.after.isNullOrEmpty()) {
                itemList.remove(moreModel)
            }
        } else { //需要补充more model
            // The More row is appended at the end of the list, not at the marker.
            if (proposalRelatePosts.data!!.total > recordList.size && !proposalRelatePosts.data!!.after.isNullOrEmpty()) {
                itemList.add(moreModel)
            }
        }
    }

    /**
     * Declared on CoroutineScope so both launches are children of the coroutineScope in
     * loadProposalDetail, which waits for both.
     */
    private fun CoroutineScope.refreshPostDetail(
        proposal_id: String,
    ) {
        relatePostsAfter = ""
        commentAfter = ""

        itemList.clear()
        itemList.add(proposalContent)
        itemList.add(HeaderModel(0, app.getString(StringResourceIds.str_proposal_detail_rlposts_title)))
        itemList.add(headerModel)

        // Shows the empty skeleton rows before any network result arrives.
        itemsLiveData.value = itemList

        // The returned job is handed to the related-posts task so that task waits for it.
        val job = launch {
            loadProposalInfoTask(proposal_id)
        }
        launch {
            loadProposalRelatePostsTask(proposal_id, job)
        }
    }

    /**
     * Fills the proposalContent object already in itemList rather than adding a row; the list is
     * published again once the related posts are in.
     */
    private suspend fun loadProposalInfoTask(proposal_id: String) {
        val model = repo.getProposalInfo(proposal_id)
        proposalContent.data = model.data
        proposalInfo.value = model
    }

    // Related posts are requested once the proposal info job has finished.
    private suspend fun loadProposalRelatePostsTask(proposal_id: String, job: Job) {
        job.join()
        val posts = repo.getProposalRelatePosts(pageIndexProvider.invoke(), relatePostsAfter!!, proposal_id)
        appendRelatePosts(posts)
        itemsLiveData.value = itemList
    }

    fun loadProposalDetail(proposal_id: String) = request {
        coroutineScope {
            refreshPostDetail(proposal_id)
        }
    }

    fun loadMoreRelatePosts(proposal_id: String) = request {
        // The 500 ms delay runs before the request, so a load-more call returns rows no sooner
        // than that.
        val pageIndex = pageIndexProvider.invoke()
        delay(500L)
        val posts = repo.getProposalRelatePosts(pageIndex, relatePostsAfter!!, proposal_id)
        appendRelatePosts(posts)
        itemsLiveData.value = itemList
    }

    fun loadComments(proposal_id: Long) = request {
        // Clearing the cursor and passing an empty one makes this always fetch the first comment
        // page.
        commentAfter = ""
        // Drop the comments of the previous load before appending the new page.
        itemList.removeAll { it is PicsCommentModel || it is NoPicCommentModel || it is ListContentEmptyModel }
        val model = commentRepository.getProposalComments(proposal_id, "")
        appendComments(model)
        itemsLiveData.value = itemList
    }

    fun loadProposalInfo(proposal_id: String) = request {
        loadProposalInfoTask(proposal_id)
    }

    fun updateProposalStatus(proposal_id: Long, status: Int) = request {
        val result = repo.updateProposalStatus(proposal_id, status)
        // Observers compare against the initial -1 below, which means no update has reported yet.
        resultCode.value = result.code
    }

    fun sendProposalRequest(proposal_id: String) = request {
        repo.sendProposalRequest(proposal_id)
    }

    val resultCode = MutableLiveData<Int>(-1)

    /** Runs block in the view model's scope; a failure is handled as BaseViewModel2.launch does. */
    private fun request(block: suspend CoroutineScope.() -> Unit): Job = launch { coroutineScope { block() } }

    /** The page's rows (proposal, related posts, comments) as the screen hands them to its adapter. */
    val items: MutableList<Any> get() = itemList

    /** Drops the row the page removed (a deleted comment), so the list stays in step with the adapter. */
    fun removeItem(i: Int) {
        itemList.removeAt(i)
    }

    /** The screen observes the related posts, the comments and a next comment page apart; all of them
     * change the one row list, published through itemsLiveData. */
    val relatePostList: MutableLiveData<MutableList<Any>> get() = itemsLiveData
    val commentList: MutableLiveData<MutableList<Any>> get() = itemsLiveData
    val moreCommentList: MutableLiveData<MutableList<Any>> get() = itemsLiveData

    /** The comments from their first page again (after a comment or a block changed them). */
    fun refreshComments(proposal_id: Long) = loadComments(proposal_id)

    /** The first comment page under the related posts, when the page opens (guess: the opening load of
     * the rows that loadProposalDetail does not load). */
    fun loadRelatePosts(proposal_id: String) = loadComments(proposal_id.toLong())

    /** The next comment page, after the cursor of the last one, appended to the rows. */
    fun loadMoreComments(proposal_id: String) = request {
        // Unlike loadComments, earlier comment rows stay; the page is appended after them using
        // the cursor left by the last comment load.
        val model = commentRepository.getProposalComments(proposal_id.toLong(), commentAfter)
        appendComments(model)
        itemsLiveData.value = itemList
    }

    val retryCount = 3
    /**
     * Records whose announce_type is not in this list are shown as NewUnSupportedModel.
     */
    private val allowedAnnounceTypes = listOf(1, 2, 4, 6, 7)
    private val defaultStatus = 1

}
