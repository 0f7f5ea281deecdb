/*
 * Creates fragments by reflection through one lazily built shared instance. A fragment class that
 * cannot be instantiated is logged and yields null instead of throwing.
 */
package com.common.mvvm.base;

import androidx.fragment.app.Fragment;

import com.common.log.Logcat;

public class FragmentFactory {
    private final String TAG = FragmentFactory.class.getSimpleName();

    private static volatile FragmentFactory INSTANCE;

    private FragmentFactory() {
    }

    public static FragmentFactory getInstance() {
        if (INSTANCE == null) {
            synchronized (ViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FragmentFactory();
                }
            }
        }
        return INSTANCE;
    }

    public <T extends Fragment> T createFragment(Class<T> clazz) {
        try {
            // Any failure here, such as a class without an accessible no-argument constructor,
            // falls through to the null return, so callers must check the result.
            T tFragment = clazz.newInstance();
            return tFragment;
        } catch (Exception e) {
            Logcat.e(TAG, "create fragment error:" + e.getMessage());
        }
        return null;
    }
}
