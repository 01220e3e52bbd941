/*
 * Abstract binding for layout_weeklyad_deals_empty_state, which carries two bindable variables, a
 * WeeklyAdDealsEmptyStateUiModel and an OnClick listener. The fields and getters are kept here and
 * the setters are left abstract for the concrete class, which flags and announces each change. The
 * static factories inflate the layout or bind an existing root of it through the data binding
 * library, and the overloads without a component use DataBindingUtil's default one.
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
 * Binding for layout_weeklyad_deals_empty_state.
 */
public abstract class LayoutWeeklyadDealsEmptyStateBinding extends ViewDataBinding {
  @Bindable
  protected com.gg.uma.feature.flipp.uimodel.WeeklyAdDealsEmptyStateUiModel mUiModel;

  /**
   * The OnClick last given to setListener, or null if none was set.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * _localFieldCount tells the base class how many observable slots to keep; the subclass in this
   * document gives 0.
   */
  protected LayoutWeeklyadDealsEmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the concrete class to store the model, set its dirty bit, notify observers and
   * request a rebind.
   */
  public abstract void setUiModel(@Nullable com.gg.uma.feature.flipp.uimodel.WeeklyAdDealsEmptyStateUiModel uiModel);

  @Nullable
  public com.gg.uma.feature.flipp.uimodel.WeeklyAdDealsEmptyStateUiModel getUiModel() {
    // Plain field read; it triggers no rebind.
    return mUiModel;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static LayoutWeeklyadDealsEmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component; attachToRoot chooses between adding the view to root and only
    // taking its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWeeklyadDealsEmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWeeklyadDealsEmptyStateBinding>inflateInternal(inflater, R.layout.layout_weeklyad_deals_empty_state, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWeeklyadDealsEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWeeklyadDealsEmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent with no attach: the caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<LayoutWeeklyadDealsEmptyStateBinding>inflateInternal(inflater, R.layout.layout_weeklyad_deals_empty_state, null, false, component);
  }

  public static LayoutWeeklyadDealsEmptyStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWeeklyadDealsEmptyStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a root inflated from this layout, because the binding is looked up by this
    // layout id before the cast.
    return (LayoutWeeklyadDealsEmptyStateBinding)bind(component, view, R.layout.layout_weeklyad_deals_empty_state);
  }
}
