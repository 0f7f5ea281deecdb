/*
 * Holds the sizing for a menu row and reports which menu items have become visible. Sizes are
 * computed once from the screen width. exposeVisibleChildren walks the row's children, tracks
 * already reported positions in a bitmask and sends one GA4 event per newly visible item.
 * buildTrackEvent builds that event from the item's SlideInfo tag and from menuPosition and
 * menuName, which must be set beforehand.
 */
package com.mi.global.shop.home.ui.viewholder;

import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mi.global.shopcomponents.analytics.newGA.GA4Bundle;
import com.mi.global.shopcomponents.analytics.newGA.GA4Manager;

import com.mi.global.shopcomponents.analytics.newGA.GA4StringUtils;

import com.common.utils.StringUtils;

import com.mi.global.shop.model.home.element.SlideInfo;
import com.mi.global.shop.model.track.TrackEventBean;
import com.mi.global.shop.widget.exposure.ViewGroupExposeHelper;

import app.res.ColorIds;

import kotlin.Lazy;

import kotlin.collections.ArraysKt;

import app.common.ShopUtils;

/**
 * 菜单
 */
public class EfficiencyMenuViewHolder extends CommonViewHolder {

    /**
     * Sizes are fractions of the screen width in ShopUtils.holder, fixed once per
     * holder in the constructor.
     */
    public final int smallSpacing;
    public final int iconSize;
    public final int mediumSpacing;
    public final float textSize;
    public final int itemWidth;
    public final int itemOffset;
    public final int textColor;

    /**
     * Zero based position of the menu row. buildTrackEvent turns it into the one based prefix of
     * C.
     */
    public int menuPosition;
    public String menuName;
    public boolean flagChecked;
    /**
     * One bit per item position; a set bit means the position was already reported. 0xFF sets bits
     * 0 to 7, so the first eight positions are never reported by exposeVisibleChildren.
     */
    public int exposedMask = 0xFF; // 前8个位置默认视为已曝光
    public static final int DEFAULT_INDEX = 0;

    public EfficiencyMenuViewHolder(View itemView) {
        super(itemView);
        //init size
        smallSpacing = (int) (ShopUtils.holder.width * 0.032f);
        iconSize = (int) (ShopUtils.holder.width * 0.12f);
        mediumSpacing = (int) (ShopUtils.holder.width * 0.056f);
        itemWidth = (int) (ShopUtils.holder.width * 0.18f);
        // Centres the icon inside its cell: on a 1080 px wide screen the icon is 129, the item is
        // 194 and the offset is (194 - 129) / 2 = 32.
        itemOffset = (itemWidth - iconSize) / 2;
        //init color
        textColor = ColorIds.elementcell_clo_FF191919;
        textSize = 11;
    }

    public final void exposeVisibleChildren(ConstraintLayout constraintLayout) {
        int childCount = constraintLayout.getChildCount();
        // Runs only for 17 to 32 children; with 16 or fewer children nothing is reported.
        if (childCount > 16 && childCount <= 32) {
            // 只遍历子view 跳过间距 第16个以上
            for (int i = 16; i < childCount; i += 2) {
                View child = constraintLayout.getChildAt(i);
                boolean isVisible = ViewGroupExposeHelper.Companion.isViewVisible(child, 0.5f);
                // position(0 based)
                int position = i / 2;
                if (position < 0 || position >= 32) {//int 32 bit
                    throw new IllegalArgumentException("Invalid position");
                }
                int mask = 1 << position;
                // A child counts as visible when at least half of it is shown. It is reported only
                // once, because its bit is set before the event is sent.
                boolean exposed = (exposedMask & mask) != 0;
                if (isVisible && !exposed) {
                    if (position < 0 || position >= 32) {
                        throw new IllegalArgumentException("Invalid position");
                    }
                    exposedMask |= mask;
                    // Only children tagged with a SlideInfo produce events; other children still
                    // get their bit set.
                    Object tag = child.getTag();
                    if (tag instanceof SlideInfo) {
                        SlideInfo slideInfo = (SlideInfo) tag;
                        TrackEventBean data = buildTrackEvent(position + 1, slideInfo);
                        // Events whose name is one of these error markers are logged instead of
                        // sent.
                        String[] invalidEventNames = {"DATA_PARSE_ERROR", "ELEMENT_NOT_ADDED"};
                        if (ArraysKt.contains(invalidEventNames, data.getGaEventName())) {
                            Log.e("GA4_EVENT_ERROR", "event name parse error: " + data.getGaEventName());
                        } else {
                            try {
                                // C is cut at the first '|', so only the text before it reaches
                                // GA4. Any exception while building or logging is printed and
                                // swallowed, so the loop goes on with the next child.
                                GA4Bundle gaEvent = new GA4Bundle.Builder()
                                        .setEventName(data.getGaEventName())
                                        .setPageReferrer(data.getPageReferrer())
                                        .setPageClass("EfficiencyFragment")
                                        .setPageType("store")
                                        .setVersion(data.getVersion())
                                        .setElementName(data.getElementName())
                                        .setElementTitle(data.getElementTitle())
                                        .setB(data.getB())
                                        .setC(kotlin.text.StringsKt.split(data.getC(), new char[]{'|'}, false, 0).get(0))
                                        .setC1(data.getC1())
                                        .setD(data.getD())
                                        .setE(data.getE())
                                        .hasRefTip(data.isHasRefTip())
                                        .setLink(data.getLink())
                                        .setAssetId(GA4StringUtils.INSTANCE.checkInterceptString(data.getAssetId(), true))
                                        .build();
                                GA4Manager.Companion.getINSTANCE().logCustomEvent(gaEvent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * C is built from menuPosition and menuName, which must be set before exposure runs; C1 carries
     * the one based item slot.
     */
    public final TrackEventBean buildTrackEvent(int position, SlideInfo slideInfo) {
        TrackEventBean data = new TrackEventBean();
        data.setB("store");
        // The addition runs before the string joins: menuPosition 2 gives "3_" followed by the
        // menu name.
        data.setC(menuPosition + 1 + "_" + menuName);
        data.setC1(String.valueOf(position));
        data.setD(0);
        data.setE("16756");
        data.setGaEventName("expose");
        data.setPageType("store");
        // The element title comes from the first button's text and stays unset when the slide has
        // no buttons.
        if (slideInfo.getButtons() != null && !slideInfo.getButtons().isEmpty()) {
            data.setElementTitle(slideInfo.getButtons().get(0).getText());
        }
        data.setElementName("subheader");
        return data;
    }
}
