/*
 * Wraps the uma_layout_mylist_snackbar layout, whose root is itself a MyListSnackBarView, so there
 * are no children to look up. inflate builds that view detached, adds it to parent on request and
 * passes it to bind, which only checks for null and casts the root.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dornerel.coreui.R;
import com.dornerel.coreui.customviews.snackbar.MyListSnackBarView;

public final class UmaLayoutMylistSnackbarBinding implements ViewBinding {
  @NonNull
  private final MyListSnackBarView rootView;

  @NonNull
  public final MyListSnackBarView snackbarRootLayout;

  private UmaLayoutMylistSnackbarBinding(@NonNull MyListSnackBarView rootView,
      @NonNull MyListSnackBarView snackbarRootLayout) {
    this.rootView = rootView;
    this.snackbarRootLayout = snackbarRootLayout;
  }

  @Override
  @NonNull
  public MyListSnackBarView getRoot() {
    return rootView;
  }

  @NonNull
  public static UmaLayoutMylistSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmaLayoutMylistSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the result is the snackbar view itself; when
    // attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.uma_layout_mylist_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmaLayoutMylistSnackbarBinding bind(@NonNull View rootView) {
    // The explicit null check fails before the cast, and a root of any other type raises
    // ClassCastException; rootView and snackbarRootLayout end up as the same object.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MyListSnackBarView snackbarRootLayout = (MyListSnackBarView) rootView;

    return new UmaLayoutMylistSnackbarBinding((MyListSnackBarView) rootView, snackbarRootLayout);
  }
}
