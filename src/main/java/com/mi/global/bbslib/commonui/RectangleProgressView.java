/*
 * Draws a pill-shaped horizontal progress bar. onMeasure stores the pixel width and height in
 * fields, and onDraw reads them to paint three rounded rectangles in order: a full background, a
 * second colour inset inside it, and a fill whose length is currentCount/maxCount of the width.
 * setMaxCount and the colour setters only store values. setCurrentCount clamps its value and calls
 * invalidate, so it is the call that triggers a redraw.
 */
package com.mi.global.bbslib.commonui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RectangleProgressView extends View {

    public Paint paint;
    /**
     * Written by onMeasure and read by onDraw, so the drawing depends on a measure pass having run
     * first.
     */
    public int width,height;//自定义View的宽高
    public float maxCount;//最大的长度
    public int theBottomColor;
    public float currentCount;//当前的长度
    public int secondColor;
    public int progressBarColor;

    public float getMaxCount() {
        return this.maxCount;
    }

    public float getProgressBarColor() {
        return (float) this.progressBarColor;
    }

    public float getSecondColor() {
        return (float) this.secondColor;
    }

    public float getTheBottomColor() {
        return (float) this.theBottomColor;
    }

    /**
     * Values above maxCount are cut down to it, while smaller or negative values pass unchanged.
     */
    public void setCurrentCount(float count) {
        if (count > this.maxCount) {
            count = this.maxCount;
        }
        this.currentCount = count;
        invalidate();
    }

    public void setMaxCount(float maxCount) {
        this.maxCount = maxCount;
    }

    public void setProgressBarColor(int color) {
        this.progressBarColor = color;
    }

    public void setSecondColor(int color) {
        this.secondColor = color;
    }

    public void setTheBottomColor(int color) {
        this.theBottomColor = color;
    }

    public RectangleProgressView(Context context) {
        super(context);
    }

    public RectangleProgressView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * Example: 20dp at density 2.625 gives 52.5 + 0.5 = 53 before truncation.
     */
    public final int dpToPx(int dp) {
        // rounds half away from zero
        return (int) ((dp >= 0 ? 1 : -1) * 0.5f + ((float) dp) * getContext().getResources().getDisplayMetrics().density);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        // A radius of half the height makes both ends of each rectangle semicircular.
        float radius = (float) (this.height / 2);
        this.paint.setColor(this.theBottomColor);
        canvas.drawRoundRect(new RectF(0.0f, 0.0f, (float) this.width, (float) this.height), radius, radius, this.paint);
        this.paint.setColor(this.secondColor);
        // The inset is a fixed 8 pixels on each side, not scaled by density, so the bottom colour
        // shows as a border ring.
        canvas.drawRoundRect(new RectF(8.0f, 8.0f, (float) (this.width - 8), (float) (this.height - 8)), radius, radius, this.paint);
        // Example: currentCount 30 and maxCount 120 give 0.25, so on a 400px-wide view the fill
        // ends at x = 100.
        float progress = this.currentCount / this.maxCount;
        this.paint.setColor(this.progressBarColor);
        // The fill starts at 0 and uses the full height, so where it reaches it also covers the
        // border ring.
        canvas.drawRoundRect(new RectF(0.0f, 0.0f, ((float) this.width) * progress, (float) this.height), radius, radius, this.paint);
        this.paint.reset();
        this.paint.setTextAlign(Paint.Align.CENTER);
        this.paint.setColor(Color.BLACK);
        this.paint.setTextSize((float) dpToPx(15));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mode = View.MeasureSpec.getMode(widthMeasureSpec);
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        int mode2 = View.MeasureSpec.getMode(heightMeasureSpec);
        int size2 = View.MeasureSpec.getSize(heightMeasureSpec);
        // EXACTLY and AT_MOST both take the offered width, while UNSPECIFIED gives a width of 0
        // and draws nothing.
        if (mode == View.MeasureSpec.EXACTLY || mode == View.MeasureSpec.AT_MOST) {
            this.width = size;
        } else {
            this.width = 0;
        }
        // AT_MOST and UNSPECIFIED fall back to a fixed 20dp bar, e.g. 60px at density 3; only
        // EXACTLY uses the given height.
        if (mode2 == View.MeasureSpec.AT_MOST || mode2 == View.MeasureSpec.UNSPECIFIED) {
            this.height = dpToPx(20);
        } else {
            this.height = size2;
        }
        // The measured fields are reported here, which is what the parent uses to lay out the
        // view.
        setMeasuredDimension(this.width, this.height);
    }

    public RectangleProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
