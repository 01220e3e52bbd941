// Stands in for androidx.databinding's runtime (its ImageView adapters), written for this project.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** What the generated bindings write into ImageViews. */
public class ImageViewBindingAdapter {
  private ImageViewBindingAdapter() {
  }

  public static void setImageDrawable(ImageView view, Drawable drawable) {
    view.setImageDrawable(drawable);
  }
}
