package com.mi.global.bbslib.commonbiz.ui

import java.util.Observable

/**
 * The app-wide signal that closes every open screen: each CommonBaseActivity observes it while
 * alive and finishes when notified (a region or language switch notifies it before relaunching).
 */
class FinishAllSignal : Observable() {

    /** Notifies every observing screen. */
    fun finishAll() {
        setChanged()
        notifyObservers()
    }

    companion object {
        private val instance by lazy { FinishAllSignal() }

        @JvmStatic
        fun getInstance(): FinishAllSignal = instance
    }
}
