package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.mi.global.bbslib.headlines.ui.SignActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The check-in page against the community server's stand-in: opening it checks the user, signed in through
 * the app's sign-in pages, in for today (the reward dialog, a streak of one), and opening it again the same day counts nothing more.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CheckInTest {

    @Before
    public void startServer() throws Exception {
        ServerStandIn.start();
    }

    @After
    public void stopServer() {
        ServerStandIn.stop();
    }

    @Test
    public void aCheckInIsCountedOnceADay() throws Exception {
        PostAreaJobsTest.signIn("1001");

        ActivityController<SignActivity> first = Robolectric.buildActivity(SignActivity.class).setup();
        TextView streak = streak(first.get());
        assertEquals("1 day in a row", streak.getText().toString());
        Dialog reward = ShadowDialog.getLatestDialog();
        assertNotNull("the first check-in of the day shows its dialog", reward);
        reward.dismiss();
        first.pause().stop().destroy();
        ShadowDialog.reset();

        SignActivity again = Robolectric.buildActivity(SignActivity.class).setup().get();
        assertEquals("1 day in a row", streak(again).getText().toString());
        assertNull("the same day's second visit is no new check-in", ShadowDialog.getLatestDialog());
    }

    /** The streak line, once the calendar of this month has come in. */
    private static TextView streak(Activity activity) throws InterruptedException {
        int id = activity.getResources().getIdentifier("consecutiveText", "id", activity.getPackageName());
        TextView streak = activity.findViewById(id);
        for (int i = 0; i < 200 && streak.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return streak;
    }
}
