/*
 * Holds typed references to the two RecyclerViews and the services header text view of the store
 * hours detail layout, and offers static ways to obtain them. Each inflate or bind overload
 * without a component argument forwards DataBindingUtil's default component to its deprecated
 * twin. That twin calls into ViewDataBinding with R.layout.fragment_store_hours_detail. The
 * constructor sets the fields once, from views that a subclass resolves.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.R;

public abstract class FragmentStoreHoursDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvServicesAmnetiesList;

  @NonNull
  public final RecyclerView rvStoreDetailsList;

  @NonNull
  public final AppCompatTextView tvServicesHeader;

  /**
   * The views arrive in the order services list, store details list, header. A subclass must keep
   * that order, because the two lists share the RecyclerView type and a swap would still compile.
   */
  protected FragmentStoreHoursDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvServicesAmnetiesList, RecyclerView rvStoreDetailsList,
      AppCompatTextView tvServicesHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvServicesAmnetiesList = rvServicesAmnetiesList;
    this.rvStoreDetailsList = rvStoreDetailsList;
    this.tvServicesHeader = tvServicesHeader;
  }

  @NonNull
  public static FragmentStoreHoursDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreHoursDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given but attachToRoot is false, root only supplies layout params, and the
    // caller adds the returned view.
    return ViewDataBinding.<FragmentStoreHoursDetailBinding>inflateInternal(inflater, R.layout.fragment_store_hours_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoreHoursDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreHoursDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the tree with no parent and no attachment, so the caller places the returned root
    // view.
    return ViewDataBinding.<FragmentStoreHoursDetailBinding>inflateInternal(inflater, R.layout.fragment_store_hours_detail, null, false, component);
  }

  public static FragmentStoreHoursDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreHoursDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view whose layout is fragment_store_hours_detail, because the base bind result is
    // cast to this type.
    return (FragmentStoreHoursDetailBinding)bind(component, view, R.layout.fragment_store_hours_detail);
  }
}
