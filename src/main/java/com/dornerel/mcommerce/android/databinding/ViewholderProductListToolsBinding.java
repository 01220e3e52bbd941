/*
 * Wraps the viewholder_product_list_tools layout, a separator view and a text view, and holds
 * three bindable values: a tool item, its position and a click listener. The static inflate
 * overloads create the layout and the bind overloads wrap an existing root view. Each overload
 * that omits the component forwards DataBindingUtil's default to the deprecated overload that
 * takes one. The getters read the protected fields, and the setters are abstract.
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
 * Binding for viewholder_product_list_tools.
 */
public abstract class ViewholderProductListToolsBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View separator;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvToolsItem;

  @Bindable
  protected com.gg.uma.feature.mylist.model.MyListToolUiModel mItem;

  /**
   * Boxed Integer rather than int, so it can be null, which is what getPos returns until a
   * position is stored.
   */
  @Bindable
  protected java.lang.Integer mPos;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * ViewDataBinding receives _localFieldCount for its observable-field tracking; separator and
   * tvToolsItem are stored as final fields.
   */
  protected ViewholderProductListToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View separator,
      androidx.appcompat.widget.AppCompatTextView tvToolsItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.tvToolsItem = tvToolsItem;
  }

  public abstract void setItem(@Nullable com.gg.uma.feature.mylist.model.MyListToolUiModel item);

  @Nullable
  public com.gg.uma.feature.mylist.model.MyListToolUiModel getItem() {
    return mItem;
  }

  public abstract void setPos(@Nullable java.lang.Integer pos);

  @Nullable
  public java.lang.Integer getPos() {
    return mPos;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewholderProductListToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, which may be null if
    // DataBindingUtil.setDefaultComponent was never called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderProductListToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root; false only uses root for layout
    // parameters.
    return ViewDataBinding.<ViewholderProductListToolsBinding>inflateInternal(inflater, R.layout.viewholder_product_list_tools, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderProductListToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderProductListToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached and without a parent, leaving the caller to add the root view somewhere.
    return ViewDataBinding.<ViewholderProductListToolsBinding>inflateInternal(inflater, R.layout.viewholder_product_list_tools, null, false, component);
  }

  public static ViewholderProductListToolsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderProductListToolsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of viewholder_product_list_tools, since the layout
    // id selects which binding is built.
    return (ViewholderProductListToolsBinding)bind(component, view, R.layout.viewholder_product_list_tools);
  }
}
