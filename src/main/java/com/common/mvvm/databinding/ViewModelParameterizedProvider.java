/*
 * Records the constructor's parameter types and argument values through chained calls on a
 * per-owner provider. On get, they are handed to a reflective factory given to ViewModelProvider,
 * and the factory runs only when a new instance is needed. Types and values must line up position
 * by position.
 */
package com.common.mvvm.databinding;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.lang.reflect.Constructor;

/**
 * Gets a ViewModel whose constructor takes arguments: types names the constructor's parameter
 * types and with the values passed to it, e.g.
 * {@code of(activity).types(Application.class, Model.class).with(app, model).get(MyViewModel.class)}.
 * A ViewModel already held by the owner is returned as it is.
 */
public class ViewModelParameterizedProvider {

    private final ViewModelStoreOwner owner;
    /**
     * Both arrays start empty, so get without types or with looks up a public no-argument
     * constructor.
     */
    private Class<?>[] parameterTypes = new Class<?>[0];
    private Object[] parameters = new Object[0];

    private ViewModelParameterizedProvider(ViewModelStoreOwner owner) {
        this.owner = owner;
    }

    public static ViewModelParameterizedProvider of(FragmentActivity activity) {
        return new ViewModelParameterizedProvider(activity);
    }

    public static ViewModelParameterizedProvider of(Fragment fragment) {
        return new ViewModelParameterizedProvider(fragment);
    }

    public ViewModelParameterizedProvider types(Class<?>... types) {
        // The array is stored as given; its order must match the order of the values later passed
        // to with.
        this.parameterTypes = types;
        return this;
    }

    public ViewModelParameterizedProvider with(Object... args) {
        this.parameters = args;
        return this;
    }

    /**
     * Each call builds a new ViewModelProvider over the owner's store, using the types and
     * arguments set so far.
     */
    public <T extends ViewModel> T get(Class<T> modelClass) {
        return new ViewModelProvider(owner, new ParameterizedFactory(parameterTypes, parameters)).get(modelClass);
    }

    private static final class ParameterizedFactory implements ViewModelProvider.Factory {
        private final Class<?>[] types;
        private final Object[] args;

        ParameterizedFactory(Class<?>[] types, Object[] args) {
            this.types = types;
            this.args = args;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            try {
                // getConstructor finds only public constructors whose parameter types match
                // exactly; for example, types(Application.class) does not find a constructor
                // declared with a subclass of Application.
                Constructor<T> constructor = modelClass.getConstructor(types);
                return constructor.newInstance(args);
            } catch (Exception e) {
                // Any lookup or construction failure, including an exception thrown by the
                // constructor itself, is wrapped in one unchecked exception naming the class.
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }
}
