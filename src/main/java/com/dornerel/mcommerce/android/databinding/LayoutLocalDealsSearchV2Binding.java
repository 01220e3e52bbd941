/*
 * Exposes the eight views of the second local deals search layout as final fields, including a
 * barcode scan image and a view named dummyView. It also has the same listener, search model and
 * view model slots as the first search binding. A concrete subclass stores those values through
 * the abstract setters, and the getters return whatever was stored last, or null before any call.
 * The static inflate and bind methods all end in ViewDataBinding with
 * R.layout.layout_local_deals_search_v2, using DataBindingUtil's default component unless one is
 * passed.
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
 * Binding for layout_local_deals_search_v2.
 */
public abstract class LayoutLocalDealsSearchV2Binding extends ViewDataBinding {
  @NonNull
  public final android.view.View dummyView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText etLocalSearchV2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCancelV2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivScanBarcode;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivSearch;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout localSearchViewContainerV2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvLocal;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvLocalSearchCancel;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  @Bindable
  protected com.gg.uma.feature.deals.uimodel.LocalDealsSearchUiModel mData;

  @Bindable
  protected com.gg.uma.feature.deals.viewmodel.DealsAllViewModel mViewModel;

  /**
   * The eight view parameters are copied into the fields of the same name, so their order must
   * match what the subclass passes.
   */
  protected LayoutLocalDealsSearchV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View dummyView,
      androidx.appcompat.widget.AppCompatEditText etLocalSearchV2,
      androidx.appcompat.widget.AppCompatImageView ivCancelV2,
      androidx.appcompat.widget.AppCompatImageView ivScanBarcode,
      androidx.appcompat.widget.AppCompatImageView ivSearch,
      androidx.constraintlayout.widget.ConstraintLayout localSearchViewContainerV2,
      androidx.appcompat.widget.AppCompatTextView tvLocal,
      androidx.appcompat.widget.AppCompatTextView tvLocalSearchCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dummyView = dummyView;
    this.etLocalSearchV2 = etLocalSearchV2;
    this.ivCancelV2 = ivCancelV2;
    this.ivScanBarcode = ivScanBarcode;
    this.ivSearch = ivSearch;
    this.localSearchViewContainerV2 = localSearchViewContainerV2;
    this.tvLocal = tvLocal;
    this.tvLocalSearchCancel = tvLocalSearchCancel;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  /**
   * Null is accepted; storing it in mData is left to the concrete binding.
   */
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

  @NonNull
  public static LayoutLocalDealsSearchV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Looks up the default component on each call rather than caching it, then uses the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLocalDealsSearchV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the tree is returned
    // unattached.
    return ViewDataBinding.<LayoutLocalDealsSearchV2Binding>inflateInternal(inflater, R.layout.layout_local_deals_search_v2, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLocalDealsSearchV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLocalDealsSearchV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent at all: the inflated tree is detached and gets no parent layout parameters.
    return ViewDataBinding.<LayoutLocalDealsSearchV2Binding>inflateInternal(inflater, R.layout.layout_local_deals_search_v2, null, false, component);
  }

  public static LayoutLocalDealsSearchV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLocalDealsSearchV2Binding bind(@NonNull View view, @Nullable Object component) {
    // view must have been inflated from layout_local_deals_search_v2; the cast narrows the base
    // binding that ViewDataBinding.bind returns.
    return (LayoutLocalDealsSearchV2Binding)bind(component, view, R.layout.layout_local_deals_search_v2);
  }
}
