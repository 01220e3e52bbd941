/*
 * Exposes the views of a list item card around a UMASlideToRevealLayout. The views are an underlay
 * with remove and swap labels, a ConstraintLayout overlay, a checkbox container, a checker image,
 * an edit icon and the item name. Three variables are declared: a MyListItemUiModel, an OnClick
 * listener and an Integer position. Each is set through an abstract setter that a subclass
 * implements and read back by a getter that returns the protected field.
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
 * Binding for viewholder_my_product_list_ff_item_card_new.
 */
public abstract class ViewholderMyProductListFfItemCardNewBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout, not a CheckBox, so this field has no checked state of its own.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout checkBoxLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clMyProductsListItemUnderlay;

  /**
   * The overlay and underlay are both ConstraintLayouts held in separate fields, so code can
   * address either layer directly.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cvMyProductsListItemOverlay;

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

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView viewItemCardChecker;

  @Bindable
  protected com.gg.uma.feature.mylist.MyListItemUiModel mUiModel;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mClickListener;

  /**
   * Boxed, so a null position must be checked before it is unboxed to int.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  /**
   * Parameters follow field order. ivEdit and viewItemCardChecker share a type, as do the three
   * text views, so a positional swap would compile yet bind the wrong view.
   */
  protected ViewholderMyProductListFfItemCardNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout checkBoxLayout,
      androidx.constraintlayout.widget.ConstraintLayout clMyProductsListItemUnderlay,
      androidx.constraintlayout.widget.ConstraintLayout cvMyProductsListItemOverlay,
      androidx.appcompat.widget.AppCompatImageView ivEdit,
      com.dornerel.coreui.customviews.UMASlideToRevealLayout slideToRefreshLayoutForDeleteProduct,
      androidx.appcompat.widget.AppCompatTextView tvItemName,
      androidx.appcompat.widget.AppCompatTextView tvRemoveMyListItemCard,
      androidx.appcompat.widget.AppCompatTextView tvSwap,
      androidx.appcompat.widget.AppCompatImageView viewItemCardChecker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBoxLayout = checkBoxLayout;
    this.clMyProductsListItemUnderlay = clMyProductsListItemUnderlay;
    this.cvMyProductsListItemOverlay = cvMyProductsListItemOverlay;
    this.ivEdit = ivEdit;
    this.slideToRefreshLayoutForDeleteProduct = slideToRefreshLayoutForDeleteProduct;
    this.tvItemName = tvItemName;
    this.tvRemoveMyListItemCard = tvRemoveMyListItemCard;
    this.tvSwap = tvSwap;
    this.viewItemCardChecker = viewItemCardChecker;
  }

  public abstract void setUiModel(@Nullable com.gg.uma.feature.mylist.MyListItemUiModel uiModel);

  @Nullable
  public com.gg.uma.feature.mylist.MyListItemUiModel getUiModel() {
    // Reads the field directly, so the value reflects only what the subclass's setUiModel stored.
    return mUiModel;
  }

  public abstract void setClickListener(@Nullable com.gg.uma.base.listener.OnClick clickListener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getClickListener() {
    // May return null, so callers must check before invoking the listener.
    return mClickListener;
  }

  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ViewholderMyProductListFfItemCardNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMyProductListFfItemCardNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the card is added to root immediately. With root null its XML layout
    // params are dropped.
    return ViewDataBinding.<ViewholderMyProductListFfItemCardNewBinding>inflateInternal(inflater, R.layout.viewholder_my_product_list_ff_item_card_new, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderMyProductListFfItemCardNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMyProductListFfItemCardNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: no parent, so the caller must add the root to a group.
    return ViewDataBinding.<ViewholderMyProductListFfItemCardNewBinding>inflateInternal(inflater, R.layout.viewholder_my_product_list_ff_item_card_new, null, false, component);
  }

  public static ViewholderMyProductListFfItemCardNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderMyProductListFfItemCardNewBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout for a binding of this type to be built and cast.
    return (ViewholderMyProductListFfItemCardNewBinding)bind(component, view, R.layout.viewholder_my_product_list_ff_item_card_new);
  }
}
