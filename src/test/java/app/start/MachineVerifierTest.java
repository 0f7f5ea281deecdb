/*
 * Runs MachineVerifier on an AboutActivity and checks that its callback reports a passed check
 * once the main looper has run its posted work.
 */
package app.start;

import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity;
import com.mi.global.bbslib.me.ui.AboutActivity;

import app.verify.MachineVerifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;

/** The machine check a screen runs before posting lets the post go on once the check is passed. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MachineVerifierTest {

    @Test
    public void aPassedCheckLetsTheCallerGoOn() throws Exception {
        // The providers are installed before any activity is built.
        ManifestProviders.install(RuntimeEnvironment.getApplication());
        CommonBaseActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // A one-element array lets the lambda store the result; it starts as null, so a callback
        // that never runs fails the assertion.
        Boolean[] passed = {null};
        new MachineVerifier(activity).startVerify(ok -> {
            passed[0] = ok;
            // The callback has to return a value, so the lambda returns null.
            return null;
        });
        // Runs posted main-thread work so the callback fires before the check.
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.TRUE, passed[0]);
    }
}
