package com.mi.global.shop.model;

import com.google.gson.annotations.SerializedName;

/**
 * Common envelope for JSON responses: errno and errmsg map from the payload.
 */
public class BaseResult {
    @SerializedName("errno")
    public int errno;
    @SerializedName("errmsg")
    public String errmsg;

    /**
     * No SerializedName, so it is not mapped like the other two fields.
     */
    public long timestamp;

    public int getErrno() {
        return errno;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
