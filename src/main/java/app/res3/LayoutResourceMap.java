/*
 * Builds, once at class initialization, a one-entry map from "layout/td_event_detail_layout_0" to
 * LayoutIds.td_event_detail_layout.
 */
package app.res3;

import java.util.HashMap;

public abstract class LayoutResourceMap
{
    public static final HashMap layoutMap;
    
    static {
        (layoutMap = new HashMap<String, Integer>(1)).put("layout/td_event_detail_layout_0", LayoutIds.td_event_detail_layout);
    }
}
