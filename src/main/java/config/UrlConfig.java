package config;

import com.mi.global.shop.app.RegionHelper;
import com.mi.global.shop.app.ShopApp;

import pricing.PriceFormatter;

/**
 * Shop web addresses: the mobile shop host (test, AMS or global) and the login callback path that
 * the web view leaves to the page.
 */
public class UrlConfig {
    public static String baseUrl = "https://m.buy.shop.example/";
    public static String loginUrl = "/app/logincallback";

    /** The mobile shop of the current region, ending with "/". */
    public static String getBaseUrl() {
        String host = ShopApp.isTestModel ? "https://m-buy.test.shop.example/"
                : (PriceFormatter.hasDecimalDot() ? "https://ams-m.buy.shop.example/" : baseUrl);
        return host + RegionHelper.countryCode + "/";
    }
}
