package res;

/**
 * Mipmap ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class Mipmaps {
    public static int cu_ic_img_placeholder = 2131689487;
}
