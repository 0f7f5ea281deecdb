package com.mi.global.shopcomponents.viewmodel;

import com.mi.global.shopcomponents.util.SingleLiveEvent;

/**
 * The UI events of a shop view model (BaseViewModel.defUI): the toast event carries the message of
 * a request that failed, which the screens show as their network error state.
 */
public class UIChange {
    private SingleLiveEvent<String> toastEvent;

    /** Made on first use; observers and posters share the same event after that. */
    public SingleLiveEvent<String> getToastEvent() {
        if (toastEvent == null) {
            toastEvent = new SingleLiveEvent<>();
        }
        return toastEvent;
    }
}
