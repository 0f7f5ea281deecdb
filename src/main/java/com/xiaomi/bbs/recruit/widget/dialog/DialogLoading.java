/*
 * Builds a loading dialog by inflating its binding with the activity's inflater and handing the
 * root view to SuperDialog. show creates the underlying dialog once and re-shows it on later
 * calls. Each time, it makes the window background transparent, sizes the window to its content
 * and centres it.
 */
package com.xiaomi.bbs.recruit.widget.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.common.mvvm.base.BaseDialog;
import com.common.mvvm.base.SuperBaseActivity;
import com.xiaomi.bbs.recruit.R;
import com.xiaomi.bbs.recruit.base.SuperDialog;
import com.xiaomi.bbs.recruit.databinding.DialogLoadingBinding;

public class DialogLoading extends SuperDialog<DialogLoadingBinding> {

    public DialogLoading(Context context) {
        // The context is cast to SuperBaseActivity, so any other context throws ClassCastException
        // here.
        viewDataBinding = DataBindingUtil.inflate(((SuperBaseActivity) context).getLayoutInflater(),
                getLayout(), null, false);
        viewDataBinding.executePendingBindings();
        DialogLoading.this.setView(viewDataBinding.getRoot());
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_loading;
    }

    @Override
    public BaseDialog show(FragmentActivity activity) {
        // The first call creates the dialog through SuperDialog; later calls reuse the same
        // instance.
        if (baseDialog == null) {
            baseDialog = super.show(activity);
        } else {
            baseDialog.getDialog().show();
        }

        // The window settings are reapplied on every show, including re-shows of the cached
        // dialog.
        Window window = baseDialog.getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, android.R.color.transparent)));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            // getGravity never returns 0 here, so the CENTER fallback is not used.
            window.setGravity(getGravity() == 0 ? Gravity.CENTER : getGravity());
        }
        return baseDialog;
    }

    @Override
    public int getGravity() {
        // This combination has the same value as Gravity.CENTER.
        return Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
    }
}
