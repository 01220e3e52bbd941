/*
 * Declares the binding type for dismissible_priority_banner, holding an AEMZoneUiModel model and
 * an OnClick listener as bindable fields and offering static factories. The inflate overloads
 * without a component pass the default component on to the deprecated ones, which inflate this
 * layout through inflateInternal. bind wraps a view already inflated from it. A subclass
 * implements both setters, and the getters return only what those setters stored.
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
 * Binding for dismissible_priority_banner.
 */
public abstract class DismissiblePriorityBannerBinding extends ViewDataBinding {
  /**
   * Null until setModel runs, so getModel may return null.
   */
  @Bindable
  protected com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel mModel;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  protected DismissiblePriorityBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model);

  @Nullable
  public com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel getModel() {
    return mModel;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static DismissiblePriorityBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DismissiblePriorityBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DismissiblePriorityBannerBinding>inflateInternal(inflater, R.layout.dismissible_priority_banner, root, attachToRoot, component);
  }

  @NonNull
  public static DismissiblePriorityBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DismissiblePriorityBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false inflates the view detached, without a parent's layout parameters.
    return ViewDataBinding.<DismissiblePriorityBannerBinding>inflateInternal(inflater, R.layout.dismissible_priority_banner, null, false, component);
  }

  public static DismissiblePriorityBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DismissiblePriorityBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build around the view; the result is cast
    // to this type.
    return (DismissiblePriorityBannerBinding)bind(component, view, R.layout.dismissible_priority_banner);
  }
}
