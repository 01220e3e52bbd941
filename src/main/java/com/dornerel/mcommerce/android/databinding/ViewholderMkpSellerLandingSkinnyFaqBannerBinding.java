/*
 * Binding for the viewholder_mkp_seller_landing_skinny_faq_banner layout, exposing four of its
 * views as final fields and one bindable click listener. A concrete subclass hands the mapped
 * views to the constructor and implements setListener, while getListener reads back mListener.
 * Overloads without a component argument fall back to DataBindingUtil's default component and pass
 * this layout's id to ViewDataBinding.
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
 * Binding for viewholder_mkp_seller_landing_skinny_faq_banner.
 */
public abstract class ViewholderMkpSellerLandingSkinnyFaqBannerBinding extends ViewDataBinding {
  /**
   * Views are assigned once in the constructor and marked non-null, so callers use them directly.
   */
  @NonNull
  public final androidx.cardview.widget.CardView item;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivMkpLogo;

  @NonNull
  public final android.widget.TextView tvMkpFaq;

  @NonNull
  public final android.widget.TextView tvMkpHeader;

  /**
   * Null until a listener is stored, so code reading it must handle null.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * Argument order decides which view lands in which field.
   */
  protected ViewholderMkpSellerLandingSkinnyFaqBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView item,
      androidx.appcompat.widget.AppCompatImageView ivMkpLogo,
      android.widget.TextView tvMkpFaq,
      android.widget.TextView tvMkpHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.ivMkpLogo = ivMkpLogo;
    this.tvMkpFaq = tvMkpFaq;
    this.tvMkpHeader = tvMkpHeader;
  }

  /**
   * Abstract: the concrete binding decides how a new listener is stored and applied.
   */
  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewholderMkpSellerLandingSkinnyFaqBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, null if none was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMkpSellerLandingSkinnyFaqBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root gives only
    // layout params.
    return ViewDataBinding.<ViewholderMkpSellerLandingSkinnyFaqBannerBinding>inflateInternal(inflater, R.layout.viewholder_mkp_seller_landing_skinny_faq_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderMkpSellerLandingSkinnyFaqBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMkpSellerLandingSkinnyFaqBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the root gets no container layout params and stays detached.
    return ViewDataBinding.<ViewholderMkpSellerLandingSkinnyFaqBannerBinding>inflateInternal(inflater, R.layout.viewholder_mkp_seller_landing_skinny_faq_banner, null, false, component);
  }

  public static ViewholderMkpSellerLandingSkinnyFaqBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderMkpSellerLandingSkinnyFaqBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderMkpSellerLandingSkinnyFaqBannerBinding)bind(component, view, R.layout.viewholder_mkp_seller_landing_skinny_faq_banner);
  }
}
