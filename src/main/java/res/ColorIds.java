package res;

/**
 * Color ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class ColorIds {
    public static int color_191919 = 2131099882;
    public static int color_898989 = 2131099900;
    public static int color_ff6900 = 2131099938;
    public static int elementcell_clo_000000 = 2131100187;
    public static int elementcell_clo_191919 = 2131100189;
    public static int elementcell_clo_FF191919 = 2131100217;
    public static int elementcell_clo_ff6900 = 2131100228;
}
