// Stand-in for the maker's phone-number SDK (not served here): which sources a phone-number lookup may use.
package com.xiaomi.phonenum.procedure;

public class AccountPhoneNumberSourceFlag {
    public final int flag;

    public AccountPhoneNumberSourceFlag(int flag) {
        this.flag = flag;
    }
}
