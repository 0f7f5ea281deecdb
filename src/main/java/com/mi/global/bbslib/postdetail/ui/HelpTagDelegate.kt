package com.mi.global.bbslib.postdetail.ui

import app.binding.PostDetailBinding
import com.mi.global.bbslib.postdetail.view.ExitConfirmDialog

/**
 * The exit dialog of the publish screen (PublishActivityProvider kind 12: keep a draft or drop the
 * post), built lazily by PublishActivity.helpTagLazy; back sets it up for the post as it stands.
 */
class HelpTagDelegate(val activity: PublishActivity, val binding: PostDetailBinding) {
    private val dialog by lazy { PublishActivityProvider(activity, 12)() as ExitConfirmDialog }

    /** A help post is only discarded; otherwise the texts follow an edit, a draft and unsaved changes. */
    fun setup(isHelp: Boolean = false, isEdit: Boolean = false, isEditDraft: Boolean = false, isPost: Boolean = false) =
        ExitConfirmDialog.updateTexts(dialog, isHelp, isEdit, isEditDraft, isPost)

    fun show() = dialog.show()
}
