/*
 * Inflates or attaches view_holder_loyaltyhub_disclaimer_item as this binding type, exposing its
 * title TextView and one LoyaltyHubForUDisclaimerUiModel variable. A caller gets the binding from
 * one of the inflate or bind factories and then hands the model to setModel, which is abstract and
 * implemented by the concrete subclass. getModel reads back the field that setter fills. Each
 * overload without a component passes DataBindingUtil.getDefaultComponent() to the deprecated
 * overload that takes one.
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
 * Binding for view_holder_loyaltyhub_disclaimer_item.
 */
public abstract class ViewHolderLoyaltyhubDisclaimerItemBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor from the view the subclass looked up by id.
   */
  @NonNull
  public final android.widget.TextView textViewTitle;

  @Bindable
  protected com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUDisclaimerUiModel mModel;

  protected ViewHolderLoyaltyhubDisclaimerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewTitle = textViewTitle;
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUDisclaimerUiModel model);

  @Nullable
  public com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUDisclaimerUiModel getModel() {
    // Null until setModel runs, and null again after setModel(null).
    return mModel;
  }

  @NonNull
  public static ViewHolderLoyaltyhubDisclaimerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderLoyaltyhubDisclaimerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderLoyaltyhubDisclaimerItemBinding>inflateInternal(inflater, R.layout.view_holder_loyaltyhub_disclaimer_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderLoyaltyhubDisclaimerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderLoyaltyhubDisclaimerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<ViewHolderLoyaltyhubDisclaimerItemBinding>inflateInternal(inflater, R.layout.view_holder_loyaltyhub_disclaimer_item, null, false, component);
  }

  public static ViewHolderLoyaltyhubDisclaimerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderLoyaltyhubDisclaimerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the view must come from this layout for the cast to hold.
    return (ViewHolderLoyaltyhubDisclaimerItemBinding)bind(component, view, R.layout.view_holder_loyaltyhub_disclaimer_item);
  }
}
