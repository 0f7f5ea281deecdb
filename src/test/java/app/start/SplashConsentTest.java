package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mi.global.bbs.BBSMainActivity;
import com.mi.global.bbslib.commonbiz.model.AppConfigModel;
import com.mi.global.bbslib.commonbiz.utils.UserCache;
import com.mi.global.bbslib.headlines.ui.SplashActivity;
import com.mi.global.bbslib.headlines.ui.StartupActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/**
 * The start as a user meets it: the manifest's Application, the launcher screen (the splash) asks
 * for privacy consent before anything else happens, agreeing leads on to the startup screen, and
 * skipping there hands its result back to the splash, which goes on to the main screen.
 * Runs under BBSApplication (app/start/robolectric.properties).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SplashConsentTest {

    @Test
    public void consentAndTheStartupScreenLeadToTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.mi.global.bbs.BBSApplication", app.getClass().getName());
        // ARouter opens screens through the application that first set it up in this sandbox.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
        ManifestProviders.install(app);
        // No server answers here: the app config is the one an earlier fetch cached (fresh for two
        // hours), which the splash reads instead of asking the server.
        MMKV.defaultMMKV().encode(UserCache.getAppConfigKey(), new AppConfigModel(0, null, ""));
        MMKV.defaultMMKV().encode("appConfigsTime", System.currentTimeMillis());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        assertEquals(SplashActivity.class.getName(), info.activityInfo.name);
        launcher.setClassName(app, info.activityInfo.name);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog consent = ShadowDialog.getLatestDialog();
        assertNotNull("the splash shows the privacy consent dialog", consent);
        assertTrue(consent.isShowing());
        assertNull("nothing opens before consent", shadowOf(splash).getNextStartedActivity());
        String yes = splash.getString(com.mi.global.bbslib.commonui.R.string.str_privacy_policy_yes);
        View agree = findByText(consent.getWindow().getDecorView(), yes);
        assertNotNull("the dialog offers " + yes, agree);
        agree.performClick();

        // After consent the app config loads off the main thread; the next screen follows it.
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(50);
            }
        }
        assertFalse(consent.isShowing());
        assertNotNull("agreeing leads on to the next screen", next);
        assertEquals(StartupActivity.class.getName(), next.getComponent().getClassName());

        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(startup.isFinishing());
        assertEquals(View.VISIBLE, startup.getBinding().startButton.getVisibility());

        startup.getBinding().siteSelectLayout.performClick();
        assertTrue(startup.isFinishing());
        shadowOf(splash).receiveResult(next, shadowOf(startup).getResultCode(), shadowOf(startup).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        Intent main = shadowOf(app).getNextStartedActivity();
        assertNotNull("the splash goes on from the startup screen's result", main);
        assertEquals(BBSMainActivity.class.getName(), main.getComponent().getClassName());
    }

    private static View findByText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
