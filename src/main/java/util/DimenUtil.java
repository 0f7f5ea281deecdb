package util;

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
}
