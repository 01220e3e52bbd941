/*
 * Binds the viewholder_fp_enabled_add_new_card layout, an arrow image, a constraint container and
 * three text views, to three variables: an add-new-card model, a position and a click listener.
 * The static inflate and bind helpers are the only ways in, and each hands this class's layout id
 * to ViewDataBinding. The short overloads use the default binding component, while the deprecated
 * ones take it explicitly. The view fields are final. The variables are read through plain getters
 * and written only by the abstract setters of the concrete subclass.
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
 * Binding for viewholder_fp_enabled_add_new_card.
 */
public abstract class ViewholderFpEnabledAddNewCardBinding extends ViewDataBinding {
  /**
   * The field name is kept as the layout gives it: it is a text view despite the iv prefix.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icArrow;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView ivAddPaymentMethodTv;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout paymentLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvFpAcceptedCardsMsg;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPaymentMethodNew;

  /**
   * getModel returns this as is; it stays null, the Java default, until a setter implementation
   * assigns it.
   */
  @Bindable
  protected com.gg.uma.feature.fp.uimodel.FPAddNewCardDataUiModel mModel;

  /**
   * Boxed Integer, so a missing position is null rather than zero.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * Takes the already found views in field order; _localFieldCount sizes ViewDataBinding's
   * tracking of observed local fields.
   */
  protected ViewholderFpEnabledAddNewCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView icArrow,
      androidx.appcompat.widget.AppCompatTextView ivAddPaymentMethodTv,
      androidx.constraintlayout.widget.ConstraintLayout paymentLayout,
      androidx.appcompat.widget.AppCompatTextView tvFpAcceptedCardsMsg,
      androidx.appcompat.widget.AppCompatTextView tvPaymentMethodNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icArrow = icArrow;
    this.ivAddPaymentMethodTv = ivAddPaymentMethodTv;
    this.paymentLayout = paymentLayout;
    this.tvFpAcceptedCardsMsg = tvFpAcceptedCardsMsg;
    this.tvPaymentMethodNew = tvPaymentMethodNew;
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.fp.uimodel.FPAddNewCardDataUiModel model);

  @Nullable
  public com.gg.uma.feature.fp.uimodel.FPAddNewCardDataUiModel getModel() {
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
   * With attachToRoot true the tree is added to root; with false, root only provides layout
   * parameters. Uses the default component.
   */
  @NonNull
  public static ViewholderFpEnabledAddNewCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shared endpoint of the attached inflate path; the fixed layout id means every inflate returns
   * this layout.
   */
  @NonNull
  @Deprecated
  public static ViewholderFpEnabledAddNewCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderFpEnabledAddNewCardBinding>inflateInternal(inflater, R.layout.viewholder_fp_enabled_add_new_card, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and leaves the tree detached, so the caller adds getRoot() to a
   * container.
   */
  @NonNull
  public static ViewholderFpEnabledAddNewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFpEnabledAddNewCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderFpEnabledAddNewCardBinding>inflateInternal(inflater, R.layout.viewholder_fp_enabled_add_new_card, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout, using the default component.
   */
  public static ViewholderFpEnabledAddNewCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderFpEnabledAddNewCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view having been inflated from viewholder_fp_enabled_add_new_card.
    return (ViewholderFpEnabledAddNewCardBinding)bind(component, view, R.layout.viewholder_fp_enabled_add_new_card);
  }
}
