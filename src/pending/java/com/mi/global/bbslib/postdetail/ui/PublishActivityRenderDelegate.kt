package com.mi.global.bbslib.postdetail.ui

import app.binding.PostDetailBinding

/** The render part of the publish screen (its binding), built lazily by PublishActivity.rendererLazy. */
class PublishActivityRenderDelegate(val activity: PublishActivity, val binding: PostDetailBinding)
