/*
 * Serves three launches from the publish flow, with kind choosing both the intent built and how
 * the result is read; kind is fixed per instance, so the two always match. Images cap the
 * selection at one cover, passing the current selection, or at nine images; video simply opens the
 * video selector; any other kind needs a MeUiState input whose flags and class name decide the
 * screen to open. Results come back as a list of parcelables, an ImageModel or a post id.
 */
package com.mi.global.bbslib.postdetail.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.me.ui.MeUiState
import com.mi.global.bbslib.selector.ui.ImageSelectorActivity
import com.mi.global.bbslib.selector.ui.VideoSelectorActivity

// kind 0: image selector, 1: video selector, 2: opening a draft for editing
class ThreadPublishResultContract(private val activity: CommonBaseActivity, private val kind: Int) : ActivityResultContract<Any?, Any?>() {
    override fun createIntent(context: Context, input: Any?): Intent {
        when (kind) {
            0 -> {
                val publishActivity = this.activity as ThreadPublishActivity
                val intent = Intent(publishActivity, ImageSelectorActivity::class.java)
                // In cover mode the selector gets a limit of 1 plus the current selected images;
                // otherwise the limit is 9 and no earlier selection is passed.
                if (publishActivity.isSelectCover) {
                    intent.putExtra("paramMaxCount", 1)
                    intent.putExtra("isSelectCover", publishActivity.isSelectCover)
                    intent.putParcelableArrayListExtra("paramSelectedList", publishActivity.selectedImages)
                } else {
                    intent.putExtra("paramMaxCount", 9)
                }
                return intent
            }
            1 -> return Intent(this.activity, VideoSelectorActivity::class.java)
            else -> {
                val state = input as MeUiState
                val intent = Intent()
                intent.putExtra("isEdit", state.isEdit)
                intent.putExtra("isEditDraft", state.isEditDraft)
                intent.putExtra("isPollThread", state.isPollThread)
                intent.putExtra("isVideoPost", state.isVideoPost)
                // setClassName resolves the state's className within this activity's package;
                // passing anything but a MeUiState fails the cast above.
                intent.setClassName(this.activity, state.className)
                return intent
            }
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Any? {
        // For the draft kind, a missing intent or missing aid extra gives -1L, whatever the result
        // code.
        return when (kind) {
            // null when canceled, an empty list when nothing came back
            0 -> if (resultCode == Activity.RESULT_OK) intent?.getParcelableArrayListExtra<Parcelable>("data") ?: emptyList<Parcelable>() else null
            // The result code is not consulted here: the ImageModel under data is returned if
            // present, else null.
            1 -> intent?.getParcelableExtra<ImageModel>("data")
            else -> intent?.getLongExtra("aid", -1L) ?: -1L
        }
    }
}
