/*
 * An EditText whose typeface is chosen in the constructor by the font_weight attribute of
 * CommonTextView, used as an index into fontPaths and loaded through FontLoader.
 */
package com.mi.global.shop.font;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.mi.global.bbslib.commonui.StyleableResources;

import ke.FontLoader;

public final class CamphorEditTextView extends AppCompatEditText {

    private static final FontType[] fontPaths = {
            FontType.Light.INSTANCE,
            FontType.Thin.INSTANCE,
            FontType.Medium.INSTANCE,
            FontType.Normal.INSTANCE,
            FontType.Bold.INSTANCE,
            FontType.Black.INSTANCE
    };
    /**
     * Index 2 in fontPaths, the Medium entry, used when font_weight is absent.
     */
    private static final int DEFAULT_FONT = 2;

    public static final class FontCompanion {
    }

    public static final FontCompanion Companion = new FontCompanion();

    public CamphorEditTextView(Context context) {
        this(context, null);
    }

    public CamphorEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CamphorEditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableResources.CommonTextView);
        int fontWeight = a.getInt(StyleableResources.CommonTextView_font_weight, DEFAULT_FONT);

        try {
            // A weight outside 0 to 5 or a failed load throws into the empty catch, leaving the
            // default typeface.
            setTypeface(FontLoader.load(context, fontPaths[fontWeight].getPath()));
        } catch (Exception ignored) {
        }

        // Reached even when the font load fails, because the catch swallows the exception.
        a.recycle();
    }
}
