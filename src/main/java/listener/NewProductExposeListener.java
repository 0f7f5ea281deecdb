package listener;

import com.mi.global.shop.model.home.element.ElementInfo;
import com.mi.global.shop.model.track.TrackEventBean;
import com.mi.global.shop.widget.exposure.IExposureStateChangeListener;

import le.ElementEventListener;

/**
 * Reports each card of the home page's new-product row that comes into view: the card's own
 * tracking event (set on its exposure layout by the row's adapter) goes to the page's listener.
 */
public final class NewProductExposeListener implements IExposureStateChangeListener<Object> {
    private final ElementEventListener<ElementInfo> listener;

    public NewProductExposeListener(ElementEventListener<ElementInfo> listener) {
        this.listener = listener;
    }

    @Override
    public void onExposureStateChange(Object bindExposureData, int position, boolean inExposure) {
        if (inExposure && listener != null && bindExposureData instanceof TrackEventBean) {
            listener.onExpose((TrackEventBean) bindExposureData);
        }
    }
}
