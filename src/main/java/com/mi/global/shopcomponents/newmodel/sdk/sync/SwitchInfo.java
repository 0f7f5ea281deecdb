/*
 * Carries a single flag, sdkCrashSwitch, behind a getter and setter; it reads false until set.
 */
package com.mi.global.shopcomponents.newmodel.sdk.sync;

public class SwitchInfo {

    private boolean sdkCrashSwitch;

    public boolean isSdkCrashSwitch() {
        return sdkCrashSwitch;
    }

    public void setSdkCrashSwitch(boolean sdkCrashSwitch) {
        this.sdkCrashSwitch = sdkCrashSwitch;
    }



}
