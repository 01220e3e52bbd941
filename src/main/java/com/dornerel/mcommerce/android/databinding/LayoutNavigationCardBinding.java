/*
 * Typed binding for layout_navigation_card that carries one bindable value, a NavigationCardData,
 * alongside the inflate and bind entry points. The value is written only through the abstract
 * setter, which the implementation overrides to mark the value dirty and notify listeners. The
 * getter just returns the stored field. Every inflate and bind overload resolves to the same
 * layout resource id.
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
 * Binding for layout_navigation_card.
 */
public abstract class LayoutNavigationCardBinding extends ViewDataBinding {
  @Bindable
  protected com.gg.uma.feature.search.uimodel.NavigationCardData mNavigationCardData;

  protected LayoutNavigationCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the value in mNavigationCardData so that getNavigationCardData
   * returns it.
   */
  public abstract void setNavigationCardData(@Nullable com.gg.uma.feature.search.uimodel.NavigationCardData navigationCardData);

  @Nullable
  public com.gg.uma.feature.search.uimodel.NavigationCardData getNavigationCardData() {
    return mNavigationCardData;
  }

  @NonNull
  public static LayoutNavigationCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNavigationCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates with the given component, attaching the tree to root only when attachToRoot is
    // true, and returns the binding, not the parent.
    return ViewDataBinding.<LayoutNavigationCardBinding>inflateInternal(inflater, R.layout.layout_navigation_card, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNavigationCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNavigationCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutNavigationCardBinding>inflateInternal(inflater, R.layout.layout_navigation_card, null, false, component);
  }

  public static LayoutNavigationCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNavigationCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutNavigationCardBinding)bind(component, view, R.layout.layout_navigation_card);
  }
}
