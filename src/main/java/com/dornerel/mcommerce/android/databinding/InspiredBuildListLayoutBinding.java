/*
 * Binds inspired_build_list_layout, which includes two instances of the same item binding, and
 * carries three bindable values: a click listener, a UI model and a view model. The static inflate
 * and bind methods produce an instance from the layout id. The concrete subclass implements the
 * setters, and the getters return the stored fields unchanged.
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
 * Binding for inspired_build_list_layout.
 */
public abstract class InspiredBuildListLayoutBinding extends ViewDataBinding {
  /**
   * An included layout's binding rather than a plain view, so its own views and variables are
   * reached through this object.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.ItemProductBuildListUpdatedBinding inspiredMealsPlanBanner;

  /**
   * Same binding type as inspiredMealsPlanBanner; the two are told apart only by field, so
   * swapping them swaps the banners.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.ItemProductBuildListUpdatedBinding inspiredWeeklyAdBanner;

  /**
   * Null until setListener runs; getListener hands back whatever was last stored.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * Held as given; getUiModel does not copy it.
   */
  @Bindable
  protected com.gg.uma.feature.mylist.model.ProductBannerListUiModel mUiModel;

  /**
   * Read back through getViewmodel; may be null before the subclass stores one.
   */
  @Bindable
  protected com.gg.uma.feature.mylist.viewmodel.MyListViewModel mViewmodel;

  /**
   * Both included bindings are kept in final fields, fixed for the life of this binding.
   */
  protected InspiredBuildListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dornerel.mcommerce.android.databinding.ItemProductBuildListUpdatedBinding inspiredMealsPlanBanner,
      com.dornerel.mcommerce.android.databinding.ItemProductBuildListUpdatedBinding inspiredWeeklyAdBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inspiredMealsPlanBanner = inspiredMealsPlanBanner;
    this.inspiredWeeklyAdBanner = inspiredWeeklyAdBanner;
  }

  /**
   * Abstract: the subclass stores the listener and decides what to rebind.
   */
  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  /**
   * Abstract, like the other two setters.
   */
  public abstract void setUiModel(@Nullable com.gg.uma.feature.mylist.model.ProductBannerListUiModel uiModel);

  @Nullable
  public com.gg.uma.feature.mylist.model.ProductBannerListUiModel getUiModel() {
    return mUiModel;
  }

  /**
   * Implemented by the concrete binding, which owns the write to mViewmodel.
   */
  public abstract void setViewmodel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel viewmodel);

  @Nullable
  public com.gg.uma.feature.mylist.viewmodel.MyListViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static InspiredBuildListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InspiredBuildListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The returned binding belongs to the layout's root view, whether or not it was attached to
    // root.
    return ViewDataBinding.<InspiredBuildListLayoutBinding>inflateInternal(inflater, R.layout.inspired_build_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static InspiredBuildListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InspiredBuildListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent, so the caller must attach the view itself.
    return ViewDataBinding.<InspiredBuildListLayoutBinding>inflateInternal(inflater, R.layout.inspired_build_list_layout, null, false, component);
  }

  public static InspiredBuildListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InspiredBuildListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of inspired_build_list_layout; the library uses the
    // layout id to build the matching binding.
    return (InspiredBuildListLayoutBinding)bind(component, view, R.layout.inspired_build_list_layout);
  }
}
