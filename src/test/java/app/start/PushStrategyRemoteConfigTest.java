/*
 * Drives the main screen's push-permission prompt from a Firebase Remote Config value. The test
 * writes a fetched "push_strategy" value, activates it and builds the main screen. It then posts a
 * push-setting answer through the settings view model and checks which dialog fragment the screen
 * added. The same screen gets a second answer under another strategy, and the value is set back to
 * strategy_1 at the end.
 */
package app.start;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mi.global.bbs.BBSMainActivity;
import com.mi.global.bbslib.commonbiz.model.PushSettingModel;
import com.mi.global.bbslib.commonbiz.utils.DialogFlagHelper;
import com.mi.global.bbslib.commonbiz.utils.RemoteConfigHolder;
import com.mi.global.bbslib.commonbiz.viewmodel.SettingsViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import static org.junit.Assert.assertNotNull;

/**
 * The main screen asks for push notifications the way the remote "push_strategy" names:
 * strategy_1 (the start's default) shows the first dialog, a fetched strategy_2 the second.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PushStrategyRemoteConfigTest {

    /**
     * Empties the helper's record of showing dialogs so each answer starts with none recorded. It
     * then posts an empty push-setting answer (code 0, empty data) to the activity-scoped
     * SettingsViewModel, the instance the screen observes because the provider is keyed on the
     * activity. Draining the main looper lets the observer run before the caller asserts.
     */
    private static void pushSettingsArrive(FragmentActivity main) {
        DialogFlagHelper.INSTANCE.getShowingDialogs().clear();
        new ViewModelProvider(main).get(SettingsViewModel.class).getPushSetting()
                .setValue(new PushSettingModel(0, new PushSettingModel.Data(), ""));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theRemoteStrategyPicksThePushDialog() throws Exception {
        // The manifest providers go onto the sandbox's application before RemoteConfigHolder is
        // asked for its instance.
        ManifestProviders.install(RuntimeEnvironment.getApplication());
        FirebaseRemoteConfig remote = RemoteConfigHolder.getRemoteConfig();
        // putFetchedValues stages the value and fetchAndActivate makes it the active one; it is
        // activated before the screen is built and before the answer arrives.
        remote.putFetchedValues(Collections.singletonMap("push_strategy", "strategy_1"));
        remote.fetchAndActivate();
        FragmentActivity main = Robolectric.buildActivity(BBSMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        pushSettingsArrive(main);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("PushDialogFragmentA"));

        // Switching to strategy_2 on the same, already built screen shows the strategy is read
        // when an answer arrives, not only once at creation.
        remote.putFetchedValues(Collections.singletonMap("push_strategy", "strategy_2"));
        remote.fetchAndActivate();
        pushSettingsArrive(main);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("PushDialogFragmentB"));
        // A later main screen of this sandbox asks as the start's default (strategy_1) does.
        remote.putFetchedValues(Collections.singletonMap("push_strategy", "strategy_1"));
        remote.fetchAndActivate();
    }
}
