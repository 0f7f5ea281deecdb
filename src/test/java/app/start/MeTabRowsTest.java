package app.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.mi.global.bbs.BBSMainActivity;
import com.mi.global.bbs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.res.ids.ViewIds;

/**
 * The Me tab's menu rows show their words: me_fragment_me includes each row (me_fragment_me_item, whose text
 * takes the width between the icon and the count) at the row layout's own full width. An include that gave
 * the row another width left each text 0 px wide, so the rows showed icons and arrows with no words.
 * Runs under BBSApplication (app/start/robolectric.properties), as the main screen needs it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MeTabRowsTest {

    @Test
    public void theMeTabRowsShowTheirWords() throws Exception {
        ManifestProviders.install(RuntimeEnvironment.getApplication());
        BBSMainActivity activity = Robolectric.buildActivity(BBSMainActivity.class).setup().get();
        idle();
        activity.findViewById(R.id.navBarMe).performClick();
        idle();

        int[] rows = {ViewIds.meFragmentListBL, ViewIds.meFragmentListItemMsg, ViewIds.meFragmentListItemInternalTest,
                ViewIds.meFragmentListItemMs, ViewIds.meFragmentListItemStrap, ViewIds.meFragmentListItemPoints,
                ViewIds.meFragmentListItemXfcInfo, ViewIds.meFragmentListItemXFC, ViewIds.meFragmentListItemSet};
        int shown = 0;
        for (int id : rows) {
            View row = activity.findViewById(id);
            if (row.getVisibility() != View.VISIBLE) {
                continue;
            }
            TextView text = row.findViewById(ViewIds.itemText);
            String name = activity.getResources().getResourceEntryName(id);
            assertFalse(name + " has its words", text.getText().toString().isEmpty());
            assertTrue(name + " (" + text.getText() + ") is " + text.getWidth() + " px wide",
                    text.getWidth() >= text.getPaint().measureText(text.getText().toString()));
            shown++;
        }
        assertTrue("the Me tab shows menu rows", shown > 0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
