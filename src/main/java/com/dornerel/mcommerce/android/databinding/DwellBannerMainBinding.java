/*
 * Declares the binding type for dwell_banner_main: a ConstraintLayout container, an icon and two
 * text views held in final fields, plus a DwellBannerUiItem model and an OnClick listener as
 * bindable variables. A subclass passes the views in and implements setModel and setListener;
 * getModel and getListener return only what those setters stored. Inflate overloads without a
 * component pass the default component on to deprecated ones that inflate this layout. bind wraps
 * a view already inflated from it.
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
 * Binding for dwell_banner_main.
 */
public abstract class DwellBannerMainBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clDwellBannerMain;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivIconCommunity;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvMainBannerDesc;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvMainBannerTitle;

  /**
   * Null until setModel runs, so getModel may return null.
   */
  @Bindable
  protected com.gg.uma.feature.dashboard.home.uimodel.DwellBannerUiItem mModel;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * The four views must arrive in field order; tvMainBannerDesc and tvMainBannerTitle share a
   * type, so swapping them compiles but wires each field to the other view.
   */
  protected DwellBannerMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clDwellBannerMain,
      androidx.appcompat.widget.AppCompatImageView ivIconCommunity,
      androidx.appcompat.widget.AppCompatTextView tvMainBannerDesc,
      androidx.appcompat.widget.AppCompatTextView tvMainBannerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDwellBannerMain = clDwellBannerMain;
    this.ivIconCommunity = ivIconCommunity;
    this.tvMainBannerDesc = tvMainBannerDesc;
    this.tvMainBannerTitle = tvMainBannerTitle;
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.DwellBannerUiItem model);

  @Nullable
  public com.gg.uma.feature.dashboard.home.uimodel.DwellBannerUiItem getModel() {
    return mModel;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static DwellBannerMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DwellBannerMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; with false, root only supplies layout parameters.
    return ViewDataBinding.<DwellBannerMainBinding>inflateInternal(inflater, R.layout.dwell_banner_main, root, attachToRoot, component);
  }

  @NonNull
  public static DwellBannerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DwellBannerMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false returns a detached view without a parent's layout parameters.
    return ViewDataBinding.<DwellBannerMainBinding>inflateInternal(inflater, R.layout.dwell_banner_main, null, false, component);
  }

  public static DwellBannerMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DwellBannerMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library build this layout's binding around the view before the cast.
    return (DwellBannerMainBinding)bind(component, view, R.layout.dwell_banner_main);
  }
}
