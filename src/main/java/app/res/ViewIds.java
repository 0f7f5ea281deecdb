/*
 * Lists view identifiers as public static int fields that are not final; their values rise in
 * declaration order.
 */
package app.res;

public abstract class ViewIds {
    public static int btn_today = 2131362050;
    public static int dateTimePicker = 2131362270;
    public static int dialog_cancel = 2131362308;
    public static int dialog_select_border = 2131362309;
    public static int dialog_submit = 2131362310;
    public static int linear_bg = 2131363072;
    public static int linear_now = 2131363073;
    /**
     * The three np__ values run consecutively from 2131363316, and the six np_datetime_ values
     * continue straight on from 2131363319 to 2131363324.
     */
    public static int np__decrement = 2131363316;
    public static int np__increment = 2131363317;
    public static int np__numberpicker_input = 2131363318;
    public static int np_datetime_day = 2131363319;
    public static int np_datetime_hour = 2131363320;
    public static int np_datetime_minute = 2131363321;
    public static int np_datetime_month = 2131363322;
    public static int np_datetime_second = 2131363323;
    public static int np_datetime_year = 2131363324;
    public static int tv_choose_date = 2131364071;
    public static int tv_go_back = 2131364105;
    public static int tv_title = 2131364144;
}
