/*
 * Binds the item_persistent_filter layout, a single Material chip driven by a FilterUiModel.
 * Instances come from an inflate overload or from bind. Callers then supply the model through
 * setFilterUiModel, whose body the concrete subclass provides, and getFilterUiModel returns the
 * stored field. The chip field is final and fixed at construction.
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
 * Binding for item_persistent_filter.
 */
public abstract class ItemPersistentFilterBinding extends ViewDataBinding {
  /**
   * The one view this layout exposes; it is located by id and handed in through the constructor.
   */
  @NonNull
  public final com.google.android.material.chip.Chip chipFilterPersistent;

  /**
   * Written only through setFilterUiModel; may be null, and the getter returns it unchanged.
   */
  @Bindable
  protected com.gg.uma.feature.search.uimodel.FilterUiModel mFilterUiModel;

  /**
   * Forwards the binding arguments to ViewDataBinding and keeps the chip for callers.
   */
  protected ItemPersistentFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.chip.Chip chipFilterPersistent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipFilterPersistent = chipFilterPersistent;
  }

  /**
   * Abstract, so storing the model and any rebind are left to the subclass.
   */
  public abstract void setFilterUiModel(@Nullable com.gg.uma.feature.search.uimodel.FilterUiModel filterUiModel);

  @Nullable
  public com.gg.uma.feature.search.uimodel.FilterUiModel getFilterUiModel() {
    return mFilterUiModel;
  }

  /**
   * Defers to the four-argument overload using DataBindingUtil's default component.
   */
  @NonNull
  public static ItemPersistentFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.item_persistent_filter; attachToRoot chooses between adding the tree to root
   * and only borrowing its layout parameters.
   */
  @NonNull
  @Deprecated
  public static ItemPersistentFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPersistentFilterBinding>inflateInternal(inflater, R.layout.item_persistent_filter, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller must add the returned root view somewhere.
   */
  @NonNull
  public static ItemPersistentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPersistentFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPersistentFilterBinding>inflateInternal(inflater, R.layout.item_persistent_filter, null, false, component);
  }

  /**
   * Wraps an existing item_persistent_filter tree instead of inflating a new one.
   */
  public static ItemPersistentFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersistentFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPersistentFilterBinding)bind(component, view, R.layout.item_persistent_filter);
  }
}
