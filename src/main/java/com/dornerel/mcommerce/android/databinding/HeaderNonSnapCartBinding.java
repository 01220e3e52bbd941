/*
 * Binds the header_non_snap_cart layout, giving typed access to its ConstraintLayout container and
 * its title TextView. The short inflate and bind overloads supply DataBindingUtil's default
 * component. They hand off to deprecated overloads that pass R.layout.header_non_snap_cart to
 * ViewDataBinding's inflate and bind helpers, so every path returns a binding for that one layout.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class HeaderNonSnapCartBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout nonSnapCartHeaderContainer;

  @NonNull
  public final TextView nonSnapTitle;

  /**
   * Both view references are final and are assigned only here, after the base constructor has run.
   */
  protected HeaderNonSnapCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout nonSnapCartHeaderContainer, TextView nonSnapTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nonSnapCartHeaderContainer = nonSnapCartHeaderContainer;
    this.nonSnapTitle = nonSnapTitle;
  }

  @NonNull
  public static HeaderNonSnapCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderNonSnapCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree is attached only when root is non-null and attachToRoot is true; the binding is
    // returned either way.
    return ViewDataBinding.<HeaderNonSnapCartBinding>inflateInternal(inflater, R.layout.header_non_snap_cart, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderNonSnapCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderNonSnapCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root carries no parent layout params.
    return ViewDataBinding.<HeaderNonSnapCartBinding>inflateInternal(inflater, R.layout.header_non_snap_cart, null, false, component);
  }

  public static HeaderNonSnapCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderNonSnapCartBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should come from header_non_snap_cart, because the bind result is cast to
    // this type.
    return (HeaderNonSnapCartBinding)bind(component, view, R.layout.header_non_snap_cart);
  }
}
