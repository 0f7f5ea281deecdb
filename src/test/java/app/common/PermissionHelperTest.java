package app.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.drawable.StringIds;
import app.drawable.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Saving an image asks for storage: while the permission is missing the app first explains it
 * in a dialog (one row per missing group) and asks the system only when the user agrees; once
 * the permission is held the save runs at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PermissionHelperTest {

    @Test
    public void missingStorageIsExplainedBeforeAskingAndHeldStorageRunsAtOnce() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        int[] saves = {0};

        PermissionHelper.requestStoragePermissions(activity, () -> saves[0]++);

        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView row = dialog.findViewById(ViewIds.tv_permission_apply_title);
        assertEquals(activity.getString(StringIds.dialog_permission_apply_storage_title), row.getText().toString());
        assertEquals(0, saves[0]);
        dialog.findViewById(ViewIds.tv_dialog_right_button).performClick();
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        shadowOf(activity.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PermissionHelper.requestStoragePermissions(activity, () -> saves[0]++);
        assertEquals(1, saves[0]);
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }
}
