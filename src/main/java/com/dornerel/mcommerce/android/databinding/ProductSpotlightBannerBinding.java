/*
 * Binds the product spotlight banner layout by holding typed references to its eight child views
 * plus four bindable values: a shop-button display flag, a click listener, a product and the main
 * activity view model. Callers first get an instance from one of the static factories. The plain
 * overloads pass the default component from DataBindingUtil on to the overloads that take one, and
 * these inflate or bind the product_spotlight_banner layout. Callers then supply the four values
 * through the abstract setters, whose concrete subclass stores them, and the plain getters here
 * read them back.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.dornerel.coreui.customviews.MiddleMultilineTextView;
import com.dornerel.coreui.customviews.SelectWeightStepperView;
import com.dornerel.coreui.customviews.UMAStepperView;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.ProductPriceView;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

/**
 * Abstract, so every instance is a concrete subclass that implements the four setters.
 */
public abstract class ProductSpotlightBannerBinding extends ViewDataBinding {
  @NonNull
  public final UMAStepperView btnAddProduct;

  @NonNull
  public final CardView cvSpotlightBanner;

  @NonNull
  public final AppCompatImageView imgProduct;

  @NonNull
  public final RelativeLayout lytSpotlightBanner;

  @NonNull
  public final AppCompatButton selectSpotlightWeightButton;

  @NonNull
  public final SelectWeightStepperView selectSpotlightWeightStepper;

  @NonNull
  public final MiddleMultilineTextView tvProductDetails;

  @NonNull
  public final ProductPriceView tvProductPrice;

  /**
   * Protected so a subclass's setter can store the flag that getDisplayShopOnCsStoreBtn returns;
   * it is false until set.
   */
  @Bindable
  protected boolean mDisplayShopOnCsStoreBtn;

  /**
   * Stays null until setListener is given a value, so getListener may return null.
   */
  @Bindable
  protected OnClick mListener;

  @Bindable
  protected ProductModel mProduct;

  @Bindable
  protected MainActivityViewModel mViewModel;

  /**
   * Receives each child view already resolved from the root and passes the binding component, root
   * view and local field count straight to ViewDataBinding before storing the views.
   */
  protected ProductSpotlightBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UMAStepperView btnAddProduct, CardView cvSpotlightBanner,
      AppCompatImageView imgProduct, RelativeLayout lytSpotlightBanner,
      AppCompatButton selectSpotlightWeightButton,
      SelectWeightStepperView selectSpotlightWeightStepper,
      MiddleMultilineTextView tvProductDetails, ProductPriceView tvProductPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddProduct = btnAddProduct;
    this.cvSpotlightBanner = cvSpotlightBanner;
    this.imgProduct = imgProduct;
    this.lytSpotlightBanner = lytSpotlightBanner;
    this.selectSpotlightWeightButton = selectSpotlightWeightButton;
    this.selectSpotlightWeightStepper = selectSpotlightWeightStepper;
    this.tvProductDetails = tvProductDetails;
    this.tvProductPrice = tvProductPrice;
  }

  /**
   * Abstract, so storing the value, and anything else that happens on a change, belongs to the
   * subclass.
   */
  public abstract void setDisplayShopOnCsStoreBtn(boolean displayShopOnCsStoreBtn);

  public boolean getDisplayShopOnCsStoreBtn() {
    return mDisplayShopOnCsStoreBtn;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setProduct(@Nullable ProductModel product);

  @Nullable
  public ProductModel getProduct() {
    return mProduct;
  }

  public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);

  @Nullable
  public MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProductSpotlightBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductSpotlightBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; root may be null.
    return ViewDataBinding.<ProductSpotlightBannerBinding>inflateInternal(inflater, R.layout.product_spotlight_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ProductSpotlightBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductSpotlightBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductSpotlightBannerBinding>inflateInternal(inflater, R.layout.product_spotlight_banner, null, false, component);
  }

  public static ProductSpotlightBannerBinding bind(@NonNull View view) {
    // Expects a view inflated from product_spotlight_banner.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductSpotlightBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id matching this binding type.
    return (ProductSpotlightBannerBinding)bind(component, view, R.layout.product_spotlight_banner);
  }
}
