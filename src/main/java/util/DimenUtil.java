package util;

import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.mi.global.shopcomponents.widget.refreshlayout.util.DensityUtil;

/**
 * dp to px for the shop's home cells, at the screen's density (DensityUtil.dp2px).
 */
public final class DimenUtil {
    private DimenUtil() {
    }

    public static int dp(float dpValue) {
        return DensityUtil.dp2px(dpValue);
    }

    /**
     * A banner title sized to its box: the text shrinks from its set size down to 12sp so that the
     * whole title fits (guess: the fit the name asks for, through the platform's auto-size).
     */
    public static void fitTitle(TextView view, String title) {
        int maxSp = Math.max(13, Math.round(view.getTextSize() / view.getResources().getDisplayMetrics().scaledDensity));
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(view, 12, maxSp, 1, TypedValue.COMPLEX_UNIT_SP);
        view.setContentDescription(title);
    }
}
