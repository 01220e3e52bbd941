/*
 * Gives typed access to the storefront screen's five views and to one FlippViewModel variable. The
 * constructor takes the views already found in the inflated layout and keeps them as public
 * finals. The view model is set through an abstract setter left to a concrete subclass and read
 * back from the protected field. The static inflate overloads and bind build or attach the binding
 * for fragment_storefront.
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
 * Binding for fragment_storefront.
 */
public abstract class FragmentStorefrontBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivBack;

  /**
   * The declared type is android.view.WayfinderView, and the cast that fills this field must
   * produce that type.
   */
  @NonNull
  public final android.view.WayfinderView storefrontWrapper;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView weeklyAdDate;

  /**
   * Despite the name, this is a ConstraintLayout container rather than a text view. The title text
   * itself is in weeklyTitle.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout weeklyAdTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView weeklyTitle;

  /**
   * Null until a view model is set. getViewModel returns the field as is, so callers must handle
   * null.
   */
  @Bindable
  protected com.gg.uma.feature.flipp.viewmodel.FlippViewModel mViewModel;

  protected FragmentStorefrontBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivBack,
      android.view.WayfinderView storefrontWrapper,
      androidx.appcompat.widget.AppCompatTextView weeklyAdDate,
      androidx.constraintlayout.widget.ConstraintLayout weeklyAdTitle,
      androidx.appcompat.widget.AppCompatTextView weeklyTitle) {
    // The base class gets the local field count. The view references are stored after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.storefrontWrapper = storefrontWrapper;
    this.weeklyAdDate = weeklyAdDate;
    this.weeklyAdTitle = weeklyAdTitle;
    this.weeklyTitle = weeklyTitle;
  }

  public abstract void setViewModel(@Nullable com.gg.uma.feature.flipp.viewmodel.FlippViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.flipp.viewmodel.FlippViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentStorefrontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and forwards. With attachToRoot true, the inflated root is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStorefrontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStorefrontBinding>inflateInternal(inflater, R.layout.fragment_storefront, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStorefrontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStorefrontBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout's root layout attributes get no container to build parameters
    // from. The caller attaches the view later.
    return ViewDataBinding.<FragmentStorefrontBinding>inflateInternal(inflater, R.layout.fragment_storefront, null, false, component);
  }

  public static FragmentStorefrontBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_storefront. No new views are created, only the
    // binding around them.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStorefrontBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStorefrontBinding)bind(component, view, R.layout.fragment_storefront);
  }
}
