package com.mi.global.shopcomponents.analytics.onetrack;

/**
 * The traffic source of the current visit: the UTM values of the link that opened the shop and
 * the last source, which the GA4 events carry. Empty until a link sets them.
 */
public final class OneTrackSourceManager {
    private static final OneTrackSourceManager INSTANCE = new OneTrackSourceManager();

    public String utmType;
    public String utmChannel;
    public String utmCampaign;
    public String utmSource;
    public String utmMedium;
    public String utmTerm;
    public String utmContent;
    public String lastSource;

    private OneTrackSourceManager() {
    }

    public static OneTrackSourceManager getInstance() {
        return INSTANCE;
    }
}
