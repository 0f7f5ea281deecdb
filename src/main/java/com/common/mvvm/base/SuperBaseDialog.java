/*
 * Exposes SimpleDialog's show for a FragmentActivity, the host type the base activity and fragment
 * pass.
 */
package com.common.mvvm.base;

import androidx.fragment.app.FragmentActivity;

public abstract class SuperBaseDialog extends SimpleDialog {

    private static final String TAG = "SuperBaseDialog";

    public BaseDialog show(FragmentActivity activity) {
        return super.show(activity);
    }


}
