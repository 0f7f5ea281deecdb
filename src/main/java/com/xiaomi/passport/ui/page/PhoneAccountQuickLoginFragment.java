/*
 * Shows the phone-account login as a bottom half-height panel inside a LayoutWrapperActivity, over
 * a dimmed window. onCreateView saves the activity's header views, puts in a close view that
 * finishes the activity, and resizes the page. onDestroyView puts back the saved headers and
 * resets the background and page height. SNS login is never offered here.
 */
package com.xiaomi.passport.ui.page;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.xiaomi.account.passportsdk.account_sso.R;
import com.xiaomi.passport.ui.internal.LayoutWrapperActivity;

public class PhoneAccountQuickLoginFragment extends PhoneAccountLoginFragment {
    /**
     * The start and end header views that were there before onCreateView, kept so onDestroyView
     * can put them back.
     */
    private LayoutWrapperActivity mAttachedActivity;
    private View mInitHeaderStartView;
    private View mInitHeaderEndView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host activity fails at attach time, because onCreateView and onDestroyView
        // call LayoutWrapperActivity methods.
        if (context instanceof LayoutWrapperActivity) {
            mAttachedActivity = (LayoutWrapperActivity) context;
        } else {
            throw new IllegalStateException("only LayoutWrapperActivity can use this fragment");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.passport_fragment_phone_account_quick_login,
                container,
                false);
        initViews(rootView);

        mAttachedActivity.getWindow().setBackgroundDrawableResource(R.color.black_20_percent);

        // The header start view is removed while the panel shows.
        mInitHeaderStartView = mAttachedActivity.getHeaderStartView();
        mAttachedActivity.setHeaderStartView(null);

        mInitHeaderEndView = mAttachedActivity.getHeaderEndView();
        // The end view fills its header slot, and a click on it finishes the whole activity.
        View quickLoginTitlebarEnable =
                View.inflate(getContext(), R.layout.passport_layout_phone_accuount_quick_login_dialog_end_view, null);
        quickLoginTitlebarEnable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        quickLoginTitlebarEnable.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mAttachedActivity.setHeaderEndView(quickLoginTitlebarEnable);
        // The page gets a half-dialog background and a fixed height taken from a dimension
        // resource, pinned to the bottom.
        mAttachedActivity.setPageBackupGround(R.drawable.halfdialog_shape);
        int height = (int) getResources().getDimension(R.dimen.passport_phone_account_quick_login_dialog_height);
        mAttachedActivity.setPageHeight(height, Gravity.BOTTOM);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The background and page values are reset to fixed defaults, not to saved ones. All of
        // this happens before super.onDestroyView releases tasks and dialogs.
        mAttachedActivity.getWindow().setBackgroundDrawableResource(R.color.passport_activity_bg_color);
        mAttachedActivity.setHeaderStartView(mInitHeaderStartView);
        mAttachedActivity.setHeaderEndView(mInitHeaderEndView);
        mAttachedActivity.setPageBackupGround(R.color.passport_activity_bg_color);

        mAttachedActivity.setPageHeight(ViewGroup.LayoutParams.MATCH_PARENT, Gravity.TOP);
        super.onDestroyView();
    }

    @Override
    public boolean canShowSNS() {
        return false;
    }
}
