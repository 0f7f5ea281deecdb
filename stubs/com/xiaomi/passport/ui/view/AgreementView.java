// Stand-in for the maker's passport/account SDK (not served here): the "I agree to the user agreement and privacy policy" line with its check box.
package com.xiaomi.passport.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.xiaomi.passport.ui.data.LoginAgreementAndPrivacy;
import com.xiaomi.passport.ui.data.PhoneAccount;

public class AgreementView extends LinearLayout {
    private final CheckBox checkBox;
    private LoginAgreementAndPrivacy agreementAndPrivacy;

    public AgreementView(Context context) {
        this(context, null);
    }

    public AgreementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        checkBox = new CheckBox(context);
        addView(checkBox);
    }

    public void setLoginAgreementAndPrivacy(LoginAgreementAndPrivacy agreementAndPrivacy) {
        this.agreementAndPrivacy = agreementAndPrivacy;
        updateUserAgreement(null);
    }

    /** The line names the agreement and policy links the page was given. */
    public void updateUserAgreement(PhoneAccount[] accounts) {
        StringBuilder text = new StringBuilder();
        if (agreementAndPrivacy != null) {
            if (agreementAndPrivacy.userAgreementUrl != null) text.append(agreementAndPrivacy.userAgreementUrl);
            if (agreementAndPrivacy.privacyPolicyUrl != null) {
                if (text.length() > 0) text.append('\n');
                text.append(agreementAndPrivacy.privacyPolicyUrl);
            }
        }
        checkBox.setText(text);
    }

    public boolean isUserAgreedProtocol() {
        return checkBox.isChecked();
    }

    public void setUserAgreementSelected(boolean selected) {
        checkBox.setChecked(selected);
    }
}
