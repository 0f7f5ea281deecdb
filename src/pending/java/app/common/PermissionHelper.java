package app.common;

import androidx.fragment.app.FragmentActivity;

import app.drawable.DrawableIds;
import app.drawable.LayoutIds;
import app.drawable.StringIds;
import app.list.ListContentInitializer;
import app.permission.PermissionChecker;
import app.permission.PermissionGroups;

import com.mi.global.bbs.NavigationClickListener;
import com.mi.global.shopcomponents.widget.dialog.CommonSimpleDialog;

import forum.adapter.ClickDispatcher2;

import java.util.ArrayList;

public abstract class PermissionHelper {
   /**
    * Asks for the storage group with request code -1, then runs onGranted once the permissions are
    * held.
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
      // Collects each info that has at least one permission not yet held. The contains check keeps
      // each info from being added twice.
      ArrayList missing = new ArrayList();
      if (!infos.isEmpty()) {
         for (int index = 0; index < infos.size(); index++) {
            PermissionInfo info = (PermissionInfo)infos.get(index);

            // An info with an empty permissions array is never treated as missing.
            for (String permission : ((PermissionInfo)infos.get(index)).permissions) {
               if (!PermissionChecker.hasPermission(activity, permission) && !missing.contains(info)) {
                  missing.add(info);
               }
            }
         }
      }

      if (!missing.isEmpty()) {
         // The agree handler receives the full infos list, not only the missing ones, while the
         // dialog body lists only the missing entries.
         ClickDispatcher2 agreeListener = new ClickDispatcher2(requestCode, activity, onGranted, infos);
         NavigationClickListener disagreeListener = new NavigationClickListener(10);
         new CommonSimpleDialog.Builder(activity)
            .setRootLayoutId(LayoutIds.dialog_permission_apply)
            .setInitContentViewCallback(new ListContentInitializer(18, missing, activity))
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
         // With nothing missing, including an empty infos list, the callback runs at once and no
         // dialog is shown.
         onGranted.run();
      }
   }
}
