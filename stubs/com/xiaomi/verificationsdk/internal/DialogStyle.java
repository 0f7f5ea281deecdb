// Stand-in for the maker's verification (captcha) SDK (not served here): how the verification dialog looks
// (background, gravity, width and height).
package com.xiaomi.verificationsdk.internal;

public class DialogStyle {
    public final int backgroundResId;
    public final int gravity;
    public final int width;
    public final int height;

    public DialogStyle(int backgroundResId, int gravity, int width, int height) {
        this.backgroundResId = backgroundResId;
        this.gravity = gravity;
        this.width = width;
        this.height = height;
    }
}
