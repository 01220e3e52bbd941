/*
 * Typed entry point for the recycler_view_root layout, with no view fields and no bindable values.
 * The static overloads without a component argument fetch the default component from
 * DataBindingUtil and forward to the ones that take it. Those overloads call ViewDataBinding with
 * R.layout.recycler_view_root.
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
 * Binding for recycler_view_root.
 */
public abstract class RecyclerViewRootBinding extends ViewDataBinding {
  protected RecyclerViewRootBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Forwards straight to ViewDataBinding, as no views are stored.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RecyclerViewRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerViewRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A true attachToRoot adds the new view to root; a false one uses root only for layout params.
    return ViewDataBinding.<RecyclerViewRootBinding>inflateInternal(inflater, R.layout.recycler_view_root, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerViewRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerViewRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent, so the view is returned detached.
    return ViewDataBinding.<RecyclerViewRootBinding>inflateInternal(inflater, R.layout.recycler_view_root, null, false, component);
  }

  public static RecyclerViewRootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerViewRootBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's result to this type.
    return (RecyclerViewRootBinding)bind(component, view, R.layout.recycler_view_root);
  }
}
