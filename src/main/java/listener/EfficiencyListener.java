package listener;

import android.view.View;

import com.mi.global.shop.model.home.element.ButtonInfo;
import com.mi.global.shop.model.home.element.ElementInfo;
import com.mi.global.shop.model.track.TrackEventBean;

import le.ElementEventListener;

/**
 * The store home page's listener of its element adapter: clicks, buttons, the header style, the
 * flash-sale (EvraNor) changes and reminders, and the tracking events, which clicks and exposures
 * both hand to onTrackEvent.
 */
public interface EfficiencyListener extends ElementEventListener<ElementInfo> {

    void onEvraNorChanged(int position, boolean isFiveMin, boolean fromItemChanged);

    boolean checkLogin();

    void onStyleChanged(String style);

    void onEvraNorRemind(int topAreaIndex, int tabIndex, int productIndex, int evraNorId, int plainInStock, boolean isSet);

    void onButtonClick(View view, ElementInfo info, ButtonInfo button);

    void onTrackEvent(TrackEventBean trackEventBean);

    @Override
    default void onTrack(TrackEventBean trackEventBean) {
        onTrackEvent(trackEventBean);
    }

    @Override
    default void onExpose(TrackEventBean trackEventBean) {
        onTrackEvent(trackEventBean);
    }
}
