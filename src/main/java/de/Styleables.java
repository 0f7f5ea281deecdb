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
    public static int[] NewRefreshHeader = {2130773590, 2130773591, 2130773592, 2130773593, 2130773594};
}
