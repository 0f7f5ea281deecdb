package de;

/**
 * Dimension ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class DimenRes {
    public static int dimen_45dp = 2131165532;
    public static int dimen_6dp = 2131165572;
    public static int main_tab_height = 2131166683;
}
