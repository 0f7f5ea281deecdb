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
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
        if (providers == null) {
            return;
        }
        for (ProviderInfo info : providers) {
            // With the manifest's own provider info (FileProvider reads its grant flag and paths from it).
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(info.name)).create(info);
        }
    }
}
