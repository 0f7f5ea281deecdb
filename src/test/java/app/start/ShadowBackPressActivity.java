package app.start;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * The back button as a device's system takes it (StartApp's "back"): Robolectric's Activity.onBackPressed
 * finishes the screen in its shadow, past the screen's own finish(); the system finishes it through that
 * finish() (RequestFinishCallback's finishAfterTransition), so what a screen hands on there goes (the profile
 * editor's changes to the Me tab, FeedSignal.profile).
 */
@Implements(Activity.class)
public class ShadowBackPressActivity extends ShadowActivity {

    @Implementation
    protected void onBackPressed() {
        realActivity.finish();
    }
}
