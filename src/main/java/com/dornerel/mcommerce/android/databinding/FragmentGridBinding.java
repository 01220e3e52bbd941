/*
 * Binding base for fragment_grid that exposes a single ComposeView and one bindable GridViewModel
 * variable. The setter is left to subclasses, and the getter returns whatever a subclass stored.
 * The static inflate and bind overloads resolve the layout by id and fill in
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
 * Binding for fragment_grid.
 */
public abstract class FragmentGridBinding extends ViewDataBinding {
  /**
   * A Compose host inside the XML layout; nothing in this binding sets its content.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView gridComponent;

  @Bindable
  protected com.gg.uma.feature.personalization.gridcomponent.GridViewModel mViewModel;

  /**
   * Receives the ComposeView found by the subclass and keeps it in a final field.
   */
  protected FragmentGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.compose.ui.platform.ComposeView gridComponent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridComponent = gridComponent;
  }

  public abstract void setViewModel(@Nullable com.gg.uma.feature.personalization.gridcomponent.GridViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.personalization.gridcomponent.GridViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_grid, attaching it to root only when attachToRoot is true, and returns the
    // binding for it.
    return ViewDataBinding.<FragmentGridBinding>inflateInternal(inflater, R.layout.fragment_grid, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentGridBinding>inflateInternal(inflater, R.layout.fragment_grid, null, false, component);
  }

  public static FragmentGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGridBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGridBinding)bind(component, view, R.layout.fragment_grid);
  }
}
