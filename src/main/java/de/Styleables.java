package de;

public abstract class Styleables {
    /**
     * Indexes into the NewRefreshHeader array, in the ascending order of its attribute ids.
     */
    public static int NewRefreshHeader_srlAccentColor = 0;
    public static int NewRefreshHeader_srlClassicsSpinnerStyle = 1;
    public static int NewRefreshHeader_srlFinishDuration = 2;
    public static int NewRefreshHeader_srlPrimaryColor = 3;
    public static int NewRefreshHeader_srlTextSizeTitle = 4;
    /**
     * Attribute ids passed to obtainStyledAttributes; their order must agree with the indexes above.
     */
    public static int[] NewRefreshHeader = {2130970198, 2130970199, 2130970200, 2130970201, 2130970202};
}
