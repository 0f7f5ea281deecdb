package com.mi.global.shop.command;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.mi.global.shop.app.RegionHelper;
import com.mi.global.shop.web.WebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A shop page asks the app for its cart through the web bridge (xiaomi://MiShopCartCommand?action=
 * openShopCart): the app opens the region's cart in the shop web screen (the EU host for Germany)
 * and answers the page's callback with code 0.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MiCommandFactoryTest {

    @After
    public void tearDown() {
        RegionHelper.countryCode = "";
    }

    @Test
    public void openShopCartOpensTheRegionsCartAndAnswersThePage() {
        RegionHelper.countryCode = "de";
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView page = new WebView(activity);

        MiCommand command = MiCommandFactory.createCommand(activity, "xiaomi://MiShopCartCommand?action=openShopCart&callback=onCart");
        command.webView = page;
        command.execute();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://ams-m.buy.shop.example/de/cart", opened.getStringExtra(WebActivity.ARG_PARAM_URL));
        assertEquals("javascript:onCart({\"code\":0})", shadowOf(page).getLastLoadedUrl());
    }
}
