/*
 * Declares the views and bindable inputs of the viewholder_fp_selected_card layout, plus static
 * factories that inflate or bind it. Overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads. Those call ViewDataBinding's inflateInternal or bind with
 * this layout's id. The model, listener and position setters are abstract, so a subclass decides
 * how a change reaches the views, and the getters only return the stored fields.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.fp.uimodel.FPSelectedCardUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderFpSelectedCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ConstraintLayout clLayoutNew;

  @NonNull
  public final AppCompatImageView icArrow;

  @NonNull
  public final AppCompatImageView ivCardImage;

  @NonNull
  public final AppCompatImageView ivCardImageNew;

  @NonNull
  public final AppCompatImageView ivCarrotIcon;

  @NonNull
  public final AppCompatTextView ivCarrotIconNew;

  @NonNull
  public final TextView tvCardState;

  @NonNull
  public final TextView tvCardStateNew;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPaymentMethodNew;

  /**
   * Filled by the subclass setter; getModel returns it unchanged and null until one is set.
   */
  @Bindable
  protected FPSelectedCardUiModel mModel;

  @Bindable
  protected OnClick mListener;

  /**
   * Boxed, so it can stay null until a position is bound.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Stores the eleven views exactly as given, so a subclass must pass them in this parameter
   * order. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ViewholderFpSelectedCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLayout, ConstraintLayout clLayoutNew, AppCompatImageView icArrow,
      AppCompatImageView ivCardImage, AppCompatImageView ivCardImageNew, AppCompatImageView ivCarrotIcon,
      AppCompatTextView ivCarrotIconNew, TextView tvCardState, TextView tvCardStateNew, TextView tvPaymentMethod,
      TextView tvPaymentMethodNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLayout = clLayout;
    this.clLayoutNew = clLayoutNew;
    this.icArrow = icArrow;
    this.ivCardImage = ivCardImage;
    this.ivCardImageNew = ivCardImageNew;
    this.ivCarrotIcon = ivCarrotIcon;
    this.ivCarrotIconNew = ivCarrotIconNew;
    this.tvCardState = tvCardState;
    this.tvCardStateNew = tvCardStateNew;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPaymentMethodNew = tvPaymentMethodNew;
  }

  public abstract void setModel(@Nullable FPSelectedCardUiModel model);

  @Nullable
  public FPSelectedCardUiModel getModel() {
    return mModel;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ViewholderFpSelectedCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFpSelectedCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component, null included, is forwarded to inflateInternal together with this layout's
    // id.
    return ViewDataBinding.<ViewholderFpSelectedCardBinding>inflateInternal(inflater, R.layout.viewholder_fp_selected_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderFpSelectedCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no parent layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFpSelectedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the parented overload, but with root fixed to null and attachToRoot fixed to
    // false.
    return ViewDataBinding.<ViewholderFpSelectedCardBinding>inflateInternal(inflater, R.layout.viewholder_fp_selected_card, null, false, component);
  }

  @NonNull
  public static ViewholderFpSelectedCardBinding bind(@NonNull View view) {
    // Binds to a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFpSelectedCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of viewholder_fp_selected_card, whose id is passed
    // along, and the result is cast to this type.
    return (ViewholderFpSelectedCardBinding)bind(component, view, R.layout.viewholder_fp_selected_card);
  }
}
