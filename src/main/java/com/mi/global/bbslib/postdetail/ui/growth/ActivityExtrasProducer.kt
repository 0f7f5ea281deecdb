/*
 * Supplies CreationExtras for view-model creation, returning the caller producer's result when the
 * producer exists and yields non-null, otherwise the activity's default extras.
 */
package com.mi.global.bbslib.postdetail.ui.growth

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        extrasProducer?.let { it() }?.let {
            return it
        }
        return activity.defaultViewModelCreationExtras
    }
}
