/*
 * Holds typed references to the seven views of swap_product_item and to eight values the layout
 * can bind: a product, a swap product card model, a price, a position, a view model and three
 * flags. The inflate overloads build the views from the layout resource and return this binding.
 * bind attaches a binding to a view tree that was already inflated from that layout. Each value
 * has an abstract setter and a getter that reads the protected field, so storing a value and
 * refreshing the views is left to a concrete subclass.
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
 * Binding for swap_product_item.
 */
public abstract class SwapProductItemBinding extends ViewDataBinding {
  /**
   * The view references are final and are set once in the constructor, so each one points at the
   * same view for the whole life of the binding.
   */
  @NonNull
  public final androidx.cardview.widget.CardView dealsCardview;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout itemParentLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView priceForEach2;

  @NonNull
  public final com.dornerel.mcommerce.android.customviews.ProductPriceView pricePerEach;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView productImageNewDesign;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView productTitle;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAStepperView swapStepperV2;

  /**
   * Primitive bindables start as false, 0 or 0.0 until a setter runs, so their getters return
   * those defaults rather than null before anything is bound.
   */
  @Bindable
  protected boolean mIsArProductInProductList;

  @Bindable
  protected int mPosition;

  @Bindable
  protected com.dornerel.mcommerce.android.model.ProductModel mProduct;

  @Bindable
  protected boolean mExpandCard;

  @Bindable
  protected boolean mDisplaySelectInStepper;

  @Bindable
  protected double mPrice;

  @Bindable
  protected com.gg.uma.feature.dashboard.home.uimodel.MyListSwapProductCardUIModel mSwapProduct;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mViewModel;

  protected SwapProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView dealsCardview,
      androidx.constraintlayout.widget.ConstraintLayout itemParentLayout,
      androidx.appcompat.widget.AppCompatTextView priceForEach2,
      com.dornerel.mcommerce.android.customviews.ProductPriceView pricePerEach,
      androidx.appcompat.widget.AppCompatImageView productImageNewDesign,
      androidx.appcompat.widget.AppCompatTextView productTitle,
      com.dornerel.coreui.customviews.UMAStepperView swapStepperV2) {
    // The component, the layout root and the count of observed fields go to ViewDataBinding before
    // the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.dealsCardview = dealsCardview;
    this.itemParentLayout = itemParentLayout;
    this.priceForEach2 = priceForEach2;
    this.pricePerEach = pricePerEach;
    this.productImageNewDesign = productImageNewDesign;
    this.productTitle = productTitle;
    this.swapStepperV2 = swapStepperV2;
  }

  /**
   * This class never writes mIsArProductInProductList itself; the getter returns whatever a
   * subclass stored through this setter, or false if nothing was stored.
   */
  public abstract void setIsArProductInProductList(boolean isArProductInProductList);

  public boolean getIsArProductInProductList() {
    return mIsArProductInProductList;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel product);

  @Nullable
  public com.dornerel.mcommerce.android.model.ProductModel getProduct() {
    return mProduct;
  }

  public abstract void setExpandCard(boolean expandCard);

  public boolean getExpandCard() {
    return mExpandCard;
  }

  public abstract void setDisplaySelectInStepper(boolean displaySelectInStepper);

  public boolean getDisplaySelectInStepper() {
    return mDisplaySelectInStepper;
  }

  public abstract void setPrice(double price);

  public double getPrice() {
    return mPrice;
  }

  public abstract void setSwapProduct(@Nullable com.gg.uma.feature.dashboard.home.uimodel.MyListSwapProductCardUIModel swapProduct);

  @Nullable
  public com.gg.uma.feature.dashboard.home.uimodel.MyListSwapProductCardUIModel getSwapProduct() {
    return mSwapProduct;
  }

  public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot true the new views are added to root;
   * with false, root only supplies layout params.
   */
  @NonNull
  public static SwapProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwapProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.swap_product_item with the given component and returns the
    // binding made for it, typed as this class.
    return ViewDataBinding.<SwapProductItemBinding>inflateInternal(inflater, R.layout.swap_product_item, root, attachToRoot, component);
  }

  /**
   * Parent-less form: it passes a null root and false. The layout's root attributes therefore get
   * no parent to build LayoutParams from until the view is added to a container.
   */
  @NonNull
  public static SwapProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwapProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SwapProductItemBinding>inflateInternal(inflater, R.layout.swap_product_item, null, false, component);
  }

  /**
   * For views already inflated from swap_product_item. The result is cast to this class, so the
   * view must come from that layout.
   */
  public static SwapProductItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwapProductItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SwapProductItemBinding)bind(component, view, R.layout.swap_product_item);
  }
}
