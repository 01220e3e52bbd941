/*
 * Holds the views of the local deals search layout as final fields, plus three bindable values: an
 * OnClick listener, a LocalDealsSearchUiModel and a DealsAllViewModel. A concrete subclass stores
 * these values through the abstract setters. Instances come from the static inflate overloads,
 * which build the tree from R.layout.layout_local_deals_search, or from bind, which wraps a tree
 * already built from that layout. The overloads without a component pass DataBindingUtil's default
 * one. The getters only read back what the last setter call stored, so they return null until
 * then.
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
 * Binding for layout_local_deals_search.
 */
public abstract class LayoutLocalDealsSearchBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText etLocalSearch;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCancel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivSearch;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout localSearchViewContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvLocal;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvLocalSearchCancel;

  /**
   * Starts null and is written by the subclass's setListener; getListener returns it as is.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  @Bindable
  protected com.gg.uma.feature.deals.uimodel.LocalDealsSearchUiModel mData;

  @Bindable
  protected com.gg.uma.feature.deals.viewmodel.DealsAllViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * with it. The views are then stored by parameter position, so a subclass must pass them in this
   * order.
   */
  protected LayoutLocalDealsSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatEditText etLocalSearch,
      androidx.appcompat.widget.AppCompatImageView ivCancel,
      androidx.appcompat.widget.AppCompatImageView ivSearch,
      androidx.constraintlayout.widget.ConstraintLayout localSearchViewContainer,
      androidx.appcompat.widget.AppCompatTextView tvLocal,
      androidx.appcompat.widget.AppCompatTextView tvLocalSearchCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etLocalSearch = etLocalSearch;
    this.ivCancel = ivCancel;
    this.ivSearch = ivSearch;
    this.localSearchViewContainer = localSearchViewContainer;
    this.tvLocal = tvLocal;
    this.tvLocalSearchCancel = tvLocalSearchCancel;
  }

  /**
   * Abstract, because storing the value in mListener is left to the concrete binding; null is
   * accepted.
   */
  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  public abstract void setData(@Nullable com.gg.uma.feature.deals.uimodel.LocalDealsSearchUiModel data);

  @Nullable
  public com.gg.uma.feature.deals.uimodel.LocalDealsSearchUiModel getData() {
    return mData;
  }

  public abstract void setViewModel(@Nullable com.gg.uma.feature.deals.viewmodel.DealsAllViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.deals.viewmodel.DealsAllViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Reads DataBindingUtil's default component at call time and hands it to the four-argument
   * overload.
   */
  @NonNull
  public static LayoutLocalDealsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLocalDealsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and adds the tree to root only when
    // attachToRoot is true. It returns the binding built for that tree.
    return ViewDataBinding.<LayoutLocalDealsSearchBinding>inflateInternal(inflater, R.layout.layout_local_deals_search, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLocalDealsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLocalDealsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the tree comes back detached and the caller
    // must add it to a container.
    return ViewDataBinding.<LayoutLocalDealsSearchBinding>inflateInternal(inflater, R.layout.layout_local_deals_search, null, false, component);
  }

  public static LayoutLocalDealsSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLocalDealsSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, hence the cast; view must be the root of a tree
    // built from this same layout.
    return (LayoutLocalDealsSearchBinding)bind(component, view, R.layout.layout_local_deals_search);
  }
}
