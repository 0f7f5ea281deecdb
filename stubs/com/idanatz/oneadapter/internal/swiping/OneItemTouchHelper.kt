// Stand-in for OneAdapter (com.idanatz.oneadapter, not served here): the part of its swipe helper
// that the app calls, putting a swiped row back in place.
package com.idanatz.oneadapter.internal.swiping

import androidx.recyclerview.widget.RecyclerView

class OneItemTouchHelper {
    class OneItemTouchHelperCallback {
        companion object {
            @JvmStatic
            fun resetSwipedView(holder: RecyclerView.ViewHolder) {
                holder.itemView.translationX = 0f
            }
        }
    }
}
