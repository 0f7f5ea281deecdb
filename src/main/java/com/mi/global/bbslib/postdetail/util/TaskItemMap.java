package com.mi.global.bbslib.postdetail.util;

import com.mi.global.bbslib.commonui.StringResourceIds;

public abstract class TaskItemMap {

    /**
     * Pairs integer task keys with string resource ids; the keys are 1–8, 10 and 11, with no entry
     * for 9, and the field is typed Object.
     */
    public static final Object taskItems = aj.b0.f(new zi.j_2(8, StringResourceIds.str_task_item_checkin), new zi.j_2(11, StringResourceIds.str_task_item_followusers), new zi.j_2(4, StringResourceIds.str_task_item_like), new zi.j_2(7, StringResourceIds.str_task_item_likeomments), new zi.j_2(6, StringResourceIds.str_task_item_postcomments), new zi.j_2(1, StringResourceIds.str_task_item_browseposts), new zi.j_2(5, StringResourceIds.str_task_item_sharethreads), new zi.j_2(2, StringResourceIds.str_task_item_createposts), new zi.j_2(3, StringResourceIds.str_task_item_createtopics), new zi.j_2(10, StringResourceIds.str_task_item_changeavatar));
}
