package util;

import android.content.Context;
import android.text.SpannableStringBuilder;

import pricing.PriceFormatter;

/**
 * The struck-through original price of the shop's price cells: the amount at the cell's text size,
 * with the currency prefix before it when the region has one (PriceFormatter.formatOriginPrice).
 * The callers name the same span in several ways; each name gives it.
 */
public final class PriceSpanUtils {
    private PriceSpanUtils() {
    }

    public static SpannableStringBuilder getPriceSpan(Context context, int size, String price) {
        return PriceFormatter.formatOriginPrice(size, price);
    }

    public static SpannableStringBuilder createPriceSpan(Context context, int size, String price) {
        return getPriceSpan(context, size, price);
    }

    public static SpannableStringBuilder buildOriginPriceSpan(Context context, int size, String price) {
        return getPriceSpan(context, size, price);
    }

    public static SpannableStringBuilder buildPriceSpan(Context context, int size, String price) {
        return getPriceSpan(context, size, price);
    }
}
