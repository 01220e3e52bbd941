/*
 * Creates or wraps the viewholder_fp_un_subscriber_offer_card layout and returns it typed as this
 * binding, which declares no view fields and no variables. The inflate and bind overloads that
 * take no component pass DataBindingUtil.getDefaultComponent() to their counterparts. Only those
 * counterparts hand the layout id to ViewDataBinding.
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
 * Binding for viewholder_fp_un_subscriber_offer_card.
 */
public abstract class ViewholderFpUnSubscriberOfferCardBinding extends ViewDataBinding {
  /**
   * Forwards the component, root and observed-field count unchanged; a subclass supplies all
   * three.
   */
  protected ViewholderFpUnSubscriberOfferCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewholderFpUnSubscriberOfferCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFpUnSubscriberOfferCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true makes root the parent of the new view. False uses a non-null root only for
    // layout params.
    return ViewDataBinding.<ViewholderFpUnSubscriberOfferCardBinding>inflateInternal(inflater, R.layout.viewholder_fp_un_subscriber_offer_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderFpUnSubscriberOfferCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFpUnSubscriberOfferCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent at all, so the caller attaches binding.getRoot() where it is needed.
    return ViewDataBinding.<ViewholderFpUnSubscriberOfferCardBinding>inflateInternal(inflater, R.layout.viewholder_fp_un_subscriber_offer_card, null, false, component);
  }

  public static ViewholderFpUnSubscriberOfferCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderFpUnSubscriberOfferCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the library lookup for this layout id to this type, so view should come
    // from this layout.
    return (ViewholderFpUnSubscriberOfferCardBinding)bind(component, view, R.layout.viewholder_fp_un_subscriber_offer_card);
  }
}
