/*
 * Binds one RecruitEvent to a list row, showing its logo, its test name, and an "applied / target"
 * line built from a string resource. setEntity stores the event, observes it, and marks bit 0x1
 * dirty. invalidateAll sets 0x2. executeBindings takes a snapshot of the flags and pushes the
 * values to the views. The apply button is given an id only so it is exposed to callers, and no
 * value is bound to it.
 */
package com.xiaomi.bbs.recruit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xiaomi.bbs.recruit.BR;
import com.xiaomi.bbs.recruit.R;
import com.xiaomi.bbs.recruit.entities.event.UserRecruitCenter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LayoutRecruitingTestItemBindingImpl extends LayoutRecruitingTestItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 4 is the slot mapBindings fills for the apply button; the constructor hands that
        // slot to the superclass as a Button.
        sViewsWithIds.put(R.id.btn_apply, 4);
    }
    // views
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    // 0x1L: entity changed, 0x2L: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutRecruitingTestItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: indices 0–3 are the tagged bound views and 4 is the button with an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutRecruitingTestItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which setEntity uses to watch the
        // entity.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, so the first frame shows entity-driven
        // values, even if that is only nulls and zeros.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is replaced; the 0x3 mask in
                // executeBindings still treats 0x2 as a full refresh.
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
        // Only BR.entity is accepted; for any other id this returns false so the caller knows the
        // variable belongs to no layout here.
        if (BR.entity == variableId) {
            setEntity((UserRecruitCenter.RecruitEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable UserRecruitCenter.RecruitEvent Entity) {
        // Registers the new entity in observer slot 0, which also drops the listener on any
        // previous entity, so later notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, Entity);
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEntity((UserRecruitCenter.RecruitEvent) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntity(UserRecruitCenter.RecruitEvent Entity, int fieldId) {
        // Only a whole-object change (BR._all) marks the row dirty; a notification for a single
        // property returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a change that arrives while
            // binding sets fresh bits and schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String entityGetTestName = null;
        java.lang.String testItem = null;
        int entityGetApplyNum = 0;
        int entityGetTargetNumber = 0;
        java.lang.String entityGetLogoUrl = null;
        com.xiaomi.bbs.recruit.entities.event.UserRecruitCenter.RecruitEvent entity = mEntity;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null entity leaves the defaults in place: null name and logo, and 0 for both
                // counts.
                if (entity != null) {
                    // read entity.testName
                    entityGetTestName = entity.getTestName();
                    // read entity.applyNum
                    entityGetApplyNum = entity.getApplyNum();
                    // read entity.targetNumber
                    entityGetTargetNumber = entity.getTargetNumber();
                    // read entity.logoUrl
                    entityGetLogoUrl = entity.getLogoUrl();
                }

                    // The string is formatted even without an entity, so the row shows the
                    // template filled with 0 and 0. With applyNum 12 and targetNumber 50, the
                    // arguments are (12, 50) in that order.
                    testItem = mboundView3.getResources().getString(R.string.recruiting_test_item_content, entityGetApplyNum, entityGetTargetNumber);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The logo URL and a 0.0f argument go to the project adapter, which is also reached
            // with a null URL when there is no entity.
            CustomerBindingAdapter.setDrawableResource(this.mboundView1, entityGetLogoUrl, 0.0f);
            TextViewBindingAdapter.setText(this.mboundView2, entityGetTestName);
            TextViewBindingAdapter.setText(this.mboundView3, testItem);
        }
    }
}
