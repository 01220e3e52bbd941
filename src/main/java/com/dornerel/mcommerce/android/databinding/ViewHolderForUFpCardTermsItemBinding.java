/*
 * Declares the binding for view_holder_for_u_fp_card_terms_item, a layout with no views exposed by
 * id and no variables. Its static inflate and bind overloads reach inflateInternal or the
 * library's bind with R.layout.view_holder_for_u_fp_card_terms_item. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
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
 * Binding for view_holder_for_u_fp_card_terms_item.
 */
public abstract class ViewHolderForUFpCardTermsItemBinding extends ViewDataBinding {
  protected ViewHolderForUFpCardTermsItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Takes no view fields and declares no variables, so the binding gives access only to its
    // root.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewHolderForUFpCardTermsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root is used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderForUFpCardTermsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_holder_for_u_fp_card_terms_item and returns the
    // binding typed as this class.
    return ViewDataBinding.<ViewHolderForUFpCardTermsItemBinding>inflateInternal(inflater, R.layout.view_holder_for_u_fp_card_terms_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderForUFpCardTermsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderForUFpCardTermsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means no container layout parameters are applied to the root.
    return ViewDataBinding.<ViewHolderForUFpCardTermsItemBinding>inflateInternal(inflater, R.layout.view_holder_for_u_fp_card_terms_item, null, false, component);
  }

  public static ViewHolderForUFpCardTermsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderForUFpCardTermsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding for a view already inflated from this layout, with the lookup keyed by
    // its layout id.
    return (ViewHolderForUFpCardTermsItemBinding)bind(component, view, R.layout.view_holder_for_u_fp_card_terms_item);
  }
}
