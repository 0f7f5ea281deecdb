/*
 * Holds one shared registry that maps each activity class to its latest registered instance, plus
 * a current activity that only setCurrentBaseActivity changes.
 */
package com.xiaomi.bbs.recruit;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * @Desc: activity管理类
 */
public class ActivityManager {

    private static final ActivityManager instance = new ActivityManager();
    /**
     * Keyed by class, so adding a second instance of the same class replaces the first, and a null
     * activity fails at getClass.
     */
    private final Map<Class<?>, Activity> mapActivity = new HashMap<>();
    private Activity mCurrentBaseActivity = null;

    public static ActivityManager getInstance() {
        return instance;
    }

    /**
     * 添加
     */
    public void addActivity(Activity activity) {
        mapActivity.put(activity.getClass(), activity);
    }

    /**
     * 获取当前BaseActivity
     */
    public Activity getCurrentBaseActivity() {
        return mCurrentBaseActivity;
    }

    /**
     * 是否存在指定Activity
     */
    public boolean isExistsActivity(Class<?> cls) {
        return null != mapActivity.get(cls);
    }

    /**
     * 移除
     */
    public void removeActivity(Activity activity) {
        // Removes by class, so passing any instance clears whichever instance of that class is
        // stored.
        mapActivity.remove(activity.getClass());
    }

    /**
     * 设置当前BaseActivity
     */
    public void setCurrentBaseActivity(Activity activity) {
        this.mCurrentBaseActivity = activity;
    }
}
