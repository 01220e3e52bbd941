/*
 * Typed handle on the viewholder_product_card_for_product_list layout. Thirteen views found by id
 * are kept in final fields, set once in the constructor. Four bindable variables, a
 * MyProductListUiModel, an OnClick listener, a boxed position and a MyListViewModel, are kept in
 * protected fields. Their setters are abstract, so a concrete subclass decides how a new value is
 * stored and shown, and the getters only return the stored field. A caller gets an instance from
 * inflate, which inflates the layout through ViewDataBinding.inflateInternal, or from bind on a
 * view already inflated from this layout.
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
 * Binding for viewholder_product_card_for_product_list.
 */
public abstract class ViewholderProductCardForProductListBinding extends ViewDataBinding {
  /**
   * The view fields below are marked NonNull and final: the constructor receives each one once and
   * nothing reassigns it.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clMyProductsListItemUnderlay;

  @NonNull
  public final android.widget.FrameLayout cvMyProductsListItemOverlay;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivDealsImage;

  /**
   * Typed as a custom stepper view, so code that reads this field can reach that view's own
   * methods without casting.
   */
  @NonNull
  public final com.dornerel.coreui.customviews.SelectWeightStepperView selectWeightStepper;

  @NonNull
  public final com.dornerel.coreui.customviews.UMASlideToRevealLayout slideToRefreshLayoutForDeleteProduct;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAisleInformation;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAisleInformationDivider;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvMyProductsListItemTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvProductQuantityLink;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRemoveProductItem;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSelectQuantityLink;

  /**
   * A plain View, so only the base View methods are available without a cast.
   */
  @NonNull
  public final android.view.View viewDivider;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView viewItemCardChecker;

  /**
   * Starts null, so getUiModel() returns null until a setter stores a value.
   */
  @Bindable
  protected com.gg.uma.feature.mylist.model.MyProductListUiModel mUiModel;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mClickListener;

  /**
   * Boxed Integer: an unset position reads as null, not 0, and unboxing it without a check throws.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  /**
   * Holds a view model reference next to the per-item data, so one binding can reach both the
   * row's model and the shared screen state.
   */
  @Bindable
  protected com.gg.uma.feature.mylist.viewmodel.MyListViewModel mMyListViewModel;

  protected ViewholderProductCardForProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clMyProductsListItemUnderlay,
      android.widget.FrameLayout cvMyProductsListItemOverlay,
      androidx.appcompat.widget.AppCompatImageView ivDealsImage,
      com.dornerel.coreui.customviews.SelectWeightStepperView selectWeightStepper,
      com.dornerel.coreui.customviews.UMASlideToRevealLayout slideToRefreshLayoutForDeleteProduct,
      androidx.appcompat.widget.AppCompatTextView tvAisleInformation,
      androidx.appcompat.widget.AppCompatTextView tvAisleInformationDivider,
      androidx.appcompat.widget.AppCompatTextView tvMyProductsListItemTitle,
      androidx.appcompat.widget.AppCompatTextView tvProductQuantityLink,
      androidx.appcompat.widget.AppCompatTextView tvRemoveProductItem,
      androidx.appcompat.widget.AppCompatTextView tvSelectQuantityLink,
      android.view.View viewDivider,
      androidx.appcompat.widget.AppCompatImageView viewItemCardChecker) {
    // Arguments are taken in the same order as the field declarations; seven of them are
    // AppCompatTextView, so swapping two still compiles but wires the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.clMyProductsListItemUnderlay = clMyProductsListItemUnderlay;
    this.cvMyProductsListItemOverlay = cvMyProductsListItemOverlay;
    this.ivDealsImage = ivDealsImage;
    this.selectWeightStepper = selectWeightStepper;
    this.slideToRefreshLayoutForDeleteProduct = slideToRefreshLayoutForDeleteProduct;
    this.tvAisleInformation = tvAisleInformation;
    this.tvAisleInformationDivider = tvAisleInformationDivider;
    this.tvMyProductsListItemTitle = tvMyProductsListItemTitle;
    this.tvProductQuantityLink = tvProductQuantityLink;
    this.tvRemoveProductItem = tvRemoveProductItem;
    this.tvSelectQuantityLink = tvSelectQuantityLink;
    this.viewDivider = viewDivider;
    this.viewItemCardChecker = viewItemCardChecker;
  }

  /**
   * How the model reaches the views is left to the concrete subclass; getUiModel() only reads
   * mUiModel.
   */
  public abstract void setUiModel(@Nullable com.gg.uma.feature.mylist.model.MyProductListUiModel uiModel);

  @Nullable
  public com.gg.uma.feature.mylist.model.MyProductListUiModel getUiModel() {
    return mUiModel;
  }

  /**
   * Takes null, which leaves the binding with no click handler.
   */
  public abstract void setClickListener(@Nullable com.gg.uma.base.listener.OnClick clickListener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getClickListener() {
    return mClickListener;
  }

  /**
   * Accepts null as well as a number, matching the boxed field.
   */
  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  /**
   * The binding only holds this reference, so the view model's lifetime is managed by whoever
   * passes it in.
   */
  public abstract void setMyListViewModel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel myListViewModel);

  @Nullable
  public com.gg.uma.feature.mylist.viewmodel.MyListViewModel getMyListViewModel() {
    return mMyListViewModel;
  }

  @NonNull
  public static ViewholderProductCardForProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and delegates to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderProductCardForProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // to a parent later.
    return ViewDataBinding.<ViewholderProductCardForProductListBinding>inflateInternal(inflater, R.layout.viewholder_product_card_for_product_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderProductCardForProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderProductCardForProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent at all, so the returned root is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<ViewholderProductCardForProductListBinding>inflateInternal(inflater, R.layout.viewholder_product_card_for_product_list, null, false, component);
  }

  public static ViewholderProductCardForProductListBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderProductCardForProductListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated viewholder_product_card_for_product_list for the
    // library to build a binding of this type.
    return (ViewholderProductCardForProductListBinding)bind(component, view, R.layout.viewholder_product_card_for_product_list);
  }
}
