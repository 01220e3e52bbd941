/*
 * Gives access to the viewholder_pdp_warnings layout as a binding object that carries one bound
 * value, a ProductDetailWarningUiModel. The inflate methods build a view tree from the layout
 * resource, and bind wraps a tree that already exists. The model goes in through the abstract
 * setUiModel and comes back out of the protected mUiModel field. How the model reaches the views
 * is left to the concrete subclass.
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
 * Binding for viewholder_pdp_warnings.
 */
public abstract class ViewholderPdpWarningsBinding extends ViewDataBinding {
  @Bindable
  protected com.gg.uma.feature.productdetail.uimodel.ProductDetailWarningUiModel mUiModel;

  /**
   * No view fields are declared, so this constructor only forwards to ViewDataBinding.
   */
  protected ViewholderPdpWarningsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract; null is accepted, and getUiModel reflects a new value only if the subclass stores it
   * in mUiModel.
   */
  public abstract void setUiModel(@Nullable com.gg.uma.feature.productdetail.uimodel.ProductDetailWarningUiModel uiModel);

  @Nullable
  public com.gg.uma.feature.productdetail.uimodel.ProductDetailWarningUiModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static ViewholderPdpWarningsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component, then takes the same path as the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderPdpWarningsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.viewholder_pdp_warnings and returns the binding registered
    // for that id.
    return ViewDataBinding.<ViewholderPdpWarningsBinding>inflateInternal(inflater, R.layout.viewholder_pdp_warnings, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderPdpWarningsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root carries no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderPdpWarningsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderPdpWarningsBinding>inflateInternal(inflater, R.layout.viewholder_pdp_warnings, null, false, component);
  }

  public static ViewholderPdpWarningsBinding bind(@NonNull View view) {
    // Used for a view tree that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderPdpWarningsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding for R.layout.viewholder_pdp_warnings being this type.
    return (ViewholderPdpWarningsBinding)bind(component, view, R.layout.viewholder_pdp_warnings);
  }
}
