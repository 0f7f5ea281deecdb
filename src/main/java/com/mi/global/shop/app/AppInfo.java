/*
 * Plain mutable holder of app name, version, channel and request-source strings.
 */
package com.mi.global.shop.app;

public final class AppInfo {
    public String appName;
    public String appVersion;
    public String appChannel;
    public String requestFrom;
    public String fromChannel;
}
