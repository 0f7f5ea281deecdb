// Stand-in for the maker's passport/account SDK (not served here): phone numbers with their country code.
package com.xiaomi.passport.utils;

public class CountryCodePhoneNumber {
    /** The number as the server gives it ("+CC number" or a plain number), trimmed; the stand-in knows no region. */
    public static String addPhoneWithCountyCode(String phone) {
        return phone == null ? null : phone.trim();
    }
}
