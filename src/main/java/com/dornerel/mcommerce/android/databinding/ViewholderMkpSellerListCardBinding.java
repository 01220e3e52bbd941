/*
 * Binding for the viewholder_mkp_seller_list_card layout, exposing a RecyclerView and two text
 * views as final fields plus one bindable click listener. The constructor stores the views a
 * concrete subclass maps from the layout. That subclass also implements setListener, and
 * getListener reads mListener back. Overloads without a component use DataBindingUtil's default
 * one and pass this layout's id to ViewDataBinding.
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
 * Binding for viewholder_mkp_seller_list_card.
 */
public abstract class ViewholderMkpSellerListCardBinding extends ViewDataBinding {
  /**
   * The RecyclerView is only referenced here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mkpLandingV2RvSellerList;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView mkpLandingV2TvHeaderSeller;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView mkpLandingV2TvSeeAll;

  /**
   * Null until a listener is stored.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * Views must be passed in the parameter order, each going to the field of the same name.
   */
  protected ViewholderMkpSellerListCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView mkpLandingV2RvSellerList,
      androidx.appcompat.widget.AppCompatTextView mkpLandingV2TvHeaderSeller,
      androidx.appcompat.widget.AppCompatTextView mkpLandingV2TvSeeAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mkpLandingV2RvSellerList = mkpLandingV2RvSellerList;
    this.mkpLandingV2TvHeaderSeller = mkpLandingV2TvHeaderSeller;
    this.mkpLandingV2TvSeeAll = mkpLandingV2TvSeeAll;
  }

  /**
   * Abstract, so the concrete binding for this layout defines what setting a listener does.
   */
  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewholderMkpSellerListCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, null unless set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMkpSellerListCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root provides layout params; the new view joins it only when attachToRoot is true.
    return ViewDataBinding.<ViewholderMkpSellerListCardBinding>inflateInternal(inflater, R.layout.viewholder_mkp_seller_list_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderMkpSellerListCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMkpSellerListCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflate with no parent for layout params.
    return ViewDataBinding.<ViewholderMkpSellerListCardBinding>inflateInternal(inflater, R.layout.viewholder_mkp_seller_list_card, null, false, component);
  }

  public static ViewholderMkpSellerListCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderMkpSellerListCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderMkpSellerListCardBinding)bind(component, view, R.layout.viewholder_mkp_seller_list_card);
  }
}
