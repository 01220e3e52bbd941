/*
 * Defines the binding for item_details_two_way_replacement_item: nine final view fields, a
 * ReplacementItemUiModel and an OnClickAction listener. The concrete binding maps the layout and
 * passes those views to the constructor in a fixed order, and it also implements setModel and
 * setListener. The getters hand back the protected fields, which are null until set. Static
 * inflate and bind overloads produce the binding, and those without a component use
 * DataBindingUtil's default component before delegating.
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
 * Binding for item_details_two_way_replacement_item.
 */
public abstract class ItemDetailsTwoWayReplacementItemBinding extends ViewDataBinding {
  /**
   * A Guideline draws nothing, but it has an id, so it is exposed like the other views.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView itemNameQty;

  /**
   * Typed as the custom MiddleMultilineTextView rather than a plain text view, so callers get that
   * class's API.
   */
  @NonNull
  public final com.dornerel.coreui.customviews.MiddleMultilineTextView itemNameTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView originalItemPrice;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView replacementItemImage;

  @NonNull
  public final android.view.View replacementLine;

  @NonNull
  public final android.view.View viewAda;

  /**
   * All view fields are non-null and final, set once in the constructor.
   */
  @NonNull
  public final android.view.View viewClickItem;

  @NonNull
  public final android.view.View viewPriceQuantity;

  /**
   * The item model, stored by the concrete binding's setModel and null until set.
   */
  @Bindable
  protected com.gg.uma.feature.itemdetails.uimodel.ReplacementItemUiModel mModel;

  /**
   * The listener is held separately from the model, so either can be replaced without the other.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClickAction mListener;

  /**
   * The concrete binding passes the mapped views in this parameter order, and each one is assigned
   * to the matching field below.
   */
  protected ItemDetailsTwoWayReplacementItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.Guideline guideline,
      androidx.appcompat.widget.AppCompatTextView itemNameQty,
      com.dornerel.coreui.customviews.MiddleMultilineTextView itemNameTextView,
      androidx.appcompat.widget.AppCompatTextView originalItemPrice,
      androidx.appcompat.widget.AppCompatImageView replacementItemImage,
      android.view.View replacementLine,
      android.view.View viewAda,
      android.view.View viewClickItem,
      android.view.View viewPriceQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.itemNameQty = itemNameQty;
    this.itemNameTextView = itemNameTextView;
    this.originalItemPrice = originalItemPrice;
    this.replacementItemImage = replacementItemImage;
    this.replacementLine = replacementLine;
    this.viewAda = viewAda;
    this.viewClickItem = viewClickItem;
    this.viewPriceQuantity = viewPriceQuantity;
  }

  /**
   * Implemented by the concrete binding, and getModel returns the stored model.
   */
  public abstract void setModel(@Nullable com.gg.uma.feature.itemdetails.uimodel.ReplacementItemUiModel model);

  @Nullable
  public com.gg.uma.feature.itemdetails.uimodel.ReplacementItemUiModel getModel() {
    return mModel;
  }

  /**
   * Implemented by the concrete binding, and getListener returns the stored listener.
   */
  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClickAction listener);

  @Nullable
  public com.gg.uma.base.listener.OnClickAction getListener() {
    return mListener;
  }

  @NonNull
  public static ItemDetailsTwoWayReplacementItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailsTwoWayReplacementItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and the new view is added to it only when attachToRoot is true.
    return ViewDataBinding.<ItemDetailsTwoWayReplacementItemBinding>inflateInternal(inflater, R.layout.item_details_two_way_replacement_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailsTwoWayReplacementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailsTwoWayReplacementItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the returned view is not attached to any container.
    return ViewDataBinding.<ItemDetailsTwoWayReplacementItemBinding>inflateInternal(inflater, R.layout.item_details_two_way_replacement_item, null, false, component);
  }

  public static ItemDetailsTwoWayReplacementItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailsTwoWayReplacementItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is created for view, and that binding is cast to this
    // type.
    return (ItemDetailsTwoWayReplacementItemBinding)bind(component, view, R.layout.item_details_two_way_replacement_item);
  }
}
