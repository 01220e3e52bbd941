/*
 * Holds the two views of the order-history carousel row, a TabLayout indicator and a ViewPager2,
 * together with the model they display, and offers static ways to create the binding. Every
 * inflate overload ends in inflateInternal with the viewholder_order_history_carousel layout. The
 * bind overloads wrap a view that is already inflated. Overloads without a component pass
 * DataBindingUtil's default component. setModel is abstract, so the subclass decides how a new
 * model reaches the views, while getModel only returns the stored field.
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
import androidx.viewpager2.widget.ViewPager2;

import com.gg.uma.feature.dashboard.home.uimodel.OrderHistoryCarouselUiModel;
import com.google.android.material.tabs.TabLayout;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderOrderHistoryCarouselBinding extends ViewDataBinding {

  @NonNull
  public final TabLayout orderHistoryCarouselIndicator;
  @NonNull
  public final ViewPager2 orderHistoryCarouselViewPager;

  /**
   * Written by the subclass's setModel and null until a model is set.
   */
  @Bindable
  protected OrderHistoryCarouselUiModel mModel;

  /**
   * The views arrive already located by the subclass and are stored as given; _localFieldCount
   * goes straight to ViewDataBinding.
   */
  protected ViewholderOrderHistoryCarouselBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout orderHistoryCarouselIndicator,
      ViewPager2 orderHistoryCarouselViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderHistoryCarouselIndicator = orderHistoryCarouselIndicator;
    this.orderHistoryCarouselViewPager = orderHistoryCarouselViewPager;
  }

  public abstract void setModel(@Nullable OrderHistoryCarouselUiModel model);

  @Nullable
  public OrderHistoryCarouselUiModel getModel() {
    return mModel;
  }

  @NonNull
  public static ViewholderOrderHistoryCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderOrderHistoryCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderOrderHistoryCarouselBinding>inflateInternal(inflater, R.layout.viewholder_order_history_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderOrderHistoryCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderOrderHistoryCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller adds the root view itself.
    return ViewDataBinding.<ViewholderOrderHistoryCarouselBinding>inflateInternal(inflater, R.layout.viewholder_order_history_carousel, null, false, component);
  }

  public static ViewholderOrderHistoryCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderOrderHistoryCarouselBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from viewholder_order_history_carousel,
    // because bind picks the binding class from that layout id.
    return (ViewholderOrderHistoryCarouselBinding)bind(component, view, R.layout.viewholder_order_history_carousel);
  }
}
