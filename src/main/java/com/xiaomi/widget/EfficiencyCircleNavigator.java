/*
 * Draws one dot per page in a row centred in the view, and lights the dot of the selected page.
 * Sizes are converted from dp to pixels once, in the constructor. setCircleCount and
 * setCircleColor store their values and redraw. onPageSelected moves the light, while the scroll
 * callbacks leave the drawing as it is.
 */
package com.xiaomi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.mi.global.shop.widget.magicindicator.IPagerNavigator;

/**
 * A row of small dots, one per banner page, centred; the dot of the selected page has the selected
 * colour, the others the normal one.
 */
public class EfficiencyCircleNavigator extends View implements IPagerNavigator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mSpacing;
    private int mCircleCount;
    private int mCurrentIndex;
    private int mSelectedColor = 0xFFFFFFFF;
    /**
     * By default the normal dots are translucent white and the selected dot is opaque white.
     */
    private int mNormalColor = 0x30FFFFFF;

    public EfficiencyCircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mSpacing = 6 * density;
    }

    /**
     * mCurrentIndex is not reset here. If the count drops to or below it, no dot is lit until the
     * next onPageSelected.
     */
    public void setCircleCount(int count) {
        mCircleCount = count;
        invalidate();
    }

    public void setCircleColor(int selectedColor, int normalColor) {
        mSelectedColor = selectedColor;
        mNormalColor = normalColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no dots there is nothing to draw, and the spacing term below would otherwise be
        // negative.
        if (mCircleCount <= 0) {
            return;
        }
        // Example at density 2, so radius 6 and spacing 12. Three dots give a total of 3·12 + 2·12
        // = 60. In a 200 px view the first centre is 70 + 6 = 76, and the following centres are
        // 100 and 124.
        float total = mCircleCount * 2 * mRadius + (mCircleCount - 1) * mSpacing;
        float x = (getWidth() - total) / 2 + mRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < mCircleCount; i++) {
            mPaint.setColor(i == mCurrentIndex ? mSelectedColor : mNormalColor);
            canvas.drawCircle(x, y, mRadius, mPaint);
            x += 2 * mRadius + mSpacing;
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (mCircleCount > 0) {
            // Positions past the count wrap around: position 7 with 3 dots lights index 1.
            mCurrentIndex = position % mCircleCount;
            invalidate();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
        invalidate();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        invalidate();
    }
}
