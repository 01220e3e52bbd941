// Stands in for androidx.databinding's runtime, written for this project.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps the layouts of one module to their binding classes. Each module's DataBinderMapperImpl
 * extends this; collectDependencies names the mappers of the modules it uses.
 */
public abstract class DataBinderMapper {
  /** The binding for a layout with one root view, or null when the layout is not this mapper's. */
  public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

  /** The binding for a layout with several root views (a merge), or null. */
  public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

  /** The layout id for a root tag such as "layout/name_0", or 0 when unknown. */
  public abstract int getLayoutId(String tag);

  /** The name of a bindable property id, or null when unknown. */
  public abstract String convertBrIdToString(int id);

  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
