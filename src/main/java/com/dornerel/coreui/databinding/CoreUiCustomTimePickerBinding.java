/*
 * Looks up three NumberPicker children of a LinearLayout root by id and exposes them as public
 * final fields, with getRoot returning the root. inflate inflates the core_ui_custom_time_picker
 * layout without attaching, adds the root to parent when asked, and hands it to bind. bind is the
 * only place that fills the fields, and it throws NullPointerException naming the first id it
 * could not find.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornerel.coreui.R;

public final class CoreUiCustomTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker npAmPm;

  @NonNull
  public final NumberPicker npHr;

  @NonNull
  public final NumberPicker npMinute;

  private CoreUiCustomTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker npAmPm, @NonNull NumberPicker npHr, @NonNull NumberPicker npMinute) {
    this.rootView = rootView;
    this.npAmPm = npAmPm;
    this.npHr = npHr;
    this.npMinute = npMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreUiCustomTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreUiCustomTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the root itself; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.core_ui_custom_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreUiCustomTimePickerBinding bind(@NonNull View rootView) {
    // id holds the first child that could not be found when the block is left early
    int id;
    // Checks run in the order npAmPm, npHr, npMinute and stop at the first absent view, so only
    // that one is reported even if later ones are also missing.
    missingId: {
      id = R.id.npAmPm;
      NumberPicker npAmPm = ViewBindings.findChildViewById(rootView, id);
      if (npAmPm == null) {
        break missingId;
      }

      id = R.id.npHr;
      NumberPicker npHr = ViewBindings.findChildViewById(rootView, id);
      if (npHr == null) {
        break missingId;
      }

      id = R.id.npMinute;
      NumberPicker npMinute = ViewBindings.findChildViewById(rootView, id);
      if (npMinute == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new CoreUiCustomTimePickerBinding((LinearLayout) rootView, npAmPm, npHr, npMinute);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
