// Stands in for androidx.databinding's runtime (its View adapters), written for this project.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/** What the generated bindings write into any View. Padding values are in pixels. */
public class ViewBindingAdapter {
  private ViewBindingAdapter() {
  }

  public static void setBackground(View view, Drawable drawable) {
    view.setBackground(drawable);
  }

  /** Sets the click listener, then whether the view is clickable. */
  public static void setOnClick(View view, View.OnClickListener clickListener, boolean clickable) {
    view.setOnClickListener(clickListener);
    view.setClickable(clickable);
  }

  public static void setPadding(View view, float padding) {
    int px = toPixels(padding);
    view.setPadding(px, px, px, px);
  }

  public static void setPaddingTop(View view, float padding) {
    view.setPadding(view.getPaddingLeft(), toPixels(padding), view.getPaddingRight(),
        view.getPaddingBottom());
  }

  public static void setPaddingBottom(View view, float padding) {
    view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(),
        toPixels(padding));
  }

  public static void setPaddingStart(View view, float padding) {
    view.setPaddingRelative(toPixels(padding), view.getPaddingTop(), view.getPaddingEnd(),
        view.getPaddingBottom());
  }

  public static void setPaddingEnd(View view, float padding) {
    view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(), toPixels(padding),
        view.getPaddingBottom());
  }

  /** Rounds to whole pixels; a non-zero size stays at least one pixel. */
  private static int toPixels(float size) {
    int px = Math.round(size);
    if (px == 0 && size != 0) {
      return size > 0 ? 1 : -1;
    }
    return px;
  }
}
