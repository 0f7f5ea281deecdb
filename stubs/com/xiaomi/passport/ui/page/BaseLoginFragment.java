// Stand-in for the maker's passport/account SDK (not served here): the sign-in pages' base: the page's arguments and service id, the host that switches pages, the
// loading dialog, the agreement dialog and toasts.
package com.xiaomi.passport.ui.page;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.xiaomi.passport.ui.data.LoginAgreementAndPrivacy;
import com.xiaomi.passport.ui.data.PhoneAccount;
import com.xiaomi.passport.ui.view.PassportDialog;

public abstract class BaseLoginFragment extends Fragment {
    public enum LoginFragmentType {
        PHONE_ACCOUNT,
        INPUT_PHONE_NUMBER,
        PASSWORD
    }

    /** The sign-in activity that shows the pages. */
    public interface LoginUIAction {
        void gotoFragment(LoginFragmentType type, Bundle args, boolean addToBackStack, boolean clearTop);

        void showSNSLoginFragment(boolean show);
    }

    /** A progress dialog shown while a request runs. */
    public class LoadingDialog {
        private ProgressDialog dialog;

        public void show(int messageRes) {
            dismiss();
            dialog = new ProgressDialog(getContext());
            dialog.setMessage(getString(messageRes));
            dialog.setCancelable(false);
            dialog.show();
        }

        public void dismiss() {
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
            dialog = null;
        }
    }

    public static final String EXTRA_SID = "sid";
    public static final String EXTRA_SHOW_USER_AGREEMENT = "need_show_user_agreement";
    public static final String EXTRA_USER_AGREEMENT_URL = "user_agreement_url";
    public static final String EXTRA_PRIVACY_POLICY_URL = "privacy_policy_url";

    protected LoginUIAction mLoginUIAction;
    protected String mSid;
    protected boolean mNeedShowUserAgreement;
    protected LoginAgreementAndPrivacy mLoginAgreementAndPrivacy;
    protected final LoadingDialog mLoginLoadingDialog = new LoadingDialog();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof LoginUIAction) {
            mLoginUIAction = (LoginUIAction) context;
        }
        Bundle args = getFullArguments();
        mSid = args.getString(EXTRA_SID);
        mNeedShowUserAgreement = args.getBoolean(EXTRA_SHOW_USER_AGREEMENT, false);
        mLoginAgreementAndPrivacy = new LoginAgreementAndPrivacy(args.getString(EXTRA_USER_AGREEMENT_URL),
                args.getString(EXTRA_PRIVACY_POLICY_URL));
    }

    @Override
    public void onDestroyView() {
        mLoginLoadingDialog.dismiss();
        super.onDestroyView();
    }

    /** The host activity's extras overlaid by the page's own arguments. */
    protected Bundle getFullArguments() {
        Bundle full = new Bundle();
        Activity activity = getActivity();
        Intent intent = activity == null ? null : activity.getIntent();
        if (intent != null && intent.getExtras() != null) full.putAll(intent.getExtras());
        if (getArguments() != null) full.putAll(getArguments());
        return full;
    }

    protected boolean isActivityAlive() {
        Activity activity = getActivity();
        return activity != null && !activity.isFinishing() && !activity.isDestroyed() && isAdded();
    }

    protected void showToast(String message) {
        if (getContext() != null) Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /** Asks the user to accept the agreement; accepting runs onAgree. */
    protected void showAgreementDialog(PhoneAccount[] accounts, final View.OnClickListener onAgree) {
        StringBuilder message = new StringBuilder();
        if (mLoginAgreementAndPrivacy.userAgreementUrl != null) message.append(mLoginAgreementAndPrivacy.userAgreementUrl);
        if (mLoginAgreementAndPrivacy.privacyPolicyUrl != null) {
            if (message.length() > 0) message.append('\n');
            message.append(mLoginAgreementAndPrivacy.privacyPolicyUrl);
        }
        new PassportDialog(getContext())
                .setMessage(message.toString())
                .setPositiveButton(getString(android.R.string.ok), onAgree)
                .setNegativeButton(getString(android.R.string.cancel), null)
                .show();
    }

    public abstract void setUserAgreementState(boolean state);

    public abstract boolean isUserAgreementSelected();

    public abstract void onCallAgreementConfirm(View.OnClickListener onAgreeClick);
}
