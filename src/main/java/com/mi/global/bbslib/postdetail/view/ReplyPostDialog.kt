package com.mi.global.bbslib.postdetail.view

import android.app.Activity
import android.app.Dialog
import android.os.Parcelable
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res3.LayoutIds
import app.res3.StyleIds
import app.res3.ViewIds
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.ImagePreviewHelper
import com.mi.global.bbslib.postdetail.adapter.ImageListAdapter
import org.json.JSONObject

/**
 * The reply editor at the bottom of the comment screens: text (6 lines, 12 when enlarged), up to 9
 * picked images and the share-to-feed box. Sending hands the reply to [replyCallback] as
 * {"text", "comment_id"} with the images and the box's state (ReplyClickListener).
 */
class ReplyPostDialog @JvmOverloads constructor(val activity: Activity, val type: Int = 0) :
    Dialog(activity, StyleIds.ReplyPostDialogStyle) {

    /** true while the input is at its small size of 6 lines. */
    var enabled = true

    /** The comment replied to; null replies to the post itself. */
    var replyTarget: String? = null

    var replyCallback: ((JSONObject, ArrayList<ImageModel>, Boolean) -> Any?)? = null

    val adapter = ImageListAdapter()

    val replyInput: EditText
    val scaleButton: ImageView
    val shareCheckBox: CheckBox

    init {
        setContentView(LayoutIds.pd_reply_post_dialog)
        window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.BOTTOM)
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
        replyInput = findViewById(ViewIds.replyInput)
        scaleButton = findViewById(ViewIds.replyScale)
        shareCheckBox = findViewById(ViewIds.shareToFeedCb)
        val images = findViewById<RecyclerView>(ViewIds.replyImages)
        images.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        images.adapter = adapter
        scaleButton.setOnClickListener(ReplyClickListener(this, 0))
        findViewById<android.view.View>(ViewIds.postBtn).setOnClickListener(ReplyClickListener(this, 1))
        // The picker's result comes back to the activity (request 9999), which calls setImages.
        findViewById<android.view.View>(ViewIds.replyAddImgBtn).setOnClickListener { CommonUtils.hideKeyboard(it); ImagePreviewHelper.showMediaPermissionDialogDefault(ImagePreviewHelper().apply { setMaxCount(9); setItems(adapter.images) }, activity as CommonBaseActivity, false, false, null, 30) }
    }

    /** Opens the editor for a reply to [commentId] (null: to the post), hinting the user replied to. */
    fun show(commentId: String?, replyToUsername: String) {
        replyTarget = commentId
        replyInput.hint = if (replyToUsername.isEmpty()) "" else context.getString(StringResourceIds.str_reply_to) + " " + replyToUsername
        show()
        replyInput.requestFocus()
    }

    fun setContent(text: String) {
        replyInput.setText(text)
        replyInput.setSelection(replyInput.text.length)
    }

    /** The picker's whole selection replaces the images shown. */
    fun setImages(list: List<Parcelable>) {
        adapter.images.clear()
        addSelectedImages(list)
    }

    fun addSelectedImages(list: List<Parcelable>) {
        for (item in list) {
            if (item is ImageModel && adapter.images.size < 9 && !adapter.images.contains(item)) {
                adapter.images.add(item)
            }
        }
        adapter.notifyDataSetChanged()
    }

    /** The comment's tid type the editor was opened with (-1: none). */
    var replyTidType = -1

    /**
     * Restores the screen's draft (text and picked image paths) into the editor; when the editor
     * closes, [onCacheChanged] gets the draft back as ({"text"}, image paths) to keep it.
     */
    fun bindCache(inputCache: String, imageCache: List<*>, onCacheChanged: (Any?, Any?) -> Any?) {
        setContent(inputCache)
        setImages(imageCache.mapNotNull { if (it is String) ImageModel(it, java.io.File(it).name, 0L, false) else it as? Parcelable })
        setOnDismissListener {
            onCacheChanged(JSONObject().put("text", replyInput.text.toString()), adapter.images.map { it.path })
        }
    }

    /** Opens the editor for a reply to [commentId] with [comment] as its text (kept when empty). */
    fun showReply(commentId: String?, comment: String, tidType: Int, replyToUsername: String) {
        replyTidType = tidType
        if (comment.isNotEmpty()) {
            setContent(comment)
        }
        show(commentId, replyToUsername)
    }

    /** As showReply for the post itself; sending hands ({"text", "comment_id"}, image paths, share box) to [onPublish]. */
    fun showReplyWithCallback(comment: String, tidType: Int, replyToUsername: String, onPublish: (Any?, Any?, Any?) -> Any?) {
        replyCallback = { json, images, share -> onPublish(json, images.map { it.path }, share) }
        showReply(null, comment, tidType, replyToUsername)
    }
}
