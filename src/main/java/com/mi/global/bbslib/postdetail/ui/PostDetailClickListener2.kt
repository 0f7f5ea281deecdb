/*
 * Sends a click through the activity's mustLogin gate with a PostDetailFavoriteAction. Flag 0
 * builds the action with the activity first, and any other flag builds it with the model first, so
 * each case picks a different constructor overload.
 */
package com.mi.global.bbslib.postdetail.ui

import android.view.View
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel

class PostDetailClickListener2(
    val activity: PostDetailActivity,
    val data: ShortContentDetailModel,
    val flag: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val model = data
        val activity = activity
        when (flag) {
            0 -> activity.apply {
                mustLogin(PostDetailFavoriteAction(this, model))
            }
            else -> activity.apply {
                mustLogin(PostDetailFavoriteAction(model, this))
            }
        }
    }
}
