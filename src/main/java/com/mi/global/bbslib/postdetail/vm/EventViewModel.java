/*
 * Holds paging state and LiveData outputs for events. Activities, events and event users each have
 * their own page counter, fixed page size and total, and follow and share results get their own
 * LiveData. No method in this class changes these fields.
 */
package com.mi.global.bbslib.postdetail.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

import com.mi.global.bbslib.commonbiz.model.ActivityListModel;
import com.mi.global.bbslib.commonbiz.model.BasicModel;
import com.mi.global.bbslib.commonbiz.model.EventListModel;
import com.mi.global.bbslib.commonbiz.model.EventUsersListModel;

import com.mi.global.bbslib.commonbiz.network.repos.NetworkRepo;

import kotlin.jvm.internal.Intrinsics;

public final class EventViewModel extends BaseViewModel {
    public final MutableLiveData<ActivityListModel> activityListLiveData = new MutableLiveData();
    /**
     * Page counters start at 1 and totals at 0. Activities and events use pages of 10 items, event
     * users pages of 20.
     */
    public int activityPage = 1;
    public final int activityPageSize = 10;
    public int activityTotal;
    public final MutableLiveData<EventListModel> eventListLiveData = new MutableLiveData();
    public int eventPage = 1;
    public final int eventPageSize = 10;
    public int eventTotal;
    public final MutableLiveData<EventUsersListModel> eventUsersLiveData = new MutableLiveData();
    public final MutableLiveData<BasicModel> followResult = new MutableLiveData();
    public final MutableLiveData<BasicModel> shareResult = new MutableLiveData();
    public final NetworkRepo repository;
    public int userPage = 1;
    public final int userPageSize = 20;
    public int userTotal;

    public EventViewModel(Application application, NetworkRepo eventRepository) {
        super(application);
        // The repository is checked for null right after the superclass constructor runs.
        Intrinsics.checkNotNullParameter(eventRepository, "repo");
        this.repository = eventRepository;
        new MutableLiveData();
    }
}
