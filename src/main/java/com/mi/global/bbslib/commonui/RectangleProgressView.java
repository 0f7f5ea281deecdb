package com.mi.global.bbslib.commonui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RectangleProgressView extends View {

    public Paint paint;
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
     * Values above maxCount are clamped to it, so the fill never exceeds the full width; set
     * maxCount first, since a later change does not re-clamp.
     */
    public void setCurrentCount(float f) {
        float f2 = this.maxCount;
        if (f > f2) {
            f = f2;
        }
        this.currentCount = f;
        invalidate();
    }

    public void setMaxCount(float f) {
        this.maxCount = f;
    }

    public void setProgressBarColor(int i2) {
        this.progressBarColor = i2;
    }

    public void setSecondColor(int i2) {
        this.secondColor = i2;
    }

    public void setTheBottomColor(int i2) {
        this.theBottomColor = i2;
    }

    public RectangleProgressView(Context context) {
        super(context);
    }

    public RectangleProgressView(Context context, AttributeSet attributeSet, int i2) {
        super(context, attributeSet, i2);
    }

    public final int dpToPx(int i2) {
        // rounds half away from zero
        return (int) ((i2 >= 0 ? 1 : -1) * 0.5f + ((float) i2) * getContext().getResources().getDisplayMetrics().density);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        // Corner radius is half the height, so the ends are full semicircles.
        float f = (float) (this.height / 2);
        this.paint.setColor(this.theBottomColor);
        int i2 = this.width;
        int i3 = this.height;
        canvas.drawRoundRect(new RectF(0.0f, 0.0f, (float) i2, (float) i3), f, f, this.paint);
        this.paint.setColor(this.secondColor);
        int i4 = this.width;
        int i5 = this.height;
        // Middle layer is inset by 8 raw pixels, not dp, so the visible rim is thinner on dense
        // screens.
        canvas.drawRoundRect(new RectF(8.0f, 8.0f, (float) (i4 - 8), (float) (i5 - 8)), f, f, this.paint);
        // No guard on maxCount: at 0 the ratio is NaN or infinite, and negative currentCount
        // yields a negative fill width.
        float f2 = this.currentCount / this.maxCount;
        this.paint.setColor(this.progressBarColor);
        float f3 = (float) this.width;
        // Progress is drawn last and from 0,0 at full height, covering the rim as well.
        canvas.drawRoundRect(new RectF(0.0f, 0.0f, f3 * f2, (float) this.height), f, f, this.paint);
        this.paint.reset();
        this.paint.setTextAlign(Paint.Align.CENTER);
        this.paint.setColor(-16777216);
        this.paint.setTextSize((float) dpToPx(15));
    }

    @Override
    public void onMeasure(int i2, int i3) {
        super.onMeasure(i2, i3);
        int mode = View.MeasureSpec.getMode(i2);
        int size = View.MeasureSpec.getSize(i2);
        int mode2 = View.MeasureSpec.getMode(i3);
        int size2 = View.MeasureSpec.getSize(i3);
        // 1073741824 is MeasureSpec.EXACTLY and Integer.MIN_VALUE is AT_MOST; both take the
        // offered width, while UNSPECIFIED gives a width of 0 and draws nothing.
        if (mode == 1073741824 || mode == Integer.MIN_VALUE) {
            this.width = size;
        } else {
            this.width = 0;
        }
        // AT_MOST and UNSPECIFIED (0) fall back to a fixed 20dp bar, e.g. 60px at density 3; only
        // EXACTLY uses the given height.
        if (mode2 == Integer.MIN_VALUE || mode2 == 0) {
            this.height = dpToPx(20);
        } else {
            this.height = size2;
        }
        setMeasuredDimension(this.width, this.height);
    }

    public RectangleProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
