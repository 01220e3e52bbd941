/*
 * Provides the typed inflate and bind entry points for fragment_address_book_redesign, which has
 * no exposed views or variables. Each inflate overload reaches ViewDataBinding.inflateInternal
 * with this layout id. Each bind overload reaches ViewDataBinding.bind with the same id. Calls
 * that omit a component substitute DataBindingUtil.getDefaultComponent().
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
 * Binding for fragment_address_book_redesign.
 */
public abstract class FragmentAddressBookRedesignBinding extends ViewDataBinding {
  /**
   * The field count is forwarded unchanged; FragmentAddressBookRedesignBindingImpl passes 0
   * because the layout observes nothing.
   */
  protected FragmentAddressBookRedesignBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentAddressBookRedesignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless the app installed one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressBookRedesignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout parameters and the tree stays
    // detached.
    return ViewDataBinding.<FragmentAddressBookRedesignBinding>inflateInternal(inflater, R.layout.fragment_address_book_redesign, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddressBookRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressBookRedesignBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating with a null parent and no attach means the caller must add the returned root to a
    // view group itself.
    return ViewDataBinding.<FragmentAddressBookRedesignBinding>inflateInternal(inflater, R.layout.fragment_address_book_redesign, null, false, component);
  }

  public static FragmentAddressBookRedesignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddressBookRedesignBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view that is the root of fragment_address_book_redesign, since the binding the
    // library returns is cast to this type.
    return (FragmentAddressBookRedesignBinding)bind(component, view, R.layout.fragment_address_book_redesign);
  }
}
