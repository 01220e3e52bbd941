/*
 * Holds typed references to the views of the uma_item_mylist_snackbar layout: a ConstraintLayout
 * root, a Lottie animation view, an inner container and a text view. The inflate overloads inflate
 * that layout without attaching it and add it to the parent only on request. They then hand the
 * root to bind, which looks up each child by id and builds the instance. If a child is missing,
 * bind throws a NullPointerException that names the missing resource.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dornerel.coreui.R;

public final class UmaItemMylistSnackbarBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind passes the same object as snackbarLayoutRoot, so
   * the two fields always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout snackbarContainer;

  @NonNull
  public final ConstraintLayout snackbarLayoutRoot;

  @NonNull
  public final AppCompatTextView snackbarText;

  private UmaItemMylistSnackbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout snackbarContainer,
      @NonNull ConstraintLayout snackbarLayoutRoot, @NonNull AppCompatTextView snackbarText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.snackbarContainer = snackbarContainer;
    this.snackbarLayoutRoot = snackbarLayoutRoot;
    this.snackbarText = snackbarText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmaItemMylistSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater ignores the root's layout_* attributes and nothing
    // is attached; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmaItemMylistSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by hand afterwards, so the returned
    // view is the inflated root and not the parent. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.uma_item_mylist_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmaItemMylistSnackbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup leaves this block with id still holding the resource that was not found;
    // the return inside is reached only when all three children exist.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.snackbar_container;
      ConstraintLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }

      // The outer layout needs no lookup because it is the root itself; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout snackbarLayoutRoot = (ConstraintLayout) rootView;

      id = R.id.snackbar_text;
      AppCompatTextView snackbarText = ViewBindings.findChildViewById(rootView, id);
      if (snackbarText == null) {
        break missingId;
      }

      return new UmaItemMylistSnackbarBinding((ConstraintLayout) rootView, animationView,
          snackbarContainer, snackbarLayoutRoot, snackbarText);
    }
    // Converts the failing id into its full resource name, so a missing snackbar_text gives a
    // message ending in id/snackbar_text rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
