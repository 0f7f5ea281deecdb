package com.miui.webkit_api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The proxy hands a client's callbacks to an object of any class by method name, with the wrapped webview
 * object in place of the wrapper, and hands the answer back.
 */
public class IWebViewClientProxyTest {

    public static class Target {
        public final List<Object> views = new ArrayList<>();
        public final List<String> urls = new ArrayList<>();

        public boolean shouldOverrideUrlLoading(Object view, String url) {
            views.add(view);
            urls.add(url);
            return url.startsWith("app://");
        }

        public void onPageFinished(Object view, String url) {
            views.add(view);
            urls.add(url);
        }
    }

    @Test
    public void callbacksReachTheTargetWithTheWrappedView() {
        Target target = new Target();
        Object inner = new Object();
        IWebViewClientProxy proxy = new IWebViewClientProxy(target);

        assertTrue(proxy.shouldOverrideUrlLoading(new WebView(inner), "app://home"));
        proxy.onPageFinished(null, "https://example.invalid/");

        assertSame(inner, target.views.get(0));
        assertEquals(null, target.views.get(1));
        assertEquals("https://example.invalid/", target.urls.get(1));
    }
}
