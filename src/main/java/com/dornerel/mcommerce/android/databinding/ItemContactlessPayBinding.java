/*
 * Holds the binding for item_contactless_pay: the background image and constraint container as
 * final view fields, plus two nullable models. The concrete binding passes the mapped views into
 * the constructor and implements both setters, while the getters return the protected fields.
 * Static inflate and bind overloads produce the binding, and those lacking a component forward
 * DataBindingUtil's default component.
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
 * Binding for item_contactless_pay.
 */
public abstract class ItemContactlessPayBinding extends ViewDataBinding {
  /**
   * Views with ids in the layout are exposed as final fields, assigned once in the constructor and
   * never replaced.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView contactlessPayBg;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contactlessPayContainer;

  /**
   * Stored by setPaymentsModel in the concrete binding, and null until set.
   */
  @Bindable
  protected com.gg.uma.feature.wallet.model.PaymentsModel mPaymentsModel;

  /**
   * Kept apart from the payments model, so each can be set and read on its own.
   */
  @Bindable
  protected com.gg.uma.feature.wallet.model.ContactlessPayModel mUiModel;

  /**
   * The concrete binding passes the views it mapped, in the same order as the parameters below.
   */
  protected ItemContactlessPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView contactlessPayBg,
      androidx.constraintlayout.widget.ConstraintLayout contactlessPayContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactlessPayBg = contactlessPayBg;
    this.contactlessPayContainer = contactlessPayContainer;
  }

  /**
   * Implemented by the concrete binding, and getPaymentsModel returns the stored value.
   */
  public abstract void setPaymentsModel(@Nullable com.gg.uma.feature.wallet.model.PaymentsModel paymentsModel);

  @Nullable
  public com.gg.uma.feature.wallet.model.PaymentsModel getPaymentsModel() {
    return mPaymentsModel;
  }

  public abstract void setUiModel(@Nullable com.gg.uma.feature.wallet.model.ContactlessPayModel uiModel);

  @Nullable
  public com.gg.uma.feature.wallet.model.ContactlessPayModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static ItemContactlessPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactlessPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root gives layout params, and the view is attached to it only when attachToRoot is true.
    return ViewDataBinding.<ItemContactlessPayBinding>inflateInternal(inflater, R.layout.item_contactless_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContactlessPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactlessPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemContactlessPayBinding>inflateInternal(inflater, R.layout.item_contactless_pay, null, false, component);
  }

  public static ItemContactlessPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContactlessPayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemContactlessPayBinding)bind(component, view, R.layout.item_contactless_pay);
  }
}
