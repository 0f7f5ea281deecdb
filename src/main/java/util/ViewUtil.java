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

    /**
     * The callers' other names for setBoldText (the price cells' now and old price).
     */
    public static void setFlagged(TextView view, boolean bold) {
        setBoldText(view, bold);
    }

    public static void setEnabledState(TextView view, boolean bold) {
        setBoldText(view, bold);
    }

    public static void setViewEnabled(TextView view, boolean bold) {
        setBoldText(view, bold);
    }

    public static void applyPriceFont(TextView view, boolean bold) {
        setBoldText(view, bold);
    }
}
