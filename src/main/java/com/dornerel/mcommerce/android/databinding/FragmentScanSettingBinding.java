/*
 * Declares the binding surface for the scan settings layout. It keeps final references to a cart
 * icon, a cart count text, a title text, a settings RecyclerView and a Toolbar. It also holds
 * three nullable bindable values: a counter content description, a ScanSettingViewModel and a
 * MainActivityViewModel. Setters are abstract, so how values reach the views is left to a concrete
 * subclass, and the getters only return the stored fields. Static factories inflate or bind
 * fragment_scan_setting; the overloads without a component pass the default one on.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.scan.settings.viewmodel.ScanSettingViewModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class FragmentScanSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCart;

  @NonNull
  public final RecyclerView rvScanSettings;

  /**
   * Typed as the platform android.widget.Toolbar, not an AppCompat class, so any cast or call on
   * it must match that type.
   */
  @NonNull
  public final Toolbar toolbarScanSettings;

  @NonNull
  public final AppCompatTextView tvCartCount;

  @NonNull
  public final AppCompatTextView tvScanSetting;

  /**
   * Three protected fields are written by the subclass setters and read by the getters; each may
   * be null until it is set.
   */
  @Bindable
  protected String mCounterContentDescription;

  @Bindable
  protected ScanSettingViewModel mViewmodel;

  @Bindable
  protected MainActivityViewModel mMainViewModel;

  /**
   * Views arrive already located and must be passed in this parameter order; the final fields hold
   * them for the binding's lifetime.
   */
  protected FragmentScanSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivCart, RecyclerView rvScanSettings, Toolbar toolbarScanSettings,
      AppCompatTextView tvCartCount, AppCompatTextView tvScanSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCart = ivCart;
    this.rvScanSettings = rvScanSettings;
    this.toolbarScanSettings = toolbarScanSettings;
    this.tvCartCount = tvCartCount;
    this.tvScanSetting = tvScanSetting;
  }

  public abstract void setCounterContentDescription(@Nullable String counterContentDescription);

  @Nullable
  public String getCounterContentDescription() {
    return mCounterContentDescription;
  }

  public abstract void setViewmodel(@Nullable ScanSettingViewModel viewmodel);

  @Nullable
  public ScanSettingViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

  @Nullable
  public MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  @NonNull
  public static FragmentScanSettingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScanSettingBinding>inflateInternal(inflater, R.layout.fragment_scan_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller adds getRoot() to a container itself.
    return ViewDataBinding.<FragmentScanSettingBinding>inflateInternal(inflater, R.layout.fragment_scan_setting, null, false, component);
  }

  @NonNull
  public static FragmentScanSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScanSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever the superclass lookup returns for fragment_scan_setting, so the view must be
    // the root of that layout.
    return (FragmentScanSettingBinding)bind(component, view, R.layout.fragment_scan_setting);
  }
}
