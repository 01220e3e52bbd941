/*
 * Base binding for clipped_deals_layout that exposes no views and no variables; only the root is
 * reachable, through getRoot(). The inflate overloads build new views and the bind overloads wrap
 * an existing root. The short forms add DataBindingUtil's default component and pass it on to the
 * longer forms.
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
 * Binding for clipped_deals_layout.
 */
public abstract class ClippedDealsLayoutBinding extends ViewDataBinding {
  /**
   * With no fields to fill, the constructor only forwards its arguments to the parent.
   */
  protected ClippedDealsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ClippedDealsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null; root supplies LayoutParams either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClippedDealsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // component must be null or a DataBindingComponent.
    return ViewDataBinding.<ClippedDealsLayoutBinding>inflateInternal(inflater, R.layout.clipped_deals_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ClippedDealsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller must add getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClippedDealsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ClippedDealsLayoutBinding>inflateInternal(inflater, R.layout.clipped_deals_layout, null, false, component);
  }

  /**
   * Reuses views already inflated from this layout.
   */
  public static ClippedDealsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClippedDealsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being this layout's root.
    return (ClippedDealsLayoutBinding)bind(component, view, R.layout.clipped_deals_layout);
  }
}
