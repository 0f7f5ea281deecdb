package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.mi.global.bbslib.commonbiz.model.BasicModel;
import com.mi.global.bbslib.headlines.ui.SignActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The check-in page asks the server (its stand-in) for the reminder state and takes the answer as
 * the reminder switch's model, showing the switch. Runs under BBSApplication.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CheckInPageTest {

    @After
    public void stopServer() {
        ServerStandIn.stop();
    }

    @Test
    public void theReminderStateArrivesAsTheSwitchsModel() throws Exception {
        ServerStandIn.start();
        SignActivity page = Robolectric.buildActivity(SignActivity.class).setup().get();
        for (int i = 0; i < 200 && page.getViewModel().getSignState().getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertTrue(page.getViewModel().getSignState().getValue() instanceof BasicModel);
        assertEquals(View.VISIBLE, page.getBinding().remindSwitch.getVisibility());
    }
}
