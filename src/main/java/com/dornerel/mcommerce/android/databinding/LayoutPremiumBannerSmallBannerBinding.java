/*
 * Gives typed access to layout_premium_banner_small_banner. It holds six views from the layout as
 * final fields and one bindable SlotSelectorViewModel variable, read through getViewModel and
 * written through an abstract setter that the concrete binding provides. Instances come from the
 * inflate overloads, which build the views from the layout resource, or from bind, which wraps an
 * already inflated root. The overloads without a component hand DataBindingUtil's default
 * component to the deprecated overloads that do the work.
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
 * Binding for layout_premium_banner_small_banner.
 */
public abstract class LayoutPremiumBannerSmallBannerBinding extends ViewDataBinding {
  /**
   * Like the other view fields, this one is set once in the constructor and never reassigned.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton imageViewClose;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageViewPremiumDeliverySmallLogo;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutPremiumDeliveryInfoSmallBanner;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textViewGetPremiumDelivery;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textViewGetPremiumDeliveryDescription;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textViewHowItWorks;

  /**
   * Null until a view model is stored; getViewModel reads it back unchanged.
   */
  @Bindable
  protected com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel mViewModel;

  /**
   * The view arguments are stored as given, in the order they are declared; _localFieldCount goes
   * unchanged to ViewDataBinding.
   */
  protected LayoutPremiumBannerSmallBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageButton imageViewClose,
      androidx.appcompat.widget.AppCompatImageView imageViewPremiumDeliverySmallLogo,
      androidx.constraintlayout.widget.ConstraintLayout layoutPremiumDeliveryInfoSmallBanner,
      androidx.appcompat.widget.AppCompatTextView textViewGetPremiumDelivery,
      androidx.appcompat.widget.AppCompatTextView textViewGetPremiumDeliveryDescription,
      androidx.appcompat.widget.AppCompatTextView textViewHowItWorks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewClose = imageViewClose;
    this.imageViewPremiumDeliverySmallLogo = imageViewPremiumDeliverySmallLogo;
    this.layoutPremiumDeliveryInfoSmallBanner = layoutPremiumDeliveryInfoSmallBanner;
    this.textViewGetPremiumDelivery = textViewGetPremiumDelivery;
    this.textViewGetPremiumDeliveryDescription = textViewGetPremiumDeliveryDescription;
    this.textViewHowItWorks = textViewHowItWorks;
  }

  /**
   * Abstract: storing the view model and triggering a rebind are left to the concrete binding.
   */
  public abstract void setViewModel(@Nullable com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel getViewModel() {
    // Returns the field directly, so it is null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static LayoutPremiumBannerSmallBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component stays null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPremiumBannerSmallBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; otherwise root, if given,
    // only provides layout parameters.
    return ViewDataBinding.<LayoutPremiumBannerSmallBannerBinding>inflateInternal(inflater, R.layout.layout_premium_banner_small_banner, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPremiumBannerSmallBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPremiumBannerSmallBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container.
    return ViewDataBinding.<LayoutPremiumBannerSmallBannerBinding>inflateInternal(inflater, R.layout.layout_premium_banner_small_banner, null, false, component);
  }

  public static LayoutPremiumBannerSmallBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPremiumBannerSmallBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_premium_banner_small_banner; the result is
    // cast to this type.
    return (LayoutPremiumBannerSmallBannerBinding)bind(component, view, R.layout.layout_premium_banner_small_banner);
  }
}
