package com.xiaomi.widget.recyclerview.manager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The linear layout manager that the shop home and store lists (NestedRecyclerView) are laid out
 * with; nestedScrollEnabled says whether the list shares its scrolls with the bottom tab's list.
 */
class NestedLinearLayoutManager @JvmOverloads constructor(
    context: Context,
    orientation: Int = VERTICAL,
    reverseLayout: Boolean = false,
) : LinearLayoutManager(context, orientation, reverseLayout) {
    var nestedScrollEnabled = true
}
