/*
 * A TextView that reads two CommonTextView attributes in its constructor: font_weight picks a
 * typeface from fontPaths, and view_type is kept for setTextTheme, which later recolours the text,
 * and for some types the background, for a white or non-white theme. The setFontWeight overloads
 * replace the typeface afterwards, from an asset path or from a FontType.
 */
package com.mi.global.shop.font;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.res.ColorIds;
import app.resources4.DrawableRes;
import com.mi.global.bbslib.commonui.StyleableResources;

import ke.FontLoader;

public class CamphorTextView extends AppCompatTextView {

    /**
     * Indexed by font_weight, so values 0 to 7 are valid; this list has two more entries than the
     * one in CamphorEditTextView.
     */
    private static final FontType[] fontPaths = {
            FontType.Light.INSTANCE,
            FontType.Thin.INSTANCE,
            FontType.Medium.INSTANCE,
            FontType.Normal.INSTANCE,
            FontType.Bold.INSTANCE,
            FontType.Black.INSTANCE,
            FontType.ExtraBold.INSTANCE,
            FontType.SemiBold.INSTANCE
    };

    /**
     * Index 2, the Medium entry, used when font_weight is absent.
     */
    private static final int DEFAULT_FONT = 2;
    private static final int DEFAULT_TEXT_TYPE = 4;
    public static final TextCompanion Companion = new TextCompanion();

    /**
     * Set from view_type in the constructor; the default 4 falls into the last branch of
     * setTextTheme.
     */
    private int viewType = DEFAULT_TEXT_TYPE;

    public CamphorTextView(Context context) {
        this(context, null);
    }

    public CamphorTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CamphorTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableResources.CommonTextView);
        int fontWeight = a.getInt(StyleableResources.CommonTextView_font_weight, DEFAULT_FONT);
        viewType = a.getInt(StyleableResources.CommonTextView_view_type, DEFAULT_TEXT_TYPE);
        applyFont(context, fontWeight);
        a.recycle();
    }

    public static final class TextCompanion {

    }

    /**
     * Unlike applyFont, a failed load here is not caught and reaches the caller.
     */
    public final void setFontWeight(String fontName) {
        Context context = getContext();
        setTypeface(FontLoader.load(context, fontName));
    }

    public final void setFontWeight(FontType fontType) {
        Context context = getContext();
        setTypeface(FontLoader.load(context, fontType.getPath()));
    }

    private final void applyFont(Context context, int fontWeight) {
        try {
            // An out-of-range weight or a failed load is printed and leaves the default typeface.
            setTypeface(FontLoader.load(context, fontPaths[fontWeight].getPath()));
        } catch (Exception e) {
            System.out.println(e);
        }
    }


    /**
     * Types 1 and 2 switch both text colour and background with isWhite, and for the same isWhite
     * they pick opposite text colours; type 3 uses one fixed colour and ignores isWhite; type 5
     * changes nothing; every other value, including the default 4, only switches the text colour.
     */
    public final void setTextTheme(final boolean isWhite) {
        if (viewType == 1) { // confirm
            if (isWhite) {
                setTextColor(getResources().getColor(ColorIds.elementcell_clo_191919));
                setBackgroundResource(DrawableRes.product_list_filter_btn_confirm_white_bg);
            } else {
                setTextColor(getResources().getColor(ColorIds.elementcell_clo_FFFFFF));
                setBackgroundResource(DrawableRes.product_list_filter_btn_confirm_bg);
            }
        } else if (viewType == 2) { // learn_more
            if (isWhite) {
                setTextColor(getResources().getColor(ColorIds.elementcell_clo_FFFFFF));
                setBackgroundResource(DrawableRes.product_list_filter_btn_learn_more_white_bg);
            } else {
                setTextColor(getResources().getColor(ColorIds.elementcell_clo_191919));
                setBackgroundResource(DrawableRes.product_list_filter_btn_learn_more_bg);
            }
        } else if (viewType == 3) {
            setTextColor(getResources().getColor(ColorIds.elementcell_clo_FF9800));
        } else if (viewType != 5) {
            if (isWhite) {
                setTextColor(getResources().getColor(ColorIds.elementcell_clo_FFFFFF));
            } else {
                setTextColor(getResources().getColor(ColorIds.elementcell_clo_191919));
            }
        }
    }


}
