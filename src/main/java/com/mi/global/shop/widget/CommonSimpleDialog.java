/*
 * A dialog that is assembled once from a Builder. build passes the builder to the private
 * constructor, which inflates the root layout, fills the title, the content and the buttons, and
 * then wraps everything in a Dialog sized to 86% of the screen width. The builder stays referenced
 * as mParams. Its views are read only during construction, while its listeners are read again on
 * each click. Every button routes its click to this object's onClick, which dismisses the dialog
 * first and then calls the matching builder listener. show and dismiss ignore BadTokenException,
 * so calling them when the window can no longer be shown does not throw.
 */
package com.mi.global.shop.widget;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.TextView;

import app.resources4.IdRes;
import app.resources4.LayoutRes;
import res.ResourceStyles;

public class CommonSimpleDialog implements View.OnClickListener {
    private Activity mActivity;
    private View mContentView;
    private Dialog mDialog;
    private TextView mLeftBtn;
    /**
     * Read for layout and view setup only once, in createDialog, but read again for listeners on
     * every click.
     */
    private Builder mParams;
    private TextView mRightBtn;
    private TextView mSingleBtn;

    public interface InitContentViewCallback {
        void initContentView(View view);
    }

    public static class Builder {
        private String mContent;
        private int mContentGravity;
        private InitContentViewCallback mInitContentViewCallback;
        /**
         * Zero means no custom content layout. onContentCreated then falls back to the built-in
         * text content or the callback.
         */
        private int mLayoutId;
        private float mButtonSize = 12.0f;
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;
        private int mLeftButtonTypeface = 0;
        private String mLeftButtonText = null;
        private android.view.View.OnClickListener mLeftButtonClickListener = null;
        private int mRightButtonTypeface = 0;
        private String mRightButtonText = null;
        private android.view.View.OnClickListener mRightButtonClickListener = null;
        private int mRootLayoutId = LayoutRes.common_simple_dialog;
        private String mSingleButtonText = null;
        private android.view.View.OnClickListener mSingleButtonClickListener = null;
        private String mTitle = null;
        private Activity mActivity = null;

        public Builder(Activity activity) {
            // Default gravity for the text content. It is applied only when the built-in text
            // layout is used.
            this.mContentGravity = 8388611;
            this.mActivity = activity;
        }

        /**
         * The dialog's views are created here. Builder changes made after build do not affect the
         * views, only the listeners that onClick looks up.
         */
        public CommonSimpleDialog build() {
            return new CommonSimpleDialog(this.mActivity, this);
        }

        public Builder setButtonSize(float buttonSize) {
            this.mButtonSize = buttonSize;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.mCancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.mCanceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setContent(String content) {
            this.mContent = content;
            return this;
        }

        public Builder setContentGravity(int contentGravity) {
            this.mContentGravity = contentGravity;
            return this;
        }

        public Builder setInitContentViewCallback(InitContentViewCallback initContentViewCallback) {
            this.mInitContentViewCallback = initContentViewCallback;
            return this;
        }

        public Builder setLayoutId(int layoutId) {
            this.mLayoutId = layoutId;
            return this;
        }

        public Builder setLeftButtonClickListener(android.view.View.OnClickListener onClickListener) {
            this.mLeftButtonClickListener = onClickListener;
            return this;
        }

        public Builder setLeftButtonText(String leftButtonText) {
            this.mLeftButtonText = leftButtonText;
            return this;
        }

        public Builder setRightButtonClickListener(android.view.View.OnClickListener onClickListener) {
            this.mRightButtonClickListener = onClickListener;
            return this;
        }

        public Builder setRightButtonText(String rightButtonText) {
            this.mRightButtonText = rightButtonText;
            return this;
        }

        public Builder setRootLayoutId(int rootLayoutId) {
            this.mRootLayoutId = rootLayoutId;
            return this;
        }

        public Builder setSingleButtonClickListener(android.view.View.OnClickListener onClickListener) {
            this.mSingleButtonClickListener = onClickListener;
            return this;
        }

        public Builder setSingleButtonText(String singleButtonText) {
            this.mSingleButtonText = singleButtonText;
            return this;
        }

        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }
    }

    private CommonSimpleDialog(Activity activity, Builder builder) {
        this.mActivity = activity;
        this.mParams = builder;
        this.mDialog = createDialog();
    }

    private Dialog createDialog() {
        // Inflated with no parent; the Dialog becomes its host through setContentView below.
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(this.mActivity).inflate(this.mParams.mRootLayoutId, (ViewGroup) null);
        // The stub is found before onContentCreated, because inflating it replaces it in the
        // hierarchy.
        ViewStub viewStub = (ViewStub) viewGroup.findViewById(IdRes.vs_dialog_content);
        initTitleView(viewGroup);
        onContentCreated(viewGroup, viewStub);
        initButtons(viewGroup);
        Dialog dialog = new Dialog(this.mActivity, ResourceStyles.CommonDialog);
        dialog.setContentView(viewGroup);
        dialog.setCancelable(this.mParams.mCancelable);
        dialog.setCanceledOnTouchOutside(this.mParams.mCanceledOnTouchOutside);
        // The window's current attributes are copied first, so only width and height are
        // overridden and the style's other window settings are kept.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        if (dialog.getWindow() != null) {
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
        }
        // 86% of screen width; for example 1080 px gives 928 px.
        layoutParams.width = (int) (this.mActivity.getResources().getDisplayMetrics().widthPixels * 0.86d);
        // The height follows the content, while the width stays fixed at 86% of the screen width.
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        return dialog;
    }

    private void initButtons(ViewGroup viewGroup) {
        View divider = viewGroup.findViewById(IdRes.divider);
        this.mSingleBtn = (TextView) viewGroup.findViewById(IdRes.tv_dialog_single_button);
        // The single button may be absent from a custom root layout. Once the bottom-button
        // container exists, the left and right buttons are assumed to be present as well.
        if (this.mSingleBtn != null) {
            this.mSingleBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.mParams.mButtonSize);
        }
        View bottomButtons = viewGroup.findViewById(IdRes.ll_dialog_bottom_buttons);
        if (bottomButtons != null) {
            this.mLeftBtn = (TextView) viewGroup.findViewById(IdRes.tv_dialog_left_button);
            this.mLeftBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.mParams.mButtonSize);
            this.mRightBtn = (TextView) viewGroup.findViewById(IdRes.tv_dialog_right_button);
            this.mRightBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.mParams.mButtonSize);
        }
        // The single button takes priority: if its text is non-empty, left and right texts are
        // ignored. The two-button row shows only when both texts are non-empty. In every other
        // case all buttons and the divider are hidden.
        if (!TextUtils.isEmpty(this.mParams.mSingleButtonText)) {
            if (divider != null) {
                divider.setVisibility(View.VISIBLE);
            }
            if (this.mSingleBtn != null) {
                this.mSingleBtn.setVisibility(View.VISIBLE);
                this.mSingleBtn.setText(this.mParams.mSingleButtonText);
                // Clicks go to this object's onClick, which dismisses the dialog and then
                // dispatches by view id.
                this.mSingleBtn.setOnClickListener(this);
            }
        } else if (!TextUtils.isEmpty(this.mParams.mLeftButtonText) && !TextUtils.isEmpty(this.mParams.mRightButtonText)) {
            if (divider != null) {
                divider.setVisibility(View.VISIBLE);
            }
            if (bottomButtons != null) {
                bottomButtons.setVisibility(View.VISIBLE);
                this.mLeftBtn.setText(this.mParams.mLeftButtonText);
                this.mLeftBtn.setTypeface(null, this.mParams.mLeftButtonTypeface);
                this.mLeftBtn.setOnClickListener(this);
                this.mRightBtn.setText(this.mParams.mRightButtonText);
                this.mLeftBtn.setTypeface(null, this.mParams.mRightButtonTypeface);
                this.mRightBtn.setOnClickListener(this);
            }
        } else {
            if (divider != null) {
                divider.setVisibility(View.GONE);
            }
            if (this.mSingleBtn != null) {
                this.mSingleBtn.setVisibility(View.GONE);
            }
            if (bottomButtons != null) {
                bottomButtons.setVisibility(View.GONE);
            }
        }
    }

    private void initTitleView(ViewGroup viewGroup) {
        // The root layout must contain a view with this id; there is no null check before it is
        // used.
        TextView textView = (TextView) viewGroup.findViewById(IdRes.tv_dialog_title);
        if (!TextUtils.isEmpty(this.mParams.mTitle)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(this.mParams.mTitle);
            return;
        }
        textView.setVisibility(View.GONE);
    }

    private void onContentCreated(ViewGroup viewGroup, ViewStub viewStub) {
        // With no custom layout, non-empty content text inflates the built-in text layout.
        // Otherwise a callback receives the existing content container without the stub being
        // inflated. If neither applies, mContentView stays null.
        if (this.mParams.mLayoutId == 0) {
            if (!TextUtils.isEmpty(this.mParams.mContent)) {
                viewStub.setLayoutResource(LayoutRes.common_simple_dialog_content);
                this.mContentView = viewStub.inflate();
                // The cast requires the root of the built-in content layout to be a TextView.
                TextView textView = (TextView) this.mContentView;
                textView.setGravity(this.mParams.mContentGravity);
                textView.setText(this.mParams.mContent);
            } else if (this.mParams.mInitContentViewCallback != null) {
                this.mContentView = viewGroup.findViewById(IdRes.ll_dialog_content);
                this.mParams.mInitContentViewCallback.initContentView(this.mContentView);
            }
        } else if (this.mParams.mInitContentViewCallback != null) {
            viewStub.setLayoutResource(this.mParams.mLayoutId);
            this.mContentView = viewStub.inflate();
            this.mParams.mInitContentViewCallback.initContentView(this.mContentView);
        }
    }

    public void dismiss() {
        try {
            this.mDialog.dismiss();
        } catch (WindowManager.BadTokenException e) {
        }
    }

    public View getContentView() {
        return this.mContentView;
    }

    public boolean isShowing() {
        Dialog dialog = this.mDialog;
        return dialog != null && dialog.isShowing();
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the listener runs, so a listener sees isShowing as false
        // and can open another dialog.
        dismiss();
        int id = view.getId();
        // Views with any other id, or buttons without a listener, only dismiss the dialog.
        if (id == IdRes.tv_dialog_single_button) {
            if (this.mParams.mSingleButtonClickListener != null) {
                this.mParams.mSingleButtonClickListener.onClick(view);
            }
        } else if (id == IdRes.tv_dialog_left_button) {
            if (this.mParams.mLeftButtonClickListener != null) {
                this.mParams.mLeftButtonClickListener.onClick(view);
            }
        } else if (id == IdRes.tv_dialog_right_button && this.mParams.mRightButtonClickListener != null) {
            this.mParams.mRightButtonClickListener.onClick(view);
        }
    }

    /**
     * This replaces the builder used by onClick, so its listeners take effect on later clicks. The
     * already-built views, texts and sizes stay as they were.
     */
    public CommonSimpleDialog setParams(Builder builder) {
        if (builder == null) {
            throw new IllegalArgumentException("DialogParams is NULL!");
        }
        this.mParams = builder;
        return this;
    }

    public void show() {
        try {
            // A BadTokenException is ignored, leaving the dialog not shown with no error reported
            // to the caller.
            this.mDialog.show();
        } catch (WindowManager.BadTokenException e) {
        }
    }
}
