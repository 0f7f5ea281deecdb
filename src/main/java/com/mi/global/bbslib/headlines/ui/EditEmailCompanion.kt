/*
 * Supplies creation extras from the given producer when it yields some, otherwise the activity's
 * default extras.
 */
package com.mi.global.bbslib.headlines.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class EditEmailCompanion(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
