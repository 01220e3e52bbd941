/*
 * Gives typed access to the views and bound values of the
 * viewholder_product_carousel_marketing_card layout. Callers obtain an instance through the static
 * inflate or bind methods. Each ends in a ViewDataBinding helper that is given
 * R.layout.viewholder_product_carousel_marketing_card, and the shorter overloads pass
 * DataBindingUtil's default component on to the deprecated ones that take it explicitly. The model
 * and listener live in @Bindable fields that the getters read back, while the setters are
 * abstract, so how a value is stored and applied is up to a subclass.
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
 * Binding for viewholder_product_carousel_marketing_card.
 */
public abstract class ViewholderProductCarouselMarketingCardBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and final, so it refers to the same card view for the whole life
   * of this binding.
   */
  @NonNull
  public final androidx.cardview.widget.CardView cvAuthoredMarketingCard;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivAuthoredMarketingCard;

  @Bindable
  protected com.dornerel.mcommerce.android.model.ProductModel mModel;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observable
   * fields from it; the view arguments become the public final fields.
   */
  protected ViewholderProductCarouselMarketingCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cvAuthoredMarketingCard,
      androidx.appcompat.widget.AppCompatImageView ivAuthoredMarketingCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvAuthoredMarketingCard = cvAuthoredMarketingCard;
    this.ivAuthoredMarketingCard = ivAuthoredMarketingCard;
  }

  public abstract void setModel(@Nullable com.dornerel.mcommerce.android.model.ProductModel model);

  @Nullable
  public com.dornerel.mcommerce.android.model.ProductModel getModel() {
    return mModel;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewholderProductCarouselMarketingCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which is whatever DataBindingUtil.setDefaultComponent
    // last set and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderProductCarouselMarketingCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ViewholderProductCarouselMarketingCardBinding>inflateInternal(inflater, R.layout.viewholder_product_carousel_marketing_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderProductCarouselMarketingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderProductCarouselMarketingCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ViewholderProductCarouselMarketingCardBinding>inflateInternal(inflater, R.layout.viewholder_product_carousel_marketing_card, null, false, component);
  }

  public static ViewholderProductCarouselMarketingCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderProductCarouselMarketingCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells data binding which binding to build for view, so view must be the root
    // of this layout for the cast to hold.
    return (ViewholderProductCarouselMarketingCardBinding)bind(component, view, R.layout.viewholder_product_carousel_marketing_card);
  }
}
