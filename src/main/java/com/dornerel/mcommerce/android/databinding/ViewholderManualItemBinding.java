/*
 * Holds the three views of viewholder_manual_item and two bindable variables: an AutoCompleteItem
 * and an OnClick listener. The concrete subclass passes the views in once, after mapping the
 * inflated tree, and implements the two setters that fill mSearchItem and mListener; the getters
 * only read those fields back. Instances come from the inflate and bind overloads, where the ones
 * without a component delegate with DataBindingUtil.getDefaultComponent().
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
 * Binding for viewholder_manual_item.
 */
public abstract class ViewholderManualItemBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View separator;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvItemCategory;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvItemTitle;

  /**
   * Null until setSearchItem stores a value; getSearchItem returns it unchanged.
   */
  @Bindable
  protected com.gg.uma.feature.mylist.model.AutoCompleteItem mSearchItem;

  /**
   * Null until setListener stores one, so code reading it through getListener must allow for null.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  protected ViewholderManualItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View separator,
      androidx.appcompat.widget.AppCompatTextView tvItemCategory,
      androidx.appcompat.widget.AppCompatTextView tvItemTitle) {
    // Java requires the super call first; the three views are then assigned once, as the fields
    // are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.tvItemCategory = tvItemCategory;
    this.tvItemTitle = tvItemTitle;
  }

  public abstract void setSearchItem(@Nullable com.gg.uma.feature.mylist.model.AutoCompleteItem searchItem);

  @Nullable
  public com.gg.uma.feature.mylist.model.AutoCompleteItem getSearchItem() {
    return mSearchItem;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewholderManualItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderManualItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a null root nothing is attached, whatever attachToRoot says.
    return ViewDataBinding.<ViewholderManualItemBinding>inflateInternal(inflater, R.layout.viewholder_manual_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderManualItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderManualItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates detached, so the caller must add the returned root to a parent.
    return ViewDataBinding.<ViewholderManualItemBinding>inflateInternal(inflater, R.layout.viewholder_manual_item, null, false, component);
  }

  public static ViewholderManualItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderManualItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a viewholder_manual_item tree, since the result is cast to this
    // type.
    return (ViewholderManualItemBinding)bind(component, view, R.layout.viewholder_manual_item);
  }
}
