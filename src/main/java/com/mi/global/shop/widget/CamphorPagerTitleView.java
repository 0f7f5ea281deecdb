/*
 * A tab title view for a magic-indicator style pager: it is a single-line, centred, ellipsized
 * text view that reports where its text sits and reacts to paging events. The four getContent
 * methods give the indicator the text's box. The horizontal edges come from the measured width of
 * the longest line. The vertical edges come from the font's line height around the view's centre.
 * onEnter and onLeave scale the view between mMinScale and full size as the page scrolls, and
 * onSelected and onDeselected swap colour and font weight.
 */
package com.mi.global.shop.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;

import com.mi.global.shop.font.CamphorTextView;
import com.mi.global.shop.font.FontType;
import com.mi.global.shop.widget.magicindicator.buildins.UIUtil;
import com.mi.global.shop.widget.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class CamphorPagerTitleView extends CamphorTextView implements IMeasurablePagerTitleView {
    /**
     * Scale used for a fully unselected title. Both onEnter and onLeave interpolate between this
     * value and 1.0, so values above 1.0 make unselected titles larger.
     */
    private float mMinScale = 0.9f;
    /**
     * The colours are public and also have setters. They are only applied on the next onSelected
     * or onDeselected call, not when they are set.
     */
    public int mNormalColor;
    public int mSelectedColor;

    public CamphorPagerTitleView(Context context) {
        super(context, null);
        init(context);
    }

    private void init(Context context) {
        // The content bounds below assume the text is centred in the view.
        setGravity(Gravity.CENTER);
        // 10 dp of padding on the left and right, converted to pixels for this display.
        int dip2px = UIUtil.dip2px(context, 10.0d);
        setPadding(dip2px, 0, dip2px, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        // Half the view height plus half the font's line height. Example: height 100 and metrics
        // top -20, bottom 5 give 50 + 12.5 = 62.5, truncated to 62. getHeight()/2 is integer
        // division, so an odd height loses half a pixel.
        return (int) ((getHeight() / 2) + ((fontMetrics.bottom - fontMetrics.top) / 2.0f));
    }

    @Override
    public int getContentLeft() {
        Rect rect = new Rect();
        String longestLine = "";
        // For multi-line titles, measure the longest line
        if (getText().toString().contains("\n")) {
            for (String line : getText().toString().split("\\n")) {
                if (line.length() > longestLine.length()) {
                    longestLine = line;
                }
            }
        } else {
            longestLine = getText().toString();
        }
        getPaint().getTextBounds(longestLine, 0, longestLine.length(), rect);
        // The view's centre in parent coordinates minus half the text width. Example: left 0,
        // width 200 and text width 80 give 100 - 40 = 60. For an odd text width the negated half
        // rounds toward zero.
        return getLeft() + (getWidth() / 2) + ((-rect.width()) / 2);
    }

    @Override
    public int getContentRight() {
        Rect rect = new Rect();
        String longestLine = "";
        if (getText().toString().contains("\n")) {
            for (String line : getText().toString().split("\\n")) {
                if (line.length() > longestLine.length()) {
                    longestLine = line;
                }
            }
        } else {
            longestLine = getText().toString();
        }
        getPaint().getTextBounds(longestLine, 0, longestLine.length(), rect);
        // Mirror of getContentLeft. The same example gives 100 + 40 = 140, so left and right stay
        // symmetric about the centre.
        return getLeft() + (getWidth() / 2) + (rect.width() / 2);
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        // Same line-height calculation as getContentBottom, subtracted instead. The example there
        // gives 50 - 12.5 = 37.5, truncated to 37.
        return (int) ((getHeight() / 2) - ((fontMetrics.bottom - fontMetrics.top) / 2.0f));
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(this.mNormalColor);
        setFontWeight(FontType.NormalFontWeight.INSTANCE);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        float minScale = this.mMinScale;
        // enterPercent 0 gives mMinScale and 1 gives 1.0. With the default 0.9, halfway (0.5)
        // gives 0.1 * 0.5 + 0.9 = 0.95.
        setScaleX(((1.0f - minScale) * enterPercent) + minScale);
        float minScaleY = this.mMinScale;
        setScaleY(((1.0f - minScaleY) * enterPercent) + minScaleY);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // The reverse of onEnter: leavePercent 0 keeps scale 1.0 and 1 reaches mMinScale. At 0.5
        // with 0.9 this is 0.45 + 0.5 = 0.95, matching onEnter at the same point.
        setScaleX((this.mMinScale * leavePercent) + (1.0f - leavePercent));
        setScaleY((this.mMinScale * leavePercent) + (1.0f - leavePercent));
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(this.mSelectedColor);
        setFontWeight(FontType.BoldFontWeight.INSTANCE);
    }

    public float getMinScale() {
        return this.mMinScale;
    }

    public int getNormalColor() {
        return this.mNormalColor;
    }

    public int getSelectedColor() {
        return this.mSelectedColor;
    }

    public void setMinScale(float minScale) {
        this.mMinScale = minScale;
    }

    public void setNormalColor(int normalColor) {
        this.mNormalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.mSelectedColor = selectedColor;
    }
}
