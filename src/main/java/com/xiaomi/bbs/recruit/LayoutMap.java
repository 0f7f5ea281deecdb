/*
 * Keeps a lookup from data-binding layout tags to layout resource ids, filled once by the static
 * block when the class is first loaded. Each key is "layout/<name>_0" and maps to the R.layout
 * field of the same name.
 */
package com.xiaomi.bbs.recruit;

import java.util.HashMap;

/**
 * Maps data-binding layout tags to their layout resource ids.
 */
public abstract class LayoutMap {
    /**
     * Raw type, so get returns Object and callers must cast to Integer; the initial capacity 14
     * equals the number of entries put below.
     */
    public static final HashMap layoutIds = new HashMap<>(14);

    static {
        // A tag with no entry here, such as one for layout_error or layout_loading, makes get
        // return null.
        layoutIds.put("layout/activity_event_agreement_0", R.layout.activity_event_agreement);
        layoutIds.put("layout/activity_event_answer_0", R.layout.activity_event_answer);
        layoutIds.put("layout/activity_event_apply_0", R.layout.activity_event_apply);
        layoutIds.put("layout/activity_event_apply_success_0", R.layout.activity_event_apply_success);
        layoutIds.put("layout/activity_event_detail_0", R.layout.activity_event_detail);
        layoutIds.put("layout/activity_user_recruit_center_0", R.layout.activity_user_recruit_center);
        layoutIds.put("layout/aty_web_common_0", R.layout.aty_web_common);
        layoutIds.put("layout/dialog_loading_0", R.layout.dialog_loading);
        layoutIds.put("layout/dialog_risk_remind_0", R.layout.dialog_risk_remind);
        layoutIds.put("layout/layout_empty_0", R.layout.layout_empty);
        layoutIds.put("layout/layout_join_test_item_0", R.layout.layout_join_test_item);
        layoutIds.put("layout/layout_recruiting_test_item_0", R.layout.layout_recruiting_test_item);
        layoutIds.put("layout/layout_timeout_0", R.layout.layout_timeout);
        layoutIds.put("layout/layout_top_bar_0", R.layout.layout_top_bar);
    }
}
