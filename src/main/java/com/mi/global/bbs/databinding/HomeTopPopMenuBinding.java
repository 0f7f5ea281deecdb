/*
 * Binds the views of the home_top_pop_menu layout, a copy row and a report row with icons, texts
 * and a divider, to typed fields. Both inflate methods inflate the layout and pass its root to
 * bind, which looks up each of the five child views by id and builds the binding only when all are
 * found. The fields are final and set once in the private constructor, so a binding keeps the
 * views found at bind time.
 */
package com.mi.global.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mi.global.bbs.R;
import com.mi.global.bbslib.commonui.CommonTextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class HomeTopPopMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View copyDivider;

  @NonNull
  public final ImageView copyIcon;

  @NonNull
  public final CommonTextView copyText;

  @NonNull
  public final ImageView reportIcon;

  @NonNull
  public final CommonTextView reportText;

  private HomeTopPopMenuBinding(@NonNull ConstraintLayout rootView, @NonNull View copyDivider,
      @NonNull ImageView copyIcon, @NonNull CommonTextView copyText,
      @NonNull ImageView reportIcon, @NonNull CommonTextView reportText) {
    this.rootView = rootView;
    this.copyDivider = copyDivider;
    this.copyIcon = copyIcon;
    this.copyText = copyText;
    this.reportIcon = reportIcon;
    this.reportText = reportText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTopPopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTopPopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the menu's own root rather than the parent, so bind
    // searches the right tree; attaching is done separately below.
    View root = inflater.inflate(R.layout.home_top_pop_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTopPopMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below can name the missing view.
    int id;
    // Any missing view breaks out of this block with id still holding that view's id, skipping
    // construction.
    missingId: {
      id = R.id.copyDivider;
      View copyDivider = ViewBindings.findChildViewById(rootView, R.id.copyDivider);
      if (copyDivider == null) {
        break missingId;
      }

      id = R.id.copyIcon;
      ImageView copyIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.copyIcon);
      if (copyIcon == null) {
        break missingId;
      }

      id = R.id.copyText;
      CommonTextView copyText = (CommonTextView) ViewBindings.findChildViewById(rootView, R.id.copyText);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.reportIcon;
      ImageView reportIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.reportIcon);
      if (reportIcon == null) {
        break missingId;
      }

      id = R.id.reportText;
      CommonTextView reportText = (CommonTextView) ViewBindings.findChildViewById(rootView, R.id.reportText);
      if (reportText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new HomeTopPopMenuBinding((ConstraintLayout) rootView, copyDivider, copyIcon,
          copyText, reportIcon, reportText);
    }
    // Turns the numeric id into its full resource name, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
