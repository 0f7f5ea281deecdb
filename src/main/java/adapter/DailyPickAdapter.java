/*
 * Turns a list of daily-pick children into cards in a RecyclerView. A full bind fills every view,
 * attaches the exposure event and the two tap listeners. A bind with payloads only reacts to
 * follow changes and redraws the bell without touching the rest of the card. Both bind paths read
 * and write the same `items` list, so a follow flag stored by a payload bind is what later full
 * binds show.
 */
package adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mi.global.shop.model.activity.ElementEvraNorBean;
import com.mi.global.shop.model.activity.EvraNorFollowChangeBean;
import com.mi.global.shop.model.home.element.ElementInfo;
import com.mi.global.shop.model.label.marketing.MarketingTag;
import com.mi.global.shop.model.track.TrackEventBean;
import com.mi.global.shop.widget.MarketingTagTotal;
import com.mi.global.shop.widget.exposure.view.ExposureConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import evranor.AdapterItemClickListener;
import helper.TagConverter;
import kotlin.Pair;
import pricing.PriceFormatter;
import app.resources4.DrawableRes;
import app.resources4.IdRes;
import app.ids.LayoutIds;
import util.PriceSpanUtils;
import util.ViewUtil;
import widget.ServerClock;
import ze.ImageUrlHelper;

/**
 * The shop home's daily picks as a horizontal list of cards (more than one pick): image, name,
 * description, prices, gift, discount tag and the reminder bell of a pick that has not started,
 * as the store's app.evranor.EvraNorAdapter shows its picks. A card's tracking event is bound for
 * its exposure; taps go to itemClickListener (0 card, 1 bell).
 */
public class DailyPickAdapter extends RecyclerView.Adapter<DailyPickAdapter.CardHolder> {
    /**
     * Used to inflate the cards, as the Glide request owner and for the old-price span.
     */
    public final Context context;
    /**
     * Held as passed, so changes the caller makes to this list show up on the next bind; a null
     * list gives a count of zero, and a null entry binds nothing.
     */
    public final ArrayList<ElementEvraNorBean.Children> items;
    /**
     * Zero-based place of this element on the page; the exposure event adds one, so 2 reports
     * index 3.
     */
    public final int groupPosition;
    /**
     * Its name goes into the exposure strings and is read without a null check whenever a card's
     * root is an exposure layout.
     */
    public final ElementInfo elementInfo;
    /**
     * Read at tap time, not bind time, so a listener set after binding still gets the taps; while
     * it is null, taps do nothing.
     */
    public AdapterItemClickListener itemClickListener;

    public DailyPickAdapter(Context context, ArrayList<ElementEvraNorBean.Children> items, int groupPosition, ElementInfo elementInfo) {
        this.context = context;
        this.items = items;
        this.groupPosition = groupPosition;
        this.elementInfo = elementInfo;
    }

    /**
     * Looks its views up once per holder, so each bind only sets values.
     */
    static class CardHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView description;
        final TextView newPrice;
        final TextView oldPrice;
        final ImageView mainImage;
        final View giftBase;
        final ImageView giftImage;
        final ImageView bell;
        final MarketingTagTotal tags;

        CardHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(IdRes.efficiency_card_phone_tv_title);
            description = itemView.findViewById(IdRes.efficiency_card_phone_memory_version);
            newPrice = itemView.findViewById(IdRes.efficiency_card_phone_tv_new_price);
            oldPrice = itemView.findViewById(IdRes.efficiency_card_phone_tv_old_price);
            mainImage = itemView.findViewById(IdRes.efficiency_card_phone_img_main);
            giftBase = itemView.findViewById(IdRes.efficiency_card_phone_img_gift_base);
            giftImage = itemView.findViewById(IdRes.efficiency_card_phone_img_gift);
            bell = itemView.findViewById(IdRes.iv_bell);
            tags = itemView.findViewById(IdRes.efficiency_recommend_marketing_tag);
        }
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the card to the parent itself; the
        // parent is still passed so the card's layout params resolve.
        return new CardHolder(LayoutInflater.from(context).inflate(LayoutIds.efficiency_daily_pick_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position, @NonNull List<Object> payloads) {
        // No payloads means a normal full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        // A follow change (the holder hands on its payload) only turns the bell.
        for (Object payload : payloads) {
            // Only a Pair whose first value is "daily_pick_is_follow" is acted on; other payloads
            // are ignored and nothing else on the card is redrawn.
            if (payload instanceof Pair && "daily_pick_is_follow".equals(((Pair<?, ?>) payload).getFirst())) {
                EvraNorFollowChangeBean change = (EvraNorFollowChangeBean) ((Pair<?, ?>) payload).getSecond();
                ElementEvraNorBean.Children item = items.get(position);
                if (change != null && item != null) {
                    // Stored on the item itself so that a later full bind, for example after
                    // scrolling back, keeps the new bell state.
                    item.is_follow = change.isFollow;
                    updateBell(holder.bell, item);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        // Skips a position outside the list instead of throwing.
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        ElementEvraNorBean.Children item = items.get(position);
        if (item == null) {
            return;
        }
        // Only cards whose root is an exposure layout report exposure; other roots bind without an
        // event.
        if (holder.itemView instanceof ExposureConstraintLayout) {
            ((ExposureConstraintLayout) holder.itemView).setExposureBindData(exposureEvent(item, position));
        }
        holder.title.setText(item.name);
        if (!TextUtils.isEmpty(item.desc)) {
            holder.description.setText(item.desc);
            holder.description.setVisibility(View.VISIBLE);
        } else {
            holder.description.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.disct_price)) {
            // The size passed in is the view's current text size in pixels, cut to an int.
            holder.newPrice.setText(PriceFormatter.formatPrice((int) holder.newPrice.getTextSize(), item.disct_price));
        }
        if (!TextUtils.isEmpty(item.price)) {
            // setFlags replaces every paint flag, anti-aliasing included, so anti-aliasing is
            // turned back on in the next line.
            holder.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.oldPrice.getPaint().setAntiAlias(true);
            holder.oldPrice.setText(PriceSpanUtils.createPriceSpan(context, (int) holder.oldPrice.getTextSize(), item.price));
            holder.oldPrice.setVisibility(View.VISIBLE);
        } else {
            holder.oldPrice.setVisibility(View.GONE);
        }
        ViewUtil.setViewEnabled(holder.newPrice, true);
        ViewUtil.setViewEnabled(holder.oldPrice, false);
        // The same placeholder and error picture serve both the main image and the gift image.
        RequestOptions options = new RequestOptions().placeholder(DrawableRes.default_pic_small_inverse)
                .error(DrawableRes.default_pic_small_inverse);
        // With an empty URL, no request is made for the main image.
        if (!TextUtils.isEmpty(item.img_url)) {
            Glide.with(context).load(ImageUrlHelper.toCdnUrl(item.img_url)).apply(options).into(holder.mainImage);
        }
        // An empty gift URL hides the whole gift area, not just the picture.
        if (!TextUtils.isEmpty(item.giftUrl)) {
            holder.giftBase.setVisibility(View.VISIBLE);
            Glide.with(context).load(ImageUrlHelper.toCdnUrl(item.giftUrl)).apply(options).into(holder.giftImage);
        } else {
            holder.giftBase.setVisibility(View.GONE);
        }
        // An empty converted list hides the tag row.
        ArrayList<MarketingTag> tags = TagConverter.convert(item.tags);
        if (tags.size() > 0) {
            holder.tags.setData(tags);
            holder.tags.setVisibility(View.VISIBLE);
        } else {
            holder.tags.setVisibility(View.GONE);
        }
        updateBell(holder.bell, item);
        // getAdapterPosition is read when the tap happens, so rows inserted or removed after
        // binding don't report an old index.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, holder.getAdapterPosition(), 0);
            }
        });
        holder.bell.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, holder.getAdapterPosition(), 1);
            }
        });
    }

    /** Grey when the reminder is set, black when not; shown only before the pick starts. */
    private void updateBell(ImageView bell, ElementEvraNorBean.Children item) {
        bell.setImageDrawable(bell.getResources().getDrawable(item.is_follow
                ? DrawableRes.icon_bell_grey_bg : DrawableRes.icon_bell_black_bg));
        // The bell is shown only when timeState returns 1 for the pick's start and end times; any
        // other result hides it.
        bell.setVisibility(ServerClock.timeState(item.start_time, item.end_time) == 1 ? View.VISIBLE : View.GONE);
    }

    /** The card's view_item_list event (positions one-based), as the store's daily-pick cards report. */
    private TrackEventBean exposureEvent(ElementEvraNorBean.Children item, int position) {
        TrackEventBean bean = new TrackEventBean();
        bean.setEventName("expose");
        bean.setB("store");
        // With groupPosition 0 and element name "Picks", C is "1_Picks".
        bean.setC((groupPosition + 1) + "_" + elementInfo.getName());
        // With position 2, C1 is "3"; the card's own place is one-based here.
        bean.setC1(String.valueOf(position + 1));
        bean.setD(0);
        bean.setE("16756");
        bean.setElementName("daily_picks");
        bean.setGoodId(item.goods_ids);
        bean.setLink(item.buy_url);
        bean.setGaEventName("view_item_list");
        bean.setItemId(item.goods_ids);
        bean.setItemName(item.name);
        bean.setPrice(item.price);
        bean.setPromotionId(String.valueOf(item.act_id));
        // A "0" is put before the one-based group place: groupPosition 0 gives "01-Picks", and
        // groupPosition 9 gives "010-Picks".
        bean.setItemListId("0" + (groupPosition + 1) + "-" + elementInfo.getName());
        bean.setItemListName(elementInfo.getName());
        // The index is the group's place, not the card's.
        bean.setIndex(groupPosition + 1);
        bean.setMarketTag(item.marketing_tags);
        return bean;
    }
}
