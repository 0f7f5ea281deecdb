package le;

import android.view.View;

import com.mi.global.shop.model.track.TrackEventBean;

/**
 * Told by the home-page element holders when an element is clicked, and of the tracking events of
 * its clicks (onTrack) and exposures (onExpose).
 */
public interface ElementEventListener<T> {

    /** Runs before onElementClick, so that the listener is ready for the navigation. */
    default void beforeClick() {
    }

    void onElementClick(View view, T element, String link);

    void onTrack(TrackEventBean trackEventBean);

    void onExpose(TrackEventBean trackEventBean);
}
