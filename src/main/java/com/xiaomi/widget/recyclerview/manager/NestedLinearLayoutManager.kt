package com.xiaomi.widget.recyclerview.manager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** The linear layout manager that the shop home and store lists (NestedRecyclerView) are laid out with. */
class NestedLinearLayoutManager @JvmOverloads constructor(
    context: Context,
    orientation: Int = VERTICAL,
    reverseLayout: Boolean = false,
) : LinearLayoutManager(context, orientation, reverseLayout)
