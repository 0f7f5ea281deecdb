/*
 * Keeps search and paging state for proposals: a repository, a page number, a keyword, a list of
 * selected items, a LiveData of diffable list entries and one for the create result.
 */
package com.mi.global.bbslib.commonbiz.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.mi.global.bbslib.commonbiz.model.ProposalCreateResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.idanatz.oneadapter.external.interfaces.Diffable;

import com.mi.global.bbslib.commonbiz.network.repos.ProposalRepository;

import base.BaseViewModel;

public final class ProposalViewModel extends BaseViewModel {

    public final ProposalRepository repo;

    public int page;
    public String keyword = "";
    /**
     * A raw list, so elements of any type can be added.
     */
    public ArrayList selectedItems = new ArrayList<>();

    public MutableLiveData<List<Diffable>> itemList = new MutableLiveData<>();

    public final MutableLiveData<ProposalCreateResult> createResult = new MutableLiveData<>();

    public ProposalViewModel(Application application, ProposalRepository proposalRepository) {
        super(application);
        Intrinsics.checkNotNullParameter(proposalRepository, "repo");
        repo = proposalRepository;
        // Page numbering starts at 1 here, not 0.
        page = 1;
    }
}
