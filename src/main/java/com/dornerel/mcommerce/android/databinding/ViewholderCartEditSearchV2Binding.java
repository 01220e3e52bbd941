/*
 * Binds viewholder_cart_edit_search_v2 to four variables: the IsPastPurchaseVisible flag, the
 * DugWADisclaimer string, its visibility flag and a click listener. It also exposes an alert, a
 * button and a search bar as final fields. Getters return the protected fields, and the abstract
 * setters leave storing and view updates to a subclass. Instances come from the inflate overloads,
 * which use the layout id, or from bind on an existing root. Each short overload supplies the
 * default component.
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
 * Binding for viewholder_cart_edit_search_v2.
 */
public abstract class ViewholderCartEditSearchV2Binding extends ViewDataBinding {
  @NonNull
  public final com.dornerel.coreui.customviews.UMAAlert alertDugLegal;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton ctaPastPurchases;

  @NonNull
  public final com.dornerel.coreui.customviews.searchbar.UmaSearchBar umaSearchBar;

  /**
   * The two flags are boxed Booleans and are null until set. A caller that unboxes
   * getIsPastPurchaseVisible() or getDugWADisclaimerVisibility() must handle null first.
   */
  @Bindable
  protected java.lang.Boolean mIsPastPurchaseVisible;

  /**
   * The disclaimer text and its visibility flag are separate variables, so setting one leaves the
   * other as it was.
   */
  @Bindable
  protected java.lang.String mDugWADisclaimer;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mOnClickListener;

  @Bindable
  protected java.lang.Boolean mDugWADisclaimerVisibility;

  protected ViewholderCartEditSearchV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dornerel.coreui.customviews.UMAAlert alertDugLegal,
      androidx.appcompat.widget.AppCompatButton ctaPastPurchases,
      com.dornerel.coreui.customviews.searchbar.UmaSearchBar umaSearchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    // Views are assigned once here, in the parameter order the caller uses.
    this.alertDugLegal = alertDugLegal;
    this.ctaPastPurchases = ctaPastPurchases;
    this.umaSearchBar = umaSearchBar;
  }

  public abstract void setIsPastPurchaseVisible(@Nullable java.lang.Boolean isPastPurchaseVisible);

  @Nullable
  public java.lang.Boolean getIsPastPurchaseVisible() {
    return mIsPastPurchaseVisible;
  }

  public abstract void setDugWADisclaimer(@Nullable java.lang.String dugWADisclaimer);

  @Nullable
  public java.lang.String getDugWADisclaimer() {
    return mDugWADisclaimer;
  }

  public abstract void setOnClickListener(@Nullable com.gg.uma.base.listener.OnClick onClickListener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setDugWADisclaimerVisibility(@Nullable java.lang.Boolean dugWADisclaimerVisibility);

  @Nullable
  public java.lang.Boolean getDugWADisclaimerVisibility() {
    return mDugWADisclaimerVisibility;
  }

  @NonNull
  public static ViewholderCartEditSearchV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and the deprecated overload that inflates
    // R.layout.viewholder_cart_edit_search_v2.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCartEditSearchV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderCartEditSearchV2Binding>inflateInternal(inflater, R.layout.viewholder_cart_edit_search_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderCartEditSearchV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCartEditSearchV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller adds the returned root to a container.
    return ViewDataBinding.<ViewholderCartEditSearchV2Binding>inflateInternal(inflater, R.layout.viewholder_cart_edit_search_v2, null, false, component);
  }

  public static ViewholderCartEditSearchV2Binding bind(@NonNull View view) {
    // Wraps an already inflated root, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderCartEditSearchV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderCartEditSearchV2Binding)bind(component, view, R.layout.viewholder_cart_edit_search_v2);
  }
}
