/*
 * Holds three layout identifiers as reassignable public static int fields.
 */
package app.res;

public abstract class LayoutIds {
    public static int dialog_time_picker = 2131558528;
    public static int layout_date_picker = 2131558698;
    public static int number_picker_with_selector_wheel = 2131558921;
}
