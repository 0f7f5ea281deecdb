/*
 * Keeps integer color identifiers in public static, non-final fields of an abstract class, so they
 * are read without an instance and can be reassigned by any code.
 */
package app.res;

public abstract class ColorIds {
    public static int colorTextBlack = 2131099866;
    public static int colorTextBlackLight = 2131099867;
    public static int colorTextGold = 2131099868;
    public static int colorTextGray = 2131099869;
    public static int colorTextGrayDark = 2131099870;
    public static int colorTextGrayLight = 2131099871;
    public static int colorTextGreen = 2131099872;
    public static int colorTextHint = 2131099873;
    public static int colorTextOrange = 2131099874;
    public static int colorTextPink = 2131099875;
    public static int colorTextRed = 2131099876;
    public static int colorTextWhite = 2131099877;
    public static int cuColorAccent = 2131100001;
    public static int cuColorPrimary = 2131100003;
    public static int cuColorPrimaryDark = 2131100004;
    public static int cuColorPrimaryLight = 2131100006;
    public static int elementcell_clo_191919 = 2131100189;
    public static int elementcell_clo_FF9800 = 2131100219;
    public static int elementcell_clo_FFFFFF = 2131100222;
    /**
     * From here the declaration order stops following the values: color_191919 is 2131099882,
     * below the 2131100001 of cuColorAccent declared earlier, so field order cannot be taken as
     * value order.
     */
    public static int color_191919 = 2131099882;
    public static int color_898989 = 2131099900;
    public static int color_ff6900 = 2131099938;
    public static int elementcell_clo_000000 = 2131100187;
    public static int elementcell_clo_FF191919 = 2131100217;
    public static int elementcell_clo_ff6900 = 2131100228;
}
