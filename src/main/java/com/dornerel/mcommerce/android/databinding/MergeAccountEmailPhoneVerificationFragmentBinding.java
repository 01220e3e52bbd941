/*
 * Lets calling code obtain a MergeAccountEmailPhoneVerificationFragmentBinding for
 * merge_account_email_phone_verification_fragment. There are two routes: inflate builds the view
 * tree through inflateInternal, and bind attaches to a tree that already exists. Each route has a
 * short form that fetches DataBindingUtil's default component and a deprecated form that takes the
 * component directly. The constructor only relays its arguments to ViewDataBinding.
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
 * Binding for merge_account_email_phone_verification_fragment.
 */
public abstract class MergeAccountEmailPhoneVerificationFragmentBinding extends ViewDataBinding {
  protected MergeAccountEmailPhoneVerificationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MergeAccountEmailPhoneVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The caller keeps the choice of parent and attachment, and only the component is defaulted.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MergeAccountEmailPhoneVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MergeAccountEmailPhoneVerificationFragmentBinding>inflateInternal(inflater, R.layout.merge_account_email_phone_verification_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MergeAccountEmailPhoneVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MergeAccountEmailPhoneVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached, and the caller
    // adds it to a hierarchy.
    return ViewDataBinding.<MergeAccountEmailPhoneVerificationFragmentBinding>inflateInternal(inflater, R.layout.merge_account_email_phone_verification_fragment, null, false, component);
  }

  public static MergeAccountEmailPhoneVerificationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MergeAccountEmailPhoneVerificationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for the given view, and the cast
    // then narrows its result.
    return (MergeAccountEmailPhoneVerificationFragmentBinding)bind(component, view, R.layout.merge_account_email_phone_verification_fragment);
  }
}
