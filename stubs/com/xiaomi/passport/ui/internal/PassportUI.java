// Stand-in for the maker's passport/account SDK (not served here): the sign-in UI's settings.
package com.xiaomi.passport.ui.internal;

public class PassportUI {
    /** The sign-in UI runs in its international form. */
    public static boolean sIsInternational;
}
