/*
 * Supplies view models in two ways. As a process-wide NewInstanceFactory, it builds a
 * UiChangeViewModel bound to the shared Application. Through createViewModel, it reads or fills an
 * activity's ViewModelStore directly, under the key format ViewModelProvider uses by default. The
 * singleton keeps the Application from the first getInstance call, and later arguments are
 * ignored.
 */
package com.common.mvvm.base;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private static volatile ViewModelFactory INSTANCE;
    private final Application mApplication;

    private ViewModelFactory(Application application) {
        mApplication = application;
    }

    public static ViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (ViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ViewModelFactory(application);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * modelClass is never consulted, so each call returns a new UiChangeViewModel cast to T.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        //noinspection unchecked
        return (T) new UiChangeViewModel<>(mApplication);
    }

    public <T extends ViewModel> T createViewModel(FragmentActivity activity, Class<T> modelClass) {
        ViewModelStore store = activity.getViewModelStore();
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        String canonicalName = modelClass.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        // Reads the store's entry under that key.
        ViewModel viewModel = store.get(key);
        // A stored instance of the wanted class is reused, and the default factory is notified if
        // it wants requery callbacks. Otherwise that factory builds a new one, which replaces
        // whatever sat under the key.
        if (modelClass.isInstance(viewModel)) {
            if (factory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) factory).onRequery(viewModel);
            }
        } else {
            viewModel = factory.create(modelClass);
            store.put(key, viewModel);
        }
        return (T) viewModel;
    }
}
