/*
 * Shows online events in a pull-to-refresh list built in code with Anko views and a OneAdapter.
 * The constructor sets up three lazy view models. An event model pages the event list. A common
 * model exposes result, update and change streams. A DiscoverViewModel comes from the activity's
 * store so its state is shared. onCreateView builds the layout and adapter. onViewCreated
 * subscribes handlers to the LiveData streams, resets paging to page 1 with a total of 0, and
 * launches the first load. Rows bind through EventItemBinder2, taps go through
 * EventItemClickHandler, and LoadMoreHandler2 requests further pages.
 */
package com.mi.global.bbslib.discover.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mi.global.bbslib.commonbiz.model.ActivityListModel;
import com.mi.global.bbslib.commonbiz.viewmodel.CommonViewModel;
import com.mi.global.bbslib.postdetail.vm.EventViewModel;

import kotlin.Unit;

import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.recyclerview.v7._RecyclerView;

import com.mi.global.bbslib.postdetail.vm.LoadEventsTask;

import kotlin.jvm.internal.Reflection;

import com.mi.global.bbslib.commonbiz.viewmodel.DiscoverViewModel;

/**
 * Discover - Online Activity list.
 */
public final class OnlineActivityFragment extends Hilt_OnlineActivityFragment {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Assigned at the end of onCreateView and re-themed in onThemeChanged.
     */
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created in onCreateView; LoadMoreHandler2 compares its item count with the view model's
     * total.
     */
    public com.idanatz.oneadapter.OneAdapter _adapter;
    /**
     * Lazy EventViewModel whose store, extras and factory come from the owner lazy built in the
     * constructor.
     */
    public final kotlin.Lazy eventViewModel;
    public final kotlin.Lazy commonViewModel;
    public int lastPosition = -1;
    /**
     * DiscoverViewModel whose store is the hosting activity's, so every fragment in that activity
     * sharing this store gets the same instance.
     */
    public final kotlin.Lazy activityViewModel;

    public OnlineActivityFragment() {
        FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(this);
        // NONE skips synchronization, so the owner lazies below must only be read from one thread.
        kotlin.LazyThreadSafetyMode mode = kotlin.LazyThreadSafetyMode.NONE;
        // The owner is resolved once and then feeds the store, creation extras and factory
        // producers of the event model.
        kotlin.Lazy eventOwner = kotlin.LazyKt.lazy(mode, new ViewModelOwnerProducer(ownerProducer));
        this.eventViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EventViewModel.class), new OwnerViewModelStoreProducer(eventOwner),
                new OwnerCreationExtrasProducer(null, eventOwner), new FragmentOwnerFactoryProducer(this, eventOwner));
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // Built the same way as the event model's owner, but as a separate lazy, so the common
        // model resolves its own owner.
        kotlin.Lazy commonOwner = kotlin.LazyKt.lazy(mode, new OwnerSupplier(fragmentProvider));
        this.commonViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CommonViewModel.class), new OwnerStoreProvider(commonOwner),
                new OwnerExtrasProvider(null, commonOwner), new OwnerDefaultFactoryProducer(this, commonOwner));
        // ActivityViewModelStoreGetter supplies the activity's store, so this model outlives the
        // fragment's view and is shared across the activity.
        this.activityViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DiscoverViewModel.class), new ActivityViewModelStoreGetter(this),
                new ActivityCreationExtrasProducer(null, this), new ActivityDefaultFactoryProducer(this));
    }

    /**
     * The first call creates the model through the lazy; later calls return the same cached
     * instance.
     */
    public final EventViewModel getEventViewModel() {
        return (EventViewModel) this.eventViewModel.getValue();
    }

    public final CommonViewModel getCommonViewModel() {
        return (CommonViewModel) this.commonViewModel.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds a SwipeRefreshLayout holding the event list.
        final class UiBuilder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            UiBuilder() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((AnkoContext) obj);
                return Unit.INSTANCE;
            }

            /**
             * Builds the refresh layout, themes it and wires refresh, then nests a full-size
             * vertical RecyclerView with the adapter, and finally adds the layout as the UI root.
             */
            public final void invoke(AnkoContext<? extends Fragment> $this$UI) {
                OnlineActivityFragment fragment = OnlineActivityFragment.this;
                kotlin.jvm.functions.Function1 swipeRefreshFactory = AnkoViews.SWIPE_REFRESH_LAYOUT;
                Context context = AnkoViews.getContext($this$UI);
                View refreshView = (View) swipeRefreshFactory.invoke(context);
                SwipeRefreshLayout layout = (SwipeRefreshLayout) refreshView;
                // The same theming runs again in onThemeChanged so the refresh indicator follows
                // theme switches.
                ThemeUtil.applySwipeRefresh(layout);
                // Pulling to refresh calls RefreshListener with this fragment and 0.
                layout.setOnRefreshListener(new RefreshListener(OnlineActivityFragment.this, 0));
                kotlin.jvm.functions.Function1 recyclerViewFactory = AnkoViews.RECYCLER_VIEW;
                Context listContext = AnkoViews.getContext(layout);
                View listView = (View) recyclerViewFactory.invoke(listContext);
                _RecyclerView recyclerView = (_RecyclerView) listView;
                // The list fills the refresh layout.
                recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                // Adapter changes do not resize the list, which holds because it is sized to match
                // its parent.
                recyclerView.setHasFixedSize(true);

                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));

                // Adapter
                fragment._adapter = new com.idanatz.oneadapter.OneAdapter(recyclerView, new AdapterModulesSetup(OnlineActivityFragment.this));
                // The list is added as the refresh layout's child after its adapter is attached.
                AnkoViews.addView(layout, listView);

                AnkoViews.addView($this$UI, refreshView);
                // Kept so onThemeChanged can re-theme the layout later.
                fragment.swipeRefreshLayout = (SwipeRefreshLayout) refreshView;
            }
        }

        // AnkoViews.ui runs UiBuilder for this fragment and the root view it produced is returned
        // after its direction settings.
        View view = AnkoViews.ui(this, new UiBuilder()).getView();
        // Right-to-left locales mirror the layout.
        view.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
        // The text direction follows the locale like the layout direction.
        view.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        return view;
    }

    @Override
    public final void onThemeChanged(boolean isDarkModel) {
        super.onThemeChanged(isDarkModel);
        // Re-applies the creation-time styling after the base class has handled the theme switch.
        ThemeUtil.applySwipeRefresh(swipeRefreshLayout);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // are added fresh when it is recreated, without piling up duplicates.
        getEventViewModel().activityListLiveData.observe(getViewLifecycleOwner(), new FunctionObserver(new EventListHandler(this)));
        getCommonViewModel().resultData.observe(getViewLifecycleOwner(), new FunctionObserver(new ResultDataHandler(this)));
        getCommonViewModel().updateData.observe(getViewLifecycleOwner(), new FunctionObserver(new UpdateDataHandler(this)));
        getCommonViewModel().changeData.observe(getViewLifecycleOwner(), new FunctionObserver(new ChangeDataHandler(this)));
        ((DiscoverViewModel) this.activityViewModel.getValue()).getStateLiveData().observe(getViewLifecycleOwner(), new FunctionObserver(new SharedDataHandler(this)));
        // Paging resets on every view creation, so a recreated view reloads from page 1; while the
        // total is 0, any load-more request takes the empty-list branch.
        getEventViewModel().activityPage = 1;
        getEventViewModel().activityTotal = 0;
        // Starts the first page load after all observers are registered; its result arrives
        // through activityListLiveData.
        getEventViewModel().launch(new LoadEventsTask(getEventViewModel(), null));
    }

    /**
     * Item module for event rows: it sets the row layout and the binder, then adds one click hook
     * that opens the event. It is inner so its callbacks reach this fragment.
     */
    public final class EventListAdapter extends com.idanatz.oneadapter.external.modules.ItemModule<EventDiffModel> {
        public EventListAdapter() {
            config(EventItemConfig2.INSTANCE);
            onBind(new EventItemBinder2(OnlineActivityFragment.this));

            java.util.List<com.idanatz.oneadapter.external.event_hooks.ClickEventHook<EventDiffModel>> eventHooks = getEventHooks();

            com.idanatz.oneadapter.external.event_hooks.ClickEventHook<EventDiffModel> bindingInfo = new com.idanatz.oneadapter.external.event_hooks.ClickEventHook<>();
            bindingInfo.onClick(new EventItemClickHandler(OnlineActivityFragment.this));
            eventHooks.add(bindingInfo);
        }
    }

    /**
     * Paging module whose footer layout comes from LoadMoreViewConfig and whose load-more callback
     * is LoadMoreHandler2.
     */
    public final class LoadMoreConfig extends com.idanatz.oneadapter.external.modules.PagingModule {
        public LoadMoreConfig() {
            config(LoadMoreViewConfig.INSTANCE);
            onLoadMore(new LoadMoreHandler2(OnlineActivityFragment.this));
        }
    }

    /**
     * Wraps one event for OneAdapter diffing. getUniqueIdentifier matches rows by event id, and
     * areContentTheSame decides whether a matched row needs rebinding.
     */
    public static final class EventDiffModel implements com.idanatz.oneadapter.external.interfaces.Diffable {
        public final ActivityListModel.Data.ActivityItem item;
        /**
         * Copied from the item at construction and used as the unique identifier for diffing.
         */
        public final long itemId;

        public EventDiffModel(ActivityListModel.Data.ActivityItem item) {
            this.item = item;
            this.itemId = item.getId();
        }

        @Override
        public final boolean areContentTheSame(Object anotherItem) {
            // The cast assumes the adapter only compares this model with another EventDiffModel;
            // any other type throws a ClassCastException.
            EventDiffModel other = (EventDiffModel) anotherItem;
            // Compares the fields that rows display or use on tap, and Intrinsics.areEqual treats
            // two null strings as equal. Same id with tag changed from 0 to 1 returns false, so
            // the row rebinds as ended.
            return this.item.getId() == other.item.getId() && kotlin.jvm.internal.Intrinsics.areEqual(this.item.getTitle(), other.item.getTitle()) && kotlin.jvm.internal.Intrinsics.areEqual(this.item.getImage_app(), other.item.getImage_app()) && this.item.getTag() == other.item.getTag() && kotlin.jvm.internal.Intrinsics.areEqual(this.item.getLink(), other.item.getLink()) && this.item.getStart_time() == other.item.getStart_time() && this.item.getEnd_time() == other.item.getEnd_time();
        }

        @Override
        public final String toString() {
            return "EventDiffModel(item=" + this.item + ')';
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof EventDiffModel)) {
                return false;
            }
            // Equality, like hashCode, delegates to the wrapped item's own equals.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.item, ((EventDiffModel) other).item)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.item.hashCode();
        }

        @Override
        public final long getUniqueIdentifier() {
            return this.itemId;
        }
    }

    /**
     * Emptiness module using the static empty-layout config and binder; it is static because
     * neither needs the fragment.
     */
    public static final class emptyView extends com.idanatz.oneadapter.external.modules.EmptinessModule {
        public emptyView() {
            config(EmptyViewConfig.INSTANCE);
            onCreate(EmptyViewBinder2.INSTANCE);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
