package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.mi.global.bbs.BBSMainActivity;
import com.mi.global.bbslib.commonbiz.utils.UserCache;
import com.mi.global.bbslib.headlines.ui.SplashActivity;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/**
 * The launcher against the community server's stand-in: the splash fetches the app config from it, opens the
 * main screen, and the home feed shows the stand-in's first featured post; the MIUI tab its subject. Runs under
 * BBSApplication.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ServerStartTest {

    @Before
    public void startServer() throws Exception {
        ServerStandIn.start();
    }

    @After
    public void stopServer() {
        // Stopping clears the proxy properties, so later tests in this JVM do not go to a stopped
        // server.
        ServerStandIn.stop();
    }

    @Test
    public void theLauncherReachesTheMainScreenWithTheStandInsFeed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
        MMKV.defaultMMKV().encode("privacy_policy_agree", true);
        // The first start of the site goes to the startup screen; the one after it to the main screen.
        start(app);
        Intent next = start(app);
        assertNotNull("the splash goes on once the stand-in answers the app config", next);
        assertEquals(BBSMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("stand-in-csrf", UserCache.getAppConfig().getData().getToken());

        Activity main = Robolectric.buildActivity(BBSMainActivity.class, next).setup().get();
        View post = null;
        // Stops as soon as a view with the title is found, or after 200 rounds of idling and 50 ms
        // sleeps, about 10 seconds.
        for (int i = 0; i < 200 && post == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            post = find(main.getWindow().getDecorView(), "Golden hour at the harbour");
            Thread.sleep(50);
        }
        assertNotNull("the home feed shows the stand-in's first featured post", post);

        // The MIUI tab lays its subject out under the boards' grid once its posts come in.
        TabLayout tabs = main.findViewById(main.getResources().getIdentifier("tab_layout", "id", main.getPackageName()));
        // The tab is chosen by position 5, so a change in the tab order changes which tab this
        // selects.
        tabs.getTabAt(5).select();
        View board = null;
        for (int i = 0; i < 200 && board == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            board = find(main.getWindow().getDecorView(), "System Updates");
            Thread.sleep(50);
        }
        assertNotNull("the MIUI tab shows its subject's boards", board);
    }

    /**
     * Builds a new splash from a launcher intent and polls for the next intent started. It checks
     * the splash's shadow first and the application's next, and returns null if nothing starts
     * within 200 rounds.
     */
    private static Intent start(Application app) throws InterruptedException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, SplashActivity.class.getName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next == null) {
                // Falls back to the application's shadow, where starts made through the
                // application context are recorded.
                next = shadowOf(app).getNextStartedActivity();
            }
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static View find(View view, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text matches too.
        // The first match in depth-first order is returned, and null means no view shows exactly
        // that text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
