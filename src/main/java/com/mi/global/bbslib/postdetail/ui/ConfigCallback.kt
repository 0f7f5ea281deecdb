/*
 * A single function object whose caseIndex picks one of many list-adapter setup steps. Most cases
 * set an item module's layout, some pad a bound row's root view, one styles the comment title row,
 * one configures the load-more paging module, and one navigates after a proposal is created. Any
 * unlisted index treats the argument as editor content and returns whether it holds text. The
 * argument is cast unchecked in each case, so the caller must pair each index with the matching
 * object, or a ClassCastException is thrown.
 */
package com.mi.global.bbslib.postdetail.ui

import android.content.Intent
import com.idanatz.oneadapter.external.modules.ItemModuleConfigDsl
import com.idanatz.oneadapter.external.modules.PagingModuleConfigDsl
import com.idanatz.oneadapter.internal.holders.ViewBinder
import com.mi.global.bbslib.commonbiz.model.ProposalCreateResult
import com.mi.global.bbslib.commonui.LayoutResources
import org.json.JSONObject
import router.RouteNavigator
import app.res3.LayoutIds
import app.res3.ViewIds
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.bbslib.commonbiz.extentions.dp
import com.mi.global.bbslib.commonui.CommonTextView

class ConfigCallback(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (caseIndex) {
        0 -> (arg as ItemModuleConfigDsl).setLayoutResource(LayoutIds.pd_discover_list_item_one_pic)
        1 -> (arg as ItemModuleConfigDsl).setLayoutResource(LayoutIds.pd_discover_list_item_unsupport)
        2 -> (arg as ItemModuleConfigDsl).setLayoutResource(LayoutIds.pd_comment_empty)
        // These are raw pixels (20 px per side), unlike cases 13, 16, 18 and 20, which convert dp
        // values through the dp extension.
        3 -> (arg as ViewBinder).rootView.setPadding(20, 0, 20, 0)
        4 -> (arg as ItemModuleConfigDsl).setLayoutResource(LayoutIds.pd_comment_list_item_no_pics)
        // 50 raw pixels per side, not dp, so the visible inset changes with screen density; case 7
        // does the same.
        5 -> (arg as ViewBinder).rootView.setPadding(50, 0, 50, 0)
        6 -> (arg as ItemModuleConfigDsl).setLayoutResource(LayoutIds.pd_comment_list_item_with_pics)
        7 -> (arg as ViewBinder).rootView.setPadding(50, 0, 50, 0)
        8 -> HelpPostOperaDialogItem.configureLayout(arg as ItemModuleConfigDsl)
        9 -> (arg as ItemModuleConfigDsl).setLayoutResource(LayoutResources.pd_comment_title_layout)
        // Runs when the title row's view is created, and adjusts margins and text size in code
        // rather than in the layout.
        10 -> setupTitleView(arg as ViewBinder)
        11 -> {
            val dsl = arg as PagingModuleConfigDsl
            dsl.layoutResource = LayoutResources.cu_global_load_more_view
            dsl.visibleThreshold = 0
            // Unit is returned explicitly because a property assignment is not an expression and
            // cannot end a when branch that yields a value.
            Unit
        }
        12 -> (arg as ItemModuleConfigDsl).setLayoutResource(LayoutIds.pd_discover_list_item_multi_pics)
        13 -> (arg as ViewBinder).rootView.setPadding(1.0f.dp, 0, 1.0f.dp, 0)
        14 -> (arg as ItemModuleConfigDsl).setLayoutResource(LayoutIds.pd_proposalcontent_layout)
        15 -> (arg as ItemModuleConfigDsl).setLayoutResource(LayoutResources.common_list_morebar)
        16 -> (arg as ViewBinder).rootView.setPadding(15f.dp, 0, 15f.dp, 0)
        17 -> (arg as ItemModuleConfigDsl).setLayoutResource(LayoutIds.pd_discover_list_item_no_pic)
        18 -> (arg as ViewBinder).rootView.setPadding(1.0f.dp, 0, 1.0f.dp, 0)
        19 -> (arg as ItemModuleConfigDsl).setLayoutResource(LayoutIds.pd_discover_list_item_video)
        20 -> (arg as ViewBinder).rootView.setPadding(1.0f.dp, 0, 1.0f.dp, 0)
        21 -> {
            // Navigation happens only for a non-null result with code 0 and non-null data; any
            // other result does nothing and returns Unit.
            val result = arg as ProposalCreateResult?
            if (result != null && result.code == 0) {
                val data = result.data
                if (data != null) {
                    RouteNavigator.getInstance()
                    // Opens the main page with the proposal-center action and the new proposal id,
                    // and adds FLAG_ACTIVITY_CLEAR_TASK to the intent flags.
                    val postcard = RouteNavigator.build("/app/mainPage")
                        .withAction("route.proposal.center")
                        .withLong("proposal_id", data.proposal_id)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    postcard.navigation()
                }
            }
            Unit
        }
        else -> {
            // Any index not listed above lands here, so the caller must pass a nullable String.
            val content = arg as String?
            var hasContent = false
            // Content is a delta document whose "ops" inserts are joined to get the text
            val noOps = try {
                (content == null || content.length == 0) or !JSONObject(content).has("ops")
            } catch (e: Exception) {
                // Null, empty text, JSON without an "ops" key and text that is not valid JSON all
                // count as no content, so the result is false.
                true
            }
            if (!noOps) {
                // The JSON is parsed a second time here; an op with no "insert" key makes
                // getString throw a JSONException, which this code does not catch.
                val jsonArray = JSONObject(content).getJSONArray("ops")
                val buffer = StringBuffer()
                val length = jsonArray.length()
                for (i in 0 until length) {
                    buffer.append(jsonArray.getJSONObject(i).getString("insert"))
                }
                // Worked case: ops [{"insert":"\n"}] join to "\n", which trims to the same empty
                // text as the trimmed newline, so hasContent stays false; [{"insert":"Hi\n"}]
                // trims to "Hi" and gives true.
                if (buffer.length == 0 || buffer.trim() != "\n".trim().toString()) {
                    hasContent = true
                }
            }
            hasContent
        }
    }

    /** The comment title row of the proposal page (its HeaderItem's view creation). */
    private fun setupTitleView(viewBinder: ViewBinder) {
        // Only RecyclerView params have their start margin zeroed; other kinds of params are left
        // alone.
        val layoutParams = viewBinder.rootView.layoutParams
        if (layoutParams is RecyclerView.LayoutParams) {
            layoutParams.marginStart = 0
        }
        val titleView = viewBinder.findViewById<CommonTextView>(ViewIds.commentBigTitle)
        titleView.textSize = 17f
        // The cast assumes the title sits directly in a ConstraintLayout. The margins are
        // converted from dp, while the 17f text size uses the sp unit that TextView applies by
        // default.
        val params = titleView.layoutParams as ConstraintLayout.LayoutParams
        params.marginStart = 16f.dp
        params.topMargin = 12f.dp
        params.bottomMargin = 12f.dp
    }
}
