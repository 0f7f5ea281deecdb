package app.start;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

/**
 * What a device's WebView does and Robolectric's doesn't: a page that a WebView loads finishes. Its
 * client hears onPageStarted, onLoadResource and onPageFinished with the URL, its chrome client
 * progress 100, so a screen waiting for them leaves its loading state. Robolectric's WebView calls
 * neither; the start command (StartApp) registers this.
 */
@Implements(WebView.class)
public class ShadowPageLoadingWebView extends ShadowWebView {

    @RealObject
    private WebView webView;

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        super.loadUrl(url, additionalHttpHeaders);
        new Handler(Looper.getMainLooper()).post(() -> {
            WebViewClient client = getWebViewClient();
            if (client != null) {
                client.onPageStarted(webView, url, null);
                client.onLoadResource(webView, url);
            }
            if (getWebChromeClient() != null) {
                getWebChromeClient().onProgressChanged(webView, 100);
            }
            if (client != null) {
                client.onPageFinished(webView, url);
            }
        });
    }
}
