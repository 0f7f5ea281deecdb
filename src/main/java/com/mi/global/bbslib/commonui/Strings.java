package com.mi.global.bbslib.commonui;

/**
 * String ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class Strings {
    public static int str_des_progress_level = 2131887157;
    public static int str_growth_no_missions = 2131887369;
    public static int str_growth_plan_title = 2131887371;
}
