/*
 * Keeps the event detail layout in step with an EventDetailViewModel. Four live data values each
 * own a dirty bit: the detail, the allow-apply flag, the recruit flag and the questionnaire score.
 * onFieldChange sets a value's bit when that value changes, while setDetailViewModel and
 * invalidateAll set shared bits that select all of them. executeBindings takes and clears the
 * bits, re-registers observers, reads the values and writes text, visibility and enabled state.
 * Click listeners are attached only on a full invalidate and are routed by source id to the model
 * bound at click time.
 */
package com.xiaomi.bbs.recruit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.xiaomi.bbs.recruit.BR;
import com.xiaomi.bbs.recruit.R;
import com.xiaomi.bbs.recruit.entities.event.EventDetail;
import com.xiaomi.bbs.recruit.generated.callback.OnClickListener;
import com.xiaomi.bbs.recruit.viewmodel.event.EventDetailViewModel;
import com.xiaomi.bbs.recruit.widget.TitleToolBarLayout;

/**
 * Binds the event detail: logo (binding_1), name, description, test way, main test items, test
 * time, number of testers, sign-up condition (binding_2 to binding_8) and the questionnaire score
 * (binding_9). For a recruiting event the questionnaire entry and the apply button show, the
 * button enabled once the score allows applying; for an event the user joined, the leave button
 * shows instead.
 * Dirty bits: 0x1 = liveData, 0x2 = isAllowApplyData, 0x4 = isRecruitData, 0x8 = beeCourseData,
 * 0x10 = view model set, 0x20 = full invalidate.
 */
public class ActivityEventDetailBindingImpl extends ActivityEventDetailBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id into slots 10 to 13, after the tagged root and the nine bound views in
        // slots 0 to 9.
        sViewsWithIds.put(R.id.btn_apply, 10);
        sViewsWithIds.put(R.id.btn_cancel, 11);
        sViewsWithIds.put(R.id.layout_title_bar, 12);
        sViewsWithIds.put(R.id.lineaAnswer, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Logo image, filled from the detail's logo URL.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Questionnaire score, written from beeCourseData.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ActivityEventDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: tagged views 0 to 9 and id views 10 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityEventDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local fields, matching the registration ids 0 to 3 used in executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (TitleToolBarLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            );
        // These tags were needed only by mapBindings.
        this.btnApply.setTag(null);
        this.btnCancel.setTag(null);
        this.lineaAnswer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        // Ids 3, 4 and 5 are the sourceId values _internalCallbackOnClick switches on:
        // questionnaire row, apply button and cancel button.
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        // 0x20 is in every mask of executeBindings, so the first pass fills every view and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Only BR.detailViewModel is accepted; any other id returns false and changes nothing.
        if (BR.detailViewModel == variableId) {
            setDetailViewModel((EventDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetailViewModel(@Nullable EventDetailViewModel DetailViewModel) {
        this.mDetailViewModel = DetailViewModel;
        synchronized(this) {
            // Bit 0x10 is in every data mask (0x31, 0x32, 0x34, 0x38, 0x30) but not in 0x20. A new
            // model therefore re-reads all four values and the title bar listener without
            // re-attaching click listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.detailViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 liveData, 1 isAllowApplyData, 2 isRecruitData, 3 beeCourseData. Any other id is
        // declined.
        switch (localFieldId) {
            case 0 :
                return onChangeLiveData(0x1L, fieldId);
            case 1 :
                return onChangeLiveData(0x2L, fieldId);
            case 2 :
                return onChangeLiveData(0x4L, fieldId);
            case 3 :
                return onChangeLiveData(0x8L, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveData(long flag, int fieldId) {
        // Only a whole-value change (BR._all) sets the bit. Returning true makes the base class
        // schedule a rebind.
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
        synchronized(this) {
            // Taken and cleared under the lock, so a change during the pass waits for the next one
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventDetail detail = null;
        boolean allowApply = false;
        boolean recruit = false;
        Integer beeCourse = null;
        TitleToolBarLayout.ToolbarItemViewListener detailViewModelHandleTitleBarItemClick = null;
        EventDetailViewModel detailViewModel = mDetailViewModel;

        // 0x3f is all six bits. Each inner mask is one value's own bit joined with 0x30 (model set
        // or full invalidate).
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                    MutableLiveData<EventDetail> liveData = detailViewModel != null ? detailViewModel.liveData : null;
                    // With no model, null is registered, which drops the observer on an earlier
                    // model's live data.
                    updateLiveDataRegistration(0, liveData);
                    if (liveData != null) {
                        detail = liveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    MutableLiveData<Boolean> isAllowApplyData = detailViewModel != null ? detailViewModel.isAllowApplyData : null;
                    updateLiveDataRegistration(1, isAllowApplyData);
                    if (isAllowApplyData != null) {
                        // safeUnbox makes a missing Boolean false, so the apply button stays
                        // disabled until the flag is set.
                        allowApply = ViewDataBinding.safeUnbox(isAllowApplyData.getValue());
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    MutableLiveData<Boolean> isRecruitData = detailViewModel != null ? detailViewModel.isRecruitData : null;
                    updateLiveDataRegistration(2, isRecruitData);
                    if (isRecruitData != null) {
                        // A missing recruit flag counts as false, which shows only the cancel
                        // button.
                        recruit = ViewDataBinding.safeUnbox(isRecruitData.getValue());
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    MutableLiveData<Integer> beeCourseData = detailViewModel != null ? detailViewModel.beeCourseData : null;
                    updateLiveDataRegistration(3, beeCourseData);
                    if (beeCourseData != null) {
                        // Kept boxed so a missing score becomes null text rather than 0.
                        beeCourse = beeCourseData.getValue();
                    }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                    if (detailViewModel != null) {
                        detailViewModelHandleTitleBarItemClick = detailViewModel.handleTitleBarItemClick();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {
            // With no detail every local stays null, so all eight views are cleared.
            String logoUrl = null;
            String testName = null;
            String description = null;
            String testMethod = null;
            String mainTestItem = null;
            String testTime = null;
            String targetNumber = null;
            String signCondition = null;
            if (detail != null) {
                logoUrl = detail.getLogoUrl();
                testName = detail.getTestName();
                description = detail.getDescription();
                testMethod = detail.getTestMethod();
                mainTestItem = detail.getMainTestItem();
                // Each missing end becomes empty text: a start A and end B give "A - B", a missing
                // end gives "A - ", and both missing give " - ".
                testTime = (detail.getTestStartTime() == null ? "" : detail.getTestStartTime())
                        + " - " + (detail.getTestEndTime() == null ? "" : detail.getTestEndTime());
                // String.valueOf turns the count into decimal text, so a count of 30 shows as
                // "30".
                targetNumber = String.valueOf(detail.getTargetNumber());
                signCondition = detail.getSignCondition();
            }
            // The logo URL goes to CustomerBindingAdapter with 0f. When there is no detail, the
            // null URL is passed on as is.
            CustomerBindingAdapter.setDrawableResource(this.mboundView1, logoUrl, 0f);
            TextViewBindingAdapter.setText(this.mboundView2, testName);
            TextViewBindingAdapter.setText(this.mboundView3, description);
            TextViewBindingAdapter.setText(this.mboundView4, testMethod);
            TextViewBindingAdapter.setText(this.mboundView5, mainTestItem);
            TextViewBindingAdapter.setText(this.mboundView6, testTime);
            TextViewBindingAdapter.setText(this.mboundView7, targetNumber);
            TextViewBindingAdapter.setText(this.mboundView8, signCondition);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Enabled state follows isAllowApplyData alone; visibility is set separately from
            // isRecruitData.
            this.btnApply.setEnabled(allowApply);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Recruit true shows the apply button and questionnaire row and hides the cancel
            // button; false or missing does the reverse. GONE also removes the view's space from
            // the layout.
            this.btnApply.setVisibility(recruit ? View.VISIBLE : View.GONE);
            this.lineaAnswer.setVisibility(recruit ? View.VISIBLE : View.GONE);
            this.btnCancel.setVisibility(recruit ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // A score of 85 shows as "85"; a missing score passes null and clears the text.
            TextViewBindingAdapter.setText(this.mboundView9, beeCourse == null ? null : String.valueOf(beeCourse));
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached once per full invalidate. They read mDetailViewModel at click time, so a
            // later model change needs no rewiring.
            this.btnApply.setOnClickListener(mCallback4);
            this.btnCancel.setOnClickListener(mCallback5);
            this.lineaAnswer.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The title bar listener is re-fetched only with a new model or on a full invalidate.
            TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, detailViewModelHandleTitleBarItemClick);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        EventDetailViewModel detailViewModel = mDetailViewModel;
        // With no model bound, every click is ignored.
        if (detailViewModel == null) {
            return;
        }
        switch(sourceId) {
            case 3: {
                // detailViewModel.goToAnswer()
                detailViewModel.goToAnswer();
                break;
            }
            case 4: {
                // detailViewModel.checkRiskRemind()
                detailViewModel.checkRiskRemind();
                break;
            }
            case 5: {
                // detailViewModel.onExitBetaClick(view)
                detailViewModel.onExitBetaClick(callbackArg_0);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailViewModel.liveData
        flag 1 (0x2L): detailViewModel.isAllowApplyData
        flag 2 (0x4L): detailViewModel.isRecruitData
        flag 3 (0x8L): detailViewModel.beeCourseData
        flag 4 (0x10L): detailViewModel
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
