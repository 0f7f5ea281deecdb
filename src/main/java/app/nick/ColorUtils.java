package app.nick;

import android.graphics.Color;

import kotlin.ranges.RangesKt;

import java.util.Arrays;

/**
 * Static helpers for adjusting and formatting packed ARGB colors.
 */
public final class ColorUtils {
    // Scales the saturation and the distance of the value from full brightness by the given amount.
    public static int adjustHsv(int color, float amount) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[1] = RangesKt.coerceIn(amount, 0.0f, 1.0f) * (hsv[1] - 0.0f) + 0.0f;
        // Value is pulled toward full brightness: if the clamped amount is 0.5, a value of 0.4 becomes
        // 0.7.
        hsv[2] = RangesKt.coerceIn(amount, 0.0f, 1.0f) * (hsv[2] - 1.0f) + 1.0f;
        return Color.HSVToColor(hsv);
    }

    public static String formatHexColor(int rgb) {
        // The alpha byte is dropped, so 0xFF336699 formats as "#336699".
        String format = String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(rgb & 0xffffff)}, 1));
        return format;
    }
}
