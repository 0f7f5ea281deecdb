package com.mi.global.bbslib.postdetail.ui

import app.binding.PostDetailBinding

/** The help tag part of the publish screen (its binding), built lazily by PublishActivity.helpTagLazy. */
class HelpTagDelegate(val activity: PublishActivity, val binding: PostDetailBinding)
