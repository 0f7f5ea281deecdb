/*
 * Holds the text, text colour and click action for one dialog button.
 */
package com.common.mvvm.base;

public final class ButtonParams {
    /**
     * 按钮文本
     */
    public volatile CharSequence text;

    /**
     * 文本颜色
     */
    public volatile int textColor;

    /**
     * 按钮事件
     */
    public volatile BaseDialog.OnAction action;
}
