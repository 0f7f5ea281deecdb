/*
 * BaseViewModel2 subclass that adds only one observable, nullable Board.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.Board

class SimpleViewModel(app: Application) : BaseViewModel2(app) {
    val liveData = MutableLiveData<Board?>()
}
