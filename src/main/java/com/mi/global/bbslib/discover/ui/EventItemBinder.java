/*
 * Binds one event row in the event list. The item module calls it with the row's model, view
 * binder and metadata. It loads the thread's cover into the image view through Coil and fills in
 * the title, time range, join deadline, author and venue. For ended events it sets the label text
 * and background and dims part of the row. Finally it attaches the click listener for the row's
 * more button.
 */
package com.mi.global.bbslib.discover.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.idanatz.oneadapter.internal.holders.Metadata;
import com.idanatz.oneadapter.internal.holders.ViewBinder;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.RoundedCornersTransformation;

import com.mi.global.bbslib.commonbiz.model.Event;
import com.mi.global.bbslib.commonbiz.model.Thread;
import com.mi.global.bbslib.postdetail.R;
import com.mi.global.bbslib.postdetail.databinding.TdEventListItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import com.mi.global.bbslib.commonbiz.DpLazyHolder;
import com.mi.global.bbslib.commonbiz.extentions.DateFormatUtils;

/**
 * Kotlin-style three-argument function object. The untyped invoke unwraps its arguments and hands
 * them to the typed invoke, which returns nothing.
 */
public final class EventItemBinder extends Lambda implements Function3 {
    /**
     * Used for string resources and handed to the more-button listener.
     */
    public final OfflineActivityFragment fragment;

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // The arguments are cast in order: model, view binder, metadata. An argument of any other
        // type throws ClassCastException.
        invoke((OfflineActivityFragment.EventDiffModel) o, (ViewBinder) o1, (Metadata) o2);
        return Unit.INSTANCE;
    }

    public final void invoke(OfflineActivityFragment.EventDiffModel model, ViewBinder viewBinder, Metadata metadata) {
        Function1<View, TdEventListItemBinding> bind = TdEventListItemBinding::bind;
        // Gets the generated binding for the row view. The bind function is passed in so the
        // binder can build the binding from the view.
        TdEventListItemBinding binding = (TdEventListItemBinding) viewBinder.bindings(bind);
        Thread thread = model.thread;
        AppCompatImageView imageView = binding.imageView;
        String cover = thread.getCover();
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder request = new ImageRequest.Builder(imageView.getContext());
        request.data(cover);
        request.target(imageView);
        // The same placeholder is used while loading and on error, so a missing or failing cover
        // still shows an image.
        int placeholder = R.mipmap.cu_ic_img_placeholder;
        request.placeholder(placeholder);
        request.error(placeholder);
        // Only the top corners are rounded
        request.transformations(new RoundedCornersTransformation(DpLazyHolder.getDp8(), DpLazyHolder.getDp8(), 0f, 0f));
        // The request is queued and runs asynchronously. The image reaches imageView later through
        // the target set above.
        imageLoader.enqueue(request.build());
        binding.threadTitle.setText(thread.getTitle());
        TextView time = binding.time;
        StringBuilder builder = new StringBuilder();
        Event event = thread.getEvent();
        // Builds the text "start - end", with each timestamp formatted by DateFormatUtils.
        StringBuilder timeText = builder.append(event != null ? DateFormatUtils.INSTANCE.formatDate(event.getStart_time()) : null).append(" - ");
        Event event1 = thread.getEvent();
        time.setText(timeText.append(event1 != null ? DateFormatUtils.INSTANCE.formatDate(event1.getEnd_time()) : null).toString());
        TextView deadline = binding.deadline;
        Event event2 = thread.getEvent();
        deadline.setText(String.valueOf(event2 != null ? DateFormatUtils.INSTANCE.formatDate(event2.getJoin_deadline()) : null));
        // The author is read without a null check, so every bound thread needs one.
        binding.author.setText(thread.getAuthor().getAuthor_name());
        TextView venue = binding.venue;
        Event event3 = thread.getEvent();
        venue.setText(event3 != null ? event3.getVenue() : null);
        TextView eventLabel = binding.eventLabel;
        Event event4 = thread.getEvent();
        // Only an event that exists and has ended gets the ended label. A thread with no event
        // shows the in-process label.
        eventLabel.setText(event4 != null && event4.is_ended()
                ? fragment.getResources().getString(R.string.str_event_txt_label_in_ended)
                : fragment.getResources().getString(R.string.str_event_txt_label_in_process));
        AppCompatTextView labelView = binding.eventLabel;
        Event event5 = thread.getEvent();
        // The background follows the same ended test as the label text, so the two always agree.
        labelView.setBackgroundResource(event5 != null && event5.is_ended() ? R.drawable.pd_activity_end_event
                : R.drawable.pd_activity_in_process_event);
        Event event6 = thread.getEvent();
        // Ended events are shown dimmed
        float alpha;
        // A thread without an event counts as not ended and stays fully opaque.
        if (event6 != null && event6.is_ended()) {
            alpha = 0.5F;
        } else {
            alpha = 1.0F;
        }
        // The deadline, author and label views are not dimmed. Only the six views below take the
        // alpha.
        binding.imageView.setAlpha(alpha);
        binding.timequantum.setAlpha(alpha);
        binding.time.setAlpha(alpha);
        binding.venuedescrip.setAlpha(alpha);
        binding.venue.setAlpha(alpha);
        binding.threadTitle.setAlpha(alpha);
        // The listener gets the fragment, the thread and this row's metadata, so it can act on the
        // right item.
        binding.listItemMore.setOnClickListener(new ItemMoreClickListener(fragment, 0, thread, metadata));
    }

    public EventItemBinder(OfflineActivityFragment fragment) {
        // Declares an arity of three, matching Function3.
        super(3);
        this.fragment = fragment;
    }
}
