package com.mi.global.bbslib.commonbiz.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

// Uses the producer's extras when it yields any, else the activity's defaults
class CreationExtrasGetter(private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity) : () -> CreationExtras {
  public override operator fun invoke(): CreationExtras {
    val producer = extrasProducer
    // A null producer and a producer returning null both fall back to the activity defaults.
    if (producer != null) {
      val extras: CreationExtras? = producer.invoke()
      if (extras != null) {
        return extras
      }
    }
    return activity.defaultViewModelCreationExtras
  }
}
