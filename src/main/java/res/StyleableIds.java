package res;

public abstract class StyleableIds {
    /**
     * Indexes into the EmptyLayout array, in the ascending order of its attribute ids.
     */
    public static int EmptyLayout_emptyBgColor = 0;
    public static int EmptyLayout_emptyContentMarginTop = 1;
    public static int EmptyLayout_emptyContentPadding = 2;
    public static int EmptyLayout_emptyHint = 3;
    public static int EmptyLayout_emptyHintColor = 4;
    public static int EmptyLayout_emptyImg = 5;
    /**
     * Attribute ids passed to obtainStyledAttributes; their order must agree with the indexes above.
     */
    public static int[] EmptyLayout = {2130970203, 2130970204, 2130970205, 2130970206, 2130970207, 2130970208};
}
