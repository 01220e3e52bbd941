/*
 * Typed handle on the department_item layout: it holds four view references and an AisleObject
 * model value, and supplies static ways to inflate the layout or to wrap a view that already
 * exists. Every static method resolves the layout id and defers to ViewDataBinding, while
 * setModelData is left abstract so a subclass decides how the model reaches the views.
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
 * Binding for department_item.
 */
public abstract class DepartmentItemBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and never reassigned, so these references can be held for the
   * binding's whole lifetime.
   */
  @NonNull
  public final android.widget.ImageView ivAisleItemAvatar;

  @NonNull
  public final android.widget.ImageView ivAisleItemExpand;

  @NonNull
  public final android.view.View separator;

  @NonNull
  public final android.widget.TextView tvAisleItemTitle;

  /**
   * Returned unchanged by getModelData; it stays null until something assigns it.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.model.AisleObject mModelData;

  protected DepartmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivAisleItemAvatar,
      android.widget.ImageView ivAisleItemExpand,
      android.view.View separator,
      android.widget.TextView tvAisleItemTitle) {
    // The superclass must receive the component, root view and observed-field count before the
    // view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAisleItemAvatar = ivAisleItemAvatar;
    this.ivAisleItemExpand = ivAisleItemExpand;
    this.separator = separator;
    this.tvAisleItemTitle = tvAisleItemTitle;
  }

  public abstract void setModelData(@Nullable com.dornerel.mcommerce.android.model.AisleObject modelData);

  @Nullable
  public com.dornerel.mcommerce.android.model.AisleObject getModelData() {
    return mModelData;
  }

  @NonNull
  public static DepartmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default binding component to the deprecated overload, which does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DepartmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DepartmentItemBinding>inflateInternal(inflater, R.layout.department_item, root, attachToRoot, component);
  }

  @NonNull
  public static DepartmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DepartmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the caller has to add the returned root view to a
    // container itself.
    return ViewDataBinding.<DepartmentItemBinding>inflateInternal(inflater, R.layout.department_item, null, false, component);
  }

  public static DepartmentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DepartmentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding.bind result for this layout id to this binding type.
    return (DepartmentItemBinding)bind(component, view, R.layout.department_item);
  }
}
