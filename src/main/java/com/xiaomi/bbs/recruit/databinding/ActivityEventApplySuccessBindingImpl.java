/*
 * Ties the apply success layout to an EventApplySuccessViewModel. No live data is observed, so
 * only setViewModel and invalidateAll set bits in mDirtyFlags. executeBindings then hands the
 * model's title bar listener to the title bar and, on a full invalidate, attaches the button's
 * click listener. That listener forwards clicks to whichever model is bound when the click
 * happens.
 */
package com.xiaomi.bbs.recruit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xiaomi.bbs.recruit.BR;
import com.xiaomi.bbs.recruit.R;
import com.xiaomi.bbs.recruit.generated.callback.OnClickListener;
import com.xiaomi.bbs.recruit.viewmodel.event.EventApplySuccessViewModel;
import com.xiaomi.bbs.recruit.widget.TitleToolBarLayout;

/**
 * Binds the success page: the button (binding_1) goes back to the recruit centre through the view
 * model. Dirty bits: 0x1 = view model set, 0x2 = full invalidate.
 */
public class ActivityEventApplySuccessBindingImpl extends ActivityEventApplySuccessBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title bar is found by id into slot 2; slots 0 and 1 hold the tagged root and button.
        sViewsWithIds.put(R.id.layout_title_bar, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The button whose clicks go to mCallback1.
     */
    @NonNull
    private final android.widget.Button mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityEventApplySuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root, button and title bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityEventApplySuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is observed, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (TitleToolBarLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Starts at 0x2, so the first pass attaches the click listener and sets the title bar
        // action.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone selects both branches of executeBindings.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((EventApplySuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable EventApplySuccessViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 reaches only the 0x3 branches. A new model replaces the title bar action but
            // keeps the click listener, which reads mViewModel at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change notification is declined.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so a setViewModel arriving during the pass is kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleToolBarLayout.ToolbarItemViewListener viewModelHandleTitleBarItemClick = null;
        EventApplySuccessViewModel viewModel = mViewModel;

        // 0x3 matches either bit. A null model leaves the listener null, and that null is still
        // passed to the title bar.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelHandleTitleBarItemClick = viewModel.handleTitleBarItemClick();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full invalidate, so the listener is set once rather than on every
            // model change.
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, viewModelHandleTitleBarItemClick);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel.gotoRecruitCenter(), only once a view model is bound
        EventApplySuccessViewModel viewModel = mViewModel;
        // sourceId is not checked, since only the button (id 1) reports here. With no model bound,
        // the click is ignored.
        if (viewModel != null) {
            viewModel.gotoRecruitCenter();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
