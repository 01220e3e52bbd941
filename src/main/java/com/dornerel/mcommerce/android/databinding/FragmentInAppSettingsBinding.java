/*
 * Exposes six views of the fragment_in_app_settings layout as final fields: two AppCompat image
 * views, a RecyclerView, a ConstraintLayout and two AppCompat text views. It also declares four
 * bindable variables: a fragment, a counter content description, a main view model and a settings
 * view model. The setters are abstract, so the concrete subclass decides how a new value is stored
 * and rebound, while the getters here only return the protected fields. The static inflate and
 * bind overloads create or attach the binding for this layout, using the default component when
 * none is given.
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
 * Binding for fragment_in_app_settings.
 */
public abstract class FragmentInAppSettingsBinding extends ViewDataBinding {
  /**
   * Each view reference is final and assigned once in the constructor, so it stays tied to that
   * inflated tree for the life of the binding.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView backBtn;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCart;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvScanSettings;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout toolBar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCartCount;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvScanSetting;

  @Bindable
  protected com.gg.uma.feature.scan.settings.InAppSettingsFragment mFragment;

  @Bindable
  protected java.lang.String mCounterContentDescription;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mMainViewModel;

  @Bindable
  protected com.gg.uma.feature.scan.settings.viewmodel.InAppSettingsViewModel mViewmodel;

  /**
   * Hands _localFieldCount up unchanged. It sizes the superclass's table of observed fields, and
   * the subclass chooses its value.
   */
  protected FragmentInAppSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView backBtn,
      androidx.appcompat.widget.AppCompatImageView ivCart,
      androidx.recyclerview.widget.RecyclerView rvScanSettings,
      androidx.constraintlayout.widget.ConstraintLayout toolBar,
      androidx.appcompat.widget.AppCompatTextView tvCartCount,
      androidx.appcompat.widget.AppCompatTextView tvScanSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.ivCart = ivCart;
    this.rvScanSettings = rvScanSettings;
    this.toolBar = toolBar;
    this.tvCartCount = tvCartCount;
    this.tvScanSetting = tvScanSetting;
  }

  public abstract void setFragment(@Nullable com.gg.uma.feature.scan.settings.InAppSettingsFragment fragment);

  /**
   * Returns mFragment as it currently stands, which is null until a setter assigns it.
   */
  @Nullable
  public com.gg.uma.feature.scan.settings.InAppSettingsFragment getFragment() {
    return mFragment;
  }

  /**
   * Takes a String, which is immutable, so a new description can only arrive through this setter.
   */
  public abstract void setCounterContentDescription(@Nullable java.lang.String counterContentDescription);

  @Nullable
  public java.lang.String getCounterContentDescription() {
    return mCounterContentDescription;
  }

  public abstract void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public abstract void setViewmodel(@Nullable com.gg.uma.feature.scan.settings.viewmodel.InAppSettingsViewModel viewmodel);

  @Nullable
  public com.gg.uma.feature.scan.settings.viewmodel.InAppSettingsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentInAppSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInAppSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInAppSettingsBinding>inflateInternal(inflater, R.layout.fragment_in_app_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout parameters on the layout's root are not applied until the
   * caller adds the view to a container.
   */
  @NonNull
  public static FragmentInAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInAppSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentInAppSettingsBinding>inflateInternal(inflater, R.layout.fragment_in_app_settings, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_in_app_settings, using the default
   * component.
   */
  public static FragmentInAppSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInAppSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInAppSettingsBinding)bind(component, view, R.layout.fragment_in_app_settings);
  }
}
