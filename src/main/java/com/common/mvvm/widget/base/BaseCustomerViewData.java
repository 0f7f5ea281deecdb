package com.common.mvvm.widget.base;

import androidx.databinding.BaseObservable;

/**
 * Data shown by a BaseCustomerView; observable so that its binding follows changes.
 */
public class BaseCustomerViewData extends BaseObservable {
}
