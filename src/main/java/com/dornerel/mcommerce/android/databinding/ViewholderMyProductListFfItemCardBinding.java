/*
 * Exposes the views of a list item card built on a UMASlideToRevealLayout. Its views are an
 * underlay with remove and swap labels, an overlay FrameLayout, edit and checker images, the item
 * name, a divider and a guideline. Three variables are bound: a MyListItemUiModel, an OnClick
 * listener and an Integer position. After inflate or bind, a caller sets them through the abstract
 * setters, which a subclass implements, and reads them back through the getters.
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
 * Binding for viewholder_my_product_list_ff_item_card.
 */
public abstract class ViewholderMyProductListFfItemCardBinding extends ViewDataBinding {
  /**
   * The underlay and overlay are separate fields, so code can reach either layer of the slide
   * layout directly.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clMyProductsListItemUnderlay;

  @NonNull
  public final android.widget.FrameLayout cvMyProductsListItemOverlay;

  /**
   * A ConstraintLayout Guideline is a positioning helper that draws nothing. It is exposed only so
   * code can read or move it.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivEdit;

  @NonNull
  public final com.dornerel.coreui.customviews.UMASlideToRevealLayout slideToRefreshLayoutForDeleteProduct;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvItemName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRemoveMyListItemCard;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSwap;

  /**
   * A plain View, so only generic View calls such as setVisibility apply to it.
   */
  @NonNull
  public final android.view.View viewDivider;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView viewItemCardChecker;

  @Bindable
  protected com.gg.uma.feature.mylist.MyListItemUiModel mUiModel;

  /**
   * Only a reference is kept; nothing in this class calls the listener.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mClickListener;

  /**
   * Boxed Integer, null until set, so unboxing it without a check throws NullPointerException.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  /**
   * The views arrive in field order. Three share AppCompatTextView and two share
   * AppCompatImageView, so swapping, say, tvSwap and tvItemName would still compile but wire each
   * field to the wrong view.
   */
  protected ViewholderMyProductListFfItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clMyProductsListItemUnderlay,
      android.widget.FrameLayout cvMyProductsListItemOverlay,
      androidx.constraintlayout.widget.Guideline guideline,
      androidx.appcompat.widget.AppCompatImageView ivEdit,
      com.dornerel.coreui.customviews.UMASlideToRevealLayout slideToRefreshLayoutForDeleteProduct,
      androidx.appcompat.widget.AppCompatTextView tvItemName,
      androidx.appcompat.widget.AppCompatTextView tvRemoveMyListItemCard,
      androidx.appcompat.widget.AppCompatTextView tvSwap,
      android.view.View viewDivider,
      androidx.appcompat.widget.AppCompatImageView viewItemCardChecker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMyProductsListItemUnderlay = clMyProductsListItemUnderlay;
    this.cvMyProductsListItemOverlay = cvMyProductsListItemOverlay;
    this.guideline = guideline;
    this.ivEdit = ivEdit;
    this.slideToRefreshLayoutForDeleteProduct = slideToRefreshLayoutForDeleteProduct;
    this.tvItemName = tvItemName;
    this.tvRemoveMyListItemCard = tvRemoveMyListItemCard;
    this.tvSwap = tvSwap;
    this.viewDivider = viewDivider;
    this.viewItemCardChecker = viewItemCardChecker;
  }

  public abstract void setUiModel(@Nullable com.gg.uma.feature.mylist.MyListItemUiModel uiModel);

  /**
   * Returns mUiModel as last stored by the subclass's setUiModel, or null before any call.
   */
  @Nullable
  public com.gg.uma.feature.mylist.MyListItemUiModel getUiModel() {
    return mUiModel;
  }

  public abstract void setClickListener(@Nullable com.gg.uma.base.listener.OnClick clickListener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getClickListener() {
    // Returns whatever listener was last set, possibly null, so callers must check before invoking
    // it.
    return mClickListener;
  }

  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ViewholderMyProductListFfItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMyProductListFfItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params even when attachToRoot is false. With root null, the card's own
    // XML layout params are ignored.
    return ViewDataBinding.<ViewholderMyProductListFfItemCardBinding>inflateInternal(inflater, R.layout.viewholder_my_product_list_ff_item_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderMyProductListFfItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMyProductListFfItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parent null, so the root's layout params are dropped and the caller must attach the view
    // itself.
    return ViewDataBinding.<ViewholderMyProductListFfItemCardBinding>inflateInternal(inflater, R.layout.viewholder_my_product_list_ff_item_card, null, false, component);
  }

  public static ViewholderMyProductListFfItemCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderMyProductListFfItemCardBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root inflated from this layout, or no binding of this type can be built.
    return (ViewholderMyProductListFfItemCardBinding)bind(component, view, R.layout.viewholder_my_product_list_ff_item_card);
  }
}
