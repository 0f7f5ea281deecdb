/*
 * Pairs two identifier arrays with index constants, where each constant names a slot in the array
 * of the same prefix; for example DateTimePicker_textSize = 2 picks DateTimePicker[2], 2130970028,
 * the same value as AttrIds.textSize.
 */
package app.res;

public abstract class StyleableIds {
    /**
     * With no initializer this holds the default 0, the first slot, which matches AttrIds.layout;
     * NumberPicker_divider likewise selects slot 0, matching AttrIds.divider.
     */
    public static int DateTimePicker_layout;
    public static int DateTimePicker_showLabel = 1;
    public static int DateTimePicker_textSize = 2;
    public static int DateTimePicker_themeColor = 3;
    public static int NumberPicker_divider;
    public static int NumberPicker_internalLayout = 1;
    public static int NumberPicker_internalMaxHeight = 2;
    public static int NumberPicker_internalMaxWidth = 3;
    public static int NumberPicker_internalMinHeight = 4;
    public static int NumberPicker_internalMinWidth = 5;
    public static int NumberPicker_selectionDivider = 6;
    public static int NumberPicker_selectionDividerHeight = 7;
    public static int NumberPicker_selectionDividersDistance = 8;
    public static int NumberPicker_solidColor = 9;
    public static int NumberPicker_virtualButtonPressedDrawable = 10;
    public static int[] DateTimePicker = {2130969357, 2130969766, 2130970028, 2130970031};
    public static int[] NumberPicker = {2130968999, 2130969293, 2130969294, 2130969295, 2130969296,
            2130969297, 2130969739, 2130969740, 2130969741, 2130969798, 2130970148};
}
