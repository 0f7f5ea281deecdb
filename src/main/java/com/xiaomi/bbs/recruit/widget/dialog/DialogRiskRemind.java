/*
 * Builds a bottom-anchored, full-width risk reminder dialog whose layout has title and message
 * bound at construction. Each button runs the supplied action and then dismisses the dialog. Every
 * show disables the positive button and starts a RiskCountDownTimer that is given this dialog and
 * the activity.
 */
package com.xiaomi.bbs.recruit.widget.dialog;

import dialog.RiskCountDownTimer;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.common.mvvm.base.BaseDialog;
import com.common.mvvm.base.SuperBaseActivity;
import com.xiaomi.bbs.recruit.BR;
import com.xiaomi.bbs.recruit.R;
import com.xiaomi.bbs.recruit.base.SuperDialog;
import com.xiaomi.bbs.recruit.databinding.DialogRiskRemindBinding;

public class DialogRiskRemind extends SuperDialog<DialogRiskRemindBinding> {

    public DialogRiskRemind(Context context, String title, String message) {
        // The context must be a SuperBaseActivity, or the cast throws.
        viewDataBinding = DataBindingUtil.inflate(((SuperBaseActivity) context).getLayoutInflater(),
                getLayout(), null, false);
        viewDataBinding.setVariable(BR.title, title);
        viewDataBinding.setVariable(BR.message, message);
        // Bindings are flushed before setView, so the title and message are in place when the root
        // is first displayed.
        viewDataBinding.executePendingBindings();
        DialogRiskRemind.this.setView(viewDataBinding.getRoot());
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_risk_remind;
    }

    @Override
    public void onPositiveClick(BaseDialog.OnAction action) {
        // Each call replaces the button's previous listener, so only the latest action runs.
        viewDataBinding.btnPositive.setOnClickListener(v ->
                runPositiveAction(action, v));
    }

    @Override
    public void onNegativeClick(final BaseDialog.OnAction action) {
        viewDataBinding.btnNegative.setOnClickListener(v ->
                runNegativeAction(action, v));
    }

    private void runNegativeAction(BaseDialog.OnAction action, View v) {
        // The action runs before dismiss, so it still executes while the dialog is showing.
        action.call();
        dismiss();
    }

    private void runPositiveAction(BaseDialog.OnAction action, View v) {
        action.call();
        dismiss();
    }

    @Override
    public BaseDialog show(FragmentActivity activity) {
        // The first call creates the dialog through SuperDialog; later calls re-show the cached
        // one.
        if (baseDialog == null) {
            baseDialog = super.show(activity);
        } else {
            baseDialog.getDialog().show();
        }

        Window window = baseDialog.getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, android.R.color.transparent)));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(getGravity() == 0 ? Gravity.CENTER : getGravity());
            // The countdown starts only when a window exists, and every show starts another timer,
            // including re-shows.
            startCountDownTimer(activity);
        }
        return baseDialog;
    }

    // The positive button stays disabled until the countdown re-enables it
    private void startCountDownTimer(Context context) {
        viewDataBinding.btnPositive.setEnabled(false);
        new RiskCountDownTimer(this, context).start();
    }

    @Override
    public int getGravity() {
        // Non-zero, so the window is placed at the bottom rather than falling back to CENTER.
        return Gravity.BOTTOM;
    }
}
