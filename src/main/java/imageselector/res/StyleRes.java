/*
 * Holds three static, non-final int values with upper 16 bits 0x7f13, read as StyleRes.name.
 */
package imageselector.res;

/**
 * Style resource ids.
 */
public abstract class StyleRes {

    public static int ImagePreviewTheme = 0x7f13015e;
    public static int ImagePreviewThemeNormal = 0x7f13015f;
    public static int NoAnimation = 0x7f130184;
}
