/*
 * Binds the viewholder_item_count layout, which exposes one text view and one bindable
 * DealItemCount model. The static inflate and bind methods go through ViewDataBinding with this
 * layout id and the default DataBindingComponent. They return a concrete subclass that implements
 * setModel. getModel returns the last value stored in mModel, or null before any has been set.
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
 * Binding for viewholder_item_count.
 */
public abstract class ViewholderItemCountBinding extends ViewDataBinding {
  /**
   * Only this view is exposed as a field; any other view of the layout is reachable only through
   * getRoot.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvClippedDealsCount;

  @Bindable
  protected com.gg.uma.feature.wallet.model.DealItemCount mModel;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its slots for observed fields by it; the
   * single view is then kept in its final field.
   */
  protected ViewholderItemCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView tvClippedDealsCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClippedDealsCount = tvClippedDealsCount;
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.wallet.model.DealItemCount model);

  @Nullable
  public com.gg.uma.feature.wallet.model.DealItemCount getModel() {
    return mModel;
  }

  /**
   * With attachToRoot false, root supplies layout parameters only and the caller is left to add
   * the view to a parent.
   */
  @NonNull
  public static ViewholderItemCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderItemCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderItemCountBinding>inflateInternal(inflater, R.layout.viewholder_item_count, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderItemCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderItemCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderItemCountBinding>inflateInternal(inflater, R.layout.viewholder_item_count, null, false, component);
  }

  public static ViewholderItemCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderItemCountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderItemCountBinding)bind(component, view, R.layout.viewholder_item_count);
  }
}
