/*
 * Binds a home-page "daily pick" row with up to four goods slots: the first daily entry fills
 * slots 1 and 2, and the second (or third) entry fills slots 3 and 4. convert binds the row's
 * views into this provider's fields and stores the four goods and reminder groups on the
 * PageDataBean. It then hands each product to bindGoods for text, image and prices, to
 * setRemindIcon for the reminder background and to bindCountdown for the timer and visibility.
 * formatTimeRange and getWeekdayName turn second-based timestamps into labels, and the weekday
 * names are cached in weekNames after the first call.
 */
package com.xiaomi.shopviews.adapter.evranor;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import res.Drawables;
import res.Layouts;
import res.Strings;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.xiaomi.base.imageloader.ImageLoader;
import com.xiaomi.shopviews.adapter.HomeRvAdapter;
import cn.iwgang.countdownview.CountdownView;
import com.xiaomi.shopviews.model.item.PageDataBean;
import com.xiaomi.shopviews.widget.customfont.CustomTextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import font.FontSettings;
import listener.DailyPickMoreClickListener;
import listener.GoodsNameLayoutListener;

public class HomeEvraNorViewProvider extends BaseItemProvider {

    /**
     * Weekday labels indexed Sunday=0 to Saturday=6, matching Calendar.DAY_OF_WEEK minus one;
     * built lazily by getWeekdayName and then reused.
     */
    public String[] weekNames;

    @BindView(2131427440)
    public CustomTextView evraNorMore;

    @BindView(2131427441)
    public CustomTextView evraNorTitle;

    @BindView(2131427474)
    public ImageView goods1Img;
    @BindView(2131427413)
    public CustomTextView evraNorGoods1Name;
    @BindView(2131427409)
    public CustomTextView evraNorGoods1Label1;
    @BindView(2131427410)
    public CustomTextView evraNorGoods1Label1Gift;
    @BindView(2131427411)
    public CustomTextView evraNorGoods1Label2;
    @BindView(2131427412)
    public CustomTextView evraNorGoods1Label2Gift;
    @BindView(2131427415)
    public CustomTextView evraNorGoods1Price;
    @BindView(2131427414)
    public CustomTextView evraNorGoods1OldPrice;
    @BindView(2131427408)
    public CustomTextView evraNorGoods1EndIn;
    @BindView(2131427404)
    public CountdownView goods1CountDownView;

    @BindView(2131427417)
    public CustomTextView evraNorGoods1Week;
    @BindView(2131427662)
    public ImageView remindGoods1Btn;
    @BindView(2131427473)
    public RelativeLayout goods1Group;
    @BindView(2131427663)
    public FrameLayout remindGoods1Group;

    /**
     * Container for the upcoming goods (slots 3 and 4); convert sets it to GONE when there is only
     * one daily entry.
     */
    @BindView(2131427545)
    public LinearLayout futureGroup;

    @BindView(2131427477)
    public ImageView goods2Img;
    @BindView(2131427423)
    public CustomTextView evraNorGoods2Name;
    @BindView(2131427419)
    public CustomTextView evraNorGoods2Label1;
    @BindView(2131427420)
    public CustomTextView evraNorGoods2Label1Gift;
    @BindView(2131427421)
    public CustomTextView evraNorGoods2Label2;
    @BindView(2131427422)
    public CustomTextView evraNorGoods2Label2Gift;
    @BindView(2131427425)
    public CustomTextView evraNorGoods2Price;
    @BindView(2131427424)
    public CustomTextView evraNorGoods2OldPrice;
    @BindView(2131427418)
    public CustomTextView evraNorGoods2EndIn;
    @BindView(2131427405)
    public CountdownView goods2CountDownView;
    @BindView(2131427427)
    public CustomTextView evraNorGoods2Week;
    @BindView(2131427664)
    public ImageView remindGoods2Btn;
    @BindView(2131427476)
    public RelativeLayout goods2Group;
    @BindView(2131427665)
    public FrameLayout remindGoods2Group;

    @BindView(2131427479)
    public ImageView goods3Img;
    @BindView(2131427430)
    public CustomTextView evraNorGoods3Name;
    @BindView(2131427428)
    public CustomTextView evraNorGoods3Label1;
    @BindView(2131427429)
    public CustomTextView evraNorGoods3Label2;
    @BindView(2131427432)
    public CustomTextView evraNorGoods3Price;
    @BindView(2131427431)
    public CustomTextView evraNorGoods3OldPrice;
    @BindView(2131427433)
    public CustomTextView evraNorGoods3Week;
    @BindView(2131427666)
    public ImageView remindGoods3Btn;
    @BindView(2131427478)
    public RelativeLayout goods3Group;
    @BindView(2131427667)
    public FrameLayout remindGoods3Group;

    @BindView(2131427406)
    public CountdownView goods3CountDownView;
    @BindView(2131427407)
    public CountdownView goods4CountDownView;

    @BindView(2131427481)
    public ImageView goods4Img;
    @BindView(2131427436)
    public CustomTextView evraNorGoods4Name;
    @BindView(2131427434)
    public CustomTextView evraNorGoods4Label1;
    @BindView(2131427435)
    public CustomTextView evraNorGoods4Label2;
    @BindView(2131427438)
    public CustomTextView evraNorGoods4Price;
    @BindView(2131427437)
    public CustomTextView evraNorGoods4OldPrice;
    @BindView(2131427439)
    public CustomTextView evraNorGoods4Week;
    @BindView(2131427668)
    public ImageView remindGoods4Btn;
    @BindView(2131427480)
    public RelativeLayout goods4Group;
    @BindView(2131427669)
    public FrameLayout remindGoods4Group;

    public HomeRvAdapter adapter;

    /**
     * Only keeps the adapter reference; no views are bound until convert runs.
     */
    public HomeEvraNorViewProvider(HomeRvAdapter mAdapter) {
        adapter = mAdapter;
    }

    @Override
    public final int layout() {
        return Layouts.daily_pick;
    }

    /**
     * Row type id that distinguishes this provider from the others registered with the adapter.
     */
    @Override
    public final int viewType() {
        return 32;
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item, int position) {
        PageDataBean bean = (PageDataBean) item;
        // Binding happens on every convert because a recycled holder may carry a different item
        // view than the previous call.
        ButterKnife.bind(this, helper.itemView);
        // The group views are stored on the bean before the empty-list check, so they are set even
        // when the row shows no picks.
        bean.goods1Group = goods1Group;
        bean.goods2Group = goods2Group;
        bean.goods3Group = goods3Group;
        bean.goods4Group = goods4Group;
        bean.remindGoods1Group = remindGoods1Group;
        bean.remindGoods2Group = remindGoods2Group;
        bean.remindGoods3Group = remindGoods3Group;
        bean.remindGoods4Group = remindGoods4Group;
        List<PageDataBean.EvraNorBean> evraNorList = bean.dailyPicks;
        // With no daily entries the row keeps whatever the layout or an earlier binding left in
        // it.
        if (evraNorList == null || evraNorList.size() == 0) {
            return;
        }
        if (!TextUtils.isEmpty(bean.title)) {
            evraNorTitle.setText(bean.title);
        }
        if (!TextUtils.isEmpty(bean.title_color)) {
            // A malformed title_color such as "red1" makes Color.parseColor throw; the exception
            // is logged and the previous text color stays.
            try {
                evraNorTitle.setTextColor(Color.parseColor(bean.title_color));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        evraNorMore.setOnClickListener(new DailyPickMoreClickListener(this, bean, position));
        // Entry 0 is treated as today's pick; both slot 1 and slot 2 share its weekday and time
        // label.
        PageDataBean.EvraNorBean curDaily = evraNorList.get(0);
        String weedName = getWeekdayName(curDaily.start_time);
        evraNorGoods1Week.setText(weedName);
        evraNorGoods2Week.setText(weedName);
        long currentTime = 0L;
        // This picks between the formatted start–end range and the fixed "ends in" text by
        // comparing start_time with currentTime.
        if (currentTime < curDaily.start_time) {
            evraNorGoods1EndIn.setText(formatTimeRange(curDaily.start_time, curDaily.end_time));
            evraNorGoods2EndIn.setText(formatTimeRange(curDaily.start_time, curDaily.end_time));
        } else {
            evraNorGoods1EndIn.setText(mContext.getString(Strings.daily_pick_see_ends_in));
            evraNorGoods2EndIn.setText(mContext.getString(Strings.daily_pick_see_ends_in));
        }
        List<PageDataBean.Children> children = curDaily.children;
        // count and countDownCount are the index values passed to bindCountdown for slots 4 and 3.
        // They start at 3 and 2 and become 4 and 3 when today has a second product; e.g. one
        // product today gives slot 3 index 2 and slot 4 index 3.
        int count = 3;
        int countDownCount = 2;
        boolean hidePriceLabel = false;
        if (bean.assembly_info != null && bean.assembly_info.size() > 0) {
            // Only the first assembly_info entry decides whether prices lose their currency
            // prefix.
            hidePriceLabel = bean.assembly_info.get(0).hide_currency_label;
        }
        if (children != null && children.size() > 0) {
            // Only the first two children are shown; any further products in today's entry are
            // ignored.
            for (int i = 0; i < children.size(); i++) {
                PageDataBean.Children goods = children.get(i);
                if (i == 0) {
                    setRemindIcon(remindGoods1Btn, goods.is_follow, true);
                    bindGoods(goods1Group, goods, evraNorGoods1Name, evraNorGoods1Label1, evraNorGoods1Label1Gift, evraNorGoods1Label2, evraNorGoods1Label2Gift, evraNorGoods1Price, evraNorGoods1OldPrice, goods1Img, true, hidePriceLabel);
                    bindCountdown(1, bean, curDaily, goods1CountDownView, remindGoods1Group, goods1Group, goods, true, position);
                } else if (i == 1) {
                    goods2Group.setVisibility(View.VISIBLE);
                    bindGoods(goods2Group, goods, evraNorGoods2Name, evraNorGoods2Label1, evraNorGoods2Label1Gift, evraNorGoods2Label2, evraNorGoods2Label2Gift, evraNorGoods2Price, evraNorGoods2OldPrice, goods2Img, true, hidePriceLabel);
                    bindCountdown(2, bean, curDaily, goods2CountDownView, remindGoods2Group, goods2Group, goods, true, position);
                    setRemindIcon(remindGoods2Btn, goods.is_follow, true);
                    count = 4;
                    countDownCount = 3;
                }
            }
        }

        if (evraNorList.size() < 2) {
            futureGroup.setVisibility(View.GONE);
        } else {
            curDaily = evraNorList.get(1);
            children = curDaily.children;
            if (children != null && children.size() > 0) {
                // The label for upcoming slots combines the weekday and time range, e.g. "Mon
                // 10:00-12:00".
                weedName = getWeekdayName(curDaily.start_time) + " " + formatTimeRange(curDaily.start_time, curDaily.end_time);
                for (int i = 0; i < children.size(); i++) {
                    PageDataBean.Children goods = children.get(i);
                    if (i == 0) {
                        evraNorGoods3Week.setText(weedName);
                        setRemindIcon(remindGoods3Btn, goods.is_follow, false);
                        bindCountdown(countDownCount, bean, curDaily, goods3CountDownView, remindGoods3Group, goods3Group, goods, false, position);
                        bindGoods(null, goods, evraNorGoods3Name, evraNorGoods3Label1, null, evraNorGoods3Label2, null, evraNorGoods3Price, evraNorGoods3OldPrice, goods3Img, false, hidePriceLabel);
                    } else if (i == 1) {
                        setRemindIcon(remindGoods4Btn, goods.is_follow, false);
                        bindCountdown(count, bean, curDaily, goods4CountDownView, remindGoods4Group, goods4Group, goods, false, position);
                        evraNorGoods4Week.setText(weedName);
                        bindGoods(null, goods, evraNorGoods4Name, evraNorGoods4Label1, null, evraNorGoods4Label2, null, evraNorGoods4Price, evraNorGoods4OldPrice, goods4Img, false, hidePriceLabel);
                    }
                }
                // When the second day has a single product and a third entry exists, slot 4 shows
                // the third day's first product with its own weekday and range. If that day has no
                // products, slot 4 is made invisible but keeps its space.
                if (children.size() == 1 && evraNorList.size() > 2) {
                    curDaily = evraNorList.get(2);
                    List<PageDataBean.Children> secDaysChildren = curDaily.children;
                    if (secDaysChildren != null && secDaysChildren.size() > 0) {
                        PageDataBean.Children goods = secDaysChildren.get(0);
                        setRemindIcon(remindGoods4Btn, goods.is_follow, false);
                        bindCountdown(count, bean, curDaily, goods4CountDownView, remindGoods4Group, goods4Group, goods, false, position);
                        evraNorGoods4Week.setText(getWeekdayName(curDaily.start_time) + " " + formatTimeRange(curDaily.start_time, curDaily.end_time));
                        bindGoods(null, goods, evraNorGoods4Name, evraNorGoods4Label1, null, evraNorGoods4Label2, null, evraNorGoods4Price, evraNorGoods4OldPrice, goods4Img, false, hidePriceLabel);
                    } else {
                        goods4Group.setVisibility(View.INVISIBLE);
                    }
                }
            }
            // The bold or default typeface is applied only on this branch, that is, when at least
            // two daily entries exist.
            if (FontSettings.isBoldEnabled()) {
                evraNorTitle.setTypeface(Typeface.DEFAULT_BOLD);
                evraNorGoods1Week.setTypeface(Typeface.DEFAULT_BOLD);
                evraNorGoods1EndIn.setTypeface(Typeface.DEFAULT_BOLD);
                evraNorGoods2Week.setTypeface(Typeface.DEFAULT_BOLD);
                evraNorGoods2EndIn.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                evraNorTitle.setTypeface(Typeface.DEFAULT);
                evraNorGoods1Week.setTypeface(Typeface.DEFAULT);
                evraNorGoods1EndIn.setTypeface(Typeface.DEFAULT);
                evraNorGoods2Week.setTypeface(Typeface.DEFAULT);
                evraNorGoods2EndIn.setTypeface(Typeface.DEFAULT);
            }
        }

    }

    /**
     * A followed product gets the grey icon. Otherwise today's products get the orange icon and
     * upcoming ones the blue icon.
     */
    public final void setRemindIcon(ImageView remindGoods, boolean isRemind, boolean todayGoods) {
        if (isRemind) {
            remindGoods.setBackground(mContext.getResources().getDrawable(Drawables.daily_pick_remind_grey));
        } else {
            remindGoods.setBackground(mContext.getResources().getDrawable(todayGoods ? Drawables.daily_pick_remind_orange : Drawables.daily_pick_remind_blue));
        }
    }

    public final void bindCountdown(int index, PageDataBean bean, PageDataBean.EvraNorBean evraNor, CountdownView countdown, FrameLayout remindGroup, RelativeLayout goodsGroup, PageDataBean.Children children, boolean todayGoods, int position) {
        // start_time and end_time are in seconds and are multiplied by 1000 to get the
        // milliseconds CountdownView expects.
        long endTime = evraNor.end_time * 1000L;
        long timestamp = 0L;
        long countDonwTimes = endTime - timestamp;
        // If no time is left, the method returns before the reminder visibility, timer and click
        // listeners are set.
        if (countDonwTimes <= 0L) {
            return;
        }
        long starTime = evraNor.start_time * 1000L;
        // the reminder is hidden once less than 20 minutes remain before the start
        if (starTime - timestamp < 1200000L) {
            remindGroup.setVisibility(View.INVISIBLE);
        } else {
            remindGroup.setVisibility(View.VISIBLE);
        }
        // Listeners are attached after start, and the interval listener fires every 1000 ms while
        // the countdown runs.
        countdown.start(countDonwTimes);
        countdown.setOnCountdownIntervalListener(1000L, new CountdownView.OnCountdownIntervalListener() {
            @Override
            public void onInterval(CountdownView cv, long remainTime) {
                // Each tick re-runs the 20-minute check (1,200,000 ms = 20 × 60 × 1000), so a
                // reminder that was visible is hidden once the start gets close.
                if (remindGroup.getVisibility() == View.VISIBLE) {
                    long starTime = evraNor.start_time * 1000L;
                    if (starTime - timestamp < 1200000L) {
                        remindGroup.setVisibility(View.INVISIBLE);
                    }
                }
                // A countdown view that is invisible is revealed here, and both of today's "ends
                // in" labels are reset to the fixed text.
                if (cv.getVisibility() == View.INVISIBLE) {
                    if (timestamp > evraNor.start_time) {
                        cv.setVisibility(View.VISIBLE);
                        evraNorGoods1EndIn.setText(mContext.getString(Strings.daily_pick_see_ends_in));
                        evraNorGoods2EndIn.setText(mContext.getString(Strings.daily_pick_see_ends_in));
                    }
                }

                if (remainTime < 60 * 1000) {
                    int sec = (int) remainTime / 1000;
                    if (sec % 10 == 0) {
                        if (countdown == goods1CountDownView) {
                        }
                    }
                }
            }
        });

        countdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                // The view is stopped explicitly when the countdown reaches zero.
                cv.stop();
                if (countdown == goods1CountDownView) {
                }
            }
        });

        remindGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        goodsGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Left-pads single digits for time labels: 7 gives "07", while 12 stays "12".
     */
    public static String padTwoDigits(int digit) {
        return digit < 10 ? "0" + digit : digit + "";
    }

    @SuppressLint("StringFormatMatches")
    public final String formatTimeRange(long start, long end) {
        // oneDay is in seconds (86,400). A range of exactly 86,400 or 86,399 seconds, e.g.
        // 00:00:00 to 23:59:59, returns the all-day string with a leading space.
        final long oneDay = 3600 * 24;
        if (end - start == oneDay - 1 || end - start == oneDay) {
            return " " + mContext.getString(Strings.daily_pick_see_all_day);
        }
        // Hours and minutes come from the default Calendar, so the label follows the device's time
        // zone. For example, a start at 09:05 and an end at 21:30 give "09:05-21:30".
        Date date = new Date(start * 1000);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int startHour = calendar.get(Calendar.HOUR_OF_DAY);
        int startMin = calendar.get(Calendar.MINUTE);

        date = new Date(end * 1000);
        calendar.setTime(date);
        int endHour = calendar.get(Calendar.HOUR_OF_DAY);
        int endMin = calendar.get(Calendar.MINUTE);
        if (end - start == oneDay && endHour == 0 && startHour == 0) {
            endHour = 24;
        }

        return padTwoDigits(startHour) + ":" + padTwoDigits(startMin) + "-" + padTwoDigits(endHour) + ":" + padTwoDigits(endMin);
    }

    @SuppressLint("StringFormatMatches")
    public final String getWeekdayName(long timeStamp) {
        // Zero or negative timestamps yield an empty label, and the name array is not built.
        if (timeStamp <= 0) {
            return "";
        }
        if (weekNames == null) {
            weekNames = new String[]{mContext.getString(Strings.sun), mContext.getString(Strings.mon), mContext.getString(Strings.tues), mContext.getString(Strings.wed), mContext.getString(Strings.thur), mContext.getString(Strings.fri), mContext.getString(Strings.sat)};
        }

        Calendar calendar = Calendar.getInstance();

        Date date = new Date(timeStamp * 1000);
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one indexes the
        // Sunday-first weekNames array.
        int weekday = calendar.get(Calendar.DAY_OF_WEEK);

        return weekNames[weekday - 1];
    }

    public static void bindGoods(RelativeLayout countdownGroup, final PageDataBean.Children data, CustomTextView goodsName, CustomTextView goodsLabel1, CustomTextView goodsLabel1Gift, CustomTextView goodsLabel2, CustomTextView goodsLabel2Gift, CustomTextView goodsPrice, CustomTextView goodsOldPrice, ImageView goodsImg, boolean todayGoods, boolean hidePriceLabel) {
        goodsName.setText(data.name);
        // Both labels are hidden first, so a recycled row does not show tags left over from a
        // previous product. bindTag makes a label visible again only for tags that exist.
        goodsLabel1.setVisibility(View.GONE);
        goodsLabel2.setVisibility(View.GONE);
        if (data.tags != null) {
            // Tag 0 fills label 1 and tag 1 fills label 2; any further tags are not displayed.
            for (int i = 0; i < data.tags.size(); i++) {
                PageDataBean.Tag tag = data.tags.get(i);
                if (i == 0) {
                    bindTag(goodsLabel1, goodsLabel1Gift, tag);
                }
                if (i == 1) {
                    TextUtils.isEmpty(bindTag(goodsLabel2, goodsLabel2Gift, tag));
                }
            }

            // Today's slots load img_url, and upcoming slots load pre_img_url.
            String imgUrl = todayGoods ? data.img_url : data.pre_img_url;
            ImageLoader.get().url(imgUrl, goodsImg);
            if (!TextUtils.isEmpty(data.disct_price)) {
                goodsPrice.setText((hidePriceLabel ? "" : "\u20b9") + data.disct_price);
            }
            if (!TextUtils.isEmpty(data.price)) {
                goodsOldPrice.setText((hidePriceLabel ? "" : "\u20b9") + data.price);
                goodsOldPrice.getPaint().setAntiAlias(true);
                goodsOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                // The old price is cleared explicitly so a recycled view does not keep the
                // previous product's struck-through price.
                goodsOldPrice.setText("");
            }
        }

        //adapt view
        if (todayGoods && countdownGroup != null) {
            // Only today's slots pass a countdown group, so the name layout listener is registered
            // only for slots 1 and 2.
            goodsName.getViewTreeObserver().addOnGlobalLayoutListener(new GoodsNameLayoutListener(goodsName, countdownGroup));
        }
    }

    /**
     * Shows the tag text and returns tag.name only for type 3 tags; all other types return null.
     */
    public static String bindTag(CustomTextView tagText, final CustomTextView gift, PageDataBean.Tag tag) {
        tagText.setVisibility(View.VISIBLE);
        tagText.setText(tag.name);
        if (gift != null) {
            // The gift text appears only when a gift view exists, the tag is type 3 and its detail
            // is non-empty. Slots 3 and 4 pass null and never show a gift.
            if (!TextUtils.isEmpty(tag.detail) && tag.type == 3) {
                gift.setVisibility(View.VISIBLE);
                gift.setText(tag.detail);

                tagText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself, so the width is computed once, on the first
                        // layout pass after binding.
                        tagText.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) gift.getLayoutParams();
                        // The gift width fills what remains of 166 dp after the tag text. For
                        // example, at density 3.0 the total is 498 px, so a 200 px tag leaves the
                        // gift 298 px.
                        lp.width = (int) (166 * Resources.getSystem().getDisplayMetrics().density - tagText.getMeasuredWidth());
                        gift.setLayoutParams(lp);
                    }
                });
            } else {
                gift.setVisibility(View.GONE);
            }
        }

        return tag.type == 3 ? tag.name : null;
    }


}
