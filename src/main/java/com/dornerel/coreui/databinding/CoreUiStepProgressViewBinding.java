/*
 * Gives typed access to the `RecyclerView` in the step progress view layout. `inflate` puts the
 * layout's views into a required parent, and `bind` then searches that parent for the list by id.
 * The parent becomes the root, and a missing list stops creation with a `NullPointerException`
 * that names its id.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornerel.coreui.R;

public final class CoreUiStepProgressViewBinding implements ViewBinding {
  /**
   * The view searched by `bind`; after `inflate` it is the caller's parent, not a view created
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView stepsRecyclerView;

  private CoreUiStepProgressViewBinding(@NonNull View rootView,
      @NonNull RecyclerView stepsRecyclerView) {
    this.rootView = rootView;
    this.stepsRecyclerView = stepsRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreUiStepProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views attach to it directly and it is the view
    // `bind` searches afterward.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to the parent; the return value is unused since `bind` works
    // from the parent.
    inflater.inflate(R.layout.core_ui_step_progress_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CoreUiStepProgressViewBinding bind(@NonNull View rootView) {
    int id;
    // A missing list breaks out of this block to the exception below, so the constructor never
    // sees null.
    missingId: {
      id = R.id.stepsRecyclerView;
      RecyclerView stepsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stepsRecyclerView == null) {
        break missingId;
      }

      return new CoreUiStepProgressViewBinding(rootView, stepsRecyclerView);
    }
    // Resolves the numeric id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
