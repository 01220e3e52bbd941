/*
 * Declares the binding for loyaltyhub_fp_lifetime_savings, which exposes no view fields, only its
 * root and two bindable variables: a lifetime-savings UI model and an OnClick listener. A subclass
 * supplies the setters, and the getters return what those setters stored. The inflate overloads
 * build the tree from the layout resource, and the bind overloads wrap an existing one. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * variants.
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
 * Binding for loyaltyhub_fp_lifetime_savings.
 */
public abstract class LoyaltyhubFpLifetimeSavingsBinding extends ViewDataBinding {
  /**
   * Null until setUiModel is called; a reader must handle null.
   */
  @Bindable
  protected com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForULifeTimeSavingsUiModel mUiModel;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * Takes no view parameters because the layout exposes no views beyond its root.
   */
  protected LoyaltyhubFpLifetimeSavingsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setUiModel(@Nullable com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForULifeTimeSavingsUiModel uiModel);

  @Nullable
  public com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForULifeTimeSavingsUiModel getUiModel() {
    // Returns the model the subclass setter last stored, or null if it was never set.
    return mUiModel;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  /**
   * A non-null parent gives the root layout params; attachToRoot decides whether the root is also
   * added to that parent.
   */
  @NonNull
  public static LoyaltyhubFpLifetimeSavingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoyaltyhubFpLifetimeSavingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoyaltyhubFpLifetimeSavingsBinding>inflateInternal(inflater, R.layout.loyaltyhub_fp_lifetime_savings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the root needs a container from the caller.
   */
  @NonNull
  public static LoyaltyhubFpLifetimeSavingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoyaltyhubFpLifetimeSavingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LoyaltyhubFpLifetimeSavingsBinding>inflateInternal(inflater, R.layout.loyaltyhub_fp_lifetime_savings, null, false, component);
  }

  public static LoyaltyhubFpLifetimeSavingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoyaltyhubFpLifetimeSavingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding built for loyaltyhub_fp_lifetime_savings being this type.
    return (LoyaltyhubFpLifetimeSavingsBinding)bind(component, view, R.layout.loyaltyhub_fp_lifetime_savings);
  }
}
