package com.mi.global.bbslib.commonbiz.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mi.global.bbslib.commonbiz.model.RenovationEventInputData;

import java.util.LinkedHashMap;

/**
 * Screen state for the renovation event pages. Every LiveData starts as an empty string or false,
 * or holds no value.
 */
public final class RenovationEventViewModel extends ViewModel {

    public final MutableLiveData<String> keyword = new MutableLiveData<>("");
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    public String searchText = "";
    /**
     * Stays null until paging begins, so callers must check for null before unboxing.
     */
    public Integer pageIndex;
    public boolean hasMore;
    /**
     * A LinkedHashMap keeps the parameters in the order they were put in.
     */
    public LinkedHashMap<String, String> params;
    /**
     * The loading-more and refreshing flags are separate, so one does not clear the other.
     */
    public boolean isLoadingMore;
    public boolean isRefreshing;
    public final MutableLiveData<String> titleLiveData = new MutableLiveData<>("");
    public final MutableLiveData<String> contentLiveData = new MutableLiveData<>("");
    public String sourceId = "";
    public RenovationEventInputData inputData;
    public final MutableLiveData<Object> resultLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> errorLiveData = new MutableLiveData<>();
    public final MutableLiveData<Object> listLiveData = new MutableLiveData<>();
    public final MutableLiveData<Object> detailLiveData = new MutableLiveData<>();
    public final MutableLiveData<Object> submitLiveData = new MutableLiveData<>();
    public final MutableLiveData<Object> successLiveData = new MutableLiveData<>();
    public final MutableLiveData<Object> failureLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> messageLiveData = new MutableLiveData<>();
    public final MutableLiveData<Object> eventLiveData = new MutableLiveData<>();

    public RenovationEventViewModel() {
        // created but never kept
        new MutableLiveData<>(0);
    }

}
