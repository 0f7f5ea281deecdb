// Stand-in for the maker's passport/account SDK (not served here): a service token kept together with its
// security key as "authToken,security".
package com.xiaomi.accountsdk.account.data;

public class ExtendedAuthToken {
    public final String authToken;
    public final String security;

    private ExtendedAuthToken(String authToken, String security) {
        this.authToken = authToken;
        this.security = security;
    }

    /** Null for a null or empty string; without a comma the whole string is the auth token. */
    public static ExtendedAuthToken parse(String extendedToken) {
        if (extendedToken == null || extendedToken.isEmpty()) {
            return null;
        }
        int comma = extendedToken.indexOf(',');
        if (comma < 0) {
            return new ExtendedAuthToken(extendedToken, null);
        }
        return new ExtendedAuthToken(extendedToken.substring(0, comma), extendedToken.substring(comma + 1));
    }
}
