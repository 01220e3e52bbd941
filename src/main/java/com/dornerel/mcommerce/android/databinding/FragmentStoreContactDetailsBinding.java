/*
 * Binds the store contact details layout. Its only exposed view is the RecyclerView
 * rvContactDetailsList, and the class declares no bindable variables. The static inflate and bind
 * overloads resolve R.layout.fragment_store_contact_details through ViewDataBinding helpers. The
 * overloads without a component argument use DataBindingUtil's default component.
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

public abstract class FragmentStoreContactDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvContactDetailsList;

  /**
   * The recycler view arrives already found in the inflated hierarchy. The count tells the base
   * class how many observable slots to track.
   */
  protected FragmentStoreContactDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvContactDetailsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContactDetailsList = rvContactDetailsList;
  }

  @NonNull
  public static FragmentStoreContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. A null root with false
    // yields a detached hierarchy.
    return ViewDataBinding.<FragmentStoreContactDetailsBinding>inflateInternal(inflater, R.layout.fragment_store_contact_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoreContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no container layout params are applied.
    return ViewDataBinding.<FragmentStoreContactDetailsBinding>inflateInternal(inflater, R.layout.fragment_store_contact_details, null, false, component);
  }

  public static FragmentStoreContactDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreContactDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of the contact details layout, or the cast to this
    // binding type has nothing valid to hold.
    return (FragmentStoreContactDetailsBinding)bind(component, view, R.layout.fragment_store_contact_details);
  }
}
