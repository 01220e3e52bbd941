/*
 * Declares the events-tab layout's two variables, a UI model and a click listener, each with a
 * getter. There are no view handles, since the constructor takes none. Instances come from the
 * inflate and bind factories for R.layout.fragment_deals_events_tab, and the subclass supplies the
 * setters.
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
 * Binding for fragment_deals_events_tab.
 */
public abstract class FragmentDealsEventsTabBinding extends ViewDataBinding {
  /**
   * Both fields stay null until their setters run, and the getters return them unchanged.
   */
  @Bindable
  protected com.gg.uma.feature.loyaltyhub.deals.model.EventTabUiModel mUiModel;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * Only the root and the local-field count are passed on; there are no view fields to fill.
   */
  protected FragmentDealsEventsTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setUiModel(@Nullable com.gg.uma.feature.loyaltyhub.deals.model.EventTabUiModel uiModel);

  @Nullable
  public com.gg.uma.feature.loyaltyhub.deals.model.EventTabUiModel getUiModel() {
    return mUiModel;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentDealsEventsTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDealsEventsTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The overloads without a component route here, or to the null-parent variant below, with
    // DataBindingUtil's default component.
    return ViewDataBinding.<FragmentDealsEventsTabBinding>inflateInternal(inflater, R.layout.fragment_deals_events_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDealsEventsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDealsEventsTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDealsEventsTabBinding>inflateInternal(inflater, R.layout.fragment_deals_events_tab, null, false, component);
  }

  /**
   * The view must come from this layout, and the result is cast to this type.
   */
  public static FragmentDealsEventsTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDealsEventsTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDealsEventsTabBinding)bind(component, view, R.layout.fragment_deals_events_tab);
  }
}
