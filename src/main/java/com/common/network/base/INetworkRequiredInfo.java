package com.common.network.base;

/**
 * What the network layer asks of the app.
 */
public interface INetworkRequiredInfo {

    /**
     * True in a debug build.
     */
    boolean isDebug();
}
