/*
 * Exposes the store refine screen's views and three data variables: a brand string, a click
 * listener and a count. The constructor receives the ten views already found in the inflated
 * layout and keeps them in public final fields for callers to use directly. Variables are written
 * only through abstract setters that a concrete subclass supplies, and read back through getters
 * of the protected fields. The static inflate and bind methods create or attach a binding for
 * fragment_store_refine, filling in the default component when none is given.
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
 * Binding for fragment_store_refine.
 */
public abstract class FragmentStoreRefineBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatRadioButton allStations;

  @NonNull
  public final androidx.appcompat.widget.AppCompatRadioButton brandStations;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnClose;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnShowResult;

  @NonNull
  public final android.widget.RelativeLayout headerLayout;

  @NonNull
  public final android.widget.LinearLayout llReset;

  @NonNull
  public final android.widget.RadioGroup rbgFilter;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvFilter;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvReset;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  @Bindable
  protected java.lang.String mBrand;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * A boxed Integer, so an unset count is null rather than 0. Code that unboxes it must check for
   * null first.
   */
  @Bindable
  protected java.lang.Integer mCount;

  protected FragmentStoreRefineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatRadioButton allStations,
      androidx.appcompat.widget.AppCompatRadioButton brandStations,
      androidx.appcompat.widget.AppCompatImageView btnClose,
      androidx.appcompat.widget.AppCompatButton btnShowResult,
      android.widget.RelativeLayout headerLayout,
      android.widget.LinearLayout llReset,
      android.widget.RadioGroup rbgFilter,
      androidx.appcompat.widget.AppCompatTextView tvFilter,
      androidx.appcompat.widget.AppCompatTextView tvReset,
      androidx.appcompat.widget.AppCompatTextView tvTitle) {
    // The views are stored only after the base constructor returns, so they are still null while
    // ViewDataBinding's constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.allStations = allStations;
    this.brandStations = brandStations;
    this.btnClose = btnClose;
    this.btnShowResult = btnShowResult;
    this.headerLayout = headerLayout;
    this.llReset = llReset;
    this.rbgFilter = rbgFilter;
    this.tvFilter = tvFilter;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract here: the concrete class decides how a value reaches mBrand and the views, and
   * getBrand only reads the field.
   */
  public abstract void setBrand(@Nullable java.lang.String brand);

  @Nullable
  public java.lang.String getBrand() {
    return mBrand;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  public abstract void setCount(@Nullable java.lang.Integer count);

  @Nullable
  public java.lang.Integer getCount() {
    return mCount;
  }

  @NonNull
  public static FragmentStoreRefineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form with DataBindingUtil's default component, which is null
    // unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreRefineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoreRefineBinding>inflateInternal(inflater, R.layout.fragment_store_refine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoreRefineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreRefineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is inflated with no parent and not attached, so the caller adds it to a container.
    return ViewDataBinding.<FragmentStoreRefineBinding>inflateInternal(inflater, R.layout.fragment_store_refine, null, false, component);
  }

  public static FragmentStoreRefineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreRefineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_store_refine, whose layout id selects
    // the binding built here.
    return (FragmentStoreRefineBinding)bind(component, view, R.layout.fragment_store_refine);
  }
}
