/*
 * Binding for the viewholder_my_list_item_card layout, exposing seven of its views as final fields
 * and three bindable variables: a boxed position, a MyListItemUiModel and a click listener. The
 * views are a ConstraintLayout, a FrameLayout and a UMASlideToRevealLayout, alongside three text
 * views and an image view. A concrete subclass hands the mapped views to the constructor and
 * implements the setters, while the getters return the stored fields. Overloads without a
 * component use DataBindingUtil's default one and pass this layout's id to ViewDataBinding.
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
 * Binding for viewholder_my_list_item_card.
 */
public abstract class ViewholderMyListItemCardBinding extends ViewDataBinding {
  /**
   * Views are assigned once in the constructor and marked non-null, so callers skip findViewById.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clMyListItemUnderlay;

  @NonNull
  public final android.widget.FrameLayout cvMyListItemOverlay;

  /**
   * Declared as UMASlideToRevealLayout, so callers can use that type's methods without a cast.
   */
  @NonNull
  public final com.dornerel.coreui.customviews.UMASlideToRevealLayout slideToRefreshLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvEditMyListItemCard;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvItemCardTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRemoveMyListItemCard;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView viewItemCardChecker;

  /**
   * Boxed, so getPosition() returns null until a position is stored; unboxing that into an int
   * throws NullPointerException.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  /**
   * Null until a UI model is stored.
   */
  @Bindable
  protected com.gg.uma.feature.mylist.MyListItemUiModel mUiModel;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mClickListener;

  /**
   * Arguments are assigned to fields by position, so their order must match the parameter list.
   */
  protected ViewholderMyListItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clMyListItemUnderlay,
      android.widget.FrameLayout cvMyListItemOverlay,
      com.dornerel.coreui.customviews.UMASlideToRevealLayout slideToRefreshLayout,
      androidx.appcompat.widget.AppCompatTextView tvEditMyListItemCard,
      androidx.appcompat.widget.AppCompatTextView tvItemCardTitle,
      androidx.appcompat.widget.AppCompatTextView tvRemoveMyListItemCard,
      androidx.appcompat.widget.AppCompatImageView viewItemCardChecker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMyListItemUnderlay = clMyListItemUnderlay;
    this.cvMyListItemOverlay = cvMyListItemOverlay;
    this.slideToRefreshLayout = slideToRefreshLayout;
    this.tvEditMyListItemCard = tvEditMyListItemCard;
    this.tvItemCardTitle = tvItemCardTitle;
    this.tvRemoveMyListItemCard = tvRemoveMyListItemCard;
    this.viewItemCardChecker = viewItemCardChecker;
  }

  /**
   * Abstract, as are the other setters: the concrete binding defines what storing a value does.
   */
  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  public abstract void setUiModel(@Nullable com.gg.uma.feature.mylist.MyListItemUiModel uiModel);

  @Nullable
  public com.gg.uma.feature.mylist.MyListItemUiModel getUiModel() {
    return mUiModel;
  }

  public abstract void setClickListener(@Nullable com.gg.uma.base.listener.OnClick clickListener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ViewholderMyListItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMyListItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false uses root only for layout params.
    return ViewDataBinding.<ViewholderMyListItemCardBinding>inflateInternal(inflater, R.layout.viewholder_my_list_item_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderMyListItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMyListItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<ViewholderMyListItemCardBinding>inflateInternal(inflater, R.layout.viewholder_my_list_item_card, null, false, component);
  }

  public static ViewholderMyListItemCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderMyListItemCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderMyListItemCardBinding)bind(component, view, R.layout.viewholder_my_list_item_card);
  }
}
