/*
 * Abstract binding type for item_mto_modifier_layout that exposes a RecyclerView field and holds a
 * bindable MTOModifiersUiModel. The RecyclerView is fixed at construction. The model is written
 * only through the abstract setModel that a subclass implements, and read back by getModel. Every
 * inflate overload ends in ViewDataBinding.inflateInternal, and every bind overload ends in
 * ViewDataBinding.bind, both with R.layout.item_mto_modifier_layout. Component-free overloads
 * substitute DataBindingUtil.getDefaultComponent.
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
 * Binding for item_mto_modifier_layout.
 */
public abstract class ItemMtoModifierLayoutBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so it always refers to the view captured at
   * construction.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView modifiersRv;

  /**
   * Protected so the subclass's setModel can assign it; null until a model is set.
   */
  @Bindable
  protected com.gg.uma.feature.productdetail.uimodel.MTOModifiersUiModel mModel;

  protected ItemMtoModifierLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView modifiersRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.modifiersRv = modifiersRv;
  }

  /**
   * Left abstract so the subclass controls storing the model and refreshing the views.
   */
  public abstract void setModel(@Nullable com.gg.uma.feature.productdetail.uimodel.MTOModifiersUiModel model);

  @Nullable
  public com.gg.uma.feature.productdetail.uimodel.MTOModifiersUiModel getModel() {
    // Returns the last model passed to setModel, or null before the first call.
    return mModel;
  }

  @NonNull
  public static ItemMtoModifierLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMtoModifierLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMtoModifierLayoutBinding>inflateInternal(inflater, R.layout.item_mto_modifier_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMtoModifierLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMtoModifierLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Builds the view without a parent and without attaching it.
    return ViewDataBinding.<ItemMtoModifierLayoutBinding>inflateInternal(inflater, R.layout.item_mto_modifier_layout, null, false, component);
  }

  public static ItemMtoModifierLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMtoModifierLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_mto_modifier_layout.
    return (ItemMtoModifierLayoutBinding)bind(component, view, R.layout.item_mto_modifier_layout);
  }
}
