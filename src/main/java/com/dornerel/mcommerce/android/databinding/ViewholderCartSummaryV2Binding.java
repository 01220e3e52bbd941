/*
 * Binding for viewholder_cart_summary_v2 that exposes nineteen views of the layout and one nested
 * binding for an included layout as final fields. It holds two bindable variables, an OnClick
 * listener and a CartSummaryV2UiModel. The constructor receives the views in the order the fields
 * are declared, and a subclass implements both setters. The getters return whatever was last
 * stored. Inflate and bind overloads create the binding from the layout through ViewDataBinding
 * and DataBindingUtil.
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
 * Binding for viewholder_cart_summary_v2.
 */
public abstract class ViewholderCartSummaryV2Binding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor, so callers can read these references but
   * cannot swap a view out.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cartTaxInfo;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clPaymentInfo;

  /**
   * A ConstraintLayout Group: changing its visibility changes that of every view it references, so
   * hiding it hides those views together.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group estSubtotalGroup;

  @NonNull
  public final android.widget.ImageView infoImg;

  /**
   * Not a view but the binding of an included layout; its own fields reach the views inside it,
   * and its root is the included view.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LayoutTrashAndMoveAllToListBinding layoutTrashMoveAllToList;

  @NonNull
  public final android.widget.LinearLayout llCartSavings;

  @NonNull
  public final android.widget.LinearLayout llCartTax;

  /**
   * Typed as plain View, so only generic properties such as visibility or background are reachable
   * without a cast.
   */
  @NonNull
  public final android.view.View mpAndWineSubtotalDivider;

  @NonNull
  public final android.view.View paymentDivider;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCartItems;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCartItemsPrice;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvEstSubtotal;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvEstSubtotalValue;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvEstTax;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvEstimatedSavings;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvEstimatedSavingsValue;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPaymentDescription;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPaymentText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPaymentValue;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTaxTotal;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mOnClickListener;

  /**
   * Nullable; the getter returns null until a model is set.
   */
  @Bindable
  protected com.gg.uma.feature.cartv2.uimodel.CartSummaryV2UiModel mCartSummaryV2UiModel;

  /**
   * Receives every view already located; with twenty arguments, keeping this order the same as the
   * field list is what stops two AppCompatTextViews from being swapped, since the types cannot
   * catch it.
   */
  protected ViewholderCartSummaryV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout cartTaxInfo,
      androidx.constraintlayout.widget.ConstraintLayout clPaymentInfo,
      androidx.constraintlayout.widget.Group estSubtotalGroup,
      android.widget.ImageView infoImg,
      com.dornerel.mcommerce.android.databinding.LayoutTrashAndMoveAllToListBinding layoutTrashMoveAllToList,
      android.widget.LinearLayout llCartSavings,
      android.widget.LinearLayout llCartTax,
      android.view.View mpAndWineSubtotalDivider,
      android.view.View paymentDivider,
      androidx.appcompat.widget.AppCompatTextView tvCartItems,
      androidx.appcompat.widget.AppCompatTextView tvCartItemsPrice,
      androidx.appcompat.widget.AppCompatTextView tvEstSubtotal,
      androidx.appcompat.widget.AppCompatTextView tvEstSubtotalValue,
      androidx.appcompat.widget.AppCompatTextView tvEstTax,
      androidx.appcompat.widget.AppCompatTextView tvEstimatedSavings,
      androidx.appcompat.widget.AppCompatTextView tvEstimatedSavingsValue,
      androidx.appcompat.widget.AppCompatTextView tvPaymentDescription,
      androidx.appcompat.widget.AppCompatTextView tvPaymentText,
      androidx.appcompat.widget.AppCompatTextView tvPaymentValue,
      androidx.appcompat.widget.AppCompatTextView tvTaxTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartTaxInfo = cartTaxInfo;
    this.clPaymentInfo = clPaymentInfo;
    this.estSubtotalGroup = estSubtotalGroup;
    this.infoImg = infoImg;
    this.layoutTrashMoveAllToList = layoutTrashMoveAllToList;
    this.llCartSavings = llCartSavings;
    this.llCartTax = llCartTax;
    this.mpAndWineSubtotalDivider = mpAndWineSubtotalDivider;
    this.paymentDivider = paymentDivider;
    this.tvCartItems = tvCartItems;
    this.tvCartItemsPrice = tvCartItemsPrice;
    this.tvEstSubtotal = tvEstSubtotal;
    this.tvEstSubtotalValue = tvEstSubtotalValue;
    this.tvEstTax = tvEstTax;
    this.tvEstimatedSavings = tvEstimatedSavings;
    this.tvEstimatedSavingsValue = tvEstimatedSavingsValue;
    this.tvPaymentDescription = tvPaymentDescription;
    this.tvPaymentText = tvPaymentText;
    this.tvPaymentValue = tvPaymentValue;
    this.tvTaxTotal = tvTaxTotal;
  }

  /**
   * Abstract, so the subclass decides how setting the listener marks the binding dirty and
   * schedules a rebind.
   */
  public abstract void setOnClickListener(@Nullable com.gg.uma.base.listener.OnClick onClickListener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * The getter below reads mCartSummaryV2UiModel, so an implementation has to store the model
   * there for callers to see it.
   */
  public abstract void setCartSummaryV2UiModel(@Nullable com.gg.uma.feature.cartv2.uimodel.CartSummaryV2UiModel cartSummaryV2UiModel);

  @Nullable
  public com.gg.uma.feature.cartv2.uimodel.CartSummaryV2UiModel getCartSummaryV2UiModel() {
    return mCartSummaryV2UiModel;
  }

  @NonNull
  public static ViewholderCartSummaryV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // getDefaultComponent returns null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCartSummaryV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; the binding is returned either way.
    return ViewDataBinding.<ViewholderCartSummaryV2Binding>inflateInternal(inflater, R.layout.viewholder_cart_summary_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderCartSummaryV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCartSummaryV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root has no parent layout parameters until a container
    // adds it.
    return ViewDataBinding.<ViewholderCartSummaryV2Binding>inflateInternal(inflater, R.layout.viewholder_cart_summary_v2, null, false, component);
  }

  public static ViewholderCartSummaryV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderCartSummaryV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an existing view; the cast needs the view to come from
    // viewholder_cart_summary_v2.
    return (ViewholderCartSummaryV2Binding)bind(component, view, R.layout.viewholder_cart_summary_v2);
  }
}
