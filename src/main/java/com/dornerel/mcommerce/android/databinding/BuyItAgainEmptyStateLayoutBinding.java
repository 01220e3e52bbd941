/*
 * Binds buy_it_again_empty_state_layout, exposing its loading image and loading text views as
 * fields and holding one bindable Boolean, isVisible. The subclass constructor receives the views
 * already found in the inflated tree. The abstract setIsVisible is how the value reaches this
 * class, and getIsVisible only reads it back. Static inflate and bind methods create or wrap the
 * layout and return the typed binding.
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
 * Binding for buy_it_again_empty_state_layout.
 */
public abstract class BuyItAgainEmptyStateLayoutBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the inflated tree and, being final, never reassigned.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView loadingImg;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView loadingTv;

  @Bindable
  protected java.lang.Boolean mIsVisible;

  protected BuyItAgainEmptyStateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView loadingImg,
      androidx.appcompat.widget.AppCompatTextView loadingTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingImg = loadingImg;
    this.loadingTv = loadingTv;
  }

  public abstract void setIsVisible(@Nullable java.lang.Boolean isVisible);

  @Nullable
  public java.lang.Boolean getIsVisible() {
    return mIsVisible;
  }

  @NonNull
  public static BuyItAgainEmptyStateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls through to the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuyItAgainEmptyStateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BuyItAgainEmptyStateLayoutBinding>inflateInternal(inflater, R.layout.buy_it_again_empty_state_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BuyItAgainEmptyStateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuyItAgainEmptyStateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout parameters from the layout are not applied and the root
    // stays detached.
    return ViewDataBinding.<BuyItAgainEmptyStateLayoutBinding>inflateInternal(inflater, R.layout.buy_it_again_empty_state_layout, null, false, component);
  }

  public static BuyItAgainEmptyStateLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BuyItAgainEmptyStateLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (BuyItAgainEmptyStateLayoutBinding)bind(component, view, R.layout.buy_it_again_empty_state_layout);
  }
}
