/*
 * A TextView that always uses the typeface loaded through FontLoader from the fonts/iconfont.ttf
 * asset path.
 */
package com.mi.global.shop.font;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import ke.FontLoader;

public final class IconFontTextView extends AppCompatTextView {

    private final String fontPath;

    public IconFontTextView(Context context) {
        this(context, null);
    }

    public IconFontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public IconFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        fontPath = "fonts/iconfont.ttf";
        // A failed load is printed and the view keeps its default typeface.
        try {
            setTypeface(FontLoader.load(context, fontPath));
        } catch (Exception e) {
            System.out.println(e);
        }
    }
}
