package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.mi.global.bbslib.headlines.ui.StartupActivity;
import com.mi.global.bbslib.postdetail.ui.LoginMiddleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/**
 * A sign-in prompt of the app (here the startup page's start button, through the base screen's
 * toLogin) opens the sign-in route once the device permission it asks for is held. Runs under
 * BBSApplication.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SignInPromptTest {

    @Test
    public void theStartButtonOpensTheSignInPageWithThePermissionHeld() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // ARouter opens screens through the application that first set it up in this sandbox.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");
        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        startup.getBinding().startButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the sign-in page opens", next);
        assertEquals(LoginMiddleActivity.class.getName(), next.getComponent().getClassName());
    }
}
