/*
 * Inflates or attaches view_holder_row_deals_category and returns it as this binding type; it
 * exposes no views and no variables, only the root through getRoot. Factories without a component
 * use DataBindingUtil.getDefaultComponent() and delegate to the component overloads. Those
 * overloads pass R.layout.view_holder_row_deals_category to ViewDataBinding, which chooses the
 * concrete binding for that layout.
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
 * Binding for view_holder_row_deals_category.
 */
public abstract class ViewHolderRowDealsCategoryBinding extends ViewDataBinding {
  /**
   * No view arguments, since the binding keeps none of the layout's views; _localFieldCount is the
   * number of observable fields tracked.
   */
  protected ViewHolderRowDealsCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewHolderRowDealsCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderRowDealsCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or returned unattached.
    return ViewDataBinding.<ViewHolderRowDealsCategoryBinding>inflateInternal(inflater, R.layout.view_holder_row_deals_category, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderRowDealsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderRowDealsCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent ViewGroup.
    return ViewDataBinding.<ViewHolderRowDealsCategoryBinding>inflateInternal(inflater, R.layout.view_holder_row_deals_category, null, false, component);
  }

  public static ViewHolderRowDealsCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderRowDealsCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast relies on the layout id resolving
    // to this type.
    return (ViewHolderRowDealsCategoryBinding)bind(component, view, R.layout.view_holder_row_deals_category);
  }
}
