/*
 * Gives callers typed ways to inflate the marketing_titles_row layout or to wrap an already
 * inflated copy of it. Every inflate overload ends in inflateInternal with that layout id, and
 * every bind overload ends in the base class bind with it. The shorter overloads fill in the
 * default component from DataBindingUtil and, where no parent is given, a null parent with no
 * attachment.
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
 * Binding for marketing_titles_row.
 */
public abstract class MarketingTitlesRowBinding extends ViewDataBinding {
  protected MarketingTitlesRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MarketingTitlesRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketingTitlesRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent, if given, supplies layout params for the new root, and attachToRoot decides
    // whether the root is also added to it.
    return ViewDataBinding.<MarketingTitlesRowBinding>inflateInternal(inflater, R.layout.marketing_titles_row, root, attachToRoot, component);
  }

  @NonNull
  public static MarketingTitlesRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketingTitlesRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MarketingTitlesRowBinding>inflateInternal(inflater, R.layout.marketing_titles_row, null, false, component);
  }

  public static MarketingTitlesRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarketingTitlesRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind producing the binding for marketing_titles_row, which is
    // why the layout id is passed along with the view.
    return (MarketingTitlesRowBinding)bind(component, view, R.layout.marketing_titles_row);
  }
}
