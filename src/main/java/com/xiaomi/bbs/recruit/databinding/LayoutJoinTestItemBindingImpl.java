/*
 * Concrete binding for a joined-test list item that shows an event's logo, its test name and a
 * formatted apply count. setEntity registers the event as observed field 0, sets dirty bit 0x1 and
 * requests a rebind. A whole-object change reported by the event sets the same bit through
 * onFieldChange. executeBindings snapshots the flags, reads the event's three values once, and
 * writes the image and both texts whenever 0x1 or the full-invalidation bit 0x2 is set.
 */
package com.xiaomi.bbs.recruit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xiaomi.bbs.recruit.BR;
import com.xiaomi.bbs.recruit.R;
import com.xiaomi.bbs.recruit.entities.event.UserRecruitCenter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LayoutJoinTestItemBindingImpl extends LayoutJoinTestItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private long mDirtyFlags = -1L;

    public LayoutJoinTestItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutJoinTestItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used to observe the entity.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation uses bit 0x2, which the 0x3 mask in executeBindings covers, so
                // all three views refresh.
                mDirtyFlags = 0x2L;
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
            if (BR.entity == variableId) {
                setEntity((UserRecruitCenter.RecruitEvent) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setEntity(UserRecruitCenter.RecruitEvent Entity) {
        // Ties the new entity to observed slot 0 so that its change notifications reach
        // onFieldChange.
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
        // Only a whole-object change (BR._all) marks the item dirty; a change to a single property
        // returns false here.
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
            mDirtyFlags = 0;
        }
        UserRecruitCenter.RecruitEvent entity = mEntity;
        String entityLogoUrl = null;
        String entityTestName = null;
        String realmGetResourcesGetString = null;
        int entityApplyNum = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null entity the defaults stay: a null logo and name, and an apply count
                // of 0 in the formatted string.
                if (entity != null) {
                    // read entity.logoUrl
                    entityLogoUrl = entity.getLogoUrl();
                    // read entity.testName
                    entityTestName = entity.getTestName();
                    // read entity.applyNum
                    entityApplyNum = entity.getApplyNum();
                }

            // Formats the apply count into the join_test_item_content string; for example, an
            // applyNum of 12 is substituted into that template.
            realmGetResourcesGetString = mboundView3.getResources().getString(R.string.join_test_item_content, entityApplyNum);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three views are written in the same dirty pass, so a change to any one entity
            // value refreshes the whole item.
            CustomerBindingAdapter.setDrawableResource(this.mboundView1, entityLogoUrl, 0f);
            TextViewBindingAdapter.setText(this.mboundView2, entityTestName);
            TextViewBindingAdapter.setText(this.mboundView3, realmGetResourcesGetString);
        }
    }
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
