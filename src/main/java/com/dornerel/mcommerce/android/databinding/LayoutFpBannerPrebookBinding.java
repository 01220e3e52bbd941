/*
 * Declares the binding type for layout_fp_banner_prebook and exposes eight view handles of the
 * banner: a button, three images, three text views and the container. It also declares two
 * nullable @Bindable values, a click listener of type OnClick and a SlotSelectorViewModel. The
 * protected constructor stores the views once in final fields. The values sit in protected fields
 * read by plain getters, and their setters are abstract, so a subclass stores them and decides how
 * the layout reacts. Inflate and bind overloads without a component pass DataBindingUtil's default
 * one to the overload carrying this layout's resource id.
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
 * Binding for layout_fp_banner_prebook.
 */
public abstract class LayoutFpBannerPrebookBinding extends ViewDataBinding {
  /**
   * btnFreeTrial is an AppCompatButton, so AppCompat button features work on it without a cast.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnFreeTrial;

  @NonNull
  public final android.widget.ImageView ivBgBanner;

  @NonNull
  public final android.widget.ImageView ivInfoIcon;

  @NonNull
  public final android.widget.ImageView ivVehicle;

  @NonNull
  public final android.widget.TextView txtCalculated;

  @NonNull
  public final android.widget.TextView txtSaveOnDelivery;

  @NonNull
  public final android.widget.TextView txtSaveUpto;

  /**
   * viewBanner is the ConstraintLayout container, held as its own field beside the views placed
   * inside the banner.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout viewBanner;

  /**
   * Null until a subclass setter stores a listener, so code reading getListener must handle null.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * The view model is held here for the layout to read; it is null until setViewModel has stored
   * one.
   */
  @Bindable
  protected com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel mViewModel;

  /**
   * Views are ordered alphabetically by field name, not by position in the layout, so a subclass
   * must match each argument to its role.
   */
  protected LayoutFpBannerPrebookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton btnFreeTrial,
      android.widget.ImageView ivBgBanner,
      android.widget.ImageView ivInfoIcon,
      android.widget.ImageView ivVehicle,
      android.widget.TextView txtCalculated,
      android.widget.TextView txtSaveOnDelivery,
      android.widget.TextView txtSaveUpto,
      androidx.constraintlayout.widget.ConstraintLayout viewBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFreeTrial = btnFreeTrial;
    this.ivBgBanner = ivBgBanner;
    this.ivInfoIcon = ivInfoIcon;
    this.ivVehicle = ivVehicle;
    this.txtCalculated = txtCalculated;
    this.txtSaveOnDelivery = txtSaveOnDelivery;
    this.txtSaveUpto = txtSaveUpto;
    this.viewBanner = viewBanner;
  }

  /**
   * Abstract: this class never assigns mListener, so getListener returns only what a subclass put
   * there.
   */
  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  /**
   * Also abstract; getViewModel below reflects only what the subclass stored.
   */
  public abstract void setViewModel(@Nullable com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel getViewModel() {
    // Returns the field as is, with no copy and no null check.
    return mViewModel;
  }

  @NonNull
  public static LayoutFpBannerPrebookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpBannerPrebookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the banner joins root; a null root leaves it unattached.
    return ViewDataBinding.<LayoutFpBannerPrebookBinding>inflateInternal(inflater, R.layout.layout_fp_banner_prebook, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFpBannerPrebookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpBannerPrebookBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the banner views come back detached.
    return ViewDataBinding.<LayoutFpBannerPrebookBinding>inflateInternal(inflater, R.layout.layout_fp_banner_prebook, null, false, component);
  }

  public static LayoutFpBannerPrebookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFpBannerPrebookBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a tree inflated from layout_fp_banner_prebook.
    return (LayoutFpBannerPrebookBinding)bind(component, view, R.layout.layout_fp_banner_prebook);
  }
}
