/*
 * Gives typed access to the single Compose host view in viewholder_aem_utility_bar. The layout
 * declares no bindable values, so the binding only exposes that view once an inflate or bind
 * factory has created the concrete subclass.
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
 * Binding for viewholder_aem_utility_bar.
 */
public abstract class ViewholderAemUtilityBarBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor. This view hosts Compose content rather than layout
   * expressions.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeView;

  protected ViewholderAemUtilityBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.compose.ui.platform.ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  /**
   * Uses the default component and forwards to the four-argument overload.
   */
  @NonNull
  public static ViewholderAemUtilityBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that passes the caller's component straight to inflateInternal with this
   * layout's id. With attachToRoot true, the new tree is added to root.
   */
  @NonNull
  @Deprecated
  public static ViewholderAemUtilityBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAemUtilityBarBinding>inflateInternal(inflater, R.layout.viewholder_aem_utility_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAemUtilityBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the new tree comes back unattached.
   */
  @NonNull
  @Deprecated
  public static ViewholderAemUtilityBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAemUtilityBarBinding>inflateInternal(inflater, R.layout.viewholder_aem_utility_bar, null, false, component);
  }

  /**
   * Attaches to an existing tree that was inflated from this layout.
   */
  public static ViewholderAemUtilityBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAemUtilityBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderAemUtilityBarBinding)bind(component, view, R.layout.viewholder_aem_utility_bar);
  }
}
