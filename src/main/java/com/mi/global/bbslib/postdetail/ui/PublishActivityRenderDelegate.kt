package com.mi.global.bbslib.postdetail.ui

import app.binding.PostDetailBinding
import com.mi.global.bbslib.postdetail.view.InputValidationDialog

/** The render part of the publish screen (its binding), built lazily by PublishActivity.rendererLazy. */
class PublishActivityRenderDelegate(val activity: PublishActivity, val binding: PostDetailBinding) {

    /** The add-link dialog (PublishActivityProvider kind 11), built on first use; the link click shows it. */
    val value: InputValidationDialog by lazy {
        PublishActivityProvider(activity, 11)() as InputValidationDialog
    }
}
