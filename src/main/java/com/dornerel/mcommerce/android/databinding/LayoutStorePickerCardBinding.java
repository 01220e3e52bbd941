/*
 * Typed handle for layout_store_picker_card with six final view fields and two bindable variables,
 * a DugObject and a nullable Boolean isFromHome. The views are a banner logo image, its
 * placeholder text, and text views for distance, card info, the info button and the address. Both
 * setters are abstract, leaving dirty tracking to the implementation, while the getters only
 * return the stored fields. Every inflate and bind overload ends in ViewDataBinding with this
 * layout's id.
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
 * Binding for layout_store_picker_card.
 */
public abstract class LayoutStorePickerCardBinding extends ViewDataBinding {
  /**
   * bannerLogo and bannerLogoPlaceholderTv are separate views; nothing in this class chooses which
   * one is shown.
   */
  @NonNull
  public final android.widget.ImageView bannerLogo;

  @NonNull
  public final android.widget.TextView bannerLogoPlaceholderTv;

  @NonNull
  public final android.widget.TextView distance;

  @NonNull
  public final android.widget.TextView storeCardInfo;

  /**
   * Declared as TextView, so the view the implementation finds under this id must be a TextView or
   * its cast fails.
   */
  @NonNull
  public final android.widget.TextView storeInfoButtonLayout;

  @NonNull
  public final android.widget.TextView tvStoreAddress;

  /**
   * Null until setDugObject runs; read back through getDugObject.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.model.DugObject mDugObject;

  /**
   * A boxed Boolean, so it can be true, false or null, and it is null until setIsFromHome is
   * called.
   */
  @Bindable
  protected java.lang.Boolean mIsFromHome;

  /**
   * The six views arrive in field order; the subclass passes them from slots 1 to 6 of its
   * bindings array.
   */
  protected LayoutStorePickerCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView bannerLogo,
      android.widget.TextView bannerLogoPlaceholderTv,
      android.widget.TextView distance,
      android.widget.TextView storeCardInfo,
      android.widget.TextView storeInfoButtonLayout,
      android.widget.TextView tvStoreAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerLogo = bannerLogo;
    this.bannerLogoPlaceholderTv = bannerLogoPlaceholderTv;
    this.distance = distance;
    this.storeCardInfo = storeCardInfo;
    this.storeInfoButtonLayout = storeInfoButtonLayout;
    this.tvStoreAddress = tvStoreAddress;
  }

  /**
   * Abstract so the implementation can flag the change and request a rebind.
   */
  public abstract void setDugObject(@Nullable com.dornerel.mcommerce.android.model.DugObject dugObject);

  @Nullable
  public com.dornerel.mcommerce.android.model.DugObject getDugObject() {
    return mDugObject;
  }

  /**
   * Accepts null, which the boxed type allows as a third state beside true and false.
   */
  public abstract void setIsFromHome(@Nullable java.lang.Boolean isFromHome);

  @Nullable
  public java.lang.Boolean getIsFromHome() {
    return mIsFromHome;
  }

  /**
   * With attachToRoot true the card is added to root; otherwise root only lends layout parameters.
   */
  @NonNull
  public static LayoutStorePickerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStorePickerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutStorePickerCardBinding>inflateInternal(inflater, R.layout.layout_store_picker_card, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the card's root gets no container layout parameters.
   */
  @NonNull
  public static LayoutStorePickerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStorePickerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutStorePickerCardBinding>inflateInternal(inflater, R.layout.layout_store_picker_card, null, false, component);
  }

  /**
   * Wraps a card view that is already inflated; a view from another layout fails the cast.
   */
  public static LayoutStorePickerCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStorePickerCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutStorePickerCardBinding)bind(component, view, R.layout.layout_store_picker_card);
  }
}
