/*
 * Wraps a layout whose root view is a `CustomSnackbarView` and which has no child views to look
 * up. `inflate` creates that root unattached, adds it to the parent only when asked, and hands it
 * to `bind`, which casts it and keeps it as the root.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dornerel.coreui.R;
import com.dornerel.coreui.customviews.snackbar.CustomSnackbarView;

public final class CoreUiSnackbarCustomViewBinding implements ViewBinding {
  @NonNull
  private final CustomSnackbarView rootView;

  private CoreUiSnackbarCustomViewBinding(@NonNull CustomSnackbarView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CustomSnackbarView getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreUiSnackbarCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreUiSnackbarCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root rather than the
    // parent; when `attachToParent` is true the parent must be non-null for `addView`.
    View root = inflater.inflate(R.layout.core_ui_snackbar_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreUiSnackbarCustomViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a `CustomSnackbarView`; any other view type makes
    // `bind` throw a `ClassCastException`.
    return new CoreUiSnackbarCustomViewBinding((CustomSnackbarView) rootView);
  }
}
