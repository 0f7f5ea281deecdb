/*
 * Returns the CreationExtras for a ViewModel request: the supplied producer's result when the
 * producer exists and returns non-null, otherwise the activity's defaultViewModelCreationExtras.
 */
package com.mi.global.bbslib.me.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ActivityCreationExtrasProducer(
   private val extrasProducer: kotlin.jvm.functions.Function0<CreationExtras?>?,
   private val activity: ComponentActivity,
) : Lambda<CreationExtras>(0), kotlin.jvm.functions.Function0<CreationExtras> {

   override fun invoke(): CreationExtras {
      val result: CreationExtras?
      if (this.extrasProducer != null) {
         result = this.extrasProducer.invoke()
         // A null result falls through to the defaults instead of being returned.
         if (result != null) {
            return result
         }
      }
      return this.activity.defaultViewModelCreationExtras
   }
}
