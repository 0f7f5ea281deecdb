// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served here; the served 3.x lives under base2):
// an item that tells a multi-type adapter which view type it is.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
