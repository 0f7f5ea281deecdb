/*
 * Drives a pull-to-refresh header for the scwang refresh layout, built on the generic base class
 * it extends. The constructor reads styled attributes and resolves every status text before the
 * layout sends any callback. As the user drags, the layout calls onStateChanged, which swaps the
 * title text and toggles the rabbit, point and rocket images. When the refresh begins,
 * onStateChanged starts the rabbit and point animations. onFinish then shows the success or
 * failure text and stops both animations. setTwoFloorImage fills the rocket image that the
 * second-level state reveals.
 */
package com.mi.global.shop.widget.refreshlayout;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.mi.global.shopcomponents.widget.refreshlayout.util.DensityUtil;

import res.Drawables;
import res.Strings;
import de.Styleables;

import com.bumptech.glide.request.RequestOptions;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class NewRefreshHeader extends NewInternalClassics<NewRefreshHeader> implements RefreshHeader {

    /**
     * Class-wide text overrides, read only in the constructor. A non-null value wins over the
     * string resource, so setting one affects only headers created afterwards; null keeps the
     * resource text.
     */
    public static String REFRESH_HEADER_PULLING = null;
    public static String REFRESH_HEADER_REFRESHING = null;
    public static String REFRESH_HEADER_LOADING = null;
    public static String REFRESH_HEADER_RELEASE = null;
    public static String REFRESH_HEADER_FINISH = null;
    public static String REFRESH_HEADER_FAILED = null;
    public static String REFRESH_HEADER_UPDATE = null;
    public static String REFRESH_HEADER_SECONDARY = null;
    /**
     * 上次刷新时间字象
     */
    public static final byte ID_TEXT_UPDATE = 4;
    public String mTextPulling;
    public String mTextRefreshing;
    public String mTextLoading;
    public String mTextRelease;
    public String mTextFinish;
    public String mTextFailed;
    public String mTextUpdate;
    public String mTextSecondary = null;
    /**
     * Uses mTextUpdate itself as the SimpleDateFormat pattern, so an override of
     * REFRESH_HEADER_UPDATE must be a valid pattern or construction throws
     * IllegalArgumentException.
     */
    public DateFormat mLastUpdateFormat;

    public SharedPreferences mShared;

    public NewRefreshHeader(Context context) {
        this(context, null);
    }

    public NewRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    public NewRefreshHeader setAccentColor(int accentColor) {
        return super.setAccentColor(accentColor);
    }

    public NewRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new DensityUtil();

        TypedArray ta = context.obtainStyledAttributes(attrs, Styleables.NewRefreshHeader);
        // Attribute values fall back to the fields' current values, so omitting an attribute keeps
        // what the base class set.
        mFinishDuration = ta.getInt(Styleables.NewRefreshHeader_srlFinishDuration, mFinishDuration);
        // The stored integer indexes SpinnerStyle.values directly. With the attribute absent, the
        // default is the current style's ordinal, which maps back to the same style; a value
        // outside the array's range throws.
        mSpinnerStyle = SpinnerStyle.values[ta.getInt(Styleables.NewRefreshHeader_srlClassicsSpinnerStyle, mSpinnerStyle.ordinal)];


        mRabbitView.setImageDrawable(context.getResources().getDrawable(Drawables.mi_rabbit));

        // With the attribute present, the size is applied in raw pixels, and the dp2px(14)
        // fallback is never reached because hasValue is already true. Without the attribute, a
        // bare 14 goes to the one-argument setTextSize instead.
        if (ta.hasValue(Styleables.NewRefreshHeader_srlTextSizeTitle)) {
            mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(Styleables.NewRefreshHeader_srlTextSizeTitle, DensityUtil.dp2px( 14)));
        } else {
            mTitleText.setTextSize(14);
        }

        // onFinish and onStateChanged cast the rabbit and point drawables to AnimationDrawable, so
        // these resources must be animation lists.
        mPointView.setImageDrawable(context.getResources().getDrawable(Drawables.dancing_ellipsis));

        if (ta.hasValue(Styleables.NewRefreshHeader_srlPrimaryColor)) {
            // Primary colour goes straight to the base class, whereas the accent colour below
            // passes through this class's override.
            super.setPrimaryColor(ta.getColor(Styleables.NewRefreshHeader_srlPrimaryColor, 0));
        }
        if (ta.hasValue(Styleables.NewRefreshHeader_srlAccentColor)) {
            setAccentColor(ta.getColor(Styleables.NewRefreshHeader_srlAccentColor, 0));
        }

        if (REFRESH_HEADER_PULLING != null) {
            mTextPulling = REFRESH_HEADER_PULLING;
        } else {
            mTextPulling = context.getString(Strings.pull_to_refresh_pull_label);
        }

        if (REFRESH_HEADER_LOADING != null) {
            mTextLoading = REFRESH_HEADER_LOADING;
        } else {
            mTextLoading = context.getString(Strings.pull_to_refresh_loading);
        }

        if (REFRESH_HEADER_RELEASE != null) {
            mTextRelease = REFRESH_HEADER_RELEASE;
        } else {
            mTextRelease = context.getString(Strings.pull_to_refresh_release_label);
        }

        if (REFRESH_HEADER_FINISH != null) {
            mTextFinish = REFRESH_HEADER_FINISH;
        } else {
            mTextFinish = context.getString(Strings.pull_to_refresh_refreshed);
        }

        if (REFRESH_HEADER_FAILED != null) {
            mTextFailed = REFRESH_HEADER_FAILED;
        } else {
            mTextFailed = context.getString(Strings.pull_to_refresh_refreshed_failed);
        }


        if (REFRESH_HEADER_SECONDARY != null) {
            mTextSecondary = REFRESH_HEADER_SECONDARY;
        } else {
            mTextSecondary = context.getString(Strings.pull_to_refresh_header_secondary);
        }

        if (REFRESH_HEADER_REFRESHING != null) {
            mTextRefreshing = REFRESH_HEADER_REFRESHING;
        } else {
            mTextRefreshing = context.getString(Strings.pull_to_refresh_refreshing_label);
        }

        if (REFRESH_HEADER_UPDATE != null) {
            mTextUpdate = REFRESH_HEADER_UPDATE;
        } else {
            mTextUpdate = context.getString(Strings.srl_header_update);
        }
        mLastUpdateFormat = new SimpleDateFormat(mTextUpdate, Locale.getDefault());

        // Recycled only after the last attribute read; any further ta access after this line would
        // fail.
        ta.recycle();

        // In the layout editor the refreshing text is shown so the preview looks active; at
        // runtime the header starts with the pulling prompt.
        mTitleText.setText(isInEditMode() ? mTextRefreshing : mTextPulling);
        mShared = context.getSharedPreferences("ClassicsHeader", Context.MODE_PRIVATE);
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        super.onStartAnimator(layout, height, maxDragHeight);
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        if (success) {
            mTitleText.setText(mTextFinish);
        } else {
            mTitleText.setText(mTextFailed);
        }
        if (mRabbitView != null) {
            ((AnimationDrawable) mRabbitView.getDrawable()).stop();
        }
        if (mPointView != null) {
            ((AnimationDrawable) mPointView.getDrawable()).stop();
        }
        return super.onFinish(layout, success);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // States not listed here leave the texts and image visibility exactly as the previous
        // state set them.
        switch (newState) {
            case PullDownToRefresh:
            case None:
                mTitleText.setText(mTextPulling);
                mRabbitView.setVisibility(View.VISIBLE);
                mRocketView.setVisibility(View.INVISIBLE);
                mPointView.setVisibility(View.VISIBLE);
                break;
            case Refreshing:
            // setOneShot(false) makes both animations loop until onFinish stops them, however long
            // the refresh takes.
            case RefreshReleased:
                if (mRabbitView != null) {
                    AnimationDrawable animationDrawable = (AnimationDrawable) mRabbitView.getDrawable();
                    animationDrawable.setOneShot(false);
                    animationDrawable.start();
                }
                if (mPointView != null) {
                    AnimationDrawable animationDrawable = (AnimationDrawable) mPointView.getDrawable();
                    animationDrawable.setOneShot(false);
                    animationDrawable.start();
                }
                mTitleText.setText(mTextRefreshing);
                mRabbitView.setVisibility(View.VISIBLE);
                mRocketView.setVisibility(View.INVISIBLE);
                mPointView.setVisibility(View.VISIBLE);
                break;
            case ReleaseToRefresh:
                mRabbitView.setVisibility(View.VISIBLE);
                mRocketView.setVisibility(View.INVISIBLE);
                mPointView.setVisibility(View.VISIBLE);
                mTitleText.setText(mTextRelease);
                break;
            // The only state that shows the rocket image, which setTwoFloorImage fills, and hides
            // the rabbit and points, with the secondary text as title.
            case ReleaseToTwoLevel:
                mRabbitView.setVisibility(View.INVISIBLE);
                mRocketView.setVisibility(View.VISIBLE);
                mPointView.setVisibility(View.INVISIBLE);
                mTitleText.setText(mTextSecondary);
                break;
            case Loading:
                mRabbitView.setVisibility(View.VISIBLE);
                mRocketView.setVisibility(View.INVISIBLE);
                mPointView.setVisibility(View.VISIBLE);
                mTitleText.setText(mTextLoading);
                break;
        }
    }

    public NewRefreshHeader setEnableLastTime(boolean enabled) {
        if (mRefreshKernel != null) {
            mRefreshKernel.requestRemeasureHeightFor(NewRefreshHeader.this);
        }
        return this;
    }

    /**
     * A null or empty argument falls back to a fixed grey. Any other value goes to
     * Color.parseColor, which throws IllegalArgumentException on an unknown format; for example,
     * "#FF0000" sets red.
     */
    public void setTextColor(String textColor) {

        if (TextUtils.isEmpty(textColor)) {
            mTitleText.setTextColor(Color.parseColor("#666666"));
        } else {
            mTitleText.setTextColor(Color.parseColor(textColor));
        }

    }

    public NewRefreshHeader setTextSizeTime(float size) {
        if (mRefreshKernel != null) {
            mRefreshKernel.requestRemeasureHeightFor(NewRefreshHeader.this);
        }
        return this;
    }

    /**
     * Glide shows the placeholder in the rocket view until the image at imagePath loads. The
     * rocket view becomes visible only in the ReleaseToTwoLevel state.
     */
    public void setTwoFloorImage(String imagePath) {

        RequestOptions options = new RequestOptions().placeholder(Drawables.two_floor_anim_bg);
        Glide.with(getContext()).load(imagePath).apply(options).into(mRocketView);
    }
}
