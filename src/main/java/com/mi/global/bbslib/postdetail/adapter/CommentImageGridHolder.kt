/*
 * Holds one comment row's image grid: the constructor finds the grid view, gives it a four-column
 * grid layout built with the list adapter's context, and attaches a new image adapter with fixed
 * padding.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import app.res3.ViewIds

class CommentImageGridHolder(commentListAdapter: CommentListAdapter, itemViewIn: View) : BaseViewHolder(itemViewIn) {
  val imageGrid: RecyclerView

  init {
    imageGrid = itemViewIn.findViewById(ViewIds.commentImgGrid)
    // With a span count of 4, the fifth image starts a second row.
    imageGrid.setLayoutManager(GridLayoutManager(commentListAdapter.context, 4))

    imageGrid.setAdapter(CommentImageGridAdapter(paddingWidth = 70f, paddingHeight = 28f))
  }
}
