/*
 * Binding type for viewholder_cart_gifting that declares no variables and keeps one view, a
 * ComposeView, as a final field. With no variables, the binding itself pushes no data into that
 * view. Instances come from inflate, which builds the layout from its id, or from bind on an
 * existing root. The short overloads pass the default component to the deprecated ones.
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
 * Binding for viewholder_cart_gifting.
 */
public abstract class ViewholderCartGiftingBinding extends ViewDataBinding {
  /**
   * Public final reference that the constructor sets once. Callers reach the ComposeView here
   * instead of searching for it by id.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView layoutGifting;

  protected ViewholderCartGiftingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.compose.ui.platform.ComposeView layoutGifting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutGifting = layoutGifting;
  }

  @NonNull
  public static ViewholderCartGiftingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCartGiftingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches only when attachToRoot is true.
    return ViewDataBinding.<ViewholderCartGiftingBinding>inflateInternal(inflater, R.layout.viewholder_cart_gifting, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderCartGiftingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCartGiftingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached.
    return ViewDataBinding.<ViewholderCartGiftingBinding>inflateInternal(inflater, R.layout.viewholder_cart_gifting, null, false, component);
  }

  public static ViewholderCartGiftingBinding bind(@NonNull View view) {
    // The default-component variant of bind, cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderCartGiftingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderCartGiftingBinding)bind(component, view, R.layout.viewholder_cart_gifting);
  }
}
