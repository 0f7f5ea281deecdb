package evranor;

import com.mi.global.shop.model.home.element.ElementInfo;
import com.mi.global.shop.model.track.TrackEventBean;
import com.mi.global.shop.widget.exposure.IExposureStateChangeListener;

import le.ElementEventListener;

/**
 * The daily-pick list's exposures: a card that comes into view reports the tracking event bound to
 * it to the page's listener.
 */
public class ExposureCallback implements IExposureStateChangeListener<Object> {
    private final ElementEventListener<ElementInfo> listener;

    public ExposureCallback(ElementEventListener<ElementInfo> listener) {
        this.listener = listener;
    }

    @Override
    public void onExposureStateChange(Object bindExposureData, int position, boolean inExposure) {
        if (inExposure && listener != null && bindExposureData instanceof TrackEventBean) {
            listener.onExpose((TrackEventBean) bindExposureData);
        }
    }
}
