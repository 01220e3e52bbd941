/*
 * Binds the viewholder_fp_enabled_selected_card layout to seven views and to three variables: a
 * selected-card model, a position and a click listener. The views are a constraint container, two
 * images, a card text view of the app's own widget type and three text views. Every static inflate
 * or bind helper passes this class's layout id to ViewDataBinding, with the default binding
 * component unless one is given. The view fields are final and set once by the constructor. The
 * variables are stored in protected fields read back by the getters and written only by the
 * abstract setters, which the concrete subclass defines.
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
 * Binding for viewholder_fp_enabled_selected_card.
 */
public abstract class ViewholderFpEnabledSelectedCardBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clLayoutNew;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icArrow;

  /**
   * Declared as the app's own UmaCardTextView type rather than an AppCompat widget, so code using
   * it gets that class's API.
   */
  @NonNull
  public final com.dornerel.coreui.customviews.UmaCardTextView ivCardDigits;

  /**
   * A text view despite the iv prefix in its name.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView ivCardErrorStatus;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCardImageNew;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvFpAcceptedCardsMsg;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPaymentMethodNew;

  /**
   * getModel returns this unchanged; it is null, the Java default, until a setter implementation
   * stores a model.
   */
  @Bindable
  protected com.gg.uma.feature.fp.uimodel.FPSelectedCardUiModel mModel;

  /**
   * Boxed, so an unset position reads as null rather than zero.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * The views are passed in field order, already located. _localFieldCount is forwarded to size
   * ViewDataBinding's tracking of observed local fields.
   */
  protected ViewholderFpEnabledSelectedCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clLayoutNew,
      androidx.appcompat.widget.AppCompatImageView icArrow,
      com.dornerel.coreui.customviews.UmaCardTextView ivCardDigits,
      androidx.appcompat.widget.AppCompatTextView ivCardErrorStatus,
      androidx.appcompat.widget.AppCompatImageView ivCardImageNew,
      androidx.appcompat.widget.AppCompatTextView tvFpAcceptedCardsMsg,
      androidx.appcompat.widget.AppCompatTextView tvPaymentMethodNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLayoutNew = clLayoutNew;
    this.icArrow = icArrow;
    this.ivCardDigits = ivCardDigits;
    this.ivCardErrorStatus = ivCardErrorStatus;
    this.ivCardImageNew = ivCardImageNew;
    this.tvFpAcceptedCardsMsg = tvFpAcceptedCardsMsg;
    this.tvPaymentMethodNew = tvPaymentMethodNew;
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.fp.uimodel.FPSelectedCardUiModel model);

  @Nullable
  public com.gg.uma.feature.fp.uimodel.FPSelectedCardUiModel getModel() {
    return mModel;
  }

  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  /**
   * attachToRoot true adds the tree to root; with false, root only supplies layout parameters. The
   * default component is used.
   */
  @NonNull
  public static ViewholderFpEnabledSelectedCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Endpoint for attached inflation; the fixed layout id guarantees the result is this layout.
   */
  @NonNull
  @Deprecated
  public static ViewholderFpEnabledSelectedCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderFpEnabledSelectedCardBinding>inflateInternal(inflater, R.layout.viewholder_fp_enabled_selected_card, root, attachToRoot, component);
  }

  /**
   * Null root and no attaching, so getRoot() must be added to a container by the caller.
   */
  @NonNull
  public static ViewholderFpEnabledSelectedCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFpEnabledSelectedCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderFpEnabledSelectedCardBinding>inflateInternal(inflater, R.layout.viewholder_fp_enabled_selected_card, null, false, component);
  }

  /**
   * Attaches to an existing view of this layout with the default component.
   */
  public static ViewholderFpEnabledSelectedCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderFpEnabledSelectedCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view coming from viewholder_fp_enabled_selected_card.
    return (ViewholderFpEnabledSelectedCardBinding)bind(component, view, R.layout.viewholder_fp_enabled_selected_card);
  }
}
