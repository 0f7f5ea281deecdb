/*
 * Turns the recruit centre view model's live data into view state. Each of nine LiveData fields is
 * observed through its own local slot; a change sets that slot's dirty bit, and the next
 * executeBindings pass re-reads and reapplies only the views behind the set bits. Setting the view
 * model or invalidating everything sets bits that force every value to be read again and the title
 * bar listener to be fetched anew. The FAQ button's clicks go through one callback object that
 * looks up the current view model at click time.
 */
package com.xiaomi.bbs.recruit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.xiaomi.bbs.recruit.BR;
import com.xiaomi.bbs.recruit.R;
import com.xiaomi.bbs.recruit.generated.callback.OnClickListener;
import com.xiaomi.bbs.recruit.viewmodel.event.UserRecruitCenterViewModel;
import com.xiaomi.bbs.recruit.widget.TitleToolBarLayout;
import com.xiaomi.bbs.recruit.widget.event.MineJoinEventAdapter;
import com.xiaomi.bbs.recruit.widget.event.RecruitingEventAdapter;

/**
 * Binds the recruit centre: the user's avatar (binding_1) and name (binding_2), the config text
 * (binding_3), the two lists with their adapters and items, the "show all" row (shown when there
 * are more recruiting tests than fit) and the FAQ entry.
 * Dirty bits: 0x1 configInfoTv, 0x2 recruitEventAdapter, 0x4 mineJoinEventAdapter,
 * 0x8 recruitListData, 0x10 mineJoinListData, 0x20 isShowMax, 0x40 isExpendData,
 * 0x80 userNameData, 0x100 userAvatarData, 0x200 view model set, 0x400 full invalidate.
 */
public class ActivityUserRecruitCenterBindingImpl extends ActivityUserRecruitCenterBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 4 to 10 are views found by id and indices 0 to 3 are the tagged bound views, so
        // the array from mapBindings needs 11 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.center_fqs_btn, 4);
        sViewsWithIds.put(R.id.layout_show_all, 5);
        sViewsWithIds.put(R.id.layout_title_bar, 6);
        sViewsWithIds.put(R.id.rv_join_test, 7);
        sViewsWithIds.put(R.id.rv_recruiting_test, 8);
        sViewsWithIds.put(R.id.smart_refresh, 9);
        sViewsWithIds.put(R.id.tv_show_all, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ActivityUserRecruitCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views by index, which the
        // private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityUserRecruitCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 9 must match the local field ids 0 to 8 used by updateLiveDataRegistration
        // and the bound checked in onFieldChange.
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (TitleToolBarLayout) bindings[6]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.centerFqsBtn.setTag(null);
        this.layoutShowAll.setTag(null);
        this.rvJoinTest.setTag(null);
        this.rvRecruitingTest.setTag(null);
        this.tvShowAll.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 6);
        // Starts with the full-invalidate bit so the first pass binds every view, including the
        // FAQ click listener, which is only set on that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x400 already selects every branch, so any bits
                // pending before are covered.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((UserRecruitCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable UserRecruitCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is in the all mask, so the next pass re-registers every LiveData of the
            // new model and drops the observers on the old one.
            mDirtyFlags |= 0x200L;
        }
        // Informs listeners on this binding that the viewModel property changed; the views update
        // only when the scheduled rebind runs.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A LiveData change arrives as BR._all, and slot n maps to bit 1 << n; for example, a new
        // recruit list in slot 3 sets 0x8.
        if (localFieldId >= 0 && localFieldId < 9 && fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change arriving mid-pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String configInfo = null;
        RecruitingEventAdapter recruitAdapter = null;
        MineJoinEventAdapter mineJoinAdapter = null;
        ObservableList recruitList = null;
        ObservableList mineJoinList = null;
        boolean showMax = false;
        boolean expend = false;
        String userName = null;
        String userAvatar = null;
        TitleToolBarLayout.ToolbarItemViewListener viewModelHandleTitleBarItemClick = null;
        UserRecruitCenterViewModel viewModel = mViewModel;
        // Changes of the view model or a full invalidate re-read every live data.
        long all = 0x600L;

        if ((dirtyFlags & (all | 0x1L)) != 0) {
            MutableLiveData<String> data = viewModel != null ? viewModel.configInfoTv : null;
            // Points slot 0 at this LiveData, or drops the watch when data is null, so later
            // changes reach onFieldChange; LiveData is only observed while the binding has a
            // lifecycle owner.
            updateLiveDataRegistration(0, data);
            configInfo = data != null ? data.getValue() : null;
        }
        // Mask 0xa joins the adapter bit 0x2 and the recruit list bit 0x8, so a change to either
        // re-reads both: a replaced adapter needs the list fed again, and a new list needs the
        // current adapter.
        if ((dirtyFlags & (all | 0xaL)) != 0) {
            MutableLiveData<RecruitingEventAdapter> data = viewModel != null ? viewModel.recruitEventAdapter : null;
            updateLiveDataRegistration(1, data);
            recruitAdapter = data != null ? data.getValue() : null;
        }
        // The same pairing for the joined tests: 0x14 is the adapter bit 0x4 plus the list bit
        // 0x10.
        if ((dirtyFlags & (all | 0x14L)) != 0) {
            MutableLiveData<MineJoinEventAdapter> data = viewModel != null ? viewModel.mineJoinEventAdapter : null;
            updateLiveDataRegistration(2, data);
            mineJoinAdapter = data != null ? data.getValue() : null;
        }
        if ((dirtyFlags & (all | 0xaL)) != 0) {
            MutableLiveData<ObservableList> data = viewModel != null ? viewModel.recruitListData : null;
            updateLiveDataRegistration(3, data);
            recruitList = data != null ? data.getValue() : null;
        }
        if ((dirtyFlags & (all | 0x14L)) != 0) {
            MutableLiveData<ObservableList> data = viewModel != null ? viewModel.mineJoinListData : null;
            updateLiveDataRegistration(4, data);
            mineJoinList = data != null ? data.getValue() : null;
        }
        if ((dirtyFlags & (all | 0x20L)) != 0) {
            MutableLiveData<Boolean> data = viewModel != null ? viewModel.isShowMax : null;
            updateLiveDataRegistration(5, data);
            // safeUnbox turns a null Boolean into false, so the row stays hidden until the value
            // is set.
            showMax = data != null && ViewDataBinding.safeUnbox(data.getValue());
        }
        if ((dirtyFlags & (all | 0x40L)) != 0) {
            MutableLiveData<Boolean> data = viewModel != null ? viewModel.isExpendData : null;
            updateLiveDataRegistration(6, data);
            expend = data != null && ViewDataBinding.safeUnbox(data.getValue());
        }
        if ((dirtyFlags & (all | 0x80L)) != 0) {
            MutableLiveData<String> data = viewModel != null ? viewModel.userNameData : null;
            updateLiveDataRegistration(7, data);
            userName = data != null ? data.getValue() : null;
        }
        if ((dirtyFlags & (all | 0x100L)) != 0) {
            MutableLiveData<String> data = viewModel != null ? viewModel.userAvatarData : null;
            updateLiveDataRegistration(8, data);
            userAvatar = data != null ? data.getValue() : null;
        }
        // The title bar listener is fetched only when the view model is set or on a full
        // invalidate; a null view model leaves it null.
        if ((dirtyFlags & all) != 0 && viewModel != null) {
            viewModelHandleTitleBarItemClick = viewModel.handleTitleBarItemClick();
        }
        // batch finished
        if ((dirtyFlags & (all | 0x1L)) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, configInfo);
        }
        if ((dirtyFlags & (all | 0xaL)) != 0) {
            // setAdapter makes the RecyclerView discard its current item views, so it is called
            // only when the adapter actually changed.
            if (this.rvRecruitingTest.getAdapter() != recruitAdapter) {
                this.rvRecruitingTest.setAdapter(recruitAdapter);
            }
            if (recruitAdapter != null) {
                // Runs on every matching pass, so the adapter receives the list even when only the
                // adapter changed.
                recruitAdapter.setNewData(recruitList);
            }
        }
        if ((dirtyFlags & (all | 0x14L)) != 0) {
            if (this.rvJoinTest.getAdapter() != mineJoinAdapter) {
                this.rvJoinTest.setAdapter(mineJoinAdapter);
            }
            if (mineJoinAdapter != null) {
                mineJoinAdapter.setNewData(mineJoinList);
            }
        }
        if ((dirtyFlags & (all | 0x20L)) != 0) {
            this.layoutShowAll.setVisibility(showMax ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & (all | 0x40L)) != 0) {
            // The text and the arrow come from the same flag, so they always match each other.
            this.tvShowAll.setText(expend ? R.string.str_expend_all : R.string.str_retract);
            CustomerBindingAdapter.drawableMore(this.tvShowAll, expend ? R.drawable.icon_arrow_down : R.drawable.icon_arrow_up);
        }
        if ((dirtyFlags & (all | 0x80L)) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, userName);
        }
        if ((dirtyFlags & (all | 0x100L)) != 0) {
            CustomerBindingAdapter.drawableUser(this.mboundView1, userAvatar);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // The listener does not depend on the view model, because the callback reads
            // mViewModel on each click, so it is set only on a full invalidate.
            this.centerFqsBtn.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & all) != 0) {
            TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, viewModelHandleTitleBarItemClick);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel.onFAQSClick(view), only once a view model is bound
        UserRecruitCenterViewModel viewModel = mViewModel;
        // A tap before any view model is bound does nothing.
        if (viewModel != null) {
            viewModel.onFAQSClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    //end
}
