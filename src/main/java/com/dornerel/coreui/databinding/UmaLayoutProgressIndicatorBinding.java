/*
 * Binds the uma_layout_progress_indicator layout, which is always inflated straight into a
 * caller-supplied parent. That parent then acts as the root. bind searches it for the
 * progress_indicator Lottie view and throws a NullPointerException naming that id if it is absent.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dornerel.coreui.R;

public final class UmaLayoutProgressIndicatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView progressIndicator;

  private UmaLayoutProgressIndicatorBinding(@NonNull View rootView,
      @NonNull LottieAnimationView progressIndicator) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UmaLayoutProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the inflated content to parent. That is why bind receives
    // parent and why getRoot later returns the parent rather than a view created here.
    inflater.inflate(R.layout.uma_layout_progress_indicator, parent);
    return bind(parent);
  }

  @NonNull
  public static UmaLayoutProgressIndicatorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The only required child; if it is missing, control jumps to the error path with this id,
      // so the message names progress_indicator.
      id = R.id.progress_indicator;
      LottieAnimationView progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      return new UmaLayoutProgressIndicatorBinding(rootView, progressIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
