package app.start;

import android.webkit.WebSettings;

import androidx.webkit.WebSettingsCompat;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * What a device's WebView does and Robolectric's doesn't: Robolectric has no WebView provider, so
 * androidx.webkit finds the dark-mode features supported by the framework (API 33 and up) but not by a
 * WebView APK, and its setters throw. On a device they go to the WebView's settings: so they do here
 * (registered in robolectric.properties).
 */
@Implements(WebSettingsCompat.class)
public class ShadowWebSettingsCompat {

    @Implementation
    protected static void setAlgorithmicDarkeningAllowed(WebSettings settings, boolean allow) {
        settings.setAlgorithmicDarkeningAllowed(allow);
    }

    @Implementation
    protected static void setForceDark(WebSettings settings, int forceDarkMode) {
        settings.setForceDark(forceDarkMode);
    }
}
