/*
 * Declares no view fields for viewholder_halo_navigation but holds four bindable variables: an
 * item click listener, a HomeFragment, a list of HaloItemUiModel and a separate HaloItemUiModel
 * kept as seeMoreModel. Subclasses implement the abstract setters, and the getters return the
 * stored values. The static inflate and bind overloads create or wrap the layout and supply
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
 * Binding for viewholder_halo_navigation.
 */
public abstract class ViewholderHaloNavigationBinding extends ViewDataBinding {
  @Bindable
  protected com.gg.uma.base.listener.OnClick mItemClickListener;

  @Bindable
  protected com.gg.uma.feature.dashboard.home.ui.HomeFragment mFragment;

  /**
   * The Impl setter stores this reference without copying it, so later changes to the same list
   * are visible through getDataList.
   */
  @Bindable
  protected java.util.List<com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel> mDataList;

  @Bindable
  protected com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel mSeeMoreModel;

  /**
   * Passes the observed-field count straight to ViewDataBinding; this class holds no views.
   */
  protected ViewholderHaloNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract; the Impl subclass stores the value, sets its dirty bit, notifies observers and
   * requests a rebind.
   */
  public abstract void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick itemClickListener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getItemClickListener() {
    return mItemClickListener;
  }

  public abstract void setFragment(@Nullable com.gg.uma.feature.dashboard.home.ui.HomeFragment fragment);

  @Nullable
  public com.gg.uma.feature.dashboard.home.ui.HomeFragment getFragment() {
    return mFragment;
  }

  public abstract void setDataList(@Nullable java.util.List<com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel> dataList);

  @Nullable
  public java.util.List<com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel> getDataList() {
    return mDataList;
  }

  public abstract void setSeeMoreModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel seeMoreModel);

  @Nullable
  public com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel getSeeMoreModel() {
    return mSeeMoreModel;
  }

  @NonNull
  public static ViewholderHaloNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderHaloNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id. With attachToRoot true the view joins root; otherwise root only
    // provides layout params.
    return ViewDataBinding.<ViewholderHaloNavigationBinding>inflateInternal(inflater, R.layout.viewholder_halo_navigation, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderHaloNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderHaloNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with a null root and no parent layout params.
    return ViewDataBinding.<ViewholderHaloNavigationBinding>inflateInternal(inflater, R.layout.viewholder_halo_navigation, null, false, component);
  }

  public static ViewholderHaloNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderHaloNavigationBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's binding for this layout id to this type.
    return (ViewholderHaloNavigationBinding)bind(component, view, R.layout.viewholder_halo_navigation);
  }
}
