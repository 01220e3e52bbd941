/*
 * Static entry points for viewholder_value_proposition_item_seller_landing_v2. The overloads
 * without a component fill in the default one, and every inflate call ends in inflateInternal with
 * that layout id, while bind wraps a view that is already inflated. The class declares no view
 * fields and no bindable variables, so the views are reached only through getRoot.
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
 * Binding for viewholder_value_proposition_item_seller_landing_v2.
 */
public abstract class ViewholderValuePropositionItemSellerLandingV2Binding extends ViewDataBinding {
  /**
   * The count is forwarded unchanged; the Impl class passes 0.
   */
  protected ViewholderValuePropositionItemSellerLandingV2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewholderValuePropositionItemSellerLandingV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which may be null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderValuePropositionItemSellerLandingV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderValuePropositionItemSellerLandingV2Binding>inflateInternal(inflater, R.layout.viewholder_value_proposition_item_seller_landing_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderValuePropositionItemSellerLandingV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderValuePropositionItemSellerLandingV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the view comes back detached and without parent
    // layout parameters.
    return ViewDataBinding.<ViewholderValuePropositionItemSellerLandingV2Binding>inflateInternal(inflater, R.layout.viewholder_value_proposition_item_seller_landing_v2, null, false, component);
  }

  public static ViewholderValuePropositionItemSellerLandingV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderValuePropositionItemSellerLandingV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for view cast to this type, assuming it was inflated from this layout.
    return (ViewholderValuePropositionItemSellerLandingV2Binding)bind(component, view, R.layout.viewholder_value_proposition_item_seller_landing_v2);
  }
}
