package com.mi.global.bbslib.me.ui;

/**
 * Member-injection entry point that the Hilt component implements for AvatarMyFrameFragment.
 */
public interface AvatarMyFrameFragmentInjector {
    void injectAvatarMyFrameFragment(AvatarMyFrameFragment avatarMyFrameFragment);
}
