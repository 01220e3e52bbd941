/*
 * Declares the abstract binding for fragment_weekly_ad_deals_container, with a public FrameLayout
 * field and the usual factories. The overloads without a component obtain DataBindingUtil's
 * default and delegate to the ones that take it. Those call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_weekly_ad_deals_container. The subclass constructor
 * supplies the FrameLayout found while mapping the view tree, and the field is final, so the
 * binding always refers to the view passed in at creation.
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
 * Binding for fragment_weekly_ad_deals_container.
 */
public abstract class FragmentWeeklyAdDealsContainerBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the Impl's mapBindings array, where the view with id
   * weekly_ad_deals_fragment_container is placed.
   */
  @NonNull
  public final android.widget.FrameLayout weeklyAdDealsFragmentContainer;

  /**
   * Besides forwarding the usual arguments, this constructor receives the FrameLayout found during
   * mapping and stores it in the final field.
   */
  protected FragmentWeeklyAdDealsContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout weeklyAdDealsFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.weeklyAdDealsFragmentContainer = weeklyAdDealsFragmentContainer;
  }

  @NonNull
  public static FragmentWeeklyAdDealsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeeklyAdDealsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; with false, a non-null root is used only
    // for layout parameters.
    return ViewDataBinding.<FragmentWeeklyAdDealsContainerBinding>inflateInternal(inflater, R.layout.fragment_weekly_ad_deals_container, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeeklyAdDealsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeeklyAdDealsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false returns the root detached, and its XML layout parameters are not
    // resolved against a parent.
    return ViewDataBinding.<FragmentWeeklyAdDealsContainerBinding>inflateInternal(inflater, R.layout.fragment_weekly_ad_deals_container, null, false, component);
  }

  public static FragmentWeeklyAdDealsContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeeklyAdDealsContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind uses this layout id to build the binding, and the cast narrows the
    // result to this type.
    return (FragmentWeeklyAdDealsContainerBinding)bind(component, view, R.layout.fragment_weekly_ad_deals_container);
  }
}
