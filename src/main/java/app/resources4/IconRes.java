/*
 * Two non-final int ids for back icons, consecutive in value, read as static fields.
 */
package app.resources4;

public abstract class IconRes {

    public static int frm_ic_back_black = 2131689505;

    public static int frm_ic_back_white = 2131689506;
}
