/*
 * Declares the binding for the enable-sharing layout. It holds final references to its four views
 * and the fragment variable, and leaves setFragment to a subclass. Each static factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.enable_sharing_dug_fragment. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.DugEnableLocationSharingFragment;

public abstract class EnableSharingDugFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView enableSharingHeaderTextView;

  @NonNull
  public final TextView enableSharingTextView;

  @NonNull
  public final TextView gotItButton;

  @NonNull
  public final ImageView locationImageView;

  /**
   * Only a subclass's setFragment writes this field. It is null until a fragment is set, and
   * getFragment returns it unchanged.
   */
  @Bindable
  protected DugEnableLocationSharingFragment mFragment;

  /**
   * The view arguments arrive in the order the subclass pulls them from its bindings array. Each
   * one is stored in the public field of the same role.
   */
  protected EnableSharingDugFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView enableSharingHeaderTextView, TextView enableSharingTextView, TextView gotItButton,
      ImageView locationImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enableSharingHeaderTextView = enableSharingHeaderTextView;
    this.enableSharingTextView = enableSharingTextView;
    this.gotItButton = gotItButton;
    this.locationImageView = locationImageView;
  }

  public abstract void setFragment(@Nullable DugEnableLocationSharingFragment fragment);

  @Nullable
  public DugEnableLocationSharingFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static EnableSharingDugFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root supplies layout parameters. The inflated view is added to it only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EnableSharingDugFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EnableSharingDugFragmentBinding>inflateInternal(inflater, R.layout.enable_sharing_dug_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EnableSharingDugFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The view has no parent and is not attached, so the caller adds it to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EnableSharingDugFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EnableSharingDugFragmentBinding>inflateInternal(inflater, R.layout.enable_sharing_dug_fragment, null, false, component);
  }

  @NonNull
  public static EnableSharingDugFragmentBinding bind(@NonNull View view) {
    // This maps a view that is already inflated instead of inflating a new one. The view must come
    // from enable_sharing_dug_fragment for the cast to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EnableSharingDugFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (EnableSharingDugFragmentBinding)bind(component, view, R.layout.enable_sharing_dug_fragment);
  }
}
