package com.mi.global.bbslib.commonbiz.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mi.global.bbslib.commonbiz.model.ImageModel;
import com.mi.global.bbslib.commonbiz.model.RenovationEventInputData;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;

/**
 * Screen state for the renovation event pages. Every LiveData starts as an empty string or false,
 * or holds no value.
 */
public final class RenovationEventViewModel extends ViewModel {

    public final MutableLiveData<String> keyword = new MutableLiveData<>("");
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    /** Set when a renovation event changes; the events list (ActivityMainFragment) reloads from page 1. */
    public final MutableLiveData<Object> renovationEvent = new MutableLiveData<>();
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
    /** A photo wall tab asked for from elsewhere; the photo wall page switches to it and clears it. */
    public Integer photoWallTabId;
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

    /** The main screen's page tracking: the page now shown and where the user came from. */
    public final MutableLiveData<String> sourceLocation = new MutableLiveData<>();
    public final MutableLiveData<String> currentPageType = new MutableLiveData<>();

    /** The page type of the main screen's tab shown (the help list reloads when it is its page). */
    public MutableLiveData<String> getAskRefresh() {
        return currentPageType;
    }

    /** The source page name the main screen reports, as the help pages take it. */
    public MutableLiveData<String> getMultiAction() {
        return sourceLocation;
    }
    /**
     * A theme designer's id from a link: the designer page opens once the update dialog is closed
     * (showThemeDesigner) or at once (themeDesignerId).
     */
    public String designerId = "";
    public boolean fromThemeDesigner;
    public final MutableLiveData<Boolean> showThemeDesigner = new MutableLiveData<>();
    public final MutableLiveData<String> themeDesignerId = new MutableLiveData<>();
    /** Requests of the main screen to the home and forum tabs. */
    public boolean openHome;
    public boolean openForumData;
    public final MutableLiveData<Unit> openForumAll = new MutableLiveData<>();
    public final MutableLiveData<Unit> selectTabData = new MutableLiveData<>();
    public final MutableLiveData<Unit> selectImageryData = new MutableLiveData<>();
    public final MutableLiveData<Unit> selectHeadlinesData = new MutableLiveData<>();
    public final MutableLiveData<String> selectTabKeyData = new MutableLiveData<>();
    public final MutableLiveData<String> photoWallTitleData = new MutableLiveData<>();
    public LinkedHashMap imageryData;
    /** Images picked in the image selector for the home pages. */
    public final MutableLiveData<List<ImageModel>> selectedImages = new MutableLiveData<>();
    public final MutableLiveData<ImageModel> selectedImage = new MutableLiveData<>();
    /** The help page's source page name, as its ask page hands it on. */
    public final MutableLiveData<String> multiAction = new MutableLiveData<>();

    public RenovationEventViewModel() {
        // created but never kept
        new MutableLiveData<>(0);
    }

}
