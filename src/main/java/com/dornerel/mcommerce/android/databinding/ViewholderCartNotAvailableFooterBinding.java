/*
 * Binding for viewholder_cart_not_available_footer that keeps two views as fields, a RecyclerView
 * and a TextView, and one bindable variable typed as BaseUiModel. The constructor stores the views
 * the subclass found. setUiModel is left to the subclass, and getUiModel returns the last value
 * stored. Static inflate and bind overloads produce the binding through ViewDataBinding and
 * DataBindingUtil.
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
 * Binding for viewholder_cart_not_available_footer.
 */
public abstract class ViewholderCartNotAvailableFooterBinding extends ViewDataBinding {
  /**
   * Non-null because the view has an id in the layout and is located by it when the binding is
   * built.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCartPreviewIcons;

  @NonNull
  public final android.widget.TextView tvDifference;

  /**
   * Typed as the base model, so any BaseUiModel subtype can be set; null is allowed.
   */
  @Bindable
  protected com.gg.uma.base.BaseUiModel mUiModel;

  protected ViewholderCartNotAvailableFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvCartPreviewIcons,
      android.widget.TextView tvDifference) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCartPreviewIcons = rvCartPreviewIcons;
    this.tvDifference = tvDifference;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setUiModel(@Nullable com.gg.uma.base.BaseUiModel uiModel);

  @Nullable
  public com.gg.uma.base.BaseUiModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static ViewholderCartNotAvailableFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCartNotAvailableFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns a binding whose root is attached to root only when attachToRoot is true.
    return ViewDataBinding.<ViewholderCartNotAvailableFooterBinding>inflateInternal(inflater, R.layout.viewholder_cart_not_available_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderCartNotAvailableFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCartNotAvailableFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the root gets no parent layout parameters until a container adds it.
    return ViewDataBinding.<ViewholderCartNotAvailableFooterBinding>inflateInternal(inflater, R.layout.viewholder_cart_not_available_footer, null, false, component);
  }

  public static ViewholderCartNotAvailableFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderCartNotAvailableFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from viewholder_cart_not_available_footer.
    return (ViewholderCartNotAvailableFooterBinding)bind(component, view, R.layout.viewholder_cart_not_available_footer);
  }
}
