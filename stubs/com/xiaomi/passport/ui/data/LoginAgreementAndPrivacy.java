// Stand-in for the maker's passport/account SDK (not served here): the user agreement and privacy policy links a sign-in page shows.
package com.xiaomi.passport.ui.data;

public class LoginAgreementAndPrivacy {
    public final String userAgreementUrl;
    public final String privacyPolicyUrl;

    public LoginAgreementAndPrivacy(String userAgreementUrl, String privacyPolicyUrl) {
        this.userAgreementUrl = userAgreementUrl;
        this.privacyPolicyUrl = privacyPolicyUrl;
    }
}
