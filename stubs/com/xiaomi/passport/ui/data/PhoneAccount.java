// Stand-in for the maker's passport/account SDK (not served here): a phone number found on the device and what the server knows of it.
package com.xiaomi.passport.ui.data;

import android.os.Parcel;
import android.os.Parcelable;

public class PhoneAccount implements Parcelable {
    public static class RegisterUserInfo {
        public final String phone;
        /** Whether an account is registered with the number. */
        public final boolean registered;

        public RegisterUserInfo(String phone, boolean registered) {
            this.phone = phone;
            this.registered = registered;
        }
    }

    public final RegisterUserInfo registerUserInfo;

    public PhoneAccount(RegisterUserInfo registerUserInfo) {
        this.registerUserInfo = registerUserInfo;
    }

    /** A registered number signs in; any other is offered registration. */
    public boolean canLogin() {
        return registerUserInfo != null && registerUserInfo.registered;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(registerUserInfo == null ? null : registerUserInfo.phone);
        dest.writeInt(registerUserInfo != null && registerUserInfo.registered ? 1 : 0);
    }

    public static final Creator<PhoneAccount> CREATOR = new Creator<PhoneAccount>() {
        @Override
        public PhoneAccount createFromParcel(Parcel in) {
            return new PhoneAccount(new RegisterUserInfo(in.readString(), in.readInt() == 1));
        }

        @Override
        public PhoneAccount[] newArray(int size) {
            return new PhoneAccount[size];
        }
    };
}
