/*
 * Concrete binding for the risk-remind dialog that pushes the title and message into two
 * TextViews. Each setter stores its value, sets its own dirty bit, notifies observers and requests
 * a rebind. executeBindings later snapshots and clears the bits under the lock and writes only the
 * views whose bits are set. Bit 0x1 is the title, 0x2 is the message, and 0x4 is a full
 * invalidation that refreshes both.
 */
package com.xiaomi.bbs.recruit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xiaomi.bbs.recruit.BR;
import com.xiaomi.bbs.recruit.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DialogRiskRemindBindingImpl extends DialogRiskRemindBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the two button ids into slots 3 and 4, after the root and the two text views at slots 0
     * to 2.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_negative, 3);
        sViewsWithIds.put(R.id.btn_positive, 4);
    }
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private long mDirtyFlags = -1L;

    public DialogRiskRemindBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root, the two bound TextViews and the two buttons found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogRiskRemindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (Button) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, which hits both masks in executeBindings: 0x4 & 0x5 = 0x4 and 0x4
                // & 0x6 = 0x4, so both texts are rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Dispatches on the BR id. An id that matches neither branch returns false, and a
            // value that is not a String throws ClassCastException at the cast.
            if (BR.title == variableId) {
                setTitle((String) variable);
            }
            else if (BR.message == variableId) {
                setMessage((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setMessage(String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing inside the lock means a setter that runs after this point sets
            // a fresh bit and requests another pass rather than being lost.
            mDirtyFlags = 0;
        }
        String title = mTitle;
        String message = mMessage;

        // Example: after setTitle alone the flags are 0x1. Then 0x1 & 0x5 is nonzero, so the title
        // is written, while 0x1 & 0x6 is zero, so the message view is left untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, message);
        }
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): message
        flag 2 (0x4L): null
    flag mapping end*/
}
