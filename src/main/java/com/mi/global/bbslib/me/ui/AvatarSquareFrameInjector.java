/*
 * Single-method contract for injecting members into an AvatarSquareFrameFragment instance.
 */
package com.mi.global.bbslib.me.ui;

public interface AvatarSquareFrameInjector {
    void injectAvatarSquareFrameFragment(AvatarSquareFrameFragment avatarSquareFrameFragment);
}
