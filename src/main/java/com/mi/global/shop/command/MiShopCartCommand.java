/*
 * Opens the cart page in WebActivity and stores the cart item count that the web page reports. It
 * replies with code 0, or with 1 when the payload is not valid JSON.
 */
package com.mi.global.shop.command;

import android.content.Intent;

import com.mi.global.shop.app.RegionHelper;
import com.mi.global.shop.app.ShopApp;
import com.mi.global.shop.web.WebActivity;

import app.common.ShopUtils;

import pricing.PriceFormatter;

import config.UrlConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class MiShopCartCommand extends MiCommand {
    public void openShopCart() {
        Intent intent = new Intent(context, WebActivity.class);
        String baseUrl = UrlConfig.baseUrl;
        // Outside test mode, the host depends on whether PriceFormatter reports a decimal dot.
        String url = ShopApp.isTestModel ? "https://m-buy.test.shop.example/" : (PriceFormatter.hasDecimalDot() ? "https://ams-m.buy.shop.example/" : "https://m.buy.shop.example/");
        intent.putExtra(WebActivity.ARG_PARAM_URL, url + RegionHelper.countryCode + "/cart");
        context.startActivity(intent);
        sendCallback(0);
    }

    public void updateShopCartNum() {
        try {
            JSONObject json = new JSONObject(params);
            // optInt returns 0 when num is missing, so a missing key stores 0; a negative count
            // skips both saving and the callback.
            int num = json.optInt("num");
            if (num > -1) {
                ShopUtils.saveCartNumber(ShopApp.getInstance(), num);
                sendCallback(0);
            }
        } catch (JSONException e) {
            sendCallback(1);
        }
    }
}
