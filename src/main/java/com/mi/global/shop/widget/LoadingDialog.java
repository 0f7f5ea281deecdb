/*
 * Wraps a transparent, undimmed loading dialog built lazily for one Activity and reused by every
 * later show call. An animated image in its layout starts after the dialog is shown and stops
 * before it is dismissed. Any exception while showing or dismissing is swallowed.
 */
package com.mi.global.shop.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import app.resources4.IdRes;
import app.resources4.LayoutRes;
import res.ResourceStyles;

public class LoadingDialog {

	/**
	 * Created on the first show and then kept, so repeated show/dismiss cycles reuse the same
	 * window and inflated layout.
	 */
	private Dialog mLoadingDialog;
	private Activity mActivity;

	public LoadingDialog(Activity activity) {
		mActivity = activity;
	}

	public void dismiss() {
		// Dismissing is skipped unless the dialog was created and is currently showing, so calling
		// dismiss before show does nothing.
		if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
			try {
				setLoadingAnimStatus(false);
				mLoadingDialog.dismiss();
			} catch (Exception ignored) {
			}

		}
	}

	public void show() {
		if (mLoadingDialog == null) {
			// Setting the dim amount to 0 and giving the decor view a transparent background leave
			// only the inflated loading content visible over the activity.
			mLoadingDialog = new Dialog(mActivity, ResourceStyles.CommonDialog);
			mLoadingDialog.setCancelable(true);

			if (mLoadingDialog.getWindow() != null) {
				mLoadingDialog.getWindow().setDimAmount(0);
				mLoadingDialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
			}

			View v = LayoutInflater.from(mActivity).inflate(LayoutRes.common_rabbit_loading_dialog, null);
			mLoadingDialog.setContentView(v);
		}
		// failures while showing the dialog are ignored
		try {
			mLoadingDialog.show();
			// The animation starts after show, once the dialog content is attached and the image
			// can be found.
			setLoadingAnimStatus(true);
		} catch (Exception ignored) {
		}
	}

	private void setLoadingAnimStatus(boolean isLoading) {
		if (mLoadingDialog == null) {
			return;
		}
		// The image's drawable must be an AnimationDrawable, because both branches cast it without
		// a check.
		ImageView rabbitView = mLoadingDialog.findViewById(IdRes.iv_rabbit);
		if (rabbitView != null) {
			if (isLoading) {
				((AnimationDrawable) rabbitView.getDrawable()).start();
			} else {
				((AnimationDrawable) rabbitView.getDrawable()).stop();
			}
		}
	}
}
