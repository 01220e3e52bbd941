/*
 * Declares the typed binding for fragment_all_deals_for_categories. It exposes no views, only two
 * bindable variables, uiModel and listener, whose setters a subclass implements. The inflate and
 * bind factories all pass R.layout.fragment_all_deals_for_categories to ViewDataBinding, and the
 * getters return whatever was last set.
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
 * Binding for fragment_all_deals_for_categories.
 */
public abstract class FragmentAllDealsForCategoriesBinding extends ViewDataBinding {
  @Bindable
  protected com.gg.uma.feature.deals.uimodel.BrowseCategoryDealsUiModel mUiModel;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * No view fields are taken, because this layout has no views with ids.
   */
  protected FragmentAllDealsForCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setUiModel(@Nullable com.gg.uma.feature.deals.uimodel.BrowseCategoryDealsUiModel uiModel);

  @Nullable
  public com.gg.uma.feature.deals.uimodel.BrowseCategoryDealsUiModel getUiModel() {
    return mUiModel;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentAllDealsForCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, as the other factories do.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllDealsForCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only takes its layout
    // params.
    return ViewDataBinding.<FragmentAllDealsForCategoriesBinding>inflateInternal(inflater, R.layout.fragment_all_deals_for_categories, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllDealsForCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllDealsForCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent, so the caller attaches the returned root.
    return ViewDataBinding.<FragmentAllDealsForCategoriesBinding>inflateInternal(inflater, R.layout.fragment_all_deals_for_categories, null, false, component);
  }

  public static FragmentAllDealsForCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllDealsForCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_all_deals_for_categories.
    return (FragmentAllDealsForCategoriesBinding)bind(component, view, R.layout.fragment_all_deals_for_categories);
  }
}
