/*
 * Gathers integer attribute identifiers as public static fields that are not final, so any code
 * can reassign them. All but numberPickerStyle also appear in StyleableIds.DateTimePicker or
 * StyleableIds.NumberPicker, where the StyleableIds index constants reach them.
 */
package app.res;

public abstract class AttrIds {
    public static int divider = 2130968999;
    public static int internalLayout = 2130969293;
    public static int internalMaxHeight = 2130969294;
    public static int internalMaxWidth = 2130969295;
    public static int internalMinHeight = 2130969296;
    public static int internalMinWidth = 2130969297;
    public static int layout = 2130969357;
    /**
     * Unlike its neighbours, this value sits in neither StyleableIds array.
     */
    public static int numberPickerStyle = 2130969607;
    public static int selectionDivider = 2130969739;
    public static int selectionDividerHeight = 2130969740;
    public static int selectionDividersDistance = 2130969741;
    public static int showLabel = 2130969766;
    public static int solidColor = 2130969798;
    public static int textSize = 2130970028;
    public static int themeColor = 2130970031;
    public static int virtualButtonPressedDrawable = 2130970148;
}
