/*
 * Turns a plain (Any?) -> Any? function into a LiveData Observer whose identity is that function.
 * onChanged passes each value straight to the callback. Equality and hashing both go through
 * getFunctionDelegate, so two wrappers around the same callback compare equal and can stand for
 * each other.
 */
package com.mi.global.bbslib.headlines.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import com.mi.global.bbslib.me.ui.AboutCallback
import com.mi.global.bbslib.postdetail.event.EventApplyUsersHandler
import com.mi.global.bbslib.postdetail.ui.ConfigCallback
import com.mi.global.bbslib.postdetail.ui.PollDialogListener
import com.mi.global.bbslib.postdetail.ui.PostActionCallback
import com.mi.global.bbslib.postdetail.ui.VideoDetailCallback
import com.mi.global.bbslib.postdetail.ui.photowall.PhotoDetailsActionHandler
import com.mi.global.bbslib.selector.ui.FolderListCallback
import ui.callbacks.SwitchCallback

/**
 * Observer that forwards values to a function and compares equal by that function.
 */
internal class ObserverFunctionWrapper(private val kind: Int, private val callback: (Any?) -> Any?) : Observer<Any?>, FunctionAdapter {

    /**
     * Every branch returns the same callback object, cast to the type that kind selects; kinds
     * with no listed type return it uncast.
     */
    override fun getFunctionDelegate(): Function<*> =
        when (kind) {
            0, 1 -> callback
            2 -> callback as AboutCallback
            3, 4, 5, 6, 7 -> callback as SwitchCallback
            8 -> callback as EventApplyUsersHandler
            9 -> callback
            10, 11, 13 -> callback as PostActionCallback
            12 -> callback as PollDialogListener
            14 -> callback as ConfigCallback
            15 -> callback as VideoDetailCallback
            16 -> callback as PhotoDetailsActionHandler
            17 -> callback as FolderListCallback
            else -> callback
        }

    override fun onChanged(p0: Any?) {
        callback.invoke(p0)
    }

    /**
     * Only another Observer that is also a FunctionAdapter with an equal delegate matches;
     * hashCode uses the same delegate, so equal wrappers hash alike.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
