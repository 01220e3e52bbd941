/*
 * Exposes the RecyclerView and two TextViews of viewholder_mkp_global_search_result along with two
 * bindable variables, a SellerGlobalSearchUiModel and an OnClick listener. The concrete subclass
 * maps the tree and passes the three views to the constructor, where they are fixed in final
 * fields. Its abstract setters store the variables in mDataModel and mListener, which the getters
 * return unchanged. The inflate and bind overloads without a component delegate with
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for viewholder_mkp_global_search_result.
 */
public abstract class ViewholderMkpGlobalSearchResultBinding extends ViewDataBinding {
  /**
   * The list inside this item; its adapter and layout manager must be set by code, as nothing here
   * assigns them.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMkpGlobalSearchResults;

  @NonNull
  public final android.widget.TextView tvMkpHeader;

  @NonNull
  public final android.widget.TextView txtFindMore;

  /**
   * Null until setDataModel stores a value; getDataModel returns it unchanged.
   */
  @Bindable
  protected com.gg.uma.feature.marketplace.uimodel.SellerGlobalSearchUiModel mDataModel;

  /**
   * Null until setListener stores one, so readers of getListener must allow for null.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  protected ViewholderMkpGlobalSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvMkpGlobalSearchResults,
      android.widget.TextView tvMkpHeader,
      android.widget.TextView txtFindMore) {
    // Java requires the super call first; the views are assigned once afterwards, since the fields
    // are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMkpGlobalSearchResults = rvMkpGlobalSearchResults;
    this.tvMkpHeader = tvMkpHeader;
    this.txtFindMore = txtFindMore;
  }

  /**
   * Left to the concrete subclass, which decides what happens to the view state when the model
   * changes.
   */
  public abstract void setDataModel(@Nullable com.gg.uma.feature.marketplace.uimodel.SellerGlobalSearchUiModel dataModel);

  @Nullable
  public com.gg.uma.feature.marketplace.uimodel.SellerGlobalSearchUiModel getDataModel() {
    return mDataModel;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewholderMkpGlobalSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMkpGlobalSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a null root nothing is attached, whatever attachToRoot says.
    return ViewDataBinding.<ViewholderMkpGlobalSearchResultBinding>inflateInternal(inflater, R.layout.viewholder_mkp_global_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderMkpGlobalSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMkpGlobalSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates detached, so the caller adds the returned root to a parent.
    return ViewDataBinding.<ViewholderMkpGlobalSearchResultBinding>inflateInternal(inflater, R.layout.viewholder_mkp_global_search_result, null, false, component);
  }

  public static ViewholderMkpGlobalSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderMkpGlobalSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a viewholder_mkp_global_search_result tree, since the result is
    // cast to this type.
    return (ViewholderMkpGlobalSearchResultBinding)bind(component, view, R.layout.viewholder_mkp_global_search_result);
  }
}
