/*
 * Asks the user for runtime permissions, showing an explanation dialog first. Callers pass a list
 * of PermissionInfo groups. requestPermissions drops the groups whose permissions are all granted
 * and runs the callback at once if none remain. Otherwise it shows a dialog whose agree button
 * starts the system request with the same callback.
 */
package app.common;

import androidx.fragment.app.FragmentActivity;

import app.drawable.DrawableIds;
import app.drawable.LayoutIds;
import app.drawable.StringIds;
import app.drawable.ViewIds;
import permission.PermissionChecker;
import permission.PermissionGroups;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mi.global.shopcomponents.widget.dialog.CommonSimpleDialog;

import java.util.ArrayList;

public abstract class PermissionHelper {
   /**
    * Wraps the storage permission group, with its icon and texts, as a single entry and passes -1
    * as the request code.
    */
   public static void requestStoragePermissions(FragmentActivity activity, Runnable onGranted) {
      ArrayList infos = new ArrayList();
      infos.add(
         new PermissionInfo(
            DrawableIds.ic_permission_apply_storage,
            activity.getString(StringIds.dialog_permission_apply_storage_title),
            activity.getString(StringIds.dialog_permission_apply_storage_desc),
            PermissionGroups.STORAGE
         )
      );
      requestPermissions(-1, activity, onGranted, infos);
   }

   // Shows the explanation dialog for any entry with a missing permission, otherwise runs the callback directly.
   public static void requestPermissions(int requestCode, final FragmentActivity activity, Runnable onGranted, ArrayList<PermissionInfo> infos) {
      ArrayList missing = new ArrayList();
      if (!infos.isEmpty()) {
         // A group counts as missing if any one of its permissions is not granted. The contains
         // check relies on PermissionInfo.equals, so a group with two denied permissions is added
         // only once.
         for (int index = 0; index < infos.size(); index++) {
            PermissionInfo info = (PermissionInfo)infos.get(index);

            for (String permission : ((PermissionInfo)infos.get(index)).permissions) {
               if (!PermissionChecker.hasPermission(activity, permission) && !missing.contains(info)) {
                  missing.add(info);
               }
            }
         }
      }

      if (!missing.isEmpty()) {
         View.OnClickListener agreeListener = view -> {
            // Requests every permission of every group passed in, including ones already granted,
            // not only the missing ones.
            ArrayList<String> permissions = new ArrayList<>();
            for (PermissionInfo info : infos) {
               for (String permission : info.permissions) {
                  permissions.add(permission);
               }
            }
            PermissionChecker.request(activity, onGranted, permissions.toArray(new String[0]));
         };
         // Declining runs nothing here, so onGranted is not called.
         View.OnClickListener disagreeListener = view -> { };
         new CommonSimpleDialog.Builder(activity)
            .setRootLayoutId(LayoutIds.dialog_permission_apply)
            .setInitContentViewCallback(contentView -> {
               // One row per missing group: its icon and title.
               for (Object item : missing) {
                  PermissionInfo info = (PermissionInfo)item;
                  // Each row is inflated with the content view as parent for its layout params but
                  // is not attached to it, then added explicitly; the group's description is not
                  // shown.
                  View row = LayoutInflater.from(activity).inflate(LayoutIds.dialog_permission_apply_item, (ViewGroup)contentView, false);
                  ((ImageView)row.findViewById(ViewIds.iv_permission_apply)).setImageResource(info.iconRes);
                  ((TextView)row.findViewById(ViewIds.tv_permission_apply_title)).setText(info.title);
                  ((ViewGroup)contentView).addView(row);
               }
            })
            .setTitle(activity.getString(StringIds.dialog_permission_apply_title))
            .setLeftButtonText(activity.getString(StringIds.dialog_permission_apply_disagree))
            .setLeftButtonClickListener(disagreeListener)
            .setRightButtonText(activity.getString(StringIds.dialog_permission_apply_agree))
            .setRightButtonClickListener(agreeListener)
            .setButtonSize(12.0F)
            .setCanceledOnTouchOutside(false)
            .setCancelable(false)
            .build()
            .show();
      } else {
         onGranted.run();
      }
   }
}
