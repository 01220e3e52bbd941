/*
 * Holds layout_set_edit_substitution's seven views and seven bindable inputs: a ProductModel, a
 * CartItem, an OnClick listener, two Boolean flags and two strings. The constructor stores the
 * views once. The inputs are written through abstract setters that a subclass implements and read
 * back unchanged through the getters. Inflate creates a new tree under an optional parent, and
 * bind attaches to one that already exists; both resolve R.layout.layout_set_edit_substitution.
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
 * Binding for layout_set_edit_substitution.
 */
public abstract class LayoutSetEditSubstitutionBinding extends ViewDataBinding {
  /**
   * Seven final view handles, fixed at construction; their order matches the constructor
   * parameters, which are matched by position.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnEditSub;

  /**
   * A ConstraintLayout Group, which keeps a handle on a set of views rather than a single view.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group editSubGroup;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivSubProductImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivSwapIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPastChoice;

  /**
   * Typed as a custom view class, so callers can use its own methods on it without casting.
   */
  @NonNull
  public final com.dornerel.coreui.customviews.MiddleMultilineTextView tvSubDesc;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSubTitlePrice;

  /**
   * Boxed Boolean: null, meaning unset, is distinct from false, so any code that unboxes it must
   * handle null.
   */
  @Bindable
  protected java.lang.Boolean mIsSubsV2Enabled;

  /**
   * The product and the substitute cart item are separate fields, and setting one does not change
   * the other.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.model.ProductModel mProduct;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * Also a nullable Boolean, so it has three states rather than two.
   */
  @Bindable
  protected java.lang.Boolean mPastChoiceVisibility;

  @Bindable
  protected com.dornerel.mcommerce.android.model.CartItem mSubItem;

  /**
   * Both strings are stored exactly as given, with no formatting done in this class.
   */
  @Bindable
  protected java.lang.String mSubItemPriceQty;

  @Bindable
  protected java.lang.String mSubsBtnText;

  /**
   * Calls super first, then assigns the seven views in the order they arrive.
   */
  protected LayoutSetEditSubstitutionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView btnEditSub,
      androidx.constraintlayout.widget.Group editSubGroup,
      androidx.appcompat.widget.AppCompatImageView ivSubProductImage,
      androidx.appcompat.widget.AppCompatImageView ivSwapIcon,
      androidx.appcompat.widget.AppCompatTextView tvPastChoice,
      com.dornerel.coreui.customviews.MiddleMultilineTextView tvSubDesc,
      androidx.appcompat.widget.AppCompatTextView tvSubTitlePrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEditSub = btnEditSub;
    this.editSubGroup = editSubGroup;
    this.ivSubProductImage = ivSubProductImage;
    this.ivSwapIcon = ivSwapIcon;
    this.tvPastChoice = tvPastChoice;
    this.tvSubDesc = tvSubDesc;
    this.tvSubTitlePrice = tvSubTitlePrice;
  }

  /**
   * Implemented by the subclass, which stores the flag and requests a rebind.
   */
  public abstract void setIsSubsV2Enabled(@Nullable java.lang.Boolean isSubsV2Enabled);

  @Nullable
  public java.lang.Boolean getIsSubsV2Enabled() {
    return mIsSubsV2Enabled;
  }

  /**
   * Accepts null; getProduct then returns null.
   */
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

  public abstract void setPastChoiceVisibility(@Nullable java.lang.Boolean pastChoiceVisibility);

  @Nullable
  public java.lang.Boolean getPastChoiceVisibility() {
    return mPastChoiceVisibility;
  }

  /**
   * Stores a CartItem reference, not a copy made by this class.
   */
  public abstract void setSubItem(@Nullable com.dornerel.mcommerce.android.model.CartItem subItem);

  @Nullable
  public com.dornerel.mcommerce.android.model.CartItem getSubItem() {
    return mSubItem;
  }

  public abstract void setSubItemPriceQty(@Nullable java.lang.String subItemPriceQty);

  @Nullable
  public java.lang.String getSubItemPriceQty() {
    return mSubItemPriceQty;
  }

  public abstract void setSubsBtnText(@Nullable java.lang.String subsBtnText);

  @Nullable
  public java.lang.String getSubsBtnText() {
    return mSubsBtnText;
  }

  /**
   * Supplies the default component and hands off to the overload that does the inflation.
   */
  @NonNull
  public static LayoutSetEditSubstitutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSetEditSubstitutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, and attaches it to the parent only when attachToRoot is true.
    return ViewDataBinding.<LayoutSetEditSubstitutionBinding>inflateInternal(inflater, R.layout.layout_set_edit_substitution, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSetEditSubstitutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSetEditSubstitutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Creates a detached view tree: no parent and no attachment.
    return ViewDataBinding.<LayoutSetEditSubstitutionBinding>inflateInternal(inflater, R.layout.layout_set_edit_substitution, null, false, component);
  }

  public static LayoutSetEditSubstitutionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSetEditSubstitutionBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the cast expects a view inflated from this layout.
    return (LayoutSetEditSubstitutionBinding)bind(component, view, R.layout.layout_set_edit_substitution);
  }
}
