/*
 * Binds the fragment_last_order_mvvm layout and exposes its one RecyclerView as a final field.
 * Subclasses supply the view through the constructor. The static inflate and bind overloads
 * produce instances for either a freshly inflated tree or an existing view, and the overloads
 * without a component use DataBindingUtil's default component.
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
 * Binding for fragment_last_order_mvvm.
 */
public abstract class FragmentLastOrderMvvmBinding extends ViewDataBinding {
  /**
   * Final, so it keeps pointing at the same RecyclerView for as long as the binding exists.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The extra parameter follows the three base arguments; the subclass passes the view it found
   * for recycler_view.
   */
  protected FragmentLastOrderMvvmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentLastOrderMvvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLastOrderMvvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false only borrows root's layout parameters.
    return ViewDataBinding.<FragmentLastOrderMvvmBinding>inflateInternal(inflater, R.layout.fragment_last_order_mvvm, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLastOrderMvvmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLastOrderMvvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root unattached.
    return ViewDataBinding.<FragmentLastOrderMvvmBinding>inflateInternal(inflater, R.layout.fragment_last_order_mvvm, null, false, component);
  }

  public static FragmentLastOrderMvvmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLastOrderMvvmBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLastOrderMvvmBinding)bind(component, view, R.layout.fragment_last_order_mvvm);
  }
}
