package re;

import com.mi.global.shop.model.home.element.ElementInfo;
import com.mi.global.shop.model.track.TrackEventBean;
import com.mi.global.shop.widget.exposure.IExposureStateChangeListener;

import le.ElementEventListener;

/**
 * The event-week list's exposures: a product card that comes into view reports the tracking event
 * bound to it to the page's listener.
 */
public class WeekExposureCallback implements IExposureStateChangeListener<Object> {
    private final ElementEventListener<ElementInfo> listener;

    public WeekExposureCallback(ElementEventListener<ElementInfo> listener) {
        this.listener = listener;
    }

    @Override
    public void onExposureStateChange(Object bindExposureData, int position, boolean inExposure) {
        if (inExposure && listener != null && bindExposureData instanceof TrackEventBean) {
            listener.onExpose((TrackEventBean) bindExposureData);
        }
    }
}
