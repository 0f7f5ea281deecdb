/*
 * Keeps the event application form and an EventApplyViewModel in step through the data binding
 * runtime. When the view model is set, or one of its three live data values reports a change, a
 * bit is set in mDirtyFlags and a rebind is requested. executeBindings then takes and clears those
 * bits, re-reads only the affected values, re-registers observers on them and writes them into the
 * views. Edits in the two fields and the check box are reported to the inverse handlers attached
 * in executeBindings, and a click on the apply button reaches the view model through
 * _internalCallbackOnClick. Listeners are attached only on a full invalidate, which the
 * constructor requests before the first pass.
 */
package com.xiaomi.bbs.recruit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.xiaomi.bbs.recruit.BR;
import com.xiaomi.bbs.recruit.R;
import com.xiaomi.bbs.recruit.generated.callback.OnClickListener;
import com.xiaomi.bbs.recruit.viewmodel.event.EventApplyViewModel;
import com.xiaomi.bbs.recruit.widget.CustomerEditText;
import com.xiaomi.bbs.recruit.widget.TitleToolBarLayout;

/**
 * Binds the application form both ways: the contact (binding_1) and reason (binding_2) inputs
 * and the agreement check box (binding_3) follow and feed the view model's live data; the apply
 * button is enabled once the agreement is ticked and sends the application.
 * Dirty bits: 0x1 = contactData, 0x2 = applyReasonData, 0x4 = isAgreement, 0x8 = view model set,
 * 0x10 = full invalidate.
 */
public class ActivityEventApplyBindingImpl extends ActivityEventApplyBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag, each with its slot in the bindings array:
        // slots 4 to 6, after the tagged root and inputs in slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_apply, 4);
        sViewsWithIds.put(R.id.layout_title_bar, 5);
        sViewsWithIds.put(R.id.tv_test_agreement, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Contact input; the inline handler below reads its text back into contactData.
     */
    @NonNull
    final CustomerEditText mboundView1;
    @NonNull
    final CustomerEditText mboundView2;
    /**
     * Agreement box; its checked state is written from isAgreement on each pass that touches bit
     * 0x4.
     */
    @NonNull
    final android.widget.CheckBox mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private final InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.contactData.getValue()
            String text = mboundView1.getText().toString();
            // With no view model bound, or no contactData, the typed text is dropped: the field
            // shows it, but nothing stores it.
            EventApplyViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> contactData = viewModel.contactData;
                if (contactData != null) {
                    // LiveData.setValue must run on the main thread, and text watchers fire there.
                    // The change comes back through onFieldChange slot 0 and rebinds the field,
                    // where setText skips text equal to what is shown, so the round trip does not
                    // loop.
                    contactData.setValue(text);
                }
            }
        }
    };
    /**
     * The reason field and the check box use EventApplyListener instances built on this binding
     * with ids 0 and 1, in place of inline classes.
     */
    private final InverseBindingListener mboundView2androidTextAttrChanged = new EventApplyListener(this, 0);
    private final InverseBindingListener mboundView3androidCheckedAttrChanged = new EventApplyListener(this, 1);

    /**
     * mapBindings walks root and fills a 7-slot array: tagged views in slots 0 to 3 and the id
     * views in slots 4 to 6 from sViewsWithIds.
     */
    public ActivityEventApplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityEventApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed slots, matching registration ids 0 to 2 used by
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[4]
            , (TitleToolBarLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Tags served only to locate views in mapBindings and are cleared once the views are held
        // in fields.
        this.btnApply.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomerEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomerEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.CheckBox) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // Sets only bit 0x10. Since every mask in executeBindings includes 0x10, the first pass
        // both attaches the listeners and reads all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the bits rather than ORing them in, since 0x10 alone already selects every
        // branch of executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. For any other id nothing changes and false tells the
        // caller the variable is not part of this layout; a value of the wrong type fails in the
        // cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((EventApplyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable EventApplyViewModel ViewModel) {
        // The field is written before the bit is set, so the pass that follows sees the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every data mask (0x19, 0x1a, 0x1c, 0x18) but not in 0x10. A new model
            // therefore re-reads all three values and the title bar listener without re-attaching
            // view listeners: 0x8 & 0x19 = 0x8, but 0x8 & 0x10 = 0.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 contactData, 1
        // applyReasonData, 2 isAgreement. Any other id is declined.
        switch (localFieldId) {
            case 0 :
                return onChangeLiveData(0x1L, fieldId);
            case 1 :
                return onChangeLiveData(0x2L, fieldId);
            case 2 :
                return onChangeLiveData(0x4L, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveData(long flag, int fieldId) {
        // A live data change arrives as BR._all. Only then is the bit set and true returned, which
        // makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so a change arriving during this pass sets
        // fresh bits for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelContactDataGetValue = null;
        String viewModelApplyReasonDataGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsAgreementGetValue = false;
        TitleToolBarLayout.ToolbarItemViewListener viewModelHandleTitleBarItemClick = null;
        EventApplyViewModel viewModel = mViewModel;

        // 0x1f is the union of all five bits. Each inner mask pairs one value's own bit with 0x18
        // (view model set or full invalidate).
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                    // With no view model, null is registered, which drops any observer on an
                    // earlier model's live data. The local stays null, so the field is cleared.
                    MutableLiveData<String> viewModelContactData = viewModel != null ? viewModel.contactData : null;
                    updateLiveDataRegistration(0, viewModelContactData);
                    if (viewModelContactData != null) {
                        viewModelContactDataGetValue = viewModelContactData.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    MutableLiveData<String> viewModelApplyReasonData = viewModel != null ? viewModel.applyReasonData : null;
                    updateLiveDataRegistration(1, viewModelApplyReasonData);
                    if (viewModelApplyReasonData != null) {
                        viewModelApplyReasonDataGetValue = viewModelApplyReasonData.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    MutableLiveData<Boolean> viewModelIsAgreement = viewModel != null ? viewModel.isAgreement : null;
                    updateLiveDataRegistration(2, viewModelIsAgreement);
                    if (viewModelIsAgreement != null) {
                        // safeUnbox turns a missing Boolean into false, so an unset agreement
                        // leaves the button disabled and the box unchecked.
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsAgreementGetValue = ViewDataBinding.safeUnbox(viewModelIsAgreement.getValue());
                    }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // The title bar listener is fetched only when the view model changes or on
                        // a full invalidate, never on a live data change.
                        viewModelHandleTitleBarItemClick = viewModel.handleTitleBarItemClick();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {
            // One value drives both views, so the button is enabled exactly when the box is shown
            // ticked.
            this.btnApply.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsAgreementGetValue);
            CompoundButtonBindingAdapter.setChecked(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxViewModelIsAgreementGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on a full invalidate, so a later setViewModel keeps them. They read
            // mViewModel when they fire, so they follow the current model.
            this.btnApply.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView3, null, mboundView3androidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Runs for a contact change, a new view model or a full invalidate. setText leaves
            // unchanged text alone, so the cursor is not reset while typing.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelContactDataGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelApplyReasonDataGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, viewModelHandleTitleBarItemClick);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel.apply(), only once a view model is bound
        EventApplyViewModel viewModel = mViewModel;
        // sourceId is not checked, since the apply button (id 2) is the only click source. With no
        // model bound, the click is ignored.
        if (viewModel != null) {
            viewModel.apply();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.contactData
        flag 1 (0x2L): viewModel.applyReasonData
        flag 2 (0x4L): viewModel.isAgreement
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
