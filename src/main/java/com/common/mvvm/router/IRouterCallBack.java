package com.common.mvvm.router;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;

/**
 * Told how a navigation by path went: found, lost, arrived or interrupted.
 */
public interface IRouterCallBack extends NavigationCallback {
}
