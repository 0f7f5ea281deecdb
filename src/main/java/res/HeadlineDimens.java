package res;

/**
 * Dimension ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class HeadlineDimens {
    public static int hdl_dp_211 = 2131166685;
    public static int hdl_dp_64 = 2131166686;
    public static int hdlDivideHeight = 2131166689;
}
