package com.mi.global.bbslib.postdetail.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mi.global.bbslib.commonbiz.model.ContentReason

/** The feedback form's state: the chosen DSA category and whether the form may be sent. */
class FeedbackViewModel : ViewModel() {
    val selectedReason = MutableLiveData<ContentReason?>()
    val isSubmitted = MutableLiveData<Boolean>()
}
