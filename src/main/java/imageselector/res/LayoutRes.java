/*
 * Gives 13 named layout entries the values 0x7f0d02db through 0x7f0d02e7, one field per value with
 * none skipped, as static, non-final fields of an abstract class.
 */
package imageselector.res;

/**
 * Layout resource ids.
 */
public abstract class LayoutRes {

    /**
     * Because the run has no gaps, each value is 0x7f0d02db plus the field's position.
     * sel_activity_image_selector is fourth, so its value is 0x7f0d02db + 3 = 0x7f0d02de.
     */
    public static int sel_activity_crop_image = 0x7f0d02db;
    public static int sel_activity_image_new_preview = 0x7f0d02dc;
    public static int sel_activity_image_preview = 0x7f0d02dd;
    public static int sel_activity_image_selector = 0x7f0d02de;
    public static int sel_activity_video_preview = 0x7f0d02df;
    public static int sel_activity_video_selector = 0x7f0d02e0;
    public static int sel_fragment_image_new_preview = 0x7f0d02e1;
    public static int sel_fragment_image_selector_album_list = 0x7f0d02e2;
    public static int sel_image_selector_album_view = 0x7f0d02e3;
    public static int sel_image_selector_category_list_item = 0x7f0d02e4;
    public static int sel_image_selector_grid_item_image = 0x7f0d02e5;
    public static int sel_image_selector_grid_item_take_photo = 0x7f0d02e6;
    public static int sel_video_selector_grid_item = 0x7f0d02e7;
}
