/*
 * Binding base for halo_nav_v2_standard_item, exposing four views of the item (a root
 * ConstraintLayout, an icon and two text views) and five bindable variables: a HaloItemUiModel, a
 * bottom-sheet flag, a list size, a position and a click listener. The views are fixed once the
 * constructor runs. The variables go through abstract setters that a subclass supplies and come
 * back through plain getters. The static inflate and bind factories resolve
 * R.layout.halo_nav_v2_standard_item and let the library pick the concrete subclass.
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
 * Binding for halo_nav_v2_standard_item.
 */
public abstract class HaloNavV2StandardItemBinding extends ViewDataBinding {
  /**
   * Final and non-null, so the constructor receives each view exactly once and a subclass must
   * locate all four before calling it.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clHaloV2StandardRoot;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView haloNavIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView haloNavText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView newLabel;

  /**
   * Null until a setter stores a model; getModel returns the field unchanged.
   */
  @Bindable
  protected com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel mModel;

  /**
   * Boxed Boolean, so null is a third state beside true and false; code that unboxes it must check
   * for null first.
   */
  @Bindable
  protected java.lang.Boolean mIsBottomSheetMode;

  /**
   * Both mListSize and mPosition are boxed Integers that may be null, and nothing here keeps the
   * position below the list size.
   */
  @Bindable
  protected java.lang.Integer mListSize;

  @Bindable
  protected java.lang.Integer mPosition;

  /**
   * Raw OnClick with no type argument, unlike the BaseUiModel-typed listener of google_ads_layout.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mItemClickListener;

  /**
   * Views arrive in field order; swapping two arguments of the same type, such as haloNavText and
   * newLabel, would compile and silently mix them up.
   */
  protected HaloNavV2StandardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clHaloV2StandardRoot,
      androidx.appcompat.widget.AppCompatImageView haloNavIcon,
      androidx.appcompat.widget.AppCompatTextView haloNavText,
      androidx.appcompat.widget.AppCompatTextView newLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHaloV2StandardRoot = clHaloV2StandardRoot;
    this.haloNavIcon = haloNavIcon;
    this.haloNavText = haloNavText;
    this.newLabel = newLabel;
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel model);

  @Nullable
  public com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel getModel() {
    return mModel;
  }

  /**
   * Taking a nullable Boolean lets callers clear the flag to null instead of false.
   */
  public abstract void setIsBottomSheetMode(@Nullable java.lang.Boolean isBottomSheetMode);

  @Nullable
  public java.lang.Boolean getIsBottomSheetMode() {
    return mIsBottomSheetMode;
  }

  public abstract void setListSize(@Nullable java.lang.Integer listSize);

  @Nullable
  public java.lang.Integer getListSize() {
    return mListSize;
  }

  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  /**
   * The parameter is the raw OnClick type, so any listener is accepted without a type check.
   */
  public abstract void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick itemClickListener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static HaloNavV2StandardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HaloNavV2StandardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated item is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<HaloNavV2StandardItemBinding>inflateInternal(inflater, R.layout.halo_nav_v2_standard_item, root, attachToRoot, component);
  }

  @NonNull
  public static HaloNavV2StandardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HaloNavV2StandardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no parent layout params.
    return ViewDataBinding.<HaloNavV2StandardItemBinding>inflateInternal(inflater, R.layout.halo_nav_v2_standard_item, null, false, component);
  }

  public static HaloNavV2StandardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HaloNavV2StandardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated halo_nav_v2_standard_item.
    return (HaloNavV2StandardItemBinding)bind(component, view, R.layout.halo_nav_v2_standard_item);
  }
}
