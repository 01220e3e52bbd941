/*
 * Declares the binding for user_profile_completion. It holds two view fields that the constructor
 * fills once, and a view-model slot whose setter a subclass supplies. Static factories either
 * inflate the layout or wrap a view already inflated from it. Every factory ends in
 * inflateInternal or the library's bind with R.layout.user_profile_completion. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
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
 * Binding for user_profile_completion.
 */
public abstract class UserProfileCompletionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView upcUserName;

  @NonNull
  public final android.widget.Button upcCta;

  /**
   * Holds whatever setViewModel last stored, and is null until that is first called. getViewModel
   * returns it unchanged.
   */
  @Bindable
  protected com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel mViewModel;

  protected UserProfileCompletionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView upcUserName,
      android.widget.Button upcCta) {
    // _localFieldCount is the number of observable values this binding listens to. The
    // implementation passes 0, so it listens to none.
    super(_bindingComponent, _root, _localFieldCount);
    this.upcUserName = upcUserName;
    this.upcCta = upcCta;
  }

  public abstract void setViewModel(@Nullable com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserProfileCompletionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileCompletionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.user_profile_completion through the component, and the
    // result is typed as this binding.
    return ViewDataBinding.<UserProfileCompletionBinding>inflateInternal(inflater, R.layout.user_profile_completion, root, attachToRoot, component);
  }

  @NonNull
  public static UserProfileCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileCompletionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root gets no layout parameters
    // from a container.
    return ViewDataBinding.<UserProfileCompletionBinding>inflateInternal(inflater, R.layout.user_profile_completion, null, false, component);
  }

  public static UserProfileCompletionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserProfileCompletionBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view that was already inflated from user_profile_completion,
    // instead of inflating a new one. The lookup is keyed by that layout id.
    return (UserProfileCompletionBinding)bind(component, view, R.layout.user_profile_completion);
  }
}
