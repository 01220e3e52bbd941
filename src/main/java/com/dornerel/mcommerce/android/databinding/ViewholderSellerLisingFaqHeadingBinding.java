/*
 * Supplies static inflate and bind entry points for the viewholder_seller_lising_faq_heading
 * layout. The simpler overloads fetch the default component from DataBindingUtil and forward to
 * the component-taking forms. Those forms call ViewDataBinding with
 * R.layout.viewholder_seller_lising_faq_heading, so every path ends in the library's
 * layout-to-binding mapping.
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
 * Binding for viewholder_seller_lising_faq_heading.
 */
public abstract class ViewholderSellerLisingFaqHeadingBinding extends ViewDataBinding {
  /**
   * Passes the component, root and local field count up unchanged; ViewDataBinding holds them.
   */
  protected ViewholderSellerLisingFaqHeadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewholderSellerLisingFaqHeadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // getDefaultComponent may return null, which the four-argument overload accepts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSellerLisingFaqHeadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ViewholderSellerLisingFaqHeadingBinding>inflateInternal(inflater, R.layout.viewholder_seller_lising_faq_heading, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderSellerLisingFaqHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSellerLisingFaqHeadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, as inflate(inflater) relies on.
    return ViewDataBinding.<ViewholderSellerLisingFaqHeadingBinding>inflateInternal(inflater, R.layout.viewholder_seller_lising_faq_heading, null, false, component);
  }

  public static ViewholderSellerLisingFaqHeadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderSellerLisingFaqHeadingBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class from the layout id; the cast narrows it to this
    // type.
    return (ViewholderSellerLisingFaqHeadingBinding)bind(component, view, R.layout.viewholder_seller_lising_faq_heading);
  }
}
