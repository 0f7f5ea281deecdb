/*
 * Builds the header's views in code and links them to the refresh kernel. The constructor centres
 * the title row and lays the rocket image over the whole header, hidden at first. Colours may be
 * set before the kernel arrives: setPrimaryColor stores the background colour, and onInitialized
 * later asks the kernel to draw it. After initialization the request goes out at once. The type
 * parameter lets the fluent setters return the concrete subclass.
 */
package com.mi.global.shop.widget.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mi.global.shopcomponents.widget.refreshlayout.util.DensityUtil;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Frame of the shop's classic pull-to-refresh header: in the middle a row with the rabbit, the
 * title and the dancing ellipsis, and over it the rocket that the second floor shows instead. It
 * keeps the refresh kernel it is given, tells the layout its background colour, and reports the
 * finish duration (500 ms unless set) when a refresh ends.
 */
@SuppressWarnings("unchecked")
public abstract class NewInternalClassics<T extends NewInternalClassics<T>> extends SimpleComponent {
    public TextView mTitleText;
    public ImageView mRabbitView;
    public ImageView mPointView;
    public ImageView mRocketView;
    public RefreshKernel mRefreshKernel;
    public int mFinishDuration = 500;
    /**
     * Stays 0 until setPrimaryColor runs; onInitialized passes whatever it holds to the kernel.
     */
    public int mBackgroundColor;

    public NewInternalClassics(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Translate moves the header along with the content as it is pulled.
        mSpinnerStyle = SpinnerStyle.Translate;
        // The header is at least 60 dp tall, whatever its children measure.
        setMinimumHeight(DensityUtil.dp2px(60));

        LinearLayout center = new LinearLayout(context);
        center.setOrientation(LinearLayout.HORIZONTAL);
        center.setGravity(Gravity.CENTER_VERTICAL);
        mRabbitView = new ImageView(context);
        center.addView(mRabbitView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mTitleText = new TextView(context);
        mTitleText.setTextColor(0xff666666);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.leftMargin = DensityUtil.dp2px(8);
        center.addView(mTitleText, titleParams);
        mPointView = new ImageView(context);
        center.addView(mPointView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // These are RelativeLayout params because the header itself is laid out as a
        // RelativeLayout; the row is centred in both directions.
        RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        centerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(center, centerParams);

        mRocketView = new ImageView(context);
        mRocketView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // It is added last, so once shown it draws above the row; until then it is INVISIBLE.
        mRocketView.setVisibility(INVISIBLE);
        addView(mRocketView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        mRefreshKernel = kernel;
        // The kernel draws this colour behind the header; if setPrimaryColor has not run yet, the
        // value is 0.
        mRefreshKernel.requestDrawBackgroundFor(this, mBackgroundColor);
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // The layout waits this many milliseconds after a refresh ends before it closes the
        // header, whether or not the refresh succeeded.
        return mFinishDuration;
    }

    public T setPrimaryColor(int primaryColor) {
        mBackgroundColor = primaryColor;
        setBackgroundColor(primaryColor);
        // Before onInitialized there is no kernel yet, so the colour waits in mBackgroundColor and
        // is sent from there.
        if (mRefreshKernel != null) {
            mRefreshKernel.requestDrawBackgroundFor(this, primaryColor);
        }
        // This unchecked cast holds as long as each subclass passes itself as T.
        return (T) this;
    }

    public T setAccentColor(int accentColor) {
        // Only the title takes the accent colour; the images keep their own.
        mTitleText.setTextColor(accentColor);
        return (T) this;
    }

    /** The first colour is the header's background, the second its text. */
    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setPrimaryColor(colors[0]);
        }
        if (colors.length > 1) {
            setAccentColor(colors[1]);
        }
    }
}
