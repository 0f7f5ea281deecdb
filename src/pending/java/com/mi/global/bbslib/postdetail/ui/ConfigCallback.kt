package com.mi.global.bbslib.postdetail.ui

import com.idanatz.oneadapter.external.modules.ItemModuleConfigDsl
import com.idanatz.oneadapter.external.modules.PagingModuleConfigDsl
import com.idanatz.oneadapter.internal.holders.ViewBinder
import com.mi.global.bbslib.commonbiz.model.ProposalCreateResult
import com.mi.global.bbslib.commonui.LayoutResources
import org.json.JSONObject
import router.RouteNavigator

/**
 * A single callable serves every layout, padding, paging and parsing hook, chosen by caseIndex;
 * arg must have the type that case casts to, or the cast throws.
 */
class ConfigCallback(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (caseIndex) {
        0 -> ProposalDetailActivity.OnePicPostItem.configureLayout(arg as ItemModuleConfigDsl)
        1 -> ProposalDetailActivity.UnSupportedItem.configureLayout(arg as ItemModuleConfigDsl)
        2 -> AbsCommentsActivity.CommentEmptyItem.configLayout(arg as ItemModuleConfigDsl)
        3 -> AbsCommentsActivity.CommentEmptyItem.applyRootPadding(arg as ViewBinder)
        4 -> AbsCommentsActivity.CommentNoPicItem.configLayout(arg as ItemModuleConfigDsl)
        5 -> AbsCommentsActivity.CommentNoPicItem.applyRootPadding(arg as ViewBinder)
        6 -> AbsCommentsActivity.CommentPicsItem.configLayout(arg as ItemModuleConfigDsl)
        7 -> AbsCommentsActivity.CommentPicsItem.applyRootPadding(arg as ViewBinder)
        8 -> HelpPostOperaDialogItem.configureLayout(arg as ItemModuleConfigDsl)
        9 -> ProposalDetailActivity.HeaderItem.configureLayout(arg as ItemModuleConfigDsl)
        10 -> ProposalDetailActivity.HeaderItem.setupTitleView(arg as ViewBinder)
        11 -> {
            val dsl = arg as PagingModuleConfigDsl
            dsl.layoutResource = LayoutResources.cu_global_load_more_view
            dsl.visibleThreshold = 0
            Unit
        }
        12 -> ProposalDetailActivity.PicsPostItem.configureLayout(arg as ItemModuleConfigDsl)
        13 -> ProposalDetailActivity.PicsPostItem.setupPadding(arg as ViewBinder)
        14 -> ProposalDetailActivity.ProposalContentItem.configureLayout(arg as ItemModuleConfigDsl)
        15 -> ProposalDetailActivity.RelatePostMoreItem.configureLayout(arg as ItemModuleConfigDsl)
        16 -> ProposalDetailActivity.RelatePostMoreItem.setupPadding(arg as ViewBinder)
        17 -> ProposalDetailActivity.ShortTxtPostItem.configureLayout(arg as ItemModuleConfigDsl)
        18 -> ProposalDetailActivity.ShortTxtPostItem.setupPadding(arg as ViewBinder)
        19 -> ProposalDetailActivity.VideoPostItem.configureLayout(arg as ItemModuleConfigDsl)
        20 -> ProposalDetailActivity.VideoPostItem.setupPadding(arg as ViewBinder)
        21 -> {
            val result = arg as ProposalCreateResult?
            if (result != null && result.code == 0) {
                val data = result.data
                if (data != null) {
                    RouteNavigator.getInstance()
                    // The main page is opened with the proposal center action and the new proposal
                    // id.
                    val postcard = RouteNavigator.build("/app/mainPage")
                        .withAction("route.proposal.center")
                        .withLong("proposal_id", data.proposal_id)
                        .addFlags(32768)
                    postcard.navigation()
                }
            }
            Unit
        }
        else -> {
            // Every index above 21 lands here and returns a Boolean telling whether the delta text
            // has content.
            val s = arg as String?
            var hasContent = false
            // Content is a delta document whose "ops" inserts are joined to get the text
            val noOps = try {
                (s == null || s.length == 0) or !JSONObject(s).has("ops")
            } catch (e: Exception) {
                // Unparsable JSON counts the same as a null, empty or ops-less string: no content.
                true
            }
            if (!noOps) {
                val jsonArray = JSONObject(s).getJSONArray("ops")
                val buffer = StringBuffer()
                val length = jsonArray.length()
                for (i in 0 until length) {
                    // Each op must carry a string "insert"; a missing key throws here, since only
                    // the check above is guarded.
                    buffer.append(jsonArray.getJSONObject(i).getString("insert"))
                }
                // The joined text is trimmed before comparing, so ops joining to only whitespace,
                // such as [{"insert":"\n"}], compare as empty.
                if (buffer.length == 0 || buffer.trim() != "\n".trim().toString()) {
                    hasContent = true
                }
            }
            hasContent
        }
    }
}
