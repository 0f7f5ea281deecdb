package app.start;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;

/**
 * What the system does at an app's start and Robolectric doesn't: it creates the content providers
 * the manifest declares (e.g. the Facebook SDK's init provider, which sets the SDK up).
 */
final class ManifestProviders {

    private ManifestProviders() {
    }

    @SuppressWarnings("unchecked")
    static void install(Application app) throws Exception {
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        if (providers == null) {
            return;
        }
        for (ProviderInfo info : providers) {
            Robolectric.setupContentProvider(
                    (Class<ContentProvider>) Class.forName(info.name), info.authority);
        }
    }
}
