/*
 * Holds references to the image and four text views of the item_instore_purchase_products layout:
 * name, price, quantity and a second, strike-off price. It declares three bindable variables: an
 * in-store purchase details UI model, a main-activity view model and an int position. Callers
 * create the binding through the static inflate methods or wrap an existing view with bind. They
 * then supply the variables through the abstract setters, and the getters return the protected
 * fields.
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
 * Binding for item_instore_purchase_products.
 */
public abstract class ItemInstorePurchaseProductsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgProduct;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textProductName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textProductPrice;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textProductQuantity;

  /**
   * textProductStrikeOffPrice is a separate view from textProductPrice. This class fills neither;
   * it only keeps the references.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textProductStrikeOffPrice;

  @Bindable
  protected com.gg.uma.feature.orderdetail.uimodel.InStorePurchaseDetailsUiModel mModel;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mMainViewModel;

  /**
   * An int, so the position reads as 0 until a value is set and can never be null.
   */
  @Bindable
  protected int mPosition;

  /**
   * The five views are stored in declaration order after the base class receives the binding
   * component, root and number of observed fields.
   */
  protected ItemInstorePurchaseProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView imgProduct,
      androidx.appcompat.widget.AppCompatTextView textProductName,
      androidx.appcompat.widget.AppCompatTextView textProductPrice,
      androidx.appcompat.widget.AppCompatTextView textProductQuantity,
      androidx.appcompat.widget.AppCompatTextView textProductStrikeOffPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgProduct = imgProduct;
    this.textProductName = textProductName;
    this.textProductPrice = textProductPrice;
    this.textProductQuantity = textProductQuantity;
    this.textProductStrikeOffPrice = textProductStrikeOffPrice;
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.orderdetail.uimodel.InStorePurchaseDetailsUiModel model);

  @Nullable
  public com.gg.uma.feature.orderdetail.uimodel.InStorePurchaseDetailsUiModel getModel() {
    return mModel;
  }

  public abstract void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  /**
   * Takes a primitive, so a caller holding a boxed position must unbox it, and unboxing a null
   * throws NullPointerException.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemInstorePurchaseProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInstorePurchaseProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_instore_purchase_products via ViewDataBinding.inflateInternal,
    // attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<ItemInstorePurchaseProductsBinding>inflateInternal(inflater, R.layout.item_instore_purchase_products, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInstorePurchaseProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInstorePurchaseProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemInstorePurchaseProductsBinding>inflateInternal(inflater, R.layout.item_instore_purchase_products, null, false, component);
  }

  /**
   * Binds an already inflated view using the default DataBindingComponent and returns it as this
   * type.
   */
  public static ItemInstorePurchaseProductsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInstorePurchaseProductsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemInstorePurchaseProductsBinding)bind(component, view, R.layout.item_instore_purchase_products);
  }
}
