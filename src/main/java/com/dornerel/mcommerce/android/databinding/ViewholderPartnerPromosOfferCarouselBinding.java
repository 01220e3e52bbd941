/*
 * Gives typed access to the viewholder_partner_promos_offer_carousel layout, whose one exposed
 * view is a ComposeView. It declares no variable setters or getters, so values reach the concrete
 * subclass only through setVariable with ids from BR. Instances come from inflate, which builds
 * the layout resource, or from bind on a root that already exists.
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
 * Binding for viewholder_partner_promos_offer_carousel.
 */
public abstract class ViewholderPartnerPromosOfferCarouselBinding extends ViewDataBinding {
  /**
   * ComposeView in which the carousel content is hosted; final and NonNull, set once by the
   * constructor.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView cvPartnerOffers;

  /**
   * The subclass passes the ComposeView it located in the layout, after the binding component,
   * root and observable field count.
   */
  protected ViewholderPartnerPromosOfferCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.compose.ui.platform.ComposeView cvPartnerOffers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvPartnerOffers = cvPartnerOffers;
  }

  /**
   * Delegates to the four-argument overload with the default binding component.
   */
  @NonNull
  public static ViewholderPartnerPromosOfferCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderPartnerPromosOfferCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.viewholder_partner_promos_offer_carousel, attaching to the parent only if
    // attachToRoot is true.
    return ViewDataBinding.<ViewholderPartnerPromosOfferCarouselBinding>inflateInternal(inflater, R.layout.viewholder_partner_promos_offer_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderPartnerPromosOfferCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderPartnerPromosOfferCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderPartnerPromosOfferCarouselBinding>inflateInternal(inflater, R.layout.viewholder_partner_promos_offer_carousel, null, false, component);
  }

  /**
   * Wraps a root inflated from this layout, using the default component.
   */
  public static ViewholderPartnerPromosOfferCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderPartnerPromosOfferCarouselBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id and casts it to this class.
    return (ViewholderPartnerPromosOfferCarouselBinding)bind(component, view, R.layout.viewholder_partner_promos_offer_carousel);
  }
}
