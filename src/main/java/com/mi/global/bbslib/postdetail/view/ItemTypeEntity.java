/*
 * Holds a fixed view-type number and returns it through MultiItemEntity.getItemType, so a
 * multi-type adapter can choose this item's layout from it.
 */
package com.mi.global.bbslib.postdetail.view;

import com.chad.library.adapter.base2.entity.MultiItemEntity;

public final class ItemTypeEntity implements MultiItemEntity {
    public final int itemType;

    public ItemTypeEntity(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }
}
