/*
 * Exposes the cartProductList RecyclerView of the fragment_testing_debug layout through a binding
 * object, created either by inflating that layout or by binding an existing view. Overloads that
 * take no component fill in DataBindingUtil's default component. They then delegate to the
 * deprecated overloads, which do the actual inflate or bind through ViewDataBinding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.R;

public abstract class FragmentTestingDebugBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cartProductList;

  /**
   * Stores the single list view after the base class has recorded the component, the root and the
   * field count.
   */
  protected FragmentTestingDebugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView cartProductList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartProductList = cartProductList;
  }

  @NonNull
  public static FragmentTestingDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestingDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflation path funnels into inflateInternal with the same layout id, so the layout
    // resource is fixed for this type.
    return ViewDataBinding.<FragmentTestingDebugBinding>inflateInternal(inflater, R.layout.fragment_testing_debug, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTestingDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestingDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is built detached.
    return ViewDataBinding.<FragmentTestingDebugBinding>inflateInternal(inflater, R.layout.fragment_testing_debug, null, false, component);
  }

  public static FragmentTestingDebugBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestingDebugBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type, so the view should be the root of
    // fragment_testing_debug.
    return (FragmentTestingDebugBinding)bind(component, view, R.layout.fragment_testing_debug);
  }
}
