/*
 * Typed factory and holder for layout_unavailable_item, whose only state is an UnavailableItem
 * model variable. Callers inflate or bind through the static overloads, which default the
 * component and pass the layout id to ViewDataBinding; they then call setModel, which the subclass
 * implements, and read the value back with getModel.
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
 * Binding for layout_unavailable_item.
 */
public abstract class LayoutUnavailableItemBinding extends ViewDataBinding {
  @Bindable
  protected com.dornerel.mcommerce.android.model.fulfilment.UnavailableItem mModel;

  protected LayoutUnavailableItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the value in mModel so getModel sees it.
   */
  public abstract void setModel(@Nullable com.dornerel.mcommerce.android.model.fulfilment.UnavailableItem model);

  @Nullable
  public com.dornerel.mcommerce.android.model.fulfilment.UnavailableItem getModel() {
    // Null until setModel is called with a non-null item.
    return mModel;
  }

  @NonNull
  public static LayoutUnavailableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUnavailableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutUnavailableItemBinding>inflateInternal(inflater, R.layout.layout_unavailable_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUnavailableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUnavailableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the four-argument overload with no parent and attachToRoot false.
    return ViewDataBinding.<LayoutUnavailableItemBinding>inflateInternal(inflater, R.layout.layout_unavailable_item, null, false, component);
  }

  public static LayoutUnavailableItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUnavailableItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutUnavailableItemBinding)bind(component, view, R.layout.layout_unavailable_item);
  }
}
