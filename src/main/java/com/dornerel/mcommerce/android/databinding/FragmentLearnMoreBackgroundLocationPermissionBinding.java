/*
 * Binding contract for fragment_learn_more_background_location_permission that exposes two views,
 * an AppCompatImageView and a RecyclerView, as final fields and declares no variables. A subclass
 * finds the views and passes them to the constructor in that order. The static inflate and bind
 * overloads return instances for this layout id. Those without a component argument forward
 * DataBindingUtil's default component to the ones that take it.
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
 * Binding for fragment_learn_more_background_location_permission.
 */
public abstract class FragmentLearnMoreBackgroundLocationPermissionBinding extends ViewDataBinding {
  /**
   * Both view fields are final, so each keeps the view handed to the constructor for the binding's
   * lifetime.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvLearnMore;

  /**
   * ivBack and rvLearnMore have different types, so passing them in swapped order fails to compile
   * rather than binding the wrong view.
   */
  protected FragmentLearnMoreBackgroundLocationPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivBack,
      androidx.recyclerview.widget.RecyclerView rvLearnMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvLearnMore = rvLearnMore;
  }

  @NonNull
  public static FragmentLearnMoreBackgroundLocationPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true puts the tree inside root; false keeps it detached and uses root only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLearnMoreBackgroundLocationPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLearnMoreBackgroundLocationPermissionBinding>inflateInternal(inflater, R.layout.fragment_learn_more_background_location_permission, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLearnMoreBackgroundLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLearnMoreBackgroundLocationPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root element's layout_ attributes have nothing to apply to and are
    // dropped.
    return ViewDataBinding.<FragmentLearnMoreBackgroundLocationPermissionBinding>inflateInternal(inflater, R.layout.fragment_learn_more_background_location_permission, null, false, component);
  }

  public static FragmentLearnMoreBackgroundLocationPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLearnMoreBackgroundLocationPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLearnMoreBackgroundLocationPermissionBinding)bind(component, view, R.layout.fragment_learn_more_background_location_permission);
  }
}
