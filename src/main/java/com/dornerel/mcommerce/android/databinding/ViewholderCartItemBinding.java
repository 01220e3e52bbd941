/*
 * Declares the binding for viewholder_cart_item: 42 final view fields, 3 fields holding bindings
 * of included layouts, and 13 bindable variables with getters. A subclass finds every view and
 * hands them to the constructor, which stores each one once. Twelve setters are abstract, so how a
 * value reaches its field and the views is left to the subclass. setProductModel alone is
 * implemented here: it stores the value and fires a property-change notice. Callers obtain an
 * instance through the static inflate and bind methods, which all resolve to
 * R.layout.viewholder_cart_item.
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
 * Binding for viewholder_cart_item.
 */
public abstract class ViewholderCartItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clCartViewItem;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clMoveToListInStore;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clPriceLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clSubsNotesLayout;

  /**
   * Typed only as View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.view.View dividerLine;

  @NonNull
  public final android.view.View dividerLine2;

  @NonNull
  public final android.view.View dividerLineInStore;

  @NonNull
  public final android.view.View dividerOne;

  /**
   * An included layout's binding, not a view. Its own views and variables are reached through this
   * object, and its root view through getRoot().
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LayoutCartDoNotSubstituteBinding doNotSubstituteView;

  @NonNull
  public final android.widget.FrameLayout flCartItemOverlay;

  /**
   * ConstraintLayout Group: setting its visibility applies to every view it references. That can
   * override visibility set on those views one by one, so toggle the group, not its members.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupEllipsis;

  @NonNull
  public final androidx.constraintlayout.widget.Group groupRemove;

  @NonNull
  public final androidx.constraintlayout.widget.Group groupSubstitution;

  @NonNull
  public final androidx.constraintlayout.widget.Group groupSubstitutionNew;

  @NonNull
  public final androidx.constraintlayout.widget.Group groupTvRemove;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat ingredientsLl;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCartProductImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCartProductImageSnsIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivRemoveCartItemCard;

  /**
   * Barrier: it sits at the outer edge of the views it references, so views constrained to it
   * shift when those views change size or are gone.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Barrier moveToListViewBarrier;

  @NonNull
  public final com.dornerel.mcommerce.android.customviews.UMACouponView offer;

  @NonNull
  public final com.dornerel.mcommerce.android.customviews.UMACouponScpView offerScp;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView quantity;

  /**
   * Another included binding, reached the same way as doNotSubstituteView.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LayoutCartScheduleAndSaveBinding scheduleAndSaveCtsView;

  /**
   * Third included binding; its views are fields of LayoutSetEditSubstitutionBinding, not of this
   * class.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LayoutSetEditSubstitutionBinding setSubstituteView;

  @NonNull
  public final com.dornerel.coreui.customviews.UMASlideToRevealLayout slideToRefresh;

  @NonNull
  public final androidx.constraintlayout.widget.Barrier snsBarrier;

  @NonNull
  public final com.dornerel.coreui.customviews.StepperViewV2 stepper;

  @NonNull
  public final android.view.View stepperOverlay;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAddNotes;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAgeRestricted;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvApproxTitle;

  @NonNull
  public final com.dornerel.coreui.customviews.MiddleMultilineTextView tvCartDescription;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCartIngredientsDescription;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCartMtoEdit;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCartPricePerQuantity;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCartTitlePrice;

  /**
   * Declared as a ConstraintLayout despite its tv prefix, so TextView methods such as setText are
   * not available on it.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout tvMoreItems;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvMoveToListInStore;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvProp;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRemove;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvStrikePrice;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSubstitution;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSubstitutionNew;

  /**
   * The layout's bindable variables. Each holds Java's default (null for the object types, 0 for
   * mPosition) until a subclass's setter assigns it.
   */
  @Bindable
  protected java.lang.Boolean mIsSubsV2Enabled;

  /**
   * mProduct and mProductModel are separate variables of the same type; setProductModel changes
   * only mProductModel.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.model.ProductModel mProduct;

  /**
   * Uses the OnClick type from com.gg.uma.base.listener.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  @Bindable
  protected java.lang.Boolean mSubItemVisibility;

  @Bindable
  protected java.lang.String mSubItemPriceQty;

  @Bindable
  protected com.dornerel.mcommerce.android.model.CartItem mSubItem;

  /**
   * A primitive int, so an unset position reads as 0, the same as a real position 0.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected java.lang.Boolean mIsCartToListEnabled;

  @Bindable
  protected java.lang.Boolean mEditSubVisibility;

  @Bindable
  protected java.lang.Boolean mPastChoiceVisibility;

  @Bindable
  protected java.lang.String mSubsBtnText;

  /**
   * The variable named viewModel, of type MainActivityViewModel.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mViewModel;

  @Bindable
  protected com.dornerel.mcommerce.android.model.ProductModel mProductModel;

  /**
   * Parameters arrive in the same order as the fields above. Adding or removing a view means
   * changing the field, the parameter and the assignment together, and the subclass's call too.
   */
  protected ViewholderCartItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clCartViewItem,
      androidx.constraintlayout.widget.ConstraintLayout clMoveToListInStore,
      androidx.constraintlayout.widget.ConstraintLayout clPriceLayout,
      androidx.constraintlayout.widget.ConstraintLayout clSubsNotesLayout,
      android.view.View divider,
      android.view.View dividerLine,
      android.view.View dividerLine2,
      android.view.View dividerLineInStore,
      android.view.View dividerOne,
      com.dornerel.mcommerce.android.databinding.LayoutCartDoNotSubstituteBinding doNotSubstituteView,
      android.widget.FrameLayout flCartItemOverlay,
      androidx.constraintlayout.widget.Group groupEllipsis,
      androidx.constraintlayout.widget.Group groupRemove,
      androidx.constraintlayout.widget.Group groupSubstitution,
      androidx.constraintlayout.widget.Group groupSubstitutionNew,
      androidx.constraintlayout.widget.Group groupTvRemove,
      androidx.appcompat.widget.LinearLayoutCompat ingredientsLl,
      androidx.appcompat.widget.AppCompatImageView ivCartProductImage,
      androidx.appcompat.widget.AppCompatImageView ivCartProductImageSnsIcon,
      androidx.appcompat.widget.AppCompatImageView ivRemoveCartItemCard,
      androidx.constraintlayout.widget.Barrier moveToListViewBarrier,
      com.dornerel.mcommerce.android.customviews.UMACouponView offer,
      com.dornerel.mcommerce.android.customviews.UMACouponScpView offerScp,
      androidx.appcompat.widget.AppCompatTextView quantity,
      com.dornerel.mcommerce.android.databinding.LayoutCartScheduleAndSaveBinding scheduleAndSaveCtsView,
      com.dornerel.mcommerce.android.databinding.LayoutSetEditSubstitutionBinding setSubstituteView,
      com.dornerel.coreui.customviews.UMASlideToRevealLayout slideToRefresh,
      androidx.constraintlayout.widget.Barrier snsBarrier,
      com.dornerel.coreui.customviews.StepperViewV2 stepper,
      android.view.View stepperOverlay,
      androidx.appcompat.widget.AppCompatTextView tvAddNotes,
      androidx.appcompat.widget.AppCompatTextView tvAgeRestricted,
      androidx.appcompat.widget.AppCompatTextView tvApproxTitle,
      com.dornerel.coreui.customviews.MiddleMultilineTextView tvCartDescription,
      androidx.appcompat.widget.AppCompatTextView tvCartIngredientsDescription,
      androidx.appcompat.widget.AppCompatTextView tvCartMtoEdit,
      androidx.appcompat.widget.AppCompatTextView tvCartPricePerQuantity,
      androidx.appcompat.widget.AppCompatTextView tvCartTitlePrice,
      androidx.constraintlayout.widget.ConstraintLayout tvMoreItems,
      androidx.appcompat.widget.AppCompatTextView tvMoveToListInStore,
      androidx.appcompat.widget.AppCompatTextView tvProp,
      androidx.appcompat.widget.AppCompatTextView tvRemove,
      androidx.appcompat.widget.AppCompatTextView tvStrikePrice,
      androidx.appcompat.widget.AppCompatTextView tvSubstitution,
      androidx.appcompat.widget.AppCompatTextView tvSubstitutionNew) {
    // _localFieldCount sizes the base class's table of observed values; it must be set before any
    // field is used.
    super(_bindingComponent, _root, _localFieldCount);
    this.clCartViewItem = clCartViewItem;
    this.clMoveToListInStore = clMoveToListInStore;
    this.clPriceLayout = clPriceLayout;
    this.clSubsNotesLayout = clSubsNotesLayout;
    this.divider = divider;
    this.dividerLine = dividerLine;
    this.dividerLine2 = dividerLine2;
    this.dividerLineInStore = dividerLineInStore;
    this.dividerOne = dividerOne;
    this.doNotSubstituteView = doNotSubstituteView;
    this.flCartItemOverlay = flCartItemOverlay;
    this.groupEllipsis = groupEllipsis;
    this.groupRemove = groupRemove;
    this.groupSubstitution = groupSubstitution;
    this.groupSubstitutionNew = groupSubstitutionNew;
    this.groupTvRemove = groupTvRemove;
    this.ingredientsLl = ingredientsLl;
    this.ivCartProductImage = ivCartProductImage;
    this.ivCartProductImageSnsIcon = ivCartProductImageSnsIcon;
    this.ivRemoveCartItemCard = ivRemoveCartItemCard;
    this.moveToListViewBarrier = moveToListViewBarrier;
    this.offer = offer;
    this.offerScp = offerScp;
    this.quantity = quantity;
    this.scheduleAndSaveCtsView = scheduleAndSaveCtsView;
    this.setSubstituteView = setSubstituteView;
    this.slideToRefresh = slideToRefresh;
    this.snsBarrier = snsBarrier;
    this.stepper = stepper;
    this.stepperOverlay = stepperOverlay;
    this.tvAddNotes = tvAddNotes;
    this.tvAgeRestricted = tvAgeRestricted;
    this.tvApproxTitle = tvApproxTitle;
    this.tvCartDescription = tvCartDescription;
    this.tvCartIngredientsDescription = tvCartIngredientsDescription;
    this.tvCartMtoEdit = tvCartMtoEdit;
    this.tvCartPricePerQuantity = tvCartPricePerQuantity;
    this.tvCartTitlePrice = tvCartTitlePrice;
    this.tvMoreItems = tvMoreItems;
    this.tvMoveToListInStore = tvMoveToListInStore;
    this.tvProp = tvProp;
    this.tvRemove = tvRemove;
    this.tvStrikePrice = tvStrikePrice;
    this.tvSubstitution = tvSubstitution;
    this.tvSubstitutionNew = tvSubstitutionNew;
  }

  /**
   * Abstract: the subclass decides how the value is stored and which bindings it marks for the
   * next pass.
   */
  public abstract void setIsSubsV2Enabled(@Nullable java.lang.Boolean isSubsV2Enabled);

  @Nullable
  public java.lang.Boolean getIsSubsV2Enabled() {
    // Returns the stored field as is, which is null until a setter has filled it.
    return mIsSubsV2Enabled;
  }

  public abstract void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel product);

  @Nullable
  public com.dornerel.mcommerce.android.model.ProductModel getProduct() {
    // Reads mProduct, not mProductModel.
    return mProduct;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    // Returns whatever the subclass last stored, with no copy made.
    return mListener;
  }

  public abstract void setSubItemVisibility(@Nullable java.lang.Boolean subItemVisibility);

  @Nullable
  public java.lang.Boolean getSubItemVisibility() {
    // May be null, so callers must not unbox it without a check.
    return mSubItemVisibility;
  }

  public abstract void setSubItemPriceQty(@Nullable java.lang.String subItemPriceQty);

  @Nullable
  public java.lang.String getSubItemPriceQty() {
    // Nullable String, returned unchanged.
    return mSubItemPriceQty;
  }

  public abstract void setSubItem(@Nullable com.dornerel.mcommerce.android.model.CartItem subItem);

  @Nullable
  public com.dornerel.mcommerce.android.model.CartItem getSubItem() {
    // Returns the CartItem stored by setSubItem, or null.
    return mSubItem;
  }

  /**
   * Takes a primitive, so null cannot be passed.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    // Returns 0 before any setPosition call.
    return mPosition;
  }

  public abstract void setIsCartToListEnabled(@Nullable java.lang.Boolean isCartToListEnabled);

  @Nullable
  public java.lang.Boolean getIsCartToListEnabled() {
    // Boolean wrapper: null, true and false are three distinct states.
    return mIsCartToListEnabled;
  }

  public abstract void setEditSubVisibility(@Nullable java.lang.Boolean editSubVisibility);

  @Nullable
  public java.lang.Boolean getEditSubVisibility() {
    // Same nullable Boolean rule as the other visibility getters.
    return mEditSubVisibility;
  }

  public abstract void setPastChoiceVisibility(@Nullable java.lang.Boolean pastChoiceVisibility);

  @Nullable
  public java.lang.Boolean getPastChoiceVisibility() {
    // Returns the stored Boolean, which may be null.
    return mPastChoiceVisibility;
  }

  public abstract void setSubsBtnText(@Nullable java.lang.String subsBtnText);

  @Nullable
  public java.lang.String getSubsBtnText() {
    // Returns the stored text unchanged; it may be null.
    return mSubsBtnText;
  }

  public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getViewModel() {
    // Returns the view model reference as stored.
    return mViewModel;
  }

  /**
   * Concrete, unlike the other setters: it stores the reference and notifies property-change
   * callbacks registered on this binding under BR.productModel. It sets no dirty flag itself,
   * though a subclass may override it.
   */
  public void setProductModel(@Nullable com.dornerel.mcommerce.android.model.ProductModel productModel) {
    this.mProductModel = productModel;
    // Listeners added with addOnPropertyChangedCallback receive BR.productModel, even when the
    // same value is set again.
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.productModel);
  }

  @Nullable
  public com.dornerel.mcommerce.android.model.ProductModel getProductModel() {
    // Independent of getProduct; the two may hold different objects.
    return mProductModel;
  }

  @NonNull
  public static ViewholderCartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<ViewholderCartItemBinding>inflateInternal(inflater, R.layout.viewholder_cart_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component-taking overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller attaches getRoot() itself.
    return ViewDataBinding.<ViewholderCartItemBinding>inflateInternal(inflater, R.layout.viewholder_cart_item, null, false, component);
  }

  public static ViewholderCartItemBinding bind(@NonNull View view) {
    // Forwards with the default component, as the inflate methods do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderCartItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes bind returns the binding for viewholder_cart_item.
    return (ViewholderCartItemBinding)bind(component, view, R.layout.viewholder_cart_item);
  }
}
