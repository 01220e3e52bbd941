/*
 * Binds the item_mto_onboarding_carousel layout, which has one image view and one bindable
 * carousel data object. An instance comes from an inflate overload, which creates the view tree,
 * or from bind, which wraps a tree that already exists. After that, setCarouselData passes the
 * data in through a body the concrete subclass supplies. getCarouselData reads back the protected
 * field that setter targets.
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
 * Binding for item_mto_onboarding_carousel.
 */
public abstract class ItemMtoOnboardingCarouselBinding extends ViewDataBinding {
  /**
   * The only view exposed by this binding; it is final and fixed at construction.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView appCompatImageView;

  /**
   * Set only through setCarouselData in the subclass; may be null, and getCarouselData returns it
   * unchanged.
   */
  @Bindable
  protected com.gg.uma.feature.mto.model.MtoOnBoardingCarouselDataV2 mCarouselData;

  /**
   * Forwards the component, root and local field count to ViewDataBinding, then keeps the image
   * view for callers.
   */
  protected ItemMtoOnboardingCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView appCompatImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView = appCompatImageView;
  }

  public abstract void setCarouselData(@Nullable com.gg.uma.feature.mto.model.MtoOnBoardingCarouselDataV2 carouselData);

  @Nullable
  public com.gg.uma.feature.mto.model.MtoOnBoardingCarouselDataV2 getCarouselData() {
    return mCarouselData;
  }

  /**
   * Supplies DataBindingUtil's default component and defers to the overload that takes one.
   */
  @NonNull
  public static ItemMtoOnboardingCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the parentless variant; both load
   * R.layout.item_mto_onboarding_carousel through inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ItemMtoOnboardingCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMtoOnboardingCarouselBinding>inflateInternal(inflater, R.layout.item_mto_onboarding_carousel, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root element's layout parameters are not applied against any
   * container until the caller adds the view.
   */
  @NonNull
  public static ItemMtoOnboardingCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMtoOnboardingCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMtoOnboardingCarouselBinding>inflateInternal(inflater, R.layout.item_mto_onboarding_carousel, null, false, component);
  }

  /**
   * Reuses an existing view tree for this layout instead of inflating a new one.
   */
  public static ItemMtoOnboardingCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMtoOnboardingCarouselBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMtoOnboardingCarouselBinding)bind(component, view, R.layout.item_mto_onboarding_carousel);
  }
}
