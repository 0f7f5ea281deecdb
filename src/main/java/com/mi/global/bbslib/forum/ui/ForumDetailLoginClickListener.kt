/*
 * On click, runs a ForumActionInvoker built from both page values and 0, through
 * activity.mustLogin.
 */
package com.mi.global.bbslib.forum.ui

import android.view.View

class ForumDetailLoginClickListener(@JvmField val activity: ForumDetailActivity, @JvmField val currentPage: Int, @JvmField val sourceLocationPage: Int) : View.OnClickListener {
	override fun onClick(view: View?) {
		activity.mustLogin { ForumActionInvoker(currentPage, activity, sourceLocationPage, 0).invoke() }
	}
}
