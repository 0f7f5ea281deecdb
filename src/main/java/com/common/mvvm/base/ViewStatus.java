package com.common.mvvm.base;

/**
 * Page states driven through the viewStatus LiveData; a new ViewModel starts at LOADING.
 */
public enum ViewStatus {
    /**
     * 加载中
     */
    LOADING,
    /**
     * 显示内容
     */
    SHOW_CONTENT,
    //没有更多的数据了
    NO_MORE_DATA,
    //刷新失败
    REFRESH_ERROR,
    //加载更多失败
    LOAD_MORE_FAILED,
    //没有数据
    EMPTY,
    //请求失败
    REQ_FAIL
}
