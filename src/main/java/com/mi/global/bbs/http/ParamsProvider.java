package com.mi.global.bbs.http;

import com.mi.global.bbs.utils.RequestUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The base fields of a bbs request.
 */
public class ParamsProvider {

    /**
     * The fields of a request that has none of its own: only the common ones (a new map each
     * call, so the caller may add to it).
     */
    public static Map<String, String> getNullParams() {
        return RequestUtil.getParams(new HashMap<String, String>(), true);
    }
}
