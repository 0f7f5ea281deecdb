package app.res;

/**
 * Attribute resource ids; each value must match the entry at the same position in the StyleableIds
 * arrays.
 */
public abstract class AttrIds {
    public static int divider = 2130772391;
    public static int internalLayout = 2130772685;
    public static int internalMaxHeight = 2130772686;
    public static int internalMaxWidth = 2130772687;
    public static int internalMinHeight = 2130772688;
    public static int internalMinWidth = 2130772689;
    public static int layout = 2130772749;
    public static int numberPickerStyle = 2130772999;
    public static int selectionDivider = 2130773131;
    public static int selectionDividerHeight = 2130773132;
    public static int selectionDividersDistance = 2130773133;
    public static int showLabel = 2130773158;
    public static int solidColor = 2130773190;
    public static int textSize = 2130773420;
    public static int themeColor = 2130773423;
    public static int virtualButtonPressedDrawable = 2130773540;
}
