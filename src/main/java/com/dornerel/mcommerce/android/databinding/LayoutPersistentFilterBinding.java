/*
 * Gives typed access to the layout_persistent_filter view tree and holds its RecyclerView as a
 * final field. Callers get an instance from the inflate overloads, which build the views from the
 * layout resource, or from bind, which wraps a root that is already inflated. Each overload
 * without a component argument passes DataBindingUtil's default component on to its deprecated
 * twin, which does the work.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * Binding for layout_persistent_filter.
 */
public abstract class LayoutPersistentFilterBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view mapped to rv_dynamic_filter_tile, and then held
   * for the binding's whole life.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDynamicFilterTile;

  protected LayoutPersistentFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvDynamicFilterTile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDynamicFilterTile = rvDynamicFilterTile;
  }

  @NonNull
  public static LayoutPersistentFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component stays null unless DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPersistentFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new tree is added to root; the binding is returned in either
    // case.
    return ViewDataBinding.<LayoutPersistentFilterBinding>inflateInternal(inflater, R.layout.layout_persistent_filter, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPersistentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes on a null parent and attachToRoot false, so the root comes back detached and the
    // caller must add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPersistentFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutPersistentFilterBinding>inflateInternal(inflater, R.layout.layout_persistent_filter, null, false, component);
  }

  public static LayoutPersistentFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPersistentFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated layout_persistent_filter and casts the result to this
    // type.
    return (LayoutPersistentFilterBinding)bind(component, view, R.layout.layout_persistent_filter);
  }
}
