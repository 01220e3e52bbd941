/*
 * Inflates or attaches viewholder_aem_deal_grid_carousel as this binding type. It exposes a
 * LinearLayout, a RecyclerView and two title text views, along with four bindable variables: a
 * DealWeeklySavingGridUIModel, a MainActivityViewModel, an OnClick listener and a
 * WeeklyAdDealsViewModel. Each setter is abstract and each getter returns the protected field that
 * its implementation assigns, so this class fixes only the pairing of setter and getter. Factories
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated component
 * overloads, which name the layout to ViewDataBinding.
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
 * Binding for viewholder_aem_deal_grid_carousel.
 */
public abstract class ViewholderAemDealGridCarouselBinding extends ViewDataBinding {
  /**
   * Final references assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final android.widget.LinearLayout clCarouselLayout;

  /**
   * The grid list; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvWeeklyAdGrid;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView weeklyAdSubTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView weeklyAdTitle;

  @Bindable
  protected com.gg.uma.feature.flipp.uimodel.DealWeeklySavingGridUIModel mModel;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mActivityViewModel;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  @Bindable
  protected com.gg.uma.feature.flipp.viewmodel.WeeklyAdDealsViewModel mViewModel;

  /**
   * Stores the four views in declaration order once the base constructor returns; they stay fixed
   * for the life of the binding.
   */
  protected ViewholderAemDealGridCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout clCarouselLayout,
      androidx.recyclerview.widget.RecyclerView rvWeeklyAdGrid,
      androidx.appcompat.widget.AppCompatTextView weeklyAdSubTitle,
      androidx.appcompat.widget.AppCompatTextView weeklyAdTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCarouselLayout = clCarouselLayout;
    this.rvWeeklyAdGrid = rvWeeklyAdGrid;
    this.weeklyAdSubTitle = weeklyAdSubTitle;
    this.weeklyAdTitle = weeklyAdTitle;
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.flipp.uimodel.DealWeeklySavingGridUIModel model);

  @Nullable
  public com.gg.uma.feature.flipp.uimodel.DealWeeklySavingGridUIModel getModel() {
    // The last stored model, null until setModel runs.
    return mModel;
  }

  public abstract void setActivityViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel activityViewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getActivityViewModel() {
    // Null until setActivityViewModel runs, and after it is given null.
    return mActivityViewModel;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    // The last listener passed to setListener, or null.
    return mListener;
  }

  public abstract void setViewModel(@Nullable com.gg.uma.feature.flipp.viewmodel.WeeklyAdDealsViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.flipp.viewmodel.WeeklyAdDealsViewModel getViewModel() {
    // The last view model passed to setViewModel, or null.
    return mViewModel;
  }

  @NonNull
  public static ViewholderAemDealGridCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemDealGridCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; false returns it unattached.
    return ViewDataBinding.<ViewholderAemDealGridCarouselBinding>inflateInternal(inflater, R.layout.viewholder_aem_deal_grid_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAemDealGridCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemDealGridCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places the root.
    return ViewDataBinding.<ViewholderAemDealGridCarouselBinding>inflateInternal(inflater, R.layout.viewholder_aem_deal_grid_carousel, null, false, component);
  }

  public static ViewholderAemDealGridCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAemDealGridCarouselBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast holds only when the layout id maps
    // to a subclass of this type.
    return (ViewholderAemDealGridCarouselBinding)bind(component, view, R.layout.viewholder_aem_deal_grid_carousel);
  }
}
