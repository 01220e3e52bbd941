/*
 * Provides typed factory methods for the viewholder_seller_lising_see_all_faq_button layout's
 * binding. The default-component overloads look up DataBindingUtil's default component and
 * forward. The component-taking overloads hand the layout id to ViewDataBinding.inflateInternal or
 * bind. Callers holding an existing view use bind; callers creating one use inflate.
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
 * Binding for viewholder_seller_lising_see_all_faq_button.
 */
public abstract class ViewholderSellerLisingSeeAllFaqButtonBinding extends ViewDataBinding {
  /**
   * The protected constructor lets only subclasses build instances; the field count is forwarded
   * as given.
   */
  protected ViewholderSellerLisingSeeAllFaqButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewholderSellerLisingSeeAllFaqButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component so callers need not pass one; this overload is not deprecated,
    // unlike the one it calls.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSellerLisingSeeAllFaqButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this binding type without a cast.
    return ViewDataBinding.<ViewholderSellerLisingSeeAllFaqButtonBinding>inflateInternal(inflater, R.layout.viewholder_seller_lising_see_all_faq_button, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderSellerLisingSeeAllFaqButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSellerLisingSeeAllFaqButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderSellerLisingSeeAllFaqButtonBinding>inflateInternal(inflater, R.layout.viewholder_seller_lising_see_all_faq_button, null, false, component);
  }

  public static ViewholderSellerLisingSeeAllFaqButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderSellerLisingSeeAllFaqButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding mapped to this layout id for an already inflated view, and the
    // cast types it.
    return (ViewholderSellerLisingSeeAllFaqButtonBinding)bind(component, view, R.layout.viewholder_seller_lising_see_all_faq_button);
  }
}
