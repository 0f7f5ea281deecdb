// Stand-in for the maker's passport/account SDK (not served here): the service token of the signed-in
// account for one service id, with the ids that go with it.
package com.xiaomi.passport.servicetoken;

public class ServiceTokenResult {
    public final String sid;
    public final String serviceToken;
    public final String security;
    public final String userId;
    public final String cUserId;
    public final String ph;

    public ServiceTokenResult(String sid, String serviceToken, String security, String userId, String cUserId, String ph) {
        this.sid = sid;
        this.serviceToken = serviceToken;
        this.security = security;
        this.userId = userId;
        this.cUserId = cUserId;
        this.ph = ph;
    }
}
