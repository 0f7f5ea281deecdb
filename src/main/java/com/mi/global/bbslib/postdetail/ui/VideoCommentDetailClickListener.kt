/*
 * Routes clicks by kind: kinds 0 and 1 finish the activity, 2 opens the reply dialog, others
 * dismiss the media view.
 */
package com.mi.global.bbslib.postdetail.ui

import android.view.View

class VideoCommentDetailClickListener(private val activity: VideoCommentDetailActivity,private val kind:Int):View.OnClickListener{
    override fun onClick(view: View){
        when(kind){
            0 -> activity.finish()
            1 ->  activity.finish()
            2 -> activity.showReplyPostDialog()
            else -> { activity.mediaView.dismiss() }
        }
     }
}
