/*
 * Gives typed access to the viewholder_order_status_carousel layout, a ViewPager2 with a TabLayout
 * beside it, and holds the OrderStatusCarouselUiModel that feeds them. Callers create it with
 * inflate or bind, then pass the model to setModel, which the concrete subclass implements and
 * which stores into mModel. getModel returns that stored value, and the two view fields stay fixed
 * for the life of the binding.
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
 * Binding for viewholder_order_status_carousel.
 */
public abstract class ViewholderOrderStatusCarouselBinding extends ViewDataBinding {
  /**
   * TabLayout used as the page indicator; final and NonNull, so it is assigned exactly once in the
   * constructor.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout orderStatusCarouselIndicator;

  /**
   * ViewPager2 holding the carousel pages.
   */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 orderStatusCarouselViewPager;

  /**
   * Backs getModel; null until setModel stores a model, and Bindable so its changes can be
   * observed.
   */
  @Bindable
  protected com.gg.uma.feature.newmember.model.OrderStatusCarouselUiModel mModel;

  /**
   * The subclass passes the indicator and the pager, in that order, after its observable field
   * count.
   */
  protected ViewholderOrderStatusCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.tabs.TabLayout orderStatusCarouselIndicator,
      androidx.viewpager2.widget.ViewPager2 orderStatusCarouselViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderStatusCarouselIndicator = orderStatusCarouselIndicator;
    this.orderStatusCarouselViewPager = orderStatusCarouselViewPager;
  }

  /**
   * Implemented by the concrete subclass, which stores the model; passing null clears it.
   */
  public abstract void setModel(@Nullable com.gg.uma.feature.newmember.model.OrderStatusCarouselUiModel model);

  @Nullable
  public com.gg.uma.feature.newmember.model.OrderStatusCarouselUiModel getModel() {
    // Returns the model last stored, or null.
    return mModel;
  }

  /**
   * Uses the default binding component and delegates to the four-argument overload.
   */
  @NonNull
  public static ViewholderOrderStatusCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderOrderStatusCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.viewholder_order_status_carousel and returns the typed binding for its
    // root.
    return ViewDataBinding.<ViewholderOrderStatusCarouselBinding>inflateInternal(inflater, R.layout.viewholder_order_status_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderOrderStatusCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderOrderStatusCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderOrderStatusCarouselBinding>inflateInternal(inflater, R.layout.viewholder_order_status_carousel, null, false, component);
  }

  /**
   * Wraps a root from this layout, using the default component.
   */
  public static ViewholderOrderStatusCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderOrderStatusCarouselBinding bind(@NonNull View view, @Nullable Object component) {
    // Obtains the binding for this layout id and casts it to this class.
    return (ViewholderOrderStatusCarouselBinding)bind(component, view, R.layout.viewholder_order_status_carousel);
  }
}
