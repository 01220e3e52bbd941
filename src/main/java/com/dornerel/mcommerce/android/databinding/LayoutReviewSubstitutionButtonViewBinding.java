/*
 * Inflates or wraps the review-substitution button layout as a binding that exposes no views or
 * variables of its own. Every inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.layout_review_substitution_button_view. Every bind overload reaches
 * ViewDataBinding.bind with the same id. When a caller passes no component, DataBindingUtil's
 * default component is used.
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
 * Binding for layout_review_substitution_button_view.
 */
public abstract class LayoutReviewSubstitutionButtonViewBinding extends ViewDataBinding {
  /**
   * Passes its arguments to the base unchanged; no views or variables are declared here.
   */
  protected LayoutReviewSubstitutionButtonViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutReviewSubstitutionButtonViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, so this behaves like the deprecated overload below called
    // with it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReviewSubstitutionButtonViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; the button view is added to it only when attachToRoot is true.
    return ViewDataBinding.<LayoutReviewSubstitutionButtonViewBinding>inflateInternal(inflater, R.layout.layout_review_substitution_button_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReviewSubstitutionButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReviewSubstitutionButtonViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false attach leave the view detached and without parent layout params.
    return ViewDataBinding.<LayoutReviewSubstitutionButtonViewBinding>inflateInternal(inflater, R.layout.layout_review_substitution_button_view, null, false, component);
  }

  public static LayoutReviewSubstitutionButtonViewBinding bind(@NonNull View view) {
    // Wraps a button view already inflated from this layout instead of creating another.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutReviewSubstitutionButtonViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must come from
    // layout_review_substitution_button_view.
    return (LayoutReviewSubstitutionButtonViewBinding)bind(component, view, R.layout.layout_review_substitution_button_view);
  }
}
