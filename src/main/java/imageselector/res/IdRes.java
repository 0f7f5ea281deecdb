/*
 * Maps each camelCase name to an int value whose upper 16 bits are 0x7f0a, using static, non-final
 * fields on an abstract class with no methods. Callers read them as IdRes.name. Because the fields
 * are not constants, they cannot serve as switch case labels, so matching a value against them
 * needs == comparisons.
 */
package imageselector.res;

/**
 * View id resource ids.
 */
public abstract class IdRes {

    /**
     * In this class the declaration order, the alphabetical order of names and the order of values
     * all agree. albumBackgroundView at 0x7f0a0070 is the lowest value and viewPager at 0x7f0a09a3
     * is the highest, with gaps between many neighbours.
     */
    public static int albumBackgroundView = 0x7f0a0070;
    public static int albumTitle = 0x7f0a0071;
    public static int btnCancel = 0x7f0a00ed;
    public static int btnChoose = 0x7f0a00f1;
    public static int categoryImage = 0x7f0a011a;
    public static int categoryText = 0x7f0a011b;
    public static int checkboxContainer = 0x7f0a0153;
    public static int container = 0x7f0a01b5;
    public static int downloadBtn = 0x7f0a0236;
    public static int exoPlayerView = 0x7f0a02f1;
    public static int guideLine = 0x7f0a03a4;
    public static int imageBig = 0x7f0a0408;
    public static int imageCheck = 0x7f0a040a;
    public static int imageCropArea = 0x7f0a040c;
    public static int imageForAnimation = 0x7f0a040f;
    public static int imageRoot = 0x7f0a041e;
    public static int imageSeekBar = 0x7f0a041f;
    public static int imageSelectorAlbum = 0x7f0a0421;
    public static int imageSelectorCategoryList = 0x7f0a0422;
    public static int imageSelectorRecyclerView = 0x7f0a0423;
    public static int imageSelectorTitleBar = 0x7f0a0424;
    public static int imageSmall = 0x7f0a0425;
    public static int imageViewCrop = 0x7f0a042b;
    public static int imageViewParent = 0x7f0a042c;
    public static int itemCheckbox = 0x7f0a046a;
    public static int itemCover = 0x7f0a046c;
    public static int itemImage = 0x7f0a046e;
    public static int itemRoot = 0x7f0a0472;
    public static int itemTakePhotoView = 0x7f0a0474;
    public static int loadingView = 0x7f0a0525;
    public static int playButton = 0x7f0a064f;
    public static int previewLayout = 0x7f0a0680;
    public static int titleBar = 0x7f0a0833;
    public static int tvCancel = 0x7f0a0883;
    public static int tvSave = 0x7f0a08b7;
    public static int videoList = 0x7f0a0991;
    public static int videoTitleBar = 0x7f0a0998;
    public static int viewPager = 0x7f0a09a3;
}
