/*
 * Gives each named drawable entry an int value whose upper 16 bits are 0x7f08, using static,
 * non-final fields of an abstract class that are read as DrawableRes.name.
 */
package imageselector.res;

/**
 * Drawable resource ids.
 */
public abstract class DrawableRes {

    public static int me_user_profile_edit_bg = 0x7f08034b;
    public static int me_user_profile_follow_bg = 0x7f08034c;
    public static int sel_checkbox_selector = 0x7f0804c3;
    public static int sel_discover_topic_card_bg = 0x7f0804c4;
    public static int sel_image_folder_bg_normal = 0x7f0804c5;
    public static int sel_image_folder_bg_selected = 0x7f0804c6;
    public static int sel_image_select = 0x7f0804c7;
    public static int sel_image_selector_album_bg = 0x7f0804c8;
    public static int sel_image_selector_album_open_bg = 0x7f0804c9;
    public static int sel_image_unselect = 0x7f0804ca;
    public static int sel_take_photo_bg = 0x7f0804cb;
    /**
     * This field comes last even though its name is out of alphabetical order, because the values
     * rise in declaration order: 0x7f080530 is well above sel_take_photo_bg at 0x7f0804cb.
     */
    public static int sel_image_selector_album_closed_bg = 0x7f080530;
}
