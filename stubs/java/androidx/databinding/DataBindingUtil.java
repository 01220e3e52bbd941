// Stands in for androidx.databinding's runtime, written for this project.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates binding layouts and binds their views. Layout ids are resolved by the app's
 * androidx.databinding.DataBinderMapperImpl, loaded once by name.
 */
public class DataBindingUtil {
  private static final String APP_MAPPER = "androidx.databinding.DataBinderMapperImpl";
  private static DataBinderMapper sMapper;

  private DataBindingUtil() {
  }

  private static synchronized DataBinderMapper mapper() {
    if (sMapper == null) {
      try {
        sMapper = (DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("No " + APP_MAPPER + " in the app", e);
      }
    }
    return sMapper;
  }

  /** No caller sets a default component, so the default is always null. */
  public static DataBindingComponent getDefaultComponent() {
    return null;
  }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, layoutId, parent, attachToParent, getDefaultComponent());
  }

  /**
   * Inflates the layout and binds it. When the views are added to the parent, the children added
   * by this inflation are bound (several of them for a merge layout).
   */
  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent, DataBindingComponent component) {
    boolean added = parent != null && attachToParent;
    int firstChild = added ? parent.getChildCount() : 0;
    View view = inflater.inflate(layoutId, parent, attachToParent);
    if (added) {
      return bindToAddedViews(component, parent, firstChild, layoutId);
    }
    return bind(component, view, layoutId);
  }

  /** Returns the binding already made for a binding layout's root view, or null. */
  @SuppressWarnings("unchecked")
  public static <T extends ViewDataBinding> T getBinding(View view) {
    return (T) ViewDataBinding.getBinding(view);
  }

  /**
   * Returns the binding of a binding layout's root view, making it on the first call. The layout is
   * found from the root's "layout/..." tag.
   */
  @SuppressWarnings("unchecked")
  public static <T extends ViewDataBinding> T bind(View root) {
    ViewDataBinding existing = ViewDataBinding.getBinding(root);
    if (existing != null) {
      return (T) existing;
    }
    Object tag = root.getTag();
    if (!(tag instanceof String)) {
      throw new IllegalArgumentException("View is not a binding layout");
    }
    int layoutId = mapper().getLayoutId((String) tag);
    if (layoutId == 0) {
      throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
    }
    return bind(getDefaultComponent(), root, layoutId);
  }

  /** Sets the activity's content to the layout and binds the views it added. */
  public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
    activity.setContentView(layoutId);
    ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
    return bindToAddedViews(getDefaultComponent(), content, 0, layoutId);
  }

  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
    return (T) mapper().getDataBinder(component, root, layoutId);
  }

  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(DataBindingComponent component, View[] roots, int layoutId) {
    return (T) mapper().getDataBinder(component, roots, layoutId);
  }

  private static <T extends ViewDataBinding> T bindToAddedViews(DataBindingComponent component,
      ViewGroup parent, int firstChild, int layoutId) {
    int count = parent.getChildCount() - firstChild;
    if (count == 1) {
      return bind(component, parent.getChildAt(firstChild), layoutId);
    }
    View[] roots = new View[count];
    for (int i = 0; i < count; i++) {
      roots[i] = parent.getChildAt(firstChild + i);
    }
    return bind(component, roots, layoutId);
  }
}
