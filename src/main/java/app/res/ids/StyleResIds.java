/*
 * Two style resource identifiers, held in mutable static int fields.
 */
package app.res.ids;

public abstract class StyleResIds {
    public static int ProgressBarLoading = 2131952067;
    public static int mypopupwindow_hide_style = 2131952888;
}
