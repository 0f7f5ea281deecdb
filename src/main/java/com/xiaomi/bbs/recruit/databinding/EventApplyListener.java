/*
 * Inverse-binding callback that copies one view's current value from an
 * ActivityEventApplyBindingImpl into a LiveData on its EventApplyViewModel. The type fixed at
 * construction picks the view and the target field.
 */
package com.xiaomi.bbs.recruit.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import com.xiaomi.bbs.recruit.viewmodel.event.EventApplyViewModel;

/**
 * Writes the apply reason text (type 0) or the agreement check state back to the view model.
 */
public final class EventApplyListener implements InverseBindingListener {
    public final ActivityEventApplyBindingImpl binding;
    public final int type;

    public EventApplyListener(ActivityEventApplyBindingImpl binding, int type) {
        this.type = type;
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        // Only 0 selects the text path; every other type value, not just 1, falls to the checkbox
        // branch.
        switch(type) {
            case 0: {
                ActivityEventApplyBindingImpl binding = this.binding;
                String text = binding.mboundView2.getText().toString();
                EventApplyViewModel mViewModel = binding.mViewModel;
                // With no view model bound yet, or a null LiveData field, the user's input is
                // dropped without error.
                if (mViewModel != null) {
                    MutableLiveData<String> applyReasonData = mViewModel.applyReasonData;
                    if (applyReasonData != null) {
                        applyReasonData.setValue(text);
                    }
                }
                break;
            }
            // Reads the checked state of mboundView3 and pushes it into isAgreement.
            default: {
                ActivityEventApplyBindingImpl binding = this.binding;
                boolean checked = binding.mboundView3.isChecked();
                EventApplyViewModel mViewModel = binding.mViewModel;
                if (mViewModel != null) {
                    MutableLiveData<Boolean> isAgreement = mViewModel.isAgreement;
                    if (isAgreement != null) {
                        isAgreement.setValue(checked);
                    }
                }
                break;
            }
        }
    }
}
