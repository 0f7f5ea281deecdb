/*
 * Handles a paging request for OfflineActivityFragment. While its adapter shows fewer items than
 * the view model's eventTotal, it launches a task that loads more events. Once every event is
 * shown, it adds an empty list instead. Both branches require the fragment's adapter to be set, or
 * an uninitialized-property exception is thrown.
 */
package com.mi.global.bbslib.discover.ui;

import com.mi.global.bbslib.postdetail.vm.EventViewModel;

import com.mi.global.bbslib.postdetail.vm.LoadMoreEventsTask;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.idanatz.oneadapter.OneAdapter;

public final class LoadMoreHandler extends Lambda implements Function1 {
    public final OfflineActivityFragment this$0;

    public LoadMoreHandler(OfflineActivityFragment fragment) {
        super(1);
        this.this$0 = fragment;
    }

    @Override
    public Object invoke(Object num) {
        invoke(((Number) num).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The int argument is ignored, and only the adapter's item count and eventTotal decide the
     * branch.
     */
    public final void invoke(int i) {
        OneAdapter threadListAdapter = this.this$0.adapter;
        if (threadListAdapter != null) {
            // Loads the next page while fewer items are shown than the server reports
            if (threadListAdapter.getItemCount() < this.this$0.getEventViewModel().eventTotal) {
                // For example, 20 items shown with an eventTotal of 45 launches a load, while 45
                // shown with an eventTotal of 45 falls through to the empty add.
                EventViewModel eventViewModel = this.this$0.getEventViewModel();
                // The task receives the view model and a null second argument, and runs through
                // the view model's launch.
                eventViewModel.launch(new LoadMoreEventsTask(eventViewModel, null));
                return;
            }
            OneAdapter threadListAdapter2 = this.this$0.adapter;
            if (threadListAdapter2 != null) {
                // This adds no rows and is the only adapter update made when all events are
                // already shown.
                threadListAdapter2.add(EmptyList.INSTANCE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("_adapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("_adapter");
            throw null;
        }
    }
}
