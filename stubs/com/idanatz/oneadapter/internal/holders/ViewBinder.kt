// Stand-in for OneAdapter (com.idanatz.oneadapter, not served here): gives a module the views of one item.
package com.idanatz.oneadapter.internal.holders

import android.view.View

class ViewBinder(val rootView: View) {
    fun <T : View> findViewById(id: Int): T = rootView.findViewById<T>(id)!!

    /** The item view bound through a view-binding class's bind function. */
    fun <B> bindings(bind: (View) -> B): B = bind(rootView)
}
