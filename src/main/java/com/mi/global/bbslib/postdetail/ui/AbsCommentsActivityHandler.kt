/*
 * Handles a comment screen's callbacks in one Function3 class, with kind choosing the behaviour:
 * kind 0 submits a comment, kinds 1 and 3 bind no-picture and picture comment rows, and kind 2 and
 * any other kind open the tapped row's comment item. Arguments arrive untyped and are cast for
 * each kind, so an argument of the wrong type throws ClassCastException.
 */
package com.mi.global.bbslib.postdetail.ui

import com.idanatz.oneadapter.internal.holders.Metadata
import com.idanatz.oneadapter.internal.holders.ViewBinder
import com.mi.global.bbslib.commonbiz.model.NoPicCommentModel
import com.mi.global.bbslib.commonbiz.model.PicsCommentModel
import com.mi.global.bbslib.commonbiz.utils.uploadImg
import org.json.JSONObject

class AbsCommentsActivityHandler(@JvmField val self: AbsCommentsActivity, @JvmField val kind: Int) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(r1: Any?, r2: Any?, r3: Any?): Any? = when (kind) {
        0 -> {
            val reqBody = r1 as JSONObject
            @Suppress("UNCHECKED_CAST")
            val imageList = r2 as List<String>
            self.showLoadingDialog()
            // With no images the body is posted at once. With images the body is stored in
            // extraData and only the upload starts here, so no comment is posted in that branch.
            if (imageList.isEmpty()) {
                reqBody.put("aid", self.lastLoadTime)
                reqBody.put("check_type", 1)
                self.viewModel.postComment(reqBody.toString())
            } else {
                self.extraData = reqBody.put("aid", self.lastLoadTime)
                val replyViewModel = self.replyViewModel
                uploadImg(imageList, replyViewModel, self.applicationContext, System.currentTimeMillis())
            }
            Unit
        }
        1 -> self.bindNoPicView(
            r1 as NoPicCommentModel, r2 as ViewBinder, r3 as Metadata
        )
        2 -> self.onCommentRowClick(
            (r1 as NoPicCommentModel).commentItem!!
        )
        3 -> self.bindPicsView(
            r1 as PicsCommentModel, r2 as ViewBinder, r3 as Metadata
        )
        else -> self.onCommentRowClick(
            (r1 as PicsCommentModel).commentItem!!
        )
    }
}
