/*
 * Holds eight named int values with upper 16 bits 0x7f0f, as static, non-final fields read as
 * MiscDrawableRes.name, separate from the 0x7f08 values in DrawableRes.
 */
package imageselector.res;

/**
 * Icon resource ids.
 */
public abstract class MiscDrawableRes {

    public static int me_scale_big = 0x7f0f00b0;
    public static int me_scale_small = 0x7f0f00b1;
    public static int sel_ic_camera = 0x7f0f0107;
    public static int sel_ic_checkbox_checked = 0x7f0f0108;
    public static int sel_ic_checkbox_normal = 0x7f0f0109;
    public static int sel_ic_down_arrow = 0x7f0f010a;
    public static int sel_ic_img_download = 0x7f0f010b;
    public static int sel_ic_video_play_small = 0x7f0f010c;
}
