/*
 * Binds viewholder_cart_department_header to one ProductModel and exposes its ConstraintLayout
 * container and title text view as final fields. The protected constructor receives both views and
 * stores them. setProduct is abstract, and getProduct reads the protected field back. inflate
 * creates the layout from its id and bind wraps an existing root. Each short overload fills in the
 * default component before calling a deprecated overload.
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
 * Binding for viewholder_cart_department_header.
 */
public abstract class ViewholderCartDepartmentHeaderBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clCartDept;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCartDeptTitle;

  /**
   * Nothing here assigns it, so getProduct returns null until a subclass stores a product.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.model.ProductModel mProduct;

  protected ViewholderCartDepartmentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clCartDept,
      androidx.appcompat.widget.AppCompatTextView tvCartDeptTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stores the views in the order the caller passes them, and they are never reassigned.
    this.clCartDept = clCartDept;
    this.tvCartDeptTitle = tvCartDeptTitle;
  }

  public abstract void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel product);

  @Nullable
  public com.dornerel.mcommerce.android.model.ProductModel getProduct() {
    return mProduct;
  }

  @NonNull
  public static ViewholderCartDepartmentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, then the four-argument form, which inflates under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCartDepartmentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderCartDepartmentHeaderBinding>inflateInternal(inflater, R.layout.viewholder_cart_department_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderCartDepartmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCartDepartmentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflate with no parent and no attachment.
    return ViewDataBinding.<ViewholderCartDepartmentHeaderBinding>inflateInternal(inflater, R.layout.viewholder_cart_department_header, null, false, component);
  }

  public static ViewholderCartDepartmentHeaderBinding bind(@NonNull View view) {
    // Casts the result of bind(view, component), which uses the default component, to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderCartDepartmentHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderCartDepartmentHeaderBinding)bind(component, view, R.layout.viewholder_cart_department_header);
  }
}
