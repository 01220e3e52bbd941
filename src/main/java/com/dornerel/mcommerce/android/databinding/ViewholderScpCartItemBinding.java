/*
 * Binds one cart row: product image and icons, title, description and several price texts, a
 * quantity stepper with an overlay, substitution and notes sections, a coupon view, and three
 * included layouts reached through their own binding objects. Thirteen bindable variables feed it,
 * from the product and a cart item to Boolean flags, two strings, a primitive position and a
 * MainActivityViewModel. Each changes through an abstract setter that a concrete subclass
 * implements, and each getter only reads its protected field. The inflate overloads build the tree
 * from viewholder_scp_cart_item and bind wraps an existing one, all ending in ViewDataBinding
 * helpers with that layout id.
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
 * Binding for viewholder_scp_cart_item.
 */
public abstract class ViewholderScpCartItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clCartViewItem;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clPriceLayoutScp;

  /**
   * clSubsListLayout and clSubsNotesLayout are separate containers, so the substitution list and
   * the notes area can be shown or hidden independently.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clSubsListLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clSubsNotesLayout;

  /**
   * Plain View dividers; the five vertical ones are separate fields, so each can be hidden on its
   * own.
   */
  @NonNull
  public final android.view.View dividerLine;

  @NonNull
  public final android.view.View dividerVline;

  @NonNull
  public final android.view.View dividerVline1;

  @NonNull
  public final android.view.View dividerVline2;

  @NonNull
  public final android.view.View dividerVline3;

  @NonNull
  public final android.view.View dividerVline4;

  /**
   * The type is the binding of an included layout, not a View; its views are reached through this
   * object's own fields, and its top view through getRoot().
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LayoutCartDoNotSubstituteBinding doNotSubstituteView;

  @NonNull
  public final android.widget.FrameLayout flCartItemOverlay;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references at once, and applying
   * the group's visibility can override a member view's own setting, so toggling through the group
   * keeps its members consistent.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupCartOptionWithEllipse;

  @NonNull
  public final androidx.constraintlayout.widget.Group groupCartOptionWithoutEllipse;

  /**
   * groupSubstitution and groupSubstitutionNew are distinct groups, each toggled separately.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupSubstitution;

  @NonNull
  public final androidx.constraintlayout.widget.Group groupSubstitutionNew;

  /**
   * The Guideline and the two Barriers below draw nothing; these fields let their positions be
   * read or adjusted in code.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat ingredientsLl;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCartProductImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCartProductImageSnsIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivRemoveCartItemCard;

  /**
   * Typed as UMACouponScpView directly, so its own methods need no cast.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.customviews.UMACouponScpView offer;

  /**
   * Another included layout's binding, like doNotSubstituteView and setSubstituteView; its views
   * are reached through this object.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LayoutCartScheduleAndSaveBinding scheduleAndSaveCtsView;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LayoutSetEditSubstitutionBinding setSubstituteView;

  /**
   * Typed as UMASlideToRevealLayout, so its own API is reachable without a cast.
   */
  @NonNull
  public final com.dornerel.coreui.customviews.UMASlideToRevealLayout slideToRefresh;

  @NonNull
  public final androidx.constraintlayout.widget.Barrier snsBarrier;

  @NonNull
  public final android.view.View stepperOverlay;

  /**
   * stepperQuantity is a StepperViewV2 and stepperOverlay above is a separate plain View, so each
   * is changed through its own field.
   */
  @NonNull
  public final com.dornerel.coreui.customviews.StepperViewV2 stepperQuantity;

  @NonNull
  public final androidx.constraintlayout.widget.Barrier subListLayoutBarrier;

  /**
   * tvAddNotes and tvAddNotes1 are two distinct text views; a change to one does nothing to the
   * other.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAddNotes;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAddNotes1;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAgeRestricted;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvApproxTitle;

  /**
   * MiddleMultilineTextView rather than AppCompatTextView, so its own methods apply to this field.
   */
  @NonNull
  public final com.dornerel.coreui.customviews.MiddleMultilineTextView tvCartDescription;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCartIngredientsDescription;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCartMtoEdit;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCartTitlePrice;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvChooseNewSelections;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvEachPrice;

  /**
   * Despite the tv prefix this field is a ConstraintLayout, so it has no setText.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout tvMoreItems;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvProp;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRemove;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSaveToList;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvStrikePrice;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSubstitution;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSubstitutionNew;

  /**
   * Boolean flags here are boxed: each is null until its setter runs, and unboxing a getter's
   * result into boolean before then throws NullPointerException.
   */
  @Bindable
  protected java.lang.Boolean mIsSubsV2Enabled;

  /**
   * Null until setProduct runs; getProduct returns the stored reference.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.model.ProductModel mProduct;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  @Bindable
  protected java.lang.Boolean mCartOptionWithoutEllipses;

  @Bindable
  protected java.lang.Boolean mSubItemVisibility;

  /**
   * This class does no formatting; getSubItemPriceQty and getSubsBtnText return their fields as
   * stored.
   */
  @Bindable
  protected java.lang.String mSubItemPriceQty;

  /**
   * mSubItem is a CartItem while mProduct is a ProductModel, so the row holds two model types at
   * once.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.model.CartItem mSubItem;

  /**
   * Primitive int, unlike the boxed positions of the other bindings in this package: it reads 0
   * until setPosition runs, so an unset row and the first row look the same through getPosition().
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
   * Stored as a plain reference, so the same view model instance can be shared by every row that
   * receives it.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mViewModel;

  protected ViewholderScpCartItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clCartViewItem,
      androidx.constraintlayout.widget.ConstraintLayout clPriceLayoutScp,
      androidx.constraintlayout.widget.ConstraintLayout clSubsListLayout,
      androidx.constraintlayout.widget.ConstraintLayout clSubsNotesLayout,
      android.view.View dividerLine,
      android.view.View dividerVline,
      android.view.View dividerVline1,
      android.view.View dividerVline2,
      android.view.View dividerVline3,
      android.view.View dividerVline4,
      com.dornerel.mcommerce.android.databinding.LayoutCartDoNotSubstituteBinding doNotSubstituteView,
      android.widget.FrameLayout flCartItemOverlay,
      androidx.constraintlayout.widget.Group groupCartOptionWithEllipse,
      androidx.constraintlayout.widget.Group groupCartOptionWithoutEllipse,
      androidx.constraintlayout.widget.Group groupSubstitution,
      androidx.constraintlayout.widget.Group groupSubstitutionNew,
      androidx.constraintlayout.widget.Guideline guideline,
      androidx.appcompat.widget.LinearLayoutCompat ingredientsLl,
      androidx.appcompat.widget.AppCompatImageView ivCartProductImage,
      androidx.appcompat.widget.AppCompatImageView ivCartProductImageSnsIcon,
      androidx.appcompat.widget.AppCompatImageView ivRemoveCartItemCard,
      com.dornerel.mcommerce.android.customviews.UMACouponScpView offer,
      com.dornerel.mcommerce.android.databinding.LayoutCartScheduleAndSaveBinding scheduleAndSaveCtsView,
      com.dornerel.mcommerce.android.databinding.LayoutSetEditSubstitutionBinding setSubstituteView,
      com.dornerel.coreui.customviews.UMASlideToRevealLayout slideToRefresh,
      androidx.constraintlayout.widget.Barrier snsBarrier,
      android.view.View stepperOverlay,
      com.dornerel.coreui.customviews.StepperViewV2 stepperQuantity,
      androidx.constraintlayout.widget.Barrier subListLayoutBarrier,
      androidx.appcompat.widget.AppCompatTextView tvAddNotes,
      androidx.appcompat.widget.AppCompatTextView tvAddNotes1,
      androidx.appcompat.widget.AppCompatTextView tvAgeRestricted,
      androidx.appcompat.widget.AppCompatTextView tvApproxTitle,
      com.dornerel.coreui.customviews.MiddleMultilineTextView tvCartDescription,
      androidx.appcompat.widget.AppCompatTextView tvCartIngredientsDescription,
      androidx.appcompat.widget.AppCompatTextView tvCartMtoEdit,
      androidx.appcompat.widget.AppCompatTextView tvCartTitlePrice,
      androidx.appcompat.widget.AppCompatTextView tvChooseNewSelections,
      androidx.appcompat.widget.AppCompatTextView tvEachPrice,
      androidx.constraintlayout.widget.ConstraintLayout tvMoreItems,
      androidx.appcompat.widget.AppCompatTextView tvProp,
      androidx.appcompat.widget.AppCompatTextView tvRemove,
      androidx.appcompat.widget.AppCompatTextView tvSaveToList,
      androidx.appcompat.widget.AppCompatTextView tvStrikePrice,
      androidx.appcompat.widget.AppCompatTextView tvSubstitution,
      androidx.appcompat.widget.AppCompatTextView tvSubstitutionNew) {
    // Java runs the base constructor before any of the 46 view fields below is assigned; the
    // parameters are in alphabetical order of field name, the same order as the declarations.
    super(_bindingComponent, _root, _localFieldCount);
    this.clCartViewItem = clCartViewItem;
    this.clPriceLayoutScp = clPriceLayoutScp;
    this.clSubsListLayout = clSubsListLayout;
    this.clSubsNotesLayout = clSubsNotesLayout;
    this.dividerLine = dividerLine;
    this.dividerVline = dividerVline;
    this.dividerVline1 = dividerVline1;
    this.dividerVline2 = dividerVline2;
    this.dividerVline3 = dividerVline3;
    this.dividerVline4 = dividerVline4;
    this.doNotSubstituteView = doNotSubstituteView;
    this.flCartItemOverlay = flCartItemOverlay;
    this.groupCartOptionWithEllipse = groupCartOptionWithEllipse;
    this.groupCartOptionWithoutEllipse = groupCartOptionWithoutEllipse;
    this.groupSubstitution = groupSubstitution;
    this.groupSubstitutionNew = groupSubstitutionNew;
    this.guideline = guideline;
    this.ingredientsLl = ingredientsLl;
    this.ivCartProductImage = ivCartProductImage;
    this.ivCartProductImageSnsIcon = ivCartProductImageSnsIcon;
    this.ivRemoveCartItemCard = ivRemoveCartItemCard;
    this.offer = offer;
    this.scheduleAndSaveCtsView = scheduleAndSaveCtsView;
    this.setSubstituteView = setSubstituteView;
    this.slideToRefresh = slideToRefresh;
    this.snsBarrier = snsBarrier;
    this.stepperOverlay = stepperOverlay;
    this.stepperQuantity = stepperQuantity;
    this.subListLayoutBarrier = subListLayoutBarrier;
    this.tvAddNotes = tvAddNotes;
    this.tvAddNotes1 = tvAddNotes1;
    this.tvAgeRestricted = tvAgeRestricted;
    this.tvApproxTitle = tvApproxTitle;
    this.tvCartDescription = tvCartDescription;
    this.tvCartIngredientsDescription = tvCartIngredientsDescription;
    this.tvCartMtoEdit = tvCartMtoEdit;
    this.tvCartTitlePrice = tvCartTitlePrice;
    this.tvChooseNewSelections = tvChooseNewSelections;
    this.tvEachPrice = tvEachPrice;
    this.tvMoreItems = tvMoreItems;
    this.tvProp = tvProp;
    this.tvRemove = tvRemove;
    this.tvSaveToList = tvSaveToList;
    this.tvStrikePrice = tvStrikePrice;
    this.tvSubstitution = tvSubstitution;
    this.tvSubstitutionNew = tvSubstitutionNew;
  }

  public abstract void setIsSubsV2Enabled(@Nullable java.lang.Boolean isSubsV2Enabled);

  @Nullable
  public java.lang.Boolean getIsSubsV2Enabled() {
    return mIsSubsV2Enabled;
  }

  public abstract void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel product);

  @Nullable
  public com.dornerel.mcommerce.android.model.ProductModel getProduct() {
    return mProduct;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  public abstract void setCartOptionWithoutEllipses(@Nullable java.lang.Boolean cartOptionWithoutEllipses);

  @Nullable
  public java.lang.Boolean getCartOptionWithoutEllipses() {
    return mCartOptionWithoutEllipses;
  }

  public abstract void setSubItemVisibility(@Nullable java.lang.Boolean subItemVisibility);

  @Nullable
  public java.lang.Boolean getSubItemVisibility() {
    return mSubItemVisibility;
  }

  public abstract void setSubItemPriceQty(@Nullable java.lang.String subItemPriceQty);

  @Nullable
  public java.lang.String getSubItemPriceQty() {
    return mSubItemPriceQty;
  }

  public abstract void setSubItem(@Nullable com.dornerel.mcommerce.android.model.CartItem subItem);

  @Nullable
  public com.dornerel.mcommerce.android.model.CartItem getSubItem() {
    return mSubItem;
  }

  /**
   * Takes a primitive, so null cannot be passed here, unlike the nullable setters around it.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setIsCartToListEnabled(@Nullable java.lang.Boolean isCartToListEnabled);

  @Nullable
  public java.lang.Boolean getIsCartToListEnabled() {
    return mIsCartToListEnabled;
  }

  public abstract void setEditSubVisibility(@Nullable java.lang.Boolean editSubVisibility);

  @Nullable
  public java.lang.Boolean getEditSubVisibility() {
    return mEditSubVisibility;
  }

  public abstract void setPastChoiceVisibility(@Nullable java.lang.Boolean pastChoiceVisibility);

  @Nullable
  public java.lang.Boolean getPastChoiceVisibility() {
    return mPastChoiceVisibility;
  }

  public abstract void setSubsBtnText(@Nullable java.lang.String subsBtnText);

  @Nullable
  public java.lang.String getSubsBtnText() {
    return mSubsBtnText;
  }

  /**
   * Abstract like the other setters; getViewModel returns only what the concrete body stores in
   * mViewModel.
   */
  public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewholderScpCartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the library's default component and defers to the four-argument overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderScpCartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root at once; a list adapter passes false and lets the
    // list attach the row itself.
    return ViewDataBinding.<ViewholderScpCartItemBinding>inflateInternal(inflater, R.layout.viewholder_scp_cart_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderScpCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderScpCartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and no attaching, so the returned view has no XML layout parameters until a parent
    // adds it.
    return ViewDataBinding.<ViewholderScpCartItemBinding>inflateInternal(inflater, R.layout.viewholder_scp_cart_item, null, false, component);
  }

  public static ViewholderScpCartItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderScpCartItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general binding type, hence the cast; the view should be the root
    // of viewholder_scp_cart_item.
    return (ViewholderScpCartItemBinding)bind(component, view, R.layout.viewholder_scp_cart_item);
  }
}
