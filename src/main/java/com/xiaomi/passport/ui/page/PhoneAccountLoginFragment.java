/*
 * Lets the user sign in or register with one of the phone accounts found for the current sid. The
 * accounts come from the fragment arguments, or from a background query when the arguments bring
 * none. updateViews then draws a waiting view, one account, or two account cards. A click on an
 * account first needs the user agreement. After that it either logs in or, for an account that
 * cannot log in, offers registration in a confirm dialog. The inner callbacks either store the
 * pass token and finish the activity, or fall back to the phone-number input fragment.
 * releaseViews cancels every task and dialog field this fragment keeps.
 */
package com.xiaomi.passport.ui.page;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.xiaomi.account.passportsdk.account_sso.R;
import com.xiaomi.accountsdk.account.data.AccountInfo;
import com.xiaomi.accountsdk.account.serverpassthrougherror.data.PassThroughErrorInfo;
import com.xiaomi.passport.accountmanager.XiaomiAccountManager;
import com.xiaomi.passport.callback.LoginPhoneAccountCallback;
import com.xiaomi.passport.callback.RegisterPhoneAccountCallback;
import com.xiaomi.passport.task.BgTask;
import com.xiaomi.passport.ui.data.PhoneAccount;
import com.xiaomi.passport.ui.presenter.PhoneAutoLoginFragmentPresenter;
import com.xiaomi.passport.ui.utils.LoginAndRegisterController;
import com.xiaomi.passport.ui.view.AgreementView;
import com.xiaomi.passport.ui.view.PassportDialog;
import com.xiaomi.passport.ui.view.PhoneCard;
import com.xiaomi.passport.ui.view.QueryPhoneAccountViewHolder;
import com.xiaomi.passport.uicontroller.PhoneLoginController;
import com.xiaomi.passport.uicontroller.SimpleFutureTask;
import com.xiaomi.passport.utils.CountryCodePhoneNumber;
import com.xiaomi.passport.utils.MultiLangTextFormatter;
import com.xiaomi.phonenum.procedure.AccountPhoneNumberSourceFlag;

import java.util.List;

public class PhoneAccountLoginFragment extends BaseLoginFragment {
    /**
     * Bundle keys used only while the register dialog is showing, so the dialog can be rebuilt
     * after the fragment is recreated.
     */
    private final String KEY_SHOW_PHONE = "show_phone";
    private final String KEY_PHONE_ACCOUNT = "phone_account";
    /**
     * null means the accounts are not known yet and the query view is shown; an empty list sends
     * the user to phone-number input.
     */
    private List<PhoneAccount> mPhoneAccountList;
    /**
     * Taken from whichever layout updateViews shows, so it stays null until at least one account
     * has been drawn.
     */
    private AgreementView mAgreementView;
    private QueryPhoneAccountViewHolder mQueryPhoneAccountViewHolder;
    private View mRootView;
    private PhoneCard mPhoneAccountCard1;
    private PhoneCard mPhoneAccountCard2;
    private Button mLoginOtherButton;
    /**
     * Each of these two tasks has at most one run kept here; starting a new one cancels the
     * previous one, and releaseViews cancels both.
     */
    private SimpleFutureTask<AccountInfo> mLoginPhoneAccountTask;
    private SimpleFutureTask<AccountInfo> mRegisterPhoneAccountTask;
    private int mAccountPhoneNumberSourceFlag; // 查询种类

    private BgTask<List<PhoneAccount>> mQueryPhoneAccountTask;
    private PassportDialog registerDialog;
    /**
     * Account and formatted phone text of the open register dialog, kept for onSaveInstanceState.
     */
    private PhoneAccount mPhoneAccount;
    private String mShowPhone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.passport_fragment_phone_account_login, container, false);
        // initViews must run here because updateViews, called later from onActivityCreated, needs
        // mRootView and the query view holder.
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are read before initSettings decides whether to query, and updateViews then
        // draws the known list; a null list shows the query view.
        initVars();
        initSettings();
        updateViews();
        // The saved keys exist only if the register dialog was showing at save time, so in that
        // case the dialog is shown again.
        if (savedInstanceState != null) {
            mShowPhone = savedInstanceState.getString(KEY_SHOW_PHONE);
            mPhoneAccount = savedInstanceState.getParcelable(KEY_PHONE_ACCOUNT);
            if (mShowPhone != null && mPhoneAccount != null) {
                showIsRegisterDialog(mShowPhone, mPhoneAccount);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Tasks and the dialog are released while the views still exist, before the base class
        // tears down.
        releaseViews();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Dialog dialog = registerDialog;
        // Nothing is saved when the dialog is closed, so a recreated fragment does not reopen it.
        if (dialog != null && dialog.isShowing()) {
            outState.putString(KEY_SHOW_PHONE, mShowPhone);
            outState.putParcelable(KEY_PHONE_ACCOUNT, mPhoneAccount);
        }
    }

    private void cancelQueryAccount() {
        if (mQueryPhoneAccountTask != null) {
            // The field is cleared so a second call, for example from releaseViews after a skip,
            // does nothing.
            mQueryPhoneAccountTask.cancelAndRelease();
            mQueryPhoneAccountTask = null;
        }
    }

    private void initSettings() {
        // A query runs when the arguments gave no list and also when they gave an empty one.
        if (mPhoneAccountList == null || mPhoneAccountList.isEmpty()) {
            queryPhoneAccount();
        }
        // The SNS login part stays hidden until updateViews has a list and asks canShowSNS.
        mLoginUIAction.showSNSLoginFragment(false);
    }

    private void initVars() {
        Bundle args = getFullArguments();
        // The source flag defaults to 0 when absent, and the list is read from the arguments only
        // while none is set yet.
        mAccountPhoneNumberSourceFlag = args.getInt("account_phone_number_source_flag", 0);
        if (mPhoneAccountList == null) {
            mPhoneAccountList = args.getParcelableArrayList("phone_accounts");
        }
    }

    public void initViews(View rootView) {
        this.mRootView = rootView;
        mQueryPhoneAccountViewHolder = new QueryPhoneAccountViewHolder(
                rootView.findViewById(R.id.query_phone_account));
        mQueryPhoneAccountViewHolder.setOnActionClickListener(new QueryPhoneAccountViewHolder.OnActionClickListener() {
            @Override
            public void onSkipClicked(View v) {
                // Skip drops the pending query before it leaves, whereas the login-other button
                // below leaves without cancelling it.
                cancelQueryAccount();
                mLoginUIAction.gotoFragment(LoginFragmentType.INPUT_PHONE_NUMBER, null, true, false);
            }
        });

        mLoginOtherButton = rootView.findViewById(R.id.login_other);
        mLoginOtherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoginUIAction.gotoFragment(LoginFragmentType.INPUT_PHONE_NUMBER, null, false, false);
            }
        });
    }

    private void queryPhoneAccount() {
        cancelQueryAccount();
        // The runnable gets the application context, the sid and the source flag, and any earlier
        // query is cancelled first.
        mQueryPhoneAccountTask = new BgTask<>(new QueryPhoneAccountBgRunnable(getContext().getApplicationContext(),
                mSid, mAccountPhoneNumberSourceFlag), new BgTask.SuccessResultRunnable<List<PhoneAccount>>() {
            @Override
            public void run(List<PhoneAccount> phoneAccounts) {
                // A result that arrives after the activity is gone is dropped without touching the
                // views.
                if (!isActivityAlive()) {
                    return;
                }

                // A null result also navigates to phone-number input. The list is assigned and
                // redrawn either way, and with null updateViews shows the query view again.
                if (phoneAccounts == null) {
                    mLoginUIAction.gotoFragment(LoginFragmentType.INPUT_PHONE_NUMBER, null, true, false);
                }
                mPhoneAccountList = phoneAccounts;
                updateViews();
            }
        }, null);
        mQueryPhoneAccountTask.execute();
    }

    private void releaseViews() {
        cancelQueryAccount();
        mQueryPhoneAccountViewHolder.release();
        if (mLoginPhoneAccountTask != null) {
            mLoginPhoneAccountTask.cancel(true);
            mLoginPhoneAccountTask = null;
        }

        if (mRegisterPhoneAccountTask != null) {
            mRegisterPhoneAccountTask.cancel(true);
            mRegisterPhoneAccountTask = null;
        }

        if (registerDialog != null) {
            registerDialog.dismiss();
            registerDialog = null;
        }
    }

    /**
     * The result depends on the list size. null shows the query view, and 0 goes to phone-number
     * input. 1 uses the single layout with its login_or_register button. 2 or more uses the double
     * layout with cards for entries 0 and 1, and any later entries are not shown.
     */
    private void updateViews() {
        if (mPhoneAccountList == null) {
            mQueryPhoneAccountViewHolder.setVisible(true);
        } else {
            // Runs only once a list exists, so subclasses can veto SNS through canShowSNS.
            mLoginUIAction.showSNSLoginFragment(canShowSNS());

             if (mPhoneAccountList.size() != 0) {
                 mQueryPhoneAccountViewHolder.setVisible(false);
                 View singlePhoneAccountLayout = mRootView.findViewById(R.id.single_phone_account);
                 View doublePhoneAccountLayout = mRootView.findViewById(R.id.double_phone_account);
                 if (mPhoneAccountList.size() == 1) {
                     singlePhoneAccountLayout.setVisibility(View.VISIBLE);
                     doublePhoneAccountLayout.setVisibility(View.GONE);
                     mAgreementView = singlePhoneAccountLayout.findViewById(R.id.agreement_view_for_single);
                     mPhoneAccountCard1 = singlePhoneAccountLayout.findViewById(R.id.phone_account_card);
                     mPhoneAccountCard1.update(mPhoneAccountList.get(0));
                     // In the single layout the click goes on the separate login_or_register view,
                     // not on the card itself.
                     View mLoginOrRegister = singlePhoneAccountLayout.findViewById(R.id.login_or_register);
                     mLoginOrRegister.setOnClickListener(new View.OnClickListener() {
                         @Override
                         public void onClick(View v) {
                             onCardClicked(v, mPhoneAccountList.get(0));
                         }
                     });
                 } else {
                     singlePhoneAccountLayout.setVisibility(View.GONE);
                     doublePhoneAccountLayout.setVisibility(View.VISIBLE);

                     mAgreementView = doublePhoneAccountLayout.findViewById(R.id.agreement_view_for_double);
                     mPhoneAccountCard1 = doublePhoneAccountLayout.findViewById(R.id.phone_account_card_1);
                     mPhoneAccountCard2 = doublePhoneAccountLayout.findViewById(R.id.phone_account_card_2);
                     mPhoneAccountCard1.update(mPhoneAccountList.get(0));
                     mPhoneAccountCard1.setOnClickListener(new View.OnClickListener() {
                         @Override
                         public void onClick(View v) {
                             onCardClicked(v, mPhoneAccountList.get(0));
                         }
                     });
                     mPhoneAccountCard2.update(mPhoneAccountList.get(1));
                     mPhoneAccountCard2.setOnClickListener(new View.OnClickListener() {
                         @Override
                         public void onClick(View v) {
                             onCardClicked(v, mPhoneAccountList.get(1));
                         }
                     });
                 }
                 // The agreement view gets every account in the list, not only the shown ones, and
                 // its visibility follows mNeedShowUserAgreement.
                 mAgreementView.setLoginAgreementAndPrivacy(mLoginAgreementAndPrivacy);
                 mAgreementView.updateUserAgreement(mPhoneAccountList.toArray(new PhoneAccount[0]));
                 mAgreementView.setVisibility(mNeedShowUserAgreement ? View.VISIBLE : View.GONE);
             } else {
                 mLoginUIAction.gotoFragment(LoginFragmentType.INPUT_PHONE_NUMBER, null, true, false);
             }
        }
    }

    private void onCardClicked(View target, PhoneAccount phoneAccount) {
        // Without agreement a dialog is shown first. Its agree action marks the box and calls this
        // method again, which then takes the else branch.
        if (!mAgreementView.isUserAgreedProtocol()) {
            showAgreementDialog(mPhoneAccountList.toArray(new PhoneAccount[0]), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAgreementView.setUserAgreementSelected(true);
                    onCardClicked(v, phoneAccount);
                }
            });
        } else {
            // canLogin picks direct login; otherwise the phone is shown with its country code,
            // forced left-to-right, and registration is offered.
            if (phoneAccount.canLogin()) {
                // The loading dialog stays up until a login callback dismisses it.
                mLoginLoadingDialog.show(R.string.passport_dialog_doing_login);
                if (mLoginPhoneAccountTask != null) {
                    mLoginPhoneAccountTask.cancel(true);
                }
                mLoginPhoneAccountTask = LoginAndRegisterController.loginPhoneAccount(getContext(), mSid, phoneAccount,
                        new _LoginPhoneAccountCallback(getContext()));
            } else {
                mShowPhone = MultiLangTextFormatter.forceLTR(
                        CountryCodePhoneNumber.addPhoneWithCountyCode(phoneAccount.registerUserInfo.phone));
                mPhoneAccount = phoneAccount;
                showIsRegisterDialog(mShowPhone, phoneAccount);
            }
        }
    }

    public void showIsRegisterDialog(String phone, final PhoneAccount account) {
        // Each call builds a new dialog and replaces the field, and releaseViews dismisses
        // whatever it holds.
        registerDialog = new PassportDialog(getContext());
        registerDialog
                .setTitle(getString(R.string.passport_register_dialog_title))
                .setMessage(String.format(getString(R.string.pasport_register_dialog_message), phone))
                .setPositiveButton(getString(R.string.passport_register_dialog_positive), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Register follows the same pattern as login: show the loading dialog,
                        // cancel any earlier register task, then start a new one.
                        mLoginLoadingDialog.show(R.string.passport_dialog_doing_register);
                        if (mRegisterPhoneAccountTask != null) {
                            mRegisterPhoneAccountTask.cancel(true);
                        }
                        mRegisterPhoneAccountTask = LoginAndRegisterController
                                .registerPhoneAccount(getContext(), mSid, account,
                                        new _RegisterPhoneAccountCallback(getContext()));
                    }
                })
                .setNegativeButton(getString(android.R.string.cancel), null)
                .show();
    }


    @Override
    public void setUserAgreementState(boolean state) {
        if (mAgreementView != null) {
            mAgreementView.setUserAgreementSelected(state);
        }
    }

    @Override
    public boolean isUserAgreementSelected() {
        // With no account drawn there is no agreement view, and the agreement is treated as given.
        if (mAgreementView == null) {
            return true;
        } else {
            return mAgreementView.isUserAgreedProtocol();
        }

    }

    @Override
    public void onCallAgreementConfirm(final View.OnClickListener onAgreeClick) {
        // The confirm dialog lists every account, and agreeing runs the caller's listener.
        showAgreementDialog(mPhoneAccountList.toArray(new PhoneAccount[mPhoneAccountList.size()]),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAgreeClick.onClick(v);
                    }
                });
    }

    /**
     * Background query of phone accounts for the given sid and source flag. Its Context, sid and
     * flag are fixed at construction.
     */
    public static class QueryPhoneAccountBgRunnable implements BgTask.BgTaskRunnable<List<PhoneAccount>> {
        public final Context appContext;
        public final String sid;
        public final int queryFlag;

        private QueryPhoneAccountBgRunnable(Context appContext, String sid, int queryFlag) {
            this.appContext = appContext;
            this.sid = sid;
            this.queryFlag = queryFlag;
        }

        @Override
        public List<PhoneAccount> run() {
            return PhoneAutoLoginFragmentPresenter.getPhoneAccount(
                    appContext,
                    sid,
                    new AccountPhoneNumberSourceFlag(queryFlag));
        }
    }

    /**
     * Each override checks isActivityAlive before it touches the fragment's dialog, navigation or
     * activity.
     */
    public class _LoginPhoneAccountCallback extends LoginPhoneAccountCallback {

        public _LoginPhoneAccountCallback(Context context) {
            super(context);
        }

        @Override
        public void onTicketOrTokenInvalid() {
            // The base handling runs even when the activity is gone; only the fallback to
            // phone-number input depends on it.
            super.onTicketOrTokenInvalid();
            if (!isActivityAlive()) {
                return;
            }
            mLoginUIAction.gotoFragment(LoginFragmentType.INPUT_PHONE_NUMBER, null, true, false);
        }

        @Override
        public void onServerError(PhoneLoginController.ErrorCode errorCode, PassThroughErrorInfo errorInfo) {
            if (!isActivityAlive()) {
                return;
            }
            // The loading dialog is dismissed before the base class handles the server error.
            mLoginLoadingDialog.dismiss();
            super.onServerError(errorCode, errorInfo);
        }

        @Override
        public void onTzSignInvalid() {
            super.onTzSignInvalid();
            if (!isActivityAlive()) {
                return;
            }
            mLoginUIAction.gotoFragment(LoginFragmentType.INPUT_PHONE_NUMBER, null, true, false);
        }

        @Override
        public void onLoginSuccess(AccountInfo accountInfo) {
            if (!isActivityAlive()) {
                return;
            }
            mLoginLoadingDialog.dismiss();
            // The pass token is stored before the activity is finished with the login result.
            LoginAndRegisterController.storePassToken(getContext(), accountInfo);
            LoginAndRegisterController.finishWithLoginResult(getActivity(), accountInfo, mLoginAgreementAndPrivacy);
        }

        @Override
        public void onLoginFailed(String message) {
            if (!isActivityAlive()) {
                return;
            }
            mLoginLoadingDialog.dismiss();
            showToast(message);
        }

        @Override
        public void onNeedNotification(String userNotificationUrl, String jumpUrl) {
            if (!isActivityAlive()) {
                return;
            }
            mLoginLoadingDialog.dismiss();
            XiaomiAccountManager accountManager = XiaomiAccountManager.get(context);
            // This opens the notification page for the notification URL. The loading dialog is dismissed
            // first so it does not stay over the new activity.
            Intent intent = accountManager
                    .getAccountNotificationActivityIntent("passportapi",
                            userNotificationUrl, null, null);
            context.startActivity(intent);
        }
    }

    public class _RegisterPhoneAccountCallback extends RegisterPhoneAccountCallback {

        public _RegisterPhoneAccountCallback(Context context) {
            super(context);
        }

        /**
         * Mirrors the login callback: token expiry falls back to phone-number input, success
         * stores the token and finishes, and failure shows a toast.
         */
        @Override
        public void onTokenExpired() {
            super.onTokenExpired();
            if (!isActivityAlive()) {
                return;
            }
            mLoginUIAction.gotoFragment(LoginFragmentType.INPUT_PHONE_NUMBER, null, true, false);
        }

        @Override
        public void onServerError(PhoneLoginController.ErrorCode errorCode, PassThroughErrorInfo errorInfo) {
            if (!isActivityAlive()) {
                return;
            }
            mLoginLoadingDialog.dismiss();
            super.onServerError(errorCode, errorInfo);
        }

        @Override
        public void onRegisterSuccess(AccountInfo accountInfo) {
            if (!isActivityAlive()) {
                return;
            }
            mLoginLoadingDialog.dismiss();
            LoginAndRegisterController.storePassToken(context, accountInfo);
            LoginAndRegisterController.finishWithLoginResult(getActivity(), accountInfo, mLoginAgreementAndPrivacy);
        }

        @Override
        public void onRegisterFailed(String message) {
            if (!isActivityAlive()) {
                return;
            }
            mLoginLoadingDialog.dismiss();
            showToast(message);
        }
    }

    /**
     * Decides whether updateViews shows the SNS login part; subclasses override it.
     */
    public boolean canShowSNS() {
        return true;
    }
}
