package com.mi.global.bbs.model;

/**
 * Settings learnt from the server while the app runs: whether requests go over https (set by
 * MiHttpHttpsRequestHelper after a 302 sent it to the other scheme).
 */
public class SyncModel {
    public static boolean useHttps = false;
}
