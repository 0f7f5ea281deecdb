/*
 * Binds a layout with a ConstraintLayout root holding one CompoundDrawableTextView. bind looks up
 * that view by the phoneModelText id and stores it as phoneModel, or throws a NullPointerException
 * naming the id if it is not found.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.mi.global.bbslib.commonui.CompoundDrawableTextView;

import app.res3.ViewIds;

public final class PhoneModelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CompoundDrawableTextView phoneModel;

  public PhoneModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull CompoundDrawableTextView phoneModel) {
    this.rootView = rootView;
    this.phoneModel = phoneModel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneModelBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = ViewIds.phoneModelText;
      CompoundDrawableTextView phoneModelText = (CompoundDrawableTextView) ViewBindings.findChildViewById(view, id);
      if (phoneModelText == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout.
      return new PhoneModelBinding((ConstraintLayout) view, phoneModelText);
    }
    // Only one lookup exists, so this message always names phoneModelText.
    String name = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
