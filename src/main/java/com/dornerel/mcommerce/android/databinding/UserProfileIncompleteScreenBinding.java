/*
 * Declares the binding for user_profile_incomplete_screen. It exposes a close ImageView and a
 * ComposeView, fills both once in the constructor, and keeps a view-model slot whose setter a
 * subclass supplies. The static inflate and bind overloads all reach inflateInternal or the
 * library's bind with R.layout.user_profile_incomplete_screen. The ones without a component pass
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for user_profile_incomplete_screen.
 */
public abstract class UserProfileIncompleteScreenBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView btnInCompleteProfileClose;

  /**
   * Typed as a ComposeView and only exposed by this binding. Nothing here sets its content, so the
   * code holding the binding must do that.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView inCompleteProfileIndicatorComposeView;

  /**
   * Holds the last value given to setViewModel, and is null until then. getViewModel returns it as
   * is.
   */
  @Bindable
  protected com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel mViewModel;

  protected UserProfileIncompleteScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView btnInCompleteProfileClose,
      androidx.compose.ui.platform.ComposeView inCompleteProfileIndicatorComposeView) {
    // _localFieldCount is the number of observable values watched; the implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInCompleteProfileClose = btnInCompleteProfileClose;
    this.inCompleteProfileIndicatorComposeView = inCompleteProfileIndicatorComposeView;
  }

  public abstract void setViewModel(@Nullable com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserProfileIncompleteScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root is used only for layout parameters, and the inflated view
    // is not attached to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileIncompleteScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.user_profile_incomplete_screen and returns the binding
    // typed as this class.
    return ViewDataBinding.<UserProfileIncompleteScreenBinding>inflateInternal(inflater, R.layout.user_profile_incomplete_screen, root, attachToRoot, component);
  }

  @NonNull
  public static UserProfileIncompleteScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileIncompleteScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root without a container's layout
    // parameters.
    return ViewDataBinding.<UserProfileIncompleteScreenBinding>inflateInternal(inflater, R.layout.user_profile_incomplete_screen, null, false, component);
  }

  public static UserProfileIncompleteScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserProfileIncompleteScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from user_profile_incomplete_screen, with the
    // lookup keyed by that layout id.
    return (UserProfileIncompleteScreenBinding)bind(component, view, R.layout.user_profile_incomplete_screen);
  }
}
