package headlineres;

/**
 * Backgrounds of the two highlighted rows of the headlines topic list: the first topic gets the
 * strongest one (hdl_topic_hot_hot), the second the milder one.
 */
public final class HeadlineBackgrounds {
    public static final int hdl_topic_hot = com.mi.global.bbslib.headlines.R.drawable.hdl_topic_hot;
    public static final int hdl_topic_hot_hot = com.mi.global.bbslib.headlines.R.drawable.hdl_topic_hot_hot;
}
