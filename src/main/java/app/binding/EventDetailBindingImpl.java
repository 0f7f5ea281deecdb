/*
 * Pushes event data from a ShortContentDetailViewModel into the event-detail views using dirty
 * flags. setViewModel, setVariable, invalidateAll and LiveData change callbacks each set bits in
 * dirtyFlags under the object's lock and request a rebind. executeBindings later takes and clears
 * those bits in one step and refreshes only the views they cover. The comments LiveData is
 * observed through local field slot 0, so a new value arrives in onFieldChange and marks bit 1.
 * Bit meanings: 1 comments changed, 4 variable 2 set, 8 view model replaced, 16 full refresh.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mi.global.bbs.homepage.HomepageHelpers;
import com.mi.global.bbslib.commonbiz.model.Event;
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel;
import com.mi.global.bbslib.commonbiz.viewmodel.ShortContentDetailViewModel;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.postdetail.view.UnToggleButton;
import com.xiaomi.bbs.recruit.databinding.BindingAdapters;

import app.listener.NoOpClickListener;
import app.res3.ViewIds;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class EventDetailBindingImpl extends EventDetailBinding {
    /**
     * Maps ids of views without binding tags to their slots, 4 to 8, in the array mapBindings
     * fills; slots 0 to 3 hold the tagged views that the constructor casts.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Bitmask of pending changes; it is read and written only inside synchronized (this) blocks.
     */
    public long dirtyFlags;

    /**
     * Click listener attached to the toggle button on full refreshes.
     */
    public final NoOpClickListener callback;

    static {
        viewsWithIds.put(ViewIds.event_time_txt, 4);
        viewsWithIds.put(ViewIds.event_ddl_hint, 5);
        viewsWithIds.put(ViewIds.event_ddl_txt, 6);
        viewsWithIds.put(ViewIds.event_applied_txt, 7);
        viewsWithIds.put(ViewIds.right_arrow, 8);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and resetting in one locked step means a flag set while the views are being
        // updated survives for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String type = null;
        ShortContentDetailModel shortContentDetailModel = null;
        Event partyEvent = null;
        ShortContentDetailViewModel viewModel = this.viewModel;
        boolean joined = false;
        String venue = null;

        // 25 combines bits 1, 8 and 16: a new comments value, a new view model or a full refresh
        // all require the event to be read again. For example, setViewModel alone leaves
        // dirtyFlags at 8; 25 & 8 = 8, so this branch runs while the 16 branch below does not.
        if ((25 & dirtyFlags) != 0) {
            LiveData<ShortContentDetailModel> comments = null;
            if (viewModel != null) {
                comments = (LiveData) viewModel.getComments();
            }

            // Registering on every pass moves the observer to the current LiveData, which may be a
            // different object after the view model changed, or drops it when comments is null.
            updateLiveDataRegistration(0, comments);

            if (comments != null) {
                shortContentDetailModel = comments.getValue();
            }

            ShortContentDetailModel.Data eventDetailValue = null;
            if (shortContentDetailModel != null) {
                eventDetailValue = shortContentDetailModel.getData();
            }

            if (eventDetailValue != null) {
                partyEvent = eventDetailValue.getEvent();
            }

            // A null anywhere along view model, comments, value, data or event leaves joined false
            // and both texts null, and the views then show that.
            if (partyEvent != null) {
                joined = partyEvent.getJoined();
                venue = partyEvent.getVenue();
                type = partyEvent.getType();
            }
        }
        if ((25 & dirtyFlags) != 0) {
            CompoundButton compoundButton = this.toggleButton;

            // setChecked is only called when the state differs, so an unchanged value causes no
            // redundant update.
            if (compoundButton.isChecked() != joined) {
                compoundButton.setChecked(joined);
            }

            // eventDdlText receives the event's type and eventAppliedText its venue.
            TextViewBindingAdapter.setText(this.eventDdlText, type);
            TextViewBindingAdapter.setText(this.eventAppliedText, venue);
        }
        // Only invalidateAll sets bit 16, so the listener is attached on the first bind and on
        // later full refreshes, not on each data change.
        if ((16 & dirtyFlags) != 0) {
            BindingAdapters.setOnClickListener(this.toggleButton, this.callback, 0, 0L);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, replacing any other pending bits. Since 25 includes
            // 16, bit 16 alone makes both branches of executeBindings run.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int changeId) {
        // Only slot 0, the comments LiveData, is observed; any other field id reports no change.
        if (fieldId != 0) {
            return false;
        }
        return onChangeViewModelComments((MutableLiveData<ShortContentDetailModel>) object, changeId);
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Variable 1 is stored without setting a dirty bit or requesting a rebind.
        if (1 == variableId) {
            this.clickListener = (View.OnClickListener) obj;
            return true;
        } else if (2 == variableId) {
            // obj is handed to HomepageHelpers.requireNull before bit 4 is set.
            HomepageHelpers.requireNull(obj);
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
            return true;
        } else if (3 != variableId) {
            // Returning false tells the caller this binding has no such variable.
            return false;
        } else {
            setViewModel((ShortContentDetailViewModel) obj);
            return true;
        }
    }

    public EventDetailBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 9, null, viewsWithIds));
    }

    private EventDetailBindingImpl(View view, Object[] bindings) {
        super(view, (UnToggleButton) bindings[3], (CommonTextView) bindings[1], (CommonTextView) bindings[2]);
        // All bits are set here until invalidateAll below narrows them to 16.
        this.dirtyFlags = -1L;
        // The tags served only to locate the views in mapBindings, so they are cleared before the
        // views are used.
        this.toggleButton.setTag(null);
        this.eventDdlText.setTag(null);
        this.eventAppliedText.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(view);
        this.callback = new NoOpClickListener();
        // Schedules the first full bind.
        invalidateAll();
    }

    public void setViewModel(ShortContentDetailViewModel shortContentDetailViewModel) {
        this.viewModel = shortContentDetailViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    private boolean onChangeViewModelComments(MutableLiveData<ShortContentDetailModel> mutableLiveData, int changeId) {
        // Only change id 0, a new LiveData value, marks the comments dirty. Returning true makes
        // the data-binding framework request a rebind.
        if (changeId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }
}
