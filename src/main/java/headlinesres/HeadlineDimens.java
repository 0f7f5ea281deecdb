package headlinesres;

/**
 * Dimension ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class HeadlineDimens {
    public static int hdlDivideHeight = 2131166689;
}
