/*
 * Binds one online event row when the OneAdapter item module calls invoke with the diff model,
 * view binder and position metadata. It obtains a view binding through a shared factory, queues
 * the event image with Coil, and shows the title and a start-to-end date range. It then styles the
 * row by the item's tag: zero shows an in-progress label at full opacity, and any other value
 * shows an ended label at half opacity. The overflow icon gets a fresh click listener on every
 * bind.
 */
package com.mi.global.bbslib.discover.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.mi.global.bbslib.commonbiz.model.ActivityListModel;
import com.mi.global.bbslib.commonui.CommonTextView;

import databinding.TdEventListOnlineItemBinding;

import detailres.DetailIds;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.RoundedCornersTransformation;

import com.idanatz.oneadapter.internal.holders.Metadata;
import com.idanatz.oneadapter.internal.holders.ViewBinder;
import com.mi.global.bbslib.commonbiz.DpLazyHolder;
import com.mi.global.bbslib.commonbiz.extentions.DateFormatUtils;

import kotlin.Unit;

import res.Drawables;
import res.Mipmaps;
import res.Strings;

import androidx.viewbinding.ViewBindings;

/**
 * Binds an event item to its view: image, title, time range and state label.
 */
public final class EventItemBinder2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    /**
     * Host fragment, used for resource strings and handed to the overflow click listener.
     */
    public final OnlineActivityFragment fragment;

    public EventItemBinder2(OnlineActivityFragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object model, Object viewBinder, Object metadata) {
        invoke((OnlineActivityFragment.EventDiffModel) model, (ViewBinder) viewBinder, (Metadata) metadata);
        return Unit.INSTANCE;
    }

    /**
     * Turns the row's root view into a TdEventListOnlineItemBinding by finding each required child
     * in a fixed order. The first child it cannot find stops the search, and that child's id goes
     * into the error message.
     */
    private static final class BindingFactory implements kotlin.jvm.functions.Function1<View, TdEventListOnlineItemBinding> {
        static final BindingFactory INSTANCE = new BindingFactory();

        BindingFactory() {
        }

        @Override
        public final TdEventListOnlineItemBinding invoke(View view) {
            // The card view is only checked for presence; it is not passed to the binding
            // constructor.
            int id = DetailIds.cardView;
            if ((CardView) ViewBindings.findChildViewById(view, id) != null) {
                id = DetailIds.event_label;
                CommonTextView eventLabel = (CommonTextView) ViewBindings.findChildViewById(view, id);
                if (eventLabel != null) {
                    id = DetailIds.imageView;
                    AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView != null) {
                        id = DetailIds.list_item_more;
                        AppCompatImageView listItemMore = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                        if (listItemMore != null) {
                            id = DetailIds.threadTitle;
                            CommonTextView threadTitle = (CommonTextView) ViewBindings.findChildViewById(view, id);
                            if (threadTitle != null) {
                                id = DetailIds.time;
                                CommonTextView time = (CommonTextView) ViewBindings.findChildViewById(view, id);
                                if (time != null) {
                                    id = DetailIds.timequantum;
                                    CommonTextView timequantum = (CommonTextView) ViewBindings.findChildViewById(view, id);
                                    if (timequantum != null) {
                                        // The root is cast to FrameLayout, so the row layout's top
                                        // view must be one.
                                        return new TdEventListOnlineItemBinding((FrameLayout) view, eventLabel, imageView,
                                                listItemMore, threadTitle, time, timequantum);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Here id still holds the last id looked up, which is the missing one; if threadTitle
            // is absent, for example, the message names threadTitle's resource.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public final void invoke(OnlineActivityFragment.EventDiffModel model, ViewBinder viewBinder, Metadata metadata) {
        // The result of bindings is cast to the row binding type that BindingFactory produces.
        Object bound = viewBinder.bindings(BindingFactory.INSTANCE);
        Fragment host = fragment;
        TdEventListOnlineItemBinding binding = (TdEventListOnlineItemBinding) bound;

        ActivityListModel.Data.ActivityItem item = model.item;

        AppCompatImageView imageView = binding.imageView;
        String image_app = item.getImage_app();
        // Coil's enqueue returns at once and loads asynchronously, so the image can appear after
        // this bind has finished.
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder request = new ImageRequest.Builder(imageView.getContext());
        request.data(image_app);
        request.target(imageView);
        // The same placeholder drawable shows both while loading and when the load fails.
        int placeholder = Mipmaps.cu_ic_img_placeholder;
        request.placeholder(placeholder);
        request.error(placeholder);
        // Coil takes the radii as top-left, top-right, bottom-left, bottom-right, so only the top
        // two corners are rounded by 8dp and the bottom stays square.
        request.transformations(new RoundedCornersTransformation(DpLazyHolder.getDp8(), DpLazyHolder.getDp8(), 0f, 0f));
        imageLoader.enqueue(request.build());

        binding.threadTitle.setText(item.getTitle());
        TextView textView = binding.timequantum;
        // The range is the formatted start time, a spaced dash, then the formatted end time.
        StringBuilder sb = new StringBuilder();
        sb.append(DateFormatUtils.INSTANCE.formatDate(item.getStart_time()));
        sb.append(" - ");
        sb.append(DateFormatUtils.INSTANCE.formatDate(item.getEnd_time()));
        textView.setText(sb.toString());

        // Alpha is set in both branches because recycled rows keep their old values; without the
        // reset, an ended row faded to 0.5 and reused for a tag-0 item would stay faded.
        if (item.getTag() == 0) {
            binding.eventLabel.setText(host.getResources().getString(Strings.str_event_txt_label_in_process));
            binding.eventLabel.setBackgroundResource(Drawables.pd_activity_in_process_event);
            binding.imageView.setAlpha(1.0f);
            binding.time.setAlpha(1.0f);
            binding.timequantum.setAlpha(1.0f);
            binding.threadTitle.setAlpha(1.0f);
        } else {
            binding.eventLabel.setText(host.getResources().getString(Strings.str_event_txt_label_in_ended));
            binding.eventLabel.setBackgroundResource(Drawables.pd_activity_end_event);
            binding.imageView.setAlpha(0.5f);
            binding.time.setAlpha(0.5f);
            binding.timequantum.setAlpha(0.5f);
            binding.threadTitle.setAlpha(0.5f);
        }
        // A new listener is made on each bind so it captures this row's item and metadata; the 2
        // is passed through unchanged.
        binding.listItemMore.setOnClickListener(new ItemMoreClickListener(fragment, 2, item, metadata));
    }
}
