package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.mi.global.bbslib.commonbiz.network.ServiceFactory;
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper;
import com.mi.global.bbslib.commonui.utils.SpUtils;
import com.mi.global.bbslib.headlines.ui.StartupActivity;
import com.mi.global.shop.app.RegionHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;

/**
 * A site picked on the startup (guide) page becomes the app's site: it is saved, the
 * services are built for it, the region page ticks it and the shop is on it. Runs under
 * BBSApplication (app/start/robolectric.properties), one JVM a test class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StartupSitePickTest {

    /** A service of the app's API, to read where the services' requests go. */
    interface Probe {
        @GET("probe")
        Call<ResponseBody> probe();
    }

    @Test
    public void aSitePickedOnTheStartupPageBecomesTheAppsSite() {
        Application app = RuntimeEnvironment.getApplication();
        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String before = ServiceFactory.createService(Probe.class).probe().request().url().toString();
        assertTrue(before, before.endsWith("/global/probe"));

        startup.getBinding().agreementText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView sites = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int france = 0;
        while (!"France".equals(String.valueOf(sites.getAdapter().getItem(france)))) {
            france++;
        }
        sites.performItemClick(null, france, sites.getItemIdAtPosition(france));
        shadowOf(Looper.getMainLooper()).idle();

        String after = ServiceFactory.createService(Probe.class).probe().request().url().toString();
        assertTrue("the services go to the picked site: " + after, after.endsWith("/fr/probe"));
        assertEquals("the region page ticks it", "fr", LocaleHelper.INSTANCE.getAPP_REGION());
        assertEquals("it is kept for the next start", "fr", SpUtils.INSTANCE.getStringPref(app, "pref_locale_bbs", null));
        assertEquals("the shop is on it", "fr", RegionHelper.countryCode);
    }
}
