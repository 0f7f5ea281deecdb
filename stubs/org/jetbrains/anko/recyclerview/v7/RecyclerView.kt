// Stand-in for anko's recyclerview-v7 part (org.jetbrains.anko.recyclerview.v7, not served here):
// a RecyclerView built in code.
package org.jetbrains.anko.recyclerview.v7

import android.content.Context
import android.view.ViewManager
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.ankoView

open class _RecyclerView(ctx: Context) : RecyclerView(ctx)

inline fun ViewManager.recyclerView(init: _RecyclerView.() -> Unit): RecyclerView =
    ankoView({ _RecyclerView(it) }, init)
