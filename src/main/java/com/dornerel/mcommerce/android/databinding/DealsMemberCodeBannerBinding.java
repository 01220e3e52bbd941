/*
 * Wraps the deals_member_code_banner layout: two image views, named for an arrow and a QR code,
 * and a Material text view for a title. It also keeps two bindable variables, an OnClick listener
 * and a DealsMemberCodeUIModel. Their setters are abstract, so a concrete subclass stores each
 * value and triggers a rebind of the views whose expressions use it. The getters return the last
 * value set. Instances come from inflate, which builds a tree, or bind, which wraps one that
 * exists.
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
 * Binding for deals_member_code_banner.
 */
public abstract class DealsMemberCodeBannerBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivArrowUp;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivQrCode;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvQrCodeTitle;

  /**
   * Both bindable fields start as null and stay null until their setters run; only the subclass
   * writes them.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  @Bindable
  protected com.gg.uma.feature.loyaltyhub.deals.model.DealsMemberCodeUIModel mDealsMemberUiModel;

  /**
   * The three view arguments are copied to final fields of the same name; the two image views
   * share a type, so their order matters.
   */
  protected DealsMemberCodeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivArrowUp,
      androidx.appcompat.widget.AppCompatImageView ivQrCode,
      com.google.android.material.textview.MaterialTextView tvQrCodeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrowUp = ivArrowUp;
    this.ivQrCode = ivQrCode;
    this.tvQrCodeTitle = tvQrCodeTitle;
  }

  /**
   * Abstract; the subclass stores the listener and marks the dependent expressions dirty. Null is
   * accepted.
   */
  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  /**
   * Same pattern as setListener, applied to the UI model in mDealsMemberUiModel.
   */
  public abstract void setDealsMemberUiModel(@Nullable com.gg.uma.feature.loyaltyhub.deals.model.DealsMemberCodeUIModel dealsMemberUiModel);

  @Nullable
  public com.gg.uma.feature.loyaltyhub.deals.model.DealsMemberCodeUIModel getDealsMemberUiModel() {
    return mDealsMemberUiModel;
  }

  /**
   * Fills in the default binding component, which may be null, before delegating.
   */
  @NonNull
  public static DealsMemberCodeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DealsMemberCodeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here or in the parent-less variant, each calling inflateInternal with
    // this layout and the chosen component.
    return ViewDataBinding.<DealsMemberCodeBannerBinding>inflateInternal(inflater, R.layout.deals_member_code_banner, root, attachToRoot, component);
  }

  @NonNull
  public static DealsMemberCodeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DealsMemberCodeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DealsMemberCodeBannerBinding>inflateInternal(inflater, R.layout.deals_member_code_banner, null, false, component);
  }

  public static DealsMemberCodeBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast only holds when the view is the root of a deals_member_code_banner tree.
   */
  @Deprecated
  public static DealsMemberCodeBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (DealsMemberCodeBannerBinding)bind(component, view, R.layout.deals_member_code_banner);
  }
}
