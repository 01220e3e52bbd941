/*
 * Declares the typed binding for viewholder_events_deals_item. It holds five views passed in by a
 * subclass constructor and four bindable slots: a carousel model, a position, a click listener and
 * an EventsViewModel. The subclass supplies every setter, and each getter returns its slot as last
 * set, or null before any set. Static factories inflate or bind the layout; the short overloads
 * add DataBindingUtil's default component and forward to the deprecated overloads, which pass
 * R.layout.viewholder_events_deals_item and cast what the library returns.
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
 * Binding for viewholder_events_deals_item.
 */
public abstract class ViewholderEventsDealsItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout headerLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout headingConstraints;

  /**
   * The nested RecyclerView is exposed so the holder can attach its adapter; nothing in this class
   * fills it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvEventDealsChild;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvEventsTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSavingCount;

  /**
   * Read back through getModel; it stays null until setModel is called.
   */
  @Bindable
  protected com.gg.uma.feature.loyaltyhub.deals.model.EventCarouselUiModel mModel;

  /**
   * A boxed Integer, so it is null before setPosition and must be checked before unboxing.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  /**
   * The same OnClick listener type is used by the links and feature-item bindings in this package.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * The events view model slot, read back through getViewModel.
   */
  @Bindable
  protected com.gg.uma.feature.loyaltyhub.deals.viewmodel.EventsViewModel mViewModel;

  protected ViewholderEventsDealsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout headerLayout,
      androidx.constraintlayout.widget.ConstraintLayout headingConstraints,
      androidx.recyclerview.widget.RecyclerView rvEventDealsChild,
      androidx.appcompat.widget.AppCompatTextView tvEventsTitle,
      androidx.appcompat.widget.AppCompatTextView tvSavingCount) {
    // _localFieldCount goes to the base class as its observed-field count; the five views are only
    // stored, in the same order they are passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.headingConstraints = headingConstraints;
    this.rvEventDealsChild = rvEventDealsChild;
    this.tvEventsTitle = tvEventsTitle;
    this.tvSavingCount = tvSavingCount;
  }

  /**
   * All four setters are abstract, so what a set does to the views is left to the implementing
   * class.
   */
  public abstract void setModel(@Nullable com.gg.uma.feature.loyaltyhub.deals.model.EventCarouselUiModel model);

  @Nullable
  public com.gg.uma.feature.loyaltyhub.deals.model.EventCarouselUiModel getModel() {
    return mModel;
  }

  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable com.gg.uma.feature.loyaltyhub.deals.viewmodel.EventsViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.loyaltyhub.deals.viewmodel.EventsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewholderEventsDealsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderEventsDealsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; the returned binding is for the inflated layout root, cast to this type.
    return ViewDataBinding.<ViewholderEventsDealsItemBinding>inflateInternal(inflater, R.layout.viewholder_events_deals_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderEventsDealsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderEventsDealsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root gets no parent layout
    // parameters.
    return ViewDataBinding.<ViewholderEventsDealsItemBinding>inflateInternal(inflater, R.layout.viewholder_events_deals_item, null, false, component);
  }

  public static ViewholderEventsDealsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderEventsDealsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of viewholder_events_deals_item.
    return (ViewholderEventsDealsItemBinding)bind(component, view, R.layout.viewholder_events_deals_item);
  }
}
