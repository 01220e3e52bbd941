/*
 * Abstract binding type for fragment_u_m_a_year_end, which exposes one view: the ComposeView whose
 * id is year_end_compose_root. The Impl finds that view while mapping the tree and passes it to
 * the constructor here. The static factories inflate the layout or bind an existing view, and the
 * overloads without a component fill in DataBindingUtil's default component.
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
 * Binding for fragment_u_m_a_year_end.
 */
public abstract class FragmentUMAYearEndBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from binding slot 1; it is final, and its annotation marks it
   * non-null.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView yearEndComposeRoot;

  /**
   * The subclass supplies the ComposeView it took from the mapped binding array.
   */
  protected FragmentUMAYearEndBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.compose.ui.platform.ComposeView yearEndComposeRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.yearEndComposeRoot = yearEndComposeRoot;
  }

  @NonNull
  public static FragmentUMAYearEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree joins root or only uses its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUMAYearEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id ensures the binding type and yearEndComposeRoot match this layout.
    return ViewDataBinding.<FragmentUMAYearEndBinding>inflateInternal(inflater, R.layout.fragment_u_m_a_year_end, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUMAYearEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUMAYearEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentUMAYearEndBinding>inflateInternal(inflater, R.layout.fragment_u_m_a_year_end, null, false, component);
  }

  public static FragmentUMAYearEndBinding bind(@NonNull View view) {
    // The view must be this layout's root for yearEndComposeRoot to be found.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUMAYearEndBinding bind(@NonNull View view, @Nullable Object component) {
    // The library creates the binding for this layout id, and the cast fixes the type.
    return (FragmentUMAYearEndBinding)bind(component, view, R.layout.fragment_u_m_a_year_end);
  }
}
