package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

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

import java.lang.reflect.Field;

/**
 * The launcher once consent is given: the first start of a site goes on to the startup (guide)
 * screen and records that the site was opened; the next start goes from the splash to the main
 * page. Runs under BBSApplication (app/start/robolectric.properties).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SplashLaterStartTest {

    @Test
    public void theStartAfterTheFirstOpensTheMainPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // ARouter opens screens through the application that first set it up in this sandbox.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
        // No server answers here: the app config is the one an earlier fetch cached.
        MMKV.defaultMMKV().encode(UserCache.getAppConfigKey(), new AppConfigModel(0, null, ""));
        MMKV.defaultMMKV().encode("appConfigsTime", System.currentTimeMillis());
        MMKV.defaultMMKV().encode("privacy_policy_agree", true);

        Intent first = start(app);
        assertNotNull("the first start goes on", first);
        assertEquals(StartupActivity.class.getName(), first.getComponent().getClassName());

        Intent next = start(app);
        assertNotNull("the next start goes on", next);
        assertEquals(BBSMainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Starts the launcher screen and waits a while for the screen it opens. */
    private static Intent start(Application app) throws InterruptedException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, SplashActivity.class.getName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }
}
