/*
 * Abstract view data whose subclasses must each report an integer item type.
 */
package com.common.mvvm.widget.base;

public abstract class BaseMultiCustomerViewData extends BaseCustomerViewData {

    public abstract int getItemType();
}
