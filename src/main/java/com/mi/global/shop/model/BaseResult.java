package com.mi.global.shop.model;

import json.JsonName;

/**
 * Common envelope for JSON responses: errno and errmsg map from the payload.
 */
public class BaseResult {
    @JsonName("errno")
    public int errno;
    @JsonName("errmsg")
    public String errmsg;

    /**
     * No JsonName, so it is not mapped like the other two fields.
     */
    public long timestamp;
}
