/*
 * Holds one permission group to explain to the user: an icon resource, a title, a description and
 * the permission names, compared by value.
 */
package app.common;

import java.util.Arrays;

public final class PermissionInfo {
   public final int iconRes;
   public final String title;
   public final String description;
   public final String[] permissions;

   public PermissionInfo(int iconRes, String title, String description, String[] permissions) {
      this.iconRes = iconRes;
      this.title = title;
      this.description = description;
      // The array is kept as given, so changing its elements later changes the results of equals
      // and hashCode.
      this.permissions = permissions;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Requires an exact class match rather than instanceof. Permissions compare element by
         // element, so two separately built arrays holding the same names are equal.
         if (other != null && PermissionInfo.class == other.getClass()) {
            PermissionInfo info = (PermissionInfo)other;
            return this.iconRes == info.iconRes
               && (this.title == info.title || this.title != null && this.title.equals(info.title))
               && (this.description == info.description || this.description != null && this.description.equals(info.description))
               && Arrays.equals(this.permissions, info.permissions);
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      Object[] values = new Object[]{this.iconRes, this.title, this.description};
      // Combines the same fields that equals uses, so equal instances give equal hashes.
      return Arrays.hashCode(values) * 31 + Arrays.hashCode(this.permissions);
   }
}
