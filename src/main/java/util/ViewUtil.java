package util;

import android.widget.TextView;

/**
 * View helpers of the shop price cells.
 */
public final class ViewUtil {
    private ViewUtil() {
    }

    /**
     * Draws the text in bold or plain weight over the view's own typeface.
     */
    public static void setBoldText(TextView view, boolean bold) {
        view.getPaint().setFakeBoldText(bold);
        view.invalidate();
    }
}
