/*
 * Abstract binding for layout_wine_search_result with three bindable variables: a
 * WineShopSearchViewModel, a MainActivityViewModel and a ProductListener. Each variable has a
 * protected field and a getter here, while its setter is abstract, so the concrete class controls
 * dirty tracking and change notification. The static inflate and bind overloads go through the
 * data binding library with this layout's id, and the overloads without a component pass
 * DataBindingUtil's default component.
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
 * Binding for layout_wine_search_result.
 */
public abstract class LayoutWineSearchResultBinding extends ViewDataBinding {
  @Bindable
  protected com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel mViewModel;

  /**
   * The MainActivityViewModel last passed to setMainViewModel, or null.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mMainViewModel;

  /**
   * The ProductListener last passed to setListener, or null.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.adapters.ProductListener mListener;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the subclass in this
   * document passes 0.
   */
  protected LayoutWineSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete class stores the value, marks its dirty bit, notifies observers and requests a
   * rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel getViewModel() {
    // Plain read of the field; it causes no rebind.
    return mViewModel;
  }

  /**
   * Works the same way as setViewModel, on its own dirty bit.
   */
  public abstract void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public abstract void setListener(@Nullable com.dornerel.mcommerce.android.adapters.ProductListener listener);

  @Nullable
  public com.dornerel.mcommerce.android.adapters.ProductListener getListener() {
    return mListener;
  }

  @NonNull
  public static LayoutWineSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component; attachToRoot decides whether the inflated view is added to root
    // or root only lends layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWineSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWineSearchResultBinding>inflateInternal(inflater, R.layout.layout_wine_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWineSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWineSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must attach getRoot(), and parent layout params are not
    // applied.
    return ViewDataBinding.<LayoutWineSearchResultBinding>inflateInternal(inflater, R.layout.layout_wine_search_result, null, false, component);
  }

  public static LayoutWineSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWineSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a root view inflated from layout_wine_search_result resolves, since the library keys
    // the binding on that layout id.
    return (LayoutWineSearchResultBinding)bind(component, view, R.layout.layout_wine_search_result);
  }
}
