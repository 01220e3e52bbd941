/*
 * Abstract binding type for item_mto_checkbox_layout that exposes five views as public final
 * fields and holds a bindable MTOOptionsUiModel. The views are fixed once in the constructor. The
 * model is read through getModel, while writing it is left to the concrete subclass through the
 * abstract setModel. The static inflate and bind helpers all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_mto_checkbox_layout.
 * Overloads without a component supply DataBindingUtil.getDefaultComponent.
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
 * Binding for item_mto_checkbox_layout.
 */
public abstract class ItemMtoCheckboxLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView calTv;

  /**
   * Typed as the AppCompat checkbox, so callers get that class's API without casting.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatCheckBox checkboxMtoModifier;

  @NonNull
  public final android.widget.TextView outOfStockTv;

  @NonNull
  public final android.widget.TextView priceTv;

  /**
   * A ConstraintLayout exposed as a field like the other views; nothing here says whether it is
   * the layout's root.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @Bindable
  protected com.gg.uma.feature.productdetail.uimodel.MTOOptionsUiModel mModel;

  /**
   * Every view field is final and assigned only here, so a binding always refers to the views it
   * was built with.
   */
  protected ItemMtoCheckboxLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView calTv,
      androidx.appcompat.widget.AppCompatCheckBox checkboxMtoModifier,
      android.widget.TextView outOfStockTv,
      android.widget.TextView priceTv,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calTv = calTv;
    this.checkboxMtoModifier = checkboxMtoModifier;
    this.outOfStockTv = outOfStockTv;
    this.priceTv = priceTv;
    this.rootLayout = rootLayout;
  }

  /**
   * Abstract here; the concrete subclass decides how the model is stored and which views it
   * refreshes.
   */
  public abstract void setModel(@Nullable com.gg.uma.feature.productdetail.uimodel.MTOOptionsUiModel model);

  @Nullable
  public com.gg.uma.feature.productdetail.uimodel.MTOOptionsUiModel getModel() {
    // Returns whatever setModel last stored, or null if no model has been set.
    return mModel;
  }

  @NonNull
  public static ItemMtoCheckboxLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMtoCheckboxLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMtoCheckboxLayoutBinding>inflateInternal(inflater, R.layout.item_mto_checkbox_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMtoCheckboxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMtoCheckboxLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the view starts detached.
    return ViewDataBinding.<ItemMtoCheckboxLayoutBinding>inflateInternal(inflater, R.layout.item_mto_checkbox_layout, null, false, component);
  }

  public static ItemMtoCheckboxLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMtoCheckboxLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMtoCheckboxLayoutBinding)bind(component, view, R.layout.item_mto_checkbox_layout);
  }
}
