/*
 * Shows a list of event threads in a RecyclerView inside a swipe-to-refresh layout, driven by
 * OneAdapter. The constructor sets up three lazily created view models. onCreateView builds the
 * views, the adapter and the exposure listener. onViewCreated subscribes to FeedEvents and the
 * view models' LiveData, then starts the first list load. FeedEvents messages reach update(),
 * which can remove a row or change the stored thread and refresh its adapter position.
 * onDestroyView stops the FeedEvents subscription. Each thread is wrapped in EventDiffModel so the
 * adapter can tell items apart by aid and detect content changes.
 */
package com.mi.global.bbslib.discover.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base2.util.RvItemExposureListener;
import com.mi.global.bbslib.commonbiz.model.Board;
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel;
import com.mi.global.bbslib.commonbiz.model.Event;
import com.mi.global.bbslib.commonbiz.model.SealInfo;
import com.mi.global.bbslib.commonbiz.model.Thread;
import com.mi.global.bbslib.commonbiz.model.Topic;
import com.mi.global.bbslib.commonbiz.viewmodel.CommonViewModel;
import com.mi.global.bbslib.postdetail.vm.EventViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;

import com.mi.global.bbslib.commonbiz.viewmodel.DiscoverViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.anko.recyclerview.v7._RecyclerView;

import com.idanatz.oneadapter.OneAdapter;

import com.idanatz.oneadapter.external.event_hooks.ClickEventHook;

import com.mi.global.bbslib.commonbiz.extentions.ViewExtensionsKt;

import com.idanatz.oneadapter.external.interfaces.Diffable;

import com.idanatz.oneadapter.external.modules.EmptinessModule;
import com.idanatz.oneadapter.external.modules.ItemModule;
import com.idanatz.oneadapter.external.modules.PagingModule;

import com.mi.global.bbslib.postdetail.vm.EventListLoader;

import feed.FeedEvents;
import feed.FeedListItem;


public final class OfflineActivityFragment extends Hilt_OfflineActivityFragment implements Observer {
    public static final int DEFAULT_INT = 0;
    /**
     * Compared with a type-0 message's aid in update(). Only a matching message removes a row.
     */
    public long aid;
    /**
     * Created in onCreateView, so update() and updateThreadScore need the view to exist first.
     */
    public OneAdapter adapter;
    /**
     * Backing lazy for getEventViewModel(). The view model is created on first access.
     */
    public final ViewModelLazy eventViewModel$delegate;
    public RvItemExposureListener exposureListener;
    public final ViewModelLazy commonViewModel$delegate;
    /**
     * Starts at -1 and is the position passed to adapter.update after score, board or topic
     * changes.
     */
    public int pageIndex;
    public final ViewModelLazy discoverViewModel$delegate;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The thread that board, topic and score messages modify. While it is null, those messages are
     * ignored.
     */
    public Thread thread;
    public final ArrayList<Object> items = new ArrayList<>();

    public OfflineActivityFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // NONE skips synchronisation, so these lazies must be read from a single thread.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        Lazy owner = LazyKt.lazy(mode, new OwnerProducer(fragmentProvider));
        // The EventViewModel store comes from an owner that is produced lazily from the fragment
        // provider.
        this.eventViewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(EventViewModel.class), new OwnerStoreProvider(owner),
                new OwnerExtrasProvider(null, owner), new FragmentFactoryProvider(this, owner));
        ViewModelFragmentProvider viewModelFragmentProvider = new ViewModelFragmentProvider(this);
        Lazy viewModelOwner = LazyKt.lazy(mode, new ViewModelOwnerProducer(viewModelFragmentProvider));
        // CommonViewModel is built the same way, with its own lazily produced owner.
        this.commonViewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(CommonViewModel.class), new ViewModelStoreProvider(viewModelOwner),
                new ViewModelExtrasProvider(null, viewModelOwner), new OwnerDefaultFactoryProvider(this, viewModelOwner));
        this.pageIndex = -1;
        // DiscoverViewModel takes its store, extras and factory from providers built on the
        // fragment directly, not on a lazily produced owner.
        this.discoverViewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(DiscoverViewModel.class), new ActivityStoreProvider(this),
                new ActivityExtrasProvider(null, this), new ActivityFactoryProvider(this));
    }

    /**
     * Wraps a Thread for OneAdapter diffing. getUniqueIdentifier says whether two items are the
     * same row. areContentTheSame says whether that row must be rebound.
     */
    public static final class EventDiffModel implements Diffable {
        public final Thread thread;
        public final long aid;

        public EventDiffModel(Thread thread) {
            this.thread = thread;
            // The aid is copied once. Later changes to the thread's aid do not change the
            // identifier.
            this.aid = thread.getAid();
        }

        @Override
        public final boolean areContentTheSame(Object obj) {
            // The argument is cast without a check. Any non-EventDiffModel throws
            // ClassCastException.
            Thread thread = ((EventDiffModel) obj).thread;
            // Compares aid, title, cover and author name with null-aware equality. getAuthor is
            // called on both threads without a null check.
            if (this.thread.getAid() == thread.getAid() && Intrinsics.areEqual(this.thread.getTitle(), thread.getTitle()) && Intrinsics.areEqual(this.thread.getCover(), thread.getCover()) && Intrinsics.areEqual(this.thread.getAuthor().getAuthor_name(), thread.getAuthor().getAuthor_name())) {
                SealInfo seal_info = this.thread.getSeal_info();
                // The seal id is boxed so a missing seal_info compares as null. Two threads
                // without seal info match; one with seal id 5 and one without do not.
                Integer sealId = seal_info != null ? Integer.valueOf(seal_info.getId()) : null;
                SealInfo seal_info2 = thread.getSeal_info();
                if (Intrinsics.areEqual(sealId, seal_info2 != null ? Integer.valueOf(seal_info2.getId()) : null)) {
                    Event event = this.thread.getEvent();
                    // Each event field below follows the same null-aware pattern. If neither
                    // thread has an event, every pair is null and equal, so the content counts as
                    // the same. Board, topics and scores are never compared.
                    Long startTime = event != null ? Long.valueOf(event.getStart_time()) : null;
                    Event event2 = thread.getEvent();
                    if (Intrinsics.areEqual(startTime, event2 != null ? Long.valueOf(event2.getStart_time()) : null)) {
                        Event event3 = this.thread.getEvent();
                        Long endTime = event3 != null ? Long.valueOf(event3.getEnd_time()) : null;
                        Event event4 = thread.getEvent();
                        if (Intrinsics.areEqual(endTime, event4 != null ? Long.valueOf(event4.getEnd_time()) : null)) {
                            Event event5 = this.thread.getEvent();
                            Long joinDeadline = event5 != null ? Long.valueOf(event5.getJoin_deadline()) : null;
                            Event event6 = thread.getEvent();
                            if (Intrinsics.areEqual(joinDeadline, event6 != null ? Long.valueOf(event6.getJoin_deadline()) : null)) {
                                Event event7 = this.thread.getEvent();
                                String venue = event7 != null ? event7.getVenue() : null;
                                Event event8 = thread.getEvent();
                                if (Intrinsics.areEqual(venue, event8 != null ? event8.getVenue() : null)) {
                                    Event event9 = this.thread.getEvent();
                                    Boolean ended = event9 != null ? Boolean.valueOf(event9.is_ended()) : null;
                                    Event event10 = thread.getEvent();
                                    Boolean otherEnded = event10 != null ? Boolean.valueOf(event10.is_ended()) : null;
                                    if (Intrinsics.areEqual(ended, otherEnded)) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached as soon as any compared field differs.
            return false;
        }

        @Override
        public final int hashCode() {
            // Hashes the thread, which stays consistent with equals comparing threads.
            return this.thread.hashCode();
        }

        @Override
        public final long getUniqueIdentifier() {
            return this.aid;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof EventDiffModel)) {
                return false;
            }
            // Equality is Thread.equals on the wrapped threads.
            return Intrinsics.areEqual(this.thread, ((EventDiffModel) obj).thread);
        }

        @Override
        public final String toString() {
            return new StringBuilder("EventDiffModel(thread=").append(this.thread).append(')').toString();
        }
    }

    public final CommonViewModel getCommonViewModel() {
        return (CommonViewModel) this.commonViewModel$delegate.getValue();
    }

    public final EventViewModel getEventViewModel() {
        return (EventViewModel) this.eventViewModel$delegate.getValue();
    }

    /**
     * Does nothing unless a thread is stored and a score is given. It then marks the suppress
     * status (1 when suppressed, else 0), stores the total score and refreshes the pageIndex
     * position.
     */
    public final void updateThreadScore(boolean suppressed, Double score) {
        if (this.thread != null && score != null) {
            this.thread.setSuppressStatus(suppressed ? 1 : 0);
            this.thread.setTotalScore(score);
            this.adapter.update(this.pageIndex);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Builds the view tree with Anko helpers: a SwipeRefreshLayout holding a RecyclerView,
        // added to the fragment's root.
        View root = AnkoViews.ui(this, ui -> {
            Context context = AnkoViews.getContext(ui);
            View refreshView = (View) AnkoViews.SWIPE_REFRESH_LAYOUT.invoke(context);
            SwipeRefreshLayout layout = (SwipeRefreshLayout) refreshView;
            // Refresh colours are applied here and again in onThemeChanged, so they follow theme
            // switches.
            ViewExtensionsKt.applyRefreshColors(layout);
            // Pulling to refresh is handled by RefreshListener, which holds this fragment.
            layout.setOnRefreshListener(new RefreshListener(this));
            Context layoutContext = AnkoViews.getContext(layout);
            View listView = (View) AnkoViews.RECYCLER_VIEW.invoke(layoutContext);
            _RecyclerView recyclerView = (_RecyclerView) listView;
            recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            // The adapter's modules come from AdapterConfig. This is where the adapter field is
            // first assigned.
            this.adapter = new OneAdapter(recyclerView, new AdapterConfig(this));
            // The exposure listener is created only once per fragment instance, so recreating the
            // view keeps the existing one.
            if (this.exposureListener == null) {
                // Exposure tracking is turned off when the current page is in the ExposurePages
                // exclusions.
                boolean enabled = !ExposurePages.isExcluded(getCurrentPage());
                this.exposureListener = new RvItemExposureListener(recyclerView, enabled, new ExposureCallback(this));
            }
            // The list is added to the refresh layout first, then the refresh layout to the root.
            AnkoViews.addView(layout, listView);
            AnkoViews.addView(ui, refreshView);
            // Kept so onThemeChanged can reapply the refresh colours.
            this.swipeRefreshLayout = layout;
            return Unit.INSTANCE;
        }).getView();
        // The layout and text follow the locale's direction, so the page mirrors in
        // right-to-left locales.
        root.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
        root.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Pairs with addObserver in onViewCreated, so feed messages stop once the view is gone.
        FeedEvents.Companion.getInstance().deleteObserver(this);
    }

    @Override
    public final void onThemeChanged(boolean isNight) {
        super.onThemeChanged(isNight);
        ViewExtensionsKt.applyRefreshColors(this.swipeRefreshLayout);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Subscribes to FeedEvents before the first load, so messages are handled while the list
        // is shown.
        FeedEvents.Companion.getInstance().addObserver(this);
        // Every LiveData observer here is tied to the view lifecycle, so each stops when the view
        // is destroyed.
        getEventViewModel().eventListLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(new EventListCallback(this)));
        getCommonViewModel().getDislikeResult().observe(getViewLifecycleOwner(), new LiveDataObserver(new NewDislikeCallback(this)));
        getCommonViewModel().threadCustomDislikeLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(new CustomDislikeCallback(this)));
        getCommonViewModel().getLikeResult().observe(getViewLifecycleOwner(), new LiveDataObserver(new LikeCallback(this)));
        getCommonViewModel().threadCancelLikeLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(new CancelLikeCallback(this)));
        ((DiscoverViewModel) this.discoverViewModel$delegate.getValue()).getStateLiveData().observe(getViewLifecycleOwner(), new LiveDataObserver(new DiscoverStateCallback(this)));
        ((DiscoverViewModel) this.discoverViewModel$delegate.getValue()).getTopicLiveData().observe(getViewLifecycleOwner(), new LiveDataObserver(new DiscoverResultCallback(this)));
        getCommonViewModel().getCollectResult().observe(getViewLifecycleOwner(), new LiveDataObserver(new CollectCallback(this)));
        getCommonViewModel().threadCancelCollectLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(new CancelCollectCallback(this)));
        EventViewModel model = getEventViewModel();
        // The first load starts only after all observers are attached, so its result reaches
        // EventListCallback.
        model.launch(new EventListLoader(model, null));
    }

    @Override
    public final void update(Observable observable, Object obj) {
        // Message types: 0 removes an item, 1 refreshes board and topics, 3 and 4 set the suppress status
        if (obj instanceof FeedListItem) {
            FeedListItem eventMessage = (FeedListItem) obj;
            int type = eventMessage.getType();
            // A row is removed only when the message aid is positive, equals this.aid and comes
            // with a non-negative position. An aid of 0 never removes anything. Otherwise nothing
            // happens, because no later branch matches type 0.
            if (type == 0) {
                long messageAid = eventMessage.getAid();
                if (messageAid > 0 && messageAid == this.aid && eventMessage.getPosition() >= 0) {
                    this.adapter.remove(eventMessage.getPosition());
                    return;
                }
            }
            if (type == 1) {
                Thread thread = this.thread;
                // With no stored thread, board and topic messages change nothing.
                if (thread != null) {
                    DiscoverListModel.Data.Record.Board board = eventMessage.getBoard();
                    // A missing board becomes default values, so a null board yields a Board of
                    // zero counts, empty banner and name, and collect false.
                    int announceCnt = board != null ? board.getAnnounce_cnt() : 0;
                    DiscoverListModel.Data.Record.Board board2 = eventMessage.getBoard();
                    String banner;
                    if (board2 == null || (banner = board2.getBanner()) == null) {
                        banner = "";
                    }
                    DiscoverListModel.Data.Record.Board board3 = eventMessage.getBoard();
                    int boardId = board3 != null ? board3.getBoard_id() : 0;
                    DiscoverListModel.Data.Record.Board board4 = eventMessage.getBoard();
                    String boardName;
                    if (board4 == null || (boardName = board4.getBoard_name()) == null) {
                        boardName = "";
                    }
                    DiscoverListModel.Data.Record.Board board5 = eventMessage.getBoard();
                    boolean collect = board5 != null ? board5.getCollect() : false;
                    DiscoverListModel.Data.Record.Board board6 = eventMessage.getBoard();
                    int collectCnt = board6 != null ? board6.getCollect_cnt() : 0;
                    // Replaces the thread's board list with a one-element list built from the
                    // message.
                    thread.setBoard(kotlin.collections.CollectionsKt.listOf(new Board(announceCnt, banner, boardId, boardName, collect, collectCnt, 0, null)));
                    Iterable iterable = eventMessage.getTopics();
                    ArrayList<Topic> arrayList = null;
                    // Null topics set the thread's topics to null. Otherwise each message topic
                    // becomes a Topic with its id, its name, null and FALSE.
                    if (iterable != null) {
                        // Capacity is the iterable's size when it is a collection, otherwise 10.
                        ArrayList<Topic> arrayList2 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        Iterator it = iterable.iterator();
                        while (it.hasNext()) {
                            DiscoverListModel.Data.Record.Topic topic = (DiscoverListModel.Data.Record.Topic) it.next();
                            arrayList2.add(new Topic(topic.getTopic_id(), topic.getTopic_name(), null, Boolean.FALSE));
                        }
                        arrayList = arrayList2;
                    }
                    thread.setTopics(arrayList);
                    EventDiffModel eventDiffModel = new EventDiffModel(thread);
                    // Rebinds the pageIndex position so the changed board and topics are shown.
                    this.adapter.update(this.pageIndex);
                }
            } else if (type == 3) {
                // Type 3 marks the thread suppressed and stores the message's total score.
                updateThreadScore(true, eventMessage.getTotalScore());
            } else if (type == 4) {
                // Type 4 clears suppression and stores the message's total score.
                updateThreadScore(false, eventMessage.getTotalScore());
            }
        }
    }

    /**
     * Module shown when the list is empty. Its layout and binding come from EmptyConfig and
     * EmptyViewBinder.
     */
    public static final class EventConfigAdapter extends EmptinessModule {
        public EventConfigAdapter() {
            config(EmptyConfig.INSTANCE);
            onCreate(EmptyViewBinder.INSTANCE);
        }
    }

    /**
     * Row module for EventDiffModel items. EventItemConfig sets the layout, EventItemBinder fills
     * the row, and a click hook sends row taps to OfflineItemBinder.
     */
    public final class EventListAdapter extends ItemModule<EventDiffModel> {
        public EventListAdapter() {
            config(EventItemConfig.INSTANCE);
            onBind(new EventItemBinder(OfflineActivityFragment.this));
            ClickEventHook<EventDiffModel> extension = new ClickEventHook<>();
            extension.onClick(new OfflineItemBinder(OfflineActivityFragment.this));
            getEventHooks().add(extension);
        }
    }

    /**
     * Paging module. When the list nears its end, LoadMoreHandler asks this fragment to load the
     * next page.
     */
    public final class EventSectionAdapter extends PagingModule {
        public EventSectionAdapter() {
            config(LoadMoreConfig.INSTANCE);
            onLoadMore(new LoadMoreHandler(OfflineActivityFragment.this));
        }
    }
}
