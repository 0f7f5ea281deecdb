/*
 * The constructor inflates the layout from getLayoutId into a binding, adds its root as this
 * view's child, and routes root clicks through onCustomerViewClick. getLayoutId is called during
 * construction, so it runs before any subclass field initialisers. An override must therefore not
 * rely on subclass fields.
 */
package com.common.mvvm.widget.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A list item view that inflates its data-binding layout into itself; setData hands the item to
 * setDataToView and a click on the item goes to onRootClick.
 */
public abstract class BaseCustomerView<B extends ViewDataBinding, D extends BaseCustomerViewData> extends LinearLayout {

    private B dataBinding;
    private D data;

    public BaseCustomerView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // attachToRoot is false so that the root can be added explicitly on the next line; the
        // view itself stretches to the parent's width.
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), this, false);
        addView(dataBinding.getRoot());
        dataBinding.getRoot().setOnClickListener(v -> onCustomerViewClick(this, v));
    }

    public static void onCustomerViewClick(BaseCustomerView view, View v) {
        view.onRootClick(v);
    }

    public B getDataBinding() {
        return dataBinding;
    }

    public D getData() {
        return data;
    }

    public void setData(D data) {
        this.data = data;
        setDataToView(data);
        // Runs pending bindings now instead of on the next frame, so a recycled row shows the new
        // item before it is drawn.
        dataBinding.executePendingBindings();
    }

    public abstract int getLayoutId();

    public abstract void onRootClick(View v);

    public abstract void setDataToView(D data);
}
