/*
 * Exposes the views of the viewholder_product_item_out_of_stock_header layout, namely two images
 * and a text label, together with a click listener and a subheader string as bindable values. An
 * instance comes from inflate, which creates the layout, or from bind, which wraps a view that is
 * already inflated. Both paths pass R.layout.viewholder_product_item_out_of_stock_header and a
 * binding component, which is DataBindingUtil's default unless a deprecated overload is given one.
 * The getters return the protected fields as they stand, and the abstract setters leave storing
 * and rebinding to a subclass.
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
 * Binding for viewholder_product_item_out_of_stock_header.
 */
public abstract class ViewholderProductItemOutOfStockHeaderBinding extends ViewDataBinding {
  /**
   * Final and assigned only in the constructor, like the other view fields, so it can be read
   * without a null check once the binding exists.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivAlertRed;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCancelOutOfStock;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView lblItemsUnavailable;

  /**
   * Null until a listener is stored; getClickListener returns it unchanged, so callers must allow
   * for null.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mClickListener;

  /**
   * A plain String rather than an observable, so a later change is seen only when a new value is
   * stored through the setter.
   */
  @Bindable
  protected java.lang.String mSubheader;

  /**
   * The three views arrive already found by the subclass and are kept in the order of the
   * parameters; _localFieldCount is passed through to ViewDataBinding.
   */
  protected ViewholderProductItemOutOfStockHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivAlertRed,
      androidx.appcompat.widget.AppCompatImageView ivCancelOutOfStock,
      androidx.appcompat.widget.AppCompatTextView lblItemsUnavailable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlertRed = ivAlertRed;
    this.ivCancelOutOfStock = ivCancelOutOfStock;
    this.lblItemsUnavailable = lblItemsUnavailable;
  }

  public abstract void setClickListener(@Nullable com.gg.uma.base.listener.OnClick clickListener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getClickListener() {
    return mClickListener;
  }

  public abstract void setSubheader(@Nullable java.lang.String subheader);

  @Nullable
  public java.lang.String getSubheader() {
    return mSubheader;
  }

  @NonNull
  public static ViewholderProductItemOutOfStockHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component; if none was ever set, null is passed on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderProductItemOutOfStockHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new layout is added to root; with false, root only shapes its
    // layout parameters.
    return ViewDataBinding.<ViewholderProductItemOutOfStockHeaderBinding>inflateInternal(inflater, R.layout.viewholder_product_item_out_of_stock_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderProductItemOutOfStockHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderProductItemOutOfStockHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Neither a parent nor attaching is used here, so the returned root view must be added to a
    // hierarchy by the caller.
    return ViewDataBinding.<ViewholderProductItemOutOfStockHeaderBinding>inflateInternal(inflater, R.layout.viewholder_product_item_out_of_stock_header, null, false, component);
  }

  public static ViewholderProductItemOutOfStockHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderProductItemOutOfStockHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view has to be the root of the out-of-stock header
    // layout for the cast to succeed.
    return (ViewholderProductItemOutOfStockHeaderBinding)bind(component, view, R.layout.viewholder_product_item_out_of_stock_header);
  }
}
