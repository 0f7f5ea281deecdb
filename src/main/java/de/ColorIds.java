package de;

/**
 * Color ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class ColorIds {
    public static int elementcell_clo_191919 = 2131100189;
    public static int elementcell_clo_FF9800 = 2131100219;
    public static int elementcell_clo_FFFFFF = 2131100222;
}
