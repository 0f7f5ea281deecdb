package com.common.mvvm.base;

import android.view.View;

import com.common.mvvm.base.concurrent.Action0;

/**
 * 对话框参数
 */

public final class DialogParams {
    /**
     * 是否可用触摸或按键关闭对话框
     */
    public volatile boolean cancelable = true;

    /**
     * 点击空白时是否触发cancel事件并关闭对话框
     */
    public volatile boolean canceledOnTouchOutside = true;

    /**
     * 标题
     */
    public volatile CharSequence title;

    /**
     * 消息
     */
    public volatile CharSequence message;

    /**
     * 自定义View
     */
    public volatile View customView;

    /**
     * 底部按钮1的参数
     */
    public final ButtonParams positiveButton = new ButtonParams();

    /**
     * 底部按钮2的参数
     */
    public final ButtonParams negativeButton = new ButtonParams();

    /**
     * 底部按钮3的参数
     */
    public final ButtonParams neutralButton = new ButtonParams();

    /**
     * 显示时的事件
     */
    public volatile Action0 showAction;

    /**
     * 关闭时的事件
     */
    public volatile Action0 dismissAction;

    /**
     * 取消时的事件
     */
    public volatile Action0 cancelAction;

    /**
     * 按钮时的事件
     */
    public volatile BaseDialog.OnKeyDownAction keyDownAction;
}
