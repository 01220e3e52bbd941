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
 * Binding for view_holder_deals_welcome_card.
 */
public abstract class ViewHolderDealsWelcomeCardBinding extends ViewDataBinding {
  protected ViewHolderDealsWelcomeCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewHolderDealsWelcomeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderDealsWelcomeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderDealsWelcomeCardBinding>inflateInternal(inflater, R.layout.view_holder_deals_welcome_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderDealsWelcomeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderDealsWelcomeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderDealsWelcomeCardBinding>inflateInternal(inflater, R.layout.view_holder_deals_welcome_card, null, false, component);
  }

  public static ViewHolderDealsWelcomeCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderDealsWelcomeCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHolderDealsWelcomeCardBinding)bind(component, view, R.layout.view_holder_deals_welcome_card);
  }
}
