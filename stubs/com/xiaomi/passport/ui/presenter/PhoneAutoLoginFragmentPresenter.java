// Stand-in for the maker's passport/account SDK (not served here): finds the phone numbers of the device's SIM cards that can sign in. The stand-in has no carrier lookup
// (the phone-number SDK isn't served), so it finds none and the page goes on to typing a number.
package com.xiaomi.passport.ui.presenter;

import android.content.Context;

import com.xiaomi.passport.ui.data.PhoneAccount;
import com.xiaomi.phonenum.procedure.AccountPhoneNumberSourceFlag;

import java.util.ArrayList;
import java.util.List;

public class PhoneAutoLoginFragmentPresenter {
    public static List<PhoneAccount> getPhoneAccount(Context context, String sid, AccountPhoneNumberSourceFlag flag) {
        return new ArrayList<>();
    }
}
