/*
 * Gives typed access to the alert layout, whose root must be a `ConstraintLayout` holding the
 * message text and the icon. `inflate` creates the root without attaching it, adds it to the
 * parent only on request, and hands it to `bind`. `bind` finds both children by id before casting
 * the root, and stops at the first missing one with a `NullPointerException` naming that id.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornerel.coreui.R;

public final class CoreUiUmaAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView alertMessage;

  @NonNull
  public final ImageView ivAlertIcon;

  private CoreUiUmaAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView alertMessage, @NonNull ImageView ivAlertIcon) {
    this.rootView = rootView;
    this.alertMessage = alertMessage;
    this.ivAlertIcon = ivAlertIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreUiUmaAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreUiUmaAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so `root` is the layout's own root; with `attachToParent` true,
    // `parent` must be non-null for `addView`.
    View root = inflater.inflate(R.layout.core_ui_uma_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreUiUmaAlertBinding bind(@NonNull View rootView) {
    int id;
    // Either missing child breaks out of this block, skipping construction and reaching the
    // exception below.
    missingId: {
      // The ids use underscores (`alert_message`, `iv_alert_icon`) while the fields use camel
      // case; a renamed layout id must be updated here.
      id = R.id.alert_message;
      AppCompatTextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      id = R.id.iv_alert_icon;
      ImageView ivAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertIcon == null) {
        break missingId;
      }

      // The cast runs only after both children are found, so a root that is not a
      // `ConstraintLayout` throws `ClassCastException` rather than the missing-view error.
      return new CoreUiUmaAlertBinding((ConstraintLayout) rootView, alertMessage, ivAlertIcon);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
