package com.common.mvvm.base;

/**
 * Steps every mvvm screen goes through when it is set up.
 */
public interface IBaseView {

    void requestPermission();

    void initParam();

    void initData();

    void initViewObservable();
}
