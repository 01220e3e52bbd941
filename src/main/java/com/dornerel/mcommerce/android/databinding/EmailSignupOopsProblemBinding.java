/*
 * Inflates email_signup_oops_problem, or attaches an existing view, as a binding through static
 * factories only. The overloads without a component use DataBindingUtil's default component and
 * defer to the deprecated overloads, which alone call ViewDataBinding. The layout has no
 * variables, so the class keeps no fields.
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
 * Binding for email_signup_oops_problem.
 */
public abstract class EmailSignupOopsProblemBinding extends ViewDataBinding {
  /**
   * Reachable only from a subclass. The field count is handed unchanged to ViewDataBinding.
   */
  protected EmailSignupOopsProblemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EmailSignupOopsProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Gives inflateInternal this layout's id along with the caller's root and attach flag.
   */
  @NonNull
  @Deprecated
  public static EmailSignupOopsProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmailSignupOopsProblemBinding>inflateInternal(inflater, R.layout.email_signup_oops_problem, root, attachToRoot, component);
  }

  @NonNull
  public static EmailSignupOopsProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the view is created detached.
   */
  @NonNull
  @Deprecated
  public static EmailSignupOopsProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<EmailSignupOopsProblemBinding>inflateInternal(inflater, R.layout.email_signup_oops_problem, null, false, component);
  }

  public static EmailSignupOopsProblemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up or creates the binding for an already inflated view and casts it. The view must be
   * from this layout.
   */
  @Deprecated
  public static EmailSignupOopsProblemBinding bind(@NonNull View view, @Nullable Object component) {
    return (EmailSignupOopsProblemBinding)bind(component, view, R.layout.email_signup_oops_problem);
  }
}
