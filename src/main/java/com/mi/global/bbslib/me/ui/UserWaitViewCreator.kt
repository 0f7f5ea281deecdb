/*
 * Lazily builds a piece of the wait screen: type 0 inflates SimpleRootBinding with the activity's
 * layout inflater, and any other type creates a ProcessDialog.
 */
package com.mi.global.bbslib.me.ui

import com.mi.global.bbslib.commonui.ProcessDialog
import app.databinding.SimpleRootBinding

public class UserWaitViewCreator(private val activity: UserWaitActivity, private val type: Int) :
    Function0<Any> {
    public override fun invoke(): Any {
        val type: Int = type
        val activity = activity
        if (type == 0) {
            return SimpleRootBinding.inflate(activity.getLayoutInflater())
        } else {
            return ProcessDialog(activity)
        }
    }
}
