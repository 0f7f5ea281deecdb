/*
 * Wraps one RecyclerView row view and, once in its constructor, finds and keeps its CommonTextView
 * under IdResources.tvListItem.
 */
package com.mi.global.bbslib.commonui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final  class ListItemViewHolder extends RecyclerView.ViewHolder  {
   public final CommonTextView listItemView;

   public ListItemViewHolder(View itemView) {
       super(itemView);
       listItemView = itemView.findViewById(IdResources.tvListItem);
   }
}
