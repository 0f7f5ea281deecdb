/*
 * Holds only a LiveData of a Board; it takes no repository and starts no requests, and the
 * constructor rejects a null application.
 */
package com.mi.global.bbslib.commonbiz.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.mi.global.bbslib.commonbiz.model.Board;

import kotlin.jvm.internal.Intrinsics;

import base.BaseViewModel;

public final class ProposalCenterViewModel extends BaseViewModel {

    public final MutableLiveData<Board> board;

    public ProposalCenterViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
        this.board = new MutableLiveData<>();
    }
}
