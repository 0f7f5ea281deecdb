/*
 * Provides a title bar by inflating the top-bar layout into this LinearLayout through data
 * binding. It reads the back-icon visibility, title size, text and colour from XML attributes into
 * fields, and notifyDataSetChanged copies those fields onto the bound views. Click handlers are
 * wired only when the view is attached to a window, and only if a ToolbarItemViewListener was set
 * before then. The default listener finishes the hosting Activity.
 */
package com.xiaomi.bbs.recruit.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.common.utils.DensityUtil;
import com.common.utils.Lg;
import com.xiaomi.bbs.recruit.R;
import com.xiaomi.bbs.recruit.databinding.LayoutTopBarBinding;

public class TitleToolBarLayout extends LinearLayout {
    private final String TAG = "TitleToolBarLayout";

    private LayoutTopBarBinding mBarBinding;
    private boolean isVisibleBackView;
    private float titleTextSize;
    private String titleText;
    private int titleColor;

    private ToolbarItemViewListener titleBarAction;

    public TitleToolBarLayout(Context context) {
        this(context, null);
    }

    public TitleToolBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Passing this with attachToParent true adds the inflated root as a child of this view; if
        // the binding comes back null, attributes are never read and the views stay untouched.
        mBarBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_top_bar, this, true);
        if (mBarBinding != null) {
            obtainAttributes(context, attrs);
            notifyDataSetChanged();
        }
    }

    /**
     * The click argument is ignored and the bound view is passed on instead; onCancel is private
     * to the nested class, so no subclass can replace it and cancel always reaches goBack.
     */
    private void invokeCancelAction(View view) {
        titleBarAction.onCancel(mBarBinding.tvToolbarCancel);
    }

    private void invokeBackAction(View view) {
        titleBarAction.onBack(mBarBinding.ivToolbarBack);
    }

    private void obtainAttributes(Context context, AttributeSet attrs) {
        // The TypedArray is recycled in the finally block, so it is released even if an attribute
        // read throws.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleToolBarLayout);
        try {
            isVisibleBackView = typedArray.getBoolean(R.styleable.TitleToolBarLayout_tb_isVisibleBackView, true);
            // getDimension returns pixels, and the 18sp default is converted to pixels to match,
            // because the title size is later applied as COMPLEX_UNIT_PX.
            titleTextSize = typedArray.getDimension(R.styleable.TitleToolBarLayout_tb_titleTextSize, DensityUtil.sp2px(18));
            titleText = typedArray.getString(R.styleable.TitleToolBarLayout_tb_titleText);
            titleColor = typedArray.getColor(R.styleable.TitleToolBarLayout_tb_textColor, Color.BLACK);
        } finally {
            typedArray.recycle();
        }
    }

    public void notifyDataSetChanged() {
        mBarBinding.ivToolbarBack.setVisibility(isVisibleBackView ? VISIBLE : GONE);
        mBarBinding.tvToolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        mBarBinding.tvToolbarTitle.setText(titleText);
        mBarBinding.tvToolbarTitle.setTextColor(titleColor);
    }

    @Override
    public void onAttachedToWindow() {
        Lg.d(TAG, "onAttachedToWindow");
        super.onAttachedToWindow();
        // Runs on every attach, so listeners are re-set each time; a null titleBarAction leaves
        // both buttons without click handlers.
        addListener();
    }

    @Override
    public void onDetachedFromWindow() {
        Lg.d(TAG, "onDetachedFromWindow");
        super.onDetachedFromWindow();
    }

    @Override
    public void onFinishInflate() {
        Lg.d(TAG, "onFinishInflate");
        super.onFinishInflate();
    }

    private void addListener() {
        if (titleBarAction != null) {
            mBarBinding.tvToolbarCancel.setOnClickListener(this::invokeCancelAction);
            mBarBinding.ivToolbarBack.setOnClickListener(this::invokeBackAction);
        }
    }

    private static void goBack(View view) {
        Context context = view.getContext();
        // Only an Activity context is finished; any other context type makes back and cancel do
        // nothing.
        if (context != null && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Must be called before the view is attached, because addListener only checks this field
     * during onAttachedToWindow.
     */
    public void setTitleBarAction(ToolbarItemViewListener titleBarAction) {
        this.titleBarAction = titleBarAction;
    }

    /**
     * Only stores the colour; it reaches the title on the next notifyDataSetChanged call, for
     * example from another setter.
     */
    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
        notifyDataSetChanged();
    }

    /**
     * The value is taken as pixels, not sp, because of the unit used in notifyDataSetChanged.
     */
    public void setTitleTextSize(float titleTextSize) {
        this.titleTextSize = titleTextSize;
        notifyDataSetChanged();
    }

    public void setVisibleBackView(boolean visibleBackView) {
        isVisibleBackView = visibleBackView;
        notifyDataSetChanged();
    }

    public static class ToolbarItemViewListener {
        private void onCancel(View view) {
            goBack(view);
        }

        public void onBack(View view) {
            goBack(view);
        }
    }

}
