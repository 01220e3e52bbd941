/*
 * Declares the binding type for the viewholder_fp_phone_line layout. It holds five of the layout's
 * views as final fields and three bindable variables: a phone line UI model, a position and a
 * click listener. The constructor stores the views it is given, the getters return whatever the
 * variable fields hold, and the abstract setters leave to a subclass how a new value is stored and
 * bound. Static inflate and bind overloads produce an instance from the layout resource or from an
 * existing view.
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
 * Binding for viewholder_fp_phone_line.
 */
public abstract class ViewholderFpPhoneLineBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View guideline;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivPhoneLine;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout lytVipCard;

  @NonNull
  public final android.widget.TextView txtVipService;

  @NonNull
  public final android.widget.TextView txtVipServiceDesc;

  /**
   * Null until assigned; getModel returns it as stored.
   */
  @Bindable
  protected com.gg.uma.feature.fp.uimodel.PhoneLineFPUiModel mModel;

  /**
   * Boxed Integer, so it can be null; unboxing getPosition() before a position is set throws.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  /**
   * Listener handed to the row; getListener returns it as stored, null until set.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * Views are assigned one per field in parameter order; swapping the two TextView arguments would
   * still compile but bind the wrong view to each field.
   */
  protected ViewholderFpPhoneLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View guideline,
      androidx.appcompat.widget.AppCompatImageView ivPhoneLine,
      androidx.constraintlayout.widget.ConstraintLayout lytVipCard,
      android.widget.TextView txtVipService,
      android.widget.TextView txtVipServiceDesc) {
    // _localFieldCount is the number of observable slots the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.ivPhoneLine = ivPhoneLine;
    this.lytVipCard = lytVipCard;
    this.txtVipService = txtVipService;
    this.txtVipServiceDesc = txtVipServiceDesc;
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.fp.uimodel.PhoneLineFPUiModel model);

  @Nullable
  public com.gg.uma.feature.fp.uimodel.PhoneLineFPUiModel getModel() {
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

  @NonNull
  public static ViewholderFpPhoneLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFpPhoneLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderFpPhoneLineBinding>inflateInternal(inflater, R.layout.viewholder_fp_phone_line, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderFpPhoneLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFpPhoneLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderFpPhoneLineBinding>inflateInternal(inflater, R.layout.viewholder_fp_phone_line, null, false, component);
  }

  public static ViewholderFpPhoneLineBinding bind(@NonNull View view) {
    // Wraps a view already inflated from viewholder_fp_phone_line instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderFpPhoneLineBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderFpPhoneLineBinding)bind(component, view, R.layout.viewholder_fp_phone_line);
  }
}
