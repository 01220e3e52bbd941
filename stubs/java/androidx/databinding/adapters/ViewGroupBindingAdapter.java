// Stands in for androidx.databinding's runtime (its ViewGroup adapters), written for this project.
package androidx.databinding.adapters;

import android.animation.LayoutTransition;
import android.view.ViewGroup;

/** What the generated bindings write into ViewGroups. */
public class ViewGroupBindingAdapter {
  private ViewGroupBindingAdapter() {
  }

  /** Animates child changes with a default LayoutTransition, or not at all. */
  public static void setAnimateLayoutChanges(ViewGroup view, boolean animate) {
    view.setLayoutTransition(animate ? new LayoutTransition() : null);
  }
}
