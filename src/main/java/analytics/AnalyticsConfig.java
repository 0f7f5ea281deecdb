/*
 * Holds the Google Analytics Measurement Protocol collect endpoint, switching to its debug variant
 * when ShopApp.isTestModel is set.
 */
package analytics;

import com.mi.global.shop.app.ShopApp;

public abstract class AnalyticsConfig {
    public static final String collectUrl = ShopApp.isTestModel ? "https://www.google-analytics.com/debug/mp/collect" : "https://www.google-analytics.com/mp/collect";
}
