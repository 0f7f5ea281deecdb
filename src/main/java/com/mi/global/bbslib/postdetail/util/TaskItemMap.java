/*
 * Maps numeric task codes to string resource ids for task item labels, in one fixed map built when
 * the class loads.
 */
package com.mi.global.bbslib.postdetail.util;

import com.mi.global.bbslib.commonui.StringResourceIds;

public abstract class TaskItemMap {

    /**
     * Keys are Integer codes 1 to 8, 10 and 11, with no 9, so looking up any other code returns
     * null; the field is typed Object, so callers must cast it to Map.
     */
    public static final Object taskItems = kotlin.collections.MapsKt.mapOf(new kotlin.Pair(8, StringResourceIds.str_task_item_checkin), new kotlin.Pair(11, StringResourceIds.str_task_item_followusers), new kotlin.Pair(4, StringResourceIds.str_task_item_like), new kotlin.Pair(7, StringResourceIds.str_task_item_likeomments), new kotlin.Pair(6, StringResourceIds.str_task_item_postcomments), new kotlin.Pair(1, StringResourceIds.str_task_item_browseposts), new kotlin.Pair(5, StringResourceIds.str_task_item_sharethreads), new kotlin.Pair(2, StringResourceIds.str_task_item_createposts), new kotlin.Pair(3, StringResourceIds.str_task_item_createtopics), new kotlin.Pair(10, StringResourceIds.str_task_item_changeavatar));
}
