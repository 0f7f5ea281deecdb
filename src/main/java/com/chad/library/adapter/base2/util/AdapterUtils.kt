/*
 * Inflates a layout with this group's context and layout params, leaving it unattached.
 */
package com.chad.library.adapter.base2.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

public fun ViewGroup.getItemView(layoutId:Int): View{
    return LayoutInflater.from(this.context).inflate(layoutId,this,false)
}
