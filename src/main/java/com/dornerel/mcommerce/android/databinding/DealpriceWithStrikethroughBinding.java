/*
 * Holds the views of the dealprice_with_strikethrough layout: a ConstraintLayout container and two
 * text views, one named for the deal price and one for its strikethrough form. It also holds a
 * bindable DealUiModel. setModel is abstract, so the concrete subclass stores the model and
 * triggers a rebind of the views whose expressions read it. Instances come from inflate, which
 * creates the tree, or from bind, which wraps an existing one.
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
 * Binding for dealprice_with_strikethrough.
 */
public abstract class DealpriceWithStrikethroughBinding extends ViewDataBinding {
  /**
   * The view fields are final, marked non-null and assigned only by the constructor.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout dealPriceLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDealPrice;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDealPriceStrike;

  @Bindable
  protected com.gg.uma.feature.deals.uimodel.DealUiModel mModel;

  /**
   * The two text views share a type, so swapping the tvDealPrice and tvDealPriceStrike arguments
   * would compile but assign each view to the other's field.
   */
  protected DealpriceWithStrikethroughBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout dealPriceLayout,
      androidx.appcompat.widget.AppCompatTextView tvDealPrice,
      androidx.appcompat.widget.AppCompatTextView tvDealPriceStrike) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dealPriceLayout = dealPriceLayout;
    this.tvDealPrice = tvDealPrice;
    this.tvDealPriceStrike = tvDealPriceStrike;
  }

  /**
   * Abstract so the subclass can store the model and mark the dependent views dirty in one step; a
   * null model is accepted by the signature.
   */
  public abstract void setModel(@Nullable com.gg.uma.feature.deals.uimodel.DealUiModel model);

  /**
   * Returns null until setModel has been called at least once.
   */
  @Nullable
  public com.gg.uma.feature.deals.uimodel.DealUiModel getModel() {
    return mModel;
  }

  /**
   * Supplies the default binding component, which may be null, and defers to the four-argument
   * overload.
   */
  @NonNull
  public static DealpriceWithStrikethroughBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DealpriceWithStrikethroughBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component passed here is handed on to inflateInternal with the layout id; the
    // non-deprecated overloads always pass the default component.
    return ViewDataBinding.<DealpriceWithStrikethroughBinding>inflateInternal(inflater, R.layout.dealprice_with_strikethrough, root, attachToRoot, component);
  }

  @NonNull
  public static DealpriceWithStrikethroughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DealpriceWithStrikethroughBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DealpriceWithStrikethroughBinding>inflateInternal(inflater, R.layout.dealprice_with_strikethrough, null, false, component);
  }

  public static DealpriceWithStrikethroughBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base bind result to this type, which assumes the view is the root of a
   * dealprice_with_strikethrough tree.
   */
  @Deprecated
  public static DealpriceWithStrikethroughBinding bind(@NonNull View view, @Nullable Object component) {
    return (DealpriceWithStrikethroughBinding)bind(component, view, R.layout.dealprice_with_strikethrough);
  }
}
