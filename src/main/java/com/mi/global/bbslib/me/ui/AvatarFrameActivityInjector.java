package com.mi.global.bbslib.me.ui;

/**
 * Member-injection entry point that the Hilt component implements for AvatarFrameActivity.
 */
public interface AvatarFrameActivityInjector {
    void injectAvatarFrameActivity(AvatarFrameActivity avatarFrameActivity);
}
