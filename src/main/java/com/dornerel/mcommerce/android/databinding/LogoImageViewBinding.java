/*
 * Declares the binding for logo_image_view: one image view and seven bindable variables, two Float
 * paddings, two Boolean flags, an Integer logo, a String logo URL and a String image description.
 * A subclass supplies each setter; each getter returns the matching field as that setter left it.
 * The inflate overloads build the view from the layout resource, and the bind overloads wrap an
 * already inflated one. The overloads without a component pass DataBindingUtil's default component
 * to the deprecated variants.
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
 * Binding for logo_image_view.
 */
public abstract class LogoImageViewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivGenericLogo;

  /**
   * The variables use boxed types, so each one can stay null until it is set; code that reads them
   * back must check for null rather than expect 0 or false.
   */
  @Bindable
  protected java.lang.Float mBannerPadding;

  @Bindable
  protected java.lang.Boolean mIsMPBasket;

  @Bindable
  protected java.lang.Float mMpPadding;

  @Bindable
  protected java.lang.Boolean mIsWineOrder;

  @Bindable
  protected java.lang.String mImageDescription;

  /**
   * An Integer, kept separate from the String URL below, so either one can be set while the other
   * stays null.
   */
  @Bindable
  protected java.lang.Integer mBasketLogo;

  @Bindable
  protected java.lang.String mBasketLogoUrl;

  /**
   * Stores the only view the mapper found; _localFieldCount goes to the base class to reserve
   * slots for observed fields.
   */
  protected LogoImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivGenericLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGenericLogo = ivGenericLogo;
  }

  public abstract void setBannerPadding(@Nullable java.lang.Float bannerPadding);

  @Nullable
  public java.lang.Float getBannerPadding() {
    // Returns the last value the subclass setter stored, or null if it was never set; the other
    // getters work the same way.
    return mBannerPadding;
  }

  public abstract void setIsMPBasket(@Nullable java.lang.Boolean isMPBasket);

  @Nullable
  public java.lang.Boolean getIsMPBasket() {
    return mIsMPBasket;
  }

  public abstract void setMpPadding(@Nullable java.lang.Float mpPadding);

  @Nullable
  public java.lang.Float getMpPadding() {
    return mMpPadding;
  }

  public abstract void setIsWineOrder(@Nullable java.lang.Boolean isWineOrder);

  @Nullable
  public java.lang.Boolean getIsWineOrder() {
    return mIsWineOrder;
  }

  public abstract void setImageDescription(@Nullable java.lang.String imageDescription);

  @Nullable
  public java.lang.String getImageDescription() {
    return mImageDescription;
  }

  public abstract void setBasketLogo(@Nullable java.lang.Integer basketLogo);

  @Nullable
  public java.lang.Integer getBasketLogo() {
    return mBasketLogo;
  }

  public abstract void setBasketLogoUrl(@Nullable java.lang.String basketLogoUrl);

  @Nullable
  public java.lang.String getBasketLogoUrl() {
    return mBasketLogoUrl;
  }

  /**
   * A non-null parent gives the root its layout params; attachToRoot decides whether the root is
   * also added to that parent.
   */
  @NonNull
  public static LogoImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LogoImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LogoImageViewBinding>inflateInternal(inflater, R.layout.logo_image_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root has no container until the caller
   * adds it to one.
   */
  @NonNull
  public static LogoImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LogoImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LogoImageViewBinding>inflateInternal(inflater, R.layout.logo_image_view, null, false, component);
  }

  public static LogoImageViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LogoImageViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding built for logo_image_view being this type.
    return (LogoImageViewBinding)bind(component, view, R.layout.logo_image_view);
  }
}
