/*
 * Holds one boolean switch, sdkCrashSwitch, which is false unless set.
 */
package com.mi.global.shop.model.sync;

public class SwitchInfo {
    public boolean sdkCrashSwitch;
}
