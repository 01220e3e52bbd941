/*
 * Holds the fragment_dashboard layout's bottom navigation bar and fragment container, plus the
 * binding of the sticky banner layout included in it. It also has static factories that inflate
 * the layout or bind to a view already inflated from it. The three references are final and set
 * once by the constructor, which a concrete subclass calls with the objects it has found. Every
 * inflate and bind path calls inflateInternal or bind with R.layout.fragment_dashboard.
 * DataBindingUtil's default component is used when none is given.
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
 * Binding for fragment_dashboard.
 */
public abstract class FragmentDashboardBinding extends ViewDataBinding {
  /**
   * Marked NonNull and final: the constructor stores this field once and never changes it.
   */
  @NonNull
  public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigationView;

  @NonNull
  public final androidx.fragment.app.FragmentContainerView fragmentNavigationContainer;

  /**
   * This field is a binding object for the included layout, not a plain view. Its views are
   * reached through it, and its pending work is tracked by the concrete subclass.
   */
  @NonNull
  public final com.dornerel.coreui.databinding.UmaCoreUiSmallStickyBannerBinding smallStickyBannerContainer;

  /**
   * The three references are stored only after ViewDataBinding has been set up with the component,
   * the root and the local field count.
   */
  protected FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigationView,
      androidx.fragment.app.FragmentContainerView fragmentNavigationContainer,
      com.dornerel.coreui.databinding.UmaCoreUiSmallStickyBannerBinding smallStickyBannerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationView = bottomNavigationView;
    this.fragmentNavigationContainer = fragmentNavigationContainer;
    this.smallStickyBannerContainer = smallStickyBannerContainer;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to fragment_dashboard. root and attachToRoot pass through to the
    // inflater.
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the caller gets a detached root view to place itself.
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of creating one, using the default component.
   */
  public static FragmentDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding from the library's bind to this abstract type.
    return (FragmentDashboardBinding)bind(component, view, R.layout.fragment_dashboard);
  }
}
