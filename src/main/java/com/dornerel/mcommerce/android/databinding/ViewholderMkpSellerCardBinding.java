/*
 * Binding for the viewholder_mkp_seller_card layout. It exposes seven of the layout's views as
 * final fields and holds four bindable variables: a SellerListItem model, its boxed position, an
 * OnClick listener and a MainActivityViewModel. A concrete subclass passes the mapped views into
 * the constructor and implements the four setters, while the getters here only read back the
 * stored fields. The inflate and bind overloads without a component argument use DataBindingUtil's
 * default component and pass this layout's id to ViewDataBinding.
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
 * Binding for viewholder_mkp_seller_card.
 */
public abstract class ViewholderMkpSellerCardBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor and marked non-null, so callers can use it
   * without findViewById.
   */
  @NonNull
  public final androidx.cardview.widget.CardView mkpLandingV2CardView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView mkpLandingV2ImgLogo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView mkpLandingV2ImgSeller;

  @NonNull
  public final android.widget.RelativeLayout mkpLandingV2RlShippingDetail;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView mkpLandingV2TvDescription;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView mkpLandingV2TvSellerName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView mkpLandingV2TvShippingDetail;

  /**
   * Last value stored for the model variable; null until a value is stored.
   */
  @Bindable
  protected com.gg.uma.feature.marketplace.model.SellerListItem mModel;

  /**
   * Boxed Integer, so getPosition() can return null; unboxing it into an int before a position is
   * stored throws NullPointerException.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mViewmodel;

  /**
   * View arguments must follow the parameter order, since each is assigned to the field of the
   * same name.
   */
  protected ViewholderMkpSellerCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView mkpLandingV2CardView,
      androidx.appcompat.widget.AppCompatImageView mkpLandingV2ImgLogo,
      androidx.appcompat.widget.AppCompatImageView mkpLandingV2ImgSeller,
      android.widget.RelativeLayout mkpLandingV2RlShippingDetail,
      androidx.appcompat.widget.AppCompatTextView mkpLandingV2TvDescription,
      androidx.appcompat.widget.AppCompatTextView mkpLandingV2TvSellerName,
      androidx.appcompat.widget.AppCompatTextView mkpLandingV2TvShippingDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mkpLandingV2CardView = mkpLandingV2CardView;
    this.mkpLandingV2ImgLogo = mkpLandingV2ImgLogo;
    this.mkpLandingV2ImgSeller = mkpLandingV2ImgSeller;
    this.mkpLandingV2RlShippingDetail = mkpLandingV2RlShippingDetail;
    this.mkpLandingV2TvDescription = mkpLandingV2TvDescription;
    this.mkpLandingV2TvSellerName = mkpLandingV2TvSellerName;
    this.mkpLandingV2TvShippingDetail = mkpLandingV2TvShippingDetail;
  }

  /**
   * Left abstract so the concrete binding supplies the behavior; getModel only returns mModel.
   */
  public abstract void setModel(@Nullable com.gg.uma.feature.marketplace.model.SellerListItem model);

  @Nullable
  public com.gg.uma.feature.marketplace.model.SellerListItem getModel() {
    return mModel;
  }

  /**
   * Accepts null, matching the boxed field.
   */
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

  public abstract void setViewmodel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewmodel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ViewholderMkpSellerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMkpSellerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, if attachToRoot is true, becomes the new view's parent.
    return ViewDataBinding.<ViewholderMkpSellerCardBinding>inflateInternal(inflater, R.layout.viewholder_mkp_seller_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderMkpSellerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMkpSellerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent, so no layout params come from a container.
    return ViewDataBinding.<ViewholderMkpSellerCardBinding>inflateInternal(inflater, R.layout.viewholder_mkp_seller_card, null, false, component);
  }

  public static ViewholderMkpSellerCardBinding bind(@NonNull View view) {
    // The view must be the root of this layout for the binding to match it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderMkpSellerCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderMkpSellerCardBinding)bind(component, view, R.layout.viewholder_mkp_seller_card);
  }
}
