/*
 * Acts as a three-argument callback for the proposal detail screen, with kind choosing the
 * behaviour. Kind 0 submits a comment. When the list argument has entries, it stores the JSON with
 * the aid and passes the image models to an upload task on the main dispatcher. Otherwise it adds
 * the aid and a check_type of 0 and posts the JSON string through the activity's view model. Any
 * other kind forwards a content model, view binder and metadata to the ProposalContentItem held in
 * payload and returns its result. Payload and arguments must match the kind, or the casts throw
 * ClassCastException.
 */
package com.mi.global.bbslib.postdetail.ui

import com.idanatz.oneadapter.internal.holders.Metadata
import com.idanatz.oneadapter.internal.holders.ViewBinder
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.model.ProposalContentModel
import com.mi.global.bbslib.commonbiz.utils.ImageUploadTask
import com.mi.global.bbslib.commonbiz.viewmodel.ImageViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class ProposalDetailCallback2(
    @JvmField val activity: ProposalDetailActivity,
    @JvmField val payload: Any?,
    @JvmField val kind: Int
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val msg = p1 as JSONObject
                val events = p2 as List<*>
                p3 as Boolean
                // For kind 0 the payload must be a Record; its aid goes into the JSON on both
                // paths, and the third argument is cast but not used.
                val record = payload as DiscoverListModel.Data.Record
                activity.showLoadingDialog()
                if (!events.isEmpty()) {
                    activity.jsonData = msg.put("aid", record.aid)
                    val imageViewModel = activity.replyViewModel as ImageViewModel
                    val context = activity.applicationContext
                    val currentTimeMillis = System.currentTimeMillis()
                    if (!events.isEmpty()) {
                        val arrayList = ArrayList<ImageModel>()
                        // Only ImageModel entries reach the upload task; filterIsInstance drops
                        // any other element types in the list.
                        GlobalScope.launch(
                            Dispatchers.Main,
                            block = { ImageUploadTask(
                                events.filterIsInstance<ImageModel>(),
                                imageViewModel,
                                arrayList,
                                currentTimeMillis,
                                context
                            ) }
                        )
                    }
                } else {
                    val viewModel = activity.getViewModel()
                    msg.put("aid", record.aid)
                    // Only this no-attachment path sets check_type, and it stores the JSON on the
                    // activity before posting it.
                    msg.put("check_type", 0)
                    activity.jsonData = msg
                    viewModel.postComment(msg.toString())
                }
                return Unit
            }
            else -> {
                val msg = p1 as ProposalContentModel
                val events = p2 as ViewBinder
                val content = p3 as Metadata
                return (payload as ProposalDetailActivity.ProposalContentItem).bindProposal(
                    msg,
                    events,
                    content
                )
            }
        }
    }
}
