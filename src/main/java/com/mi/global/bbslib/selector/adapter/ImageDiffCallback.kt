/*
 * Tells DiffUtil whether two list entries are the same item and whether their content matches,
 * using the rule chosen by the type given at construction.
 */
package com.mi.global.bbslib.selector.adapter

import androidx.recyclerview.widget.DiffUtil
import com.mi.global.bbslib.commonbiz.model.ImageModel

/**
 * Type 0 compares [ImageModel] items by path, any other type compares the items themselves.
 */
class ImageDiffCallback<T : Any>(
    val type: Int,
) : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return when (type) {
            0 -> (oldItem as ImageModel).path == (newItem as ImageModel).path
            else -> oldItem == newItem
        }
    }

    /**
     * Repeats the identity test, so with type 0 two models sharing a path count as unchanged and
     * are not rebound, whatever their other fields hold.
     */
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return when (type) {
            0 -> (oldItem as ImageModel).path == (newItem as ImageModel).path
            else -> oldItem == newItem
        }
    }
}
