/*
 * Static factories for the item_review_substitution binding. The overloads without a component use
 * DataBindingUtil's default component and forward to the deprecated forms, which send the layout
 * id to inflateInternal. bind looks up the binding for a view already inflated from this layout.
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
 * Binding for item_review_substitution.
 */
public abstract class ItemReviewSubstitutionBinding extends ViewDataBinding {
  /**
   * The subclass supplies 0 for the local field count, which is passed straight on.
   */
  protected ItemReviewSubstitutionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemReviewSubstitutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReviewSubstitutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view under root; false uses root, which may be null, only for
    // layout parameters.
    return ViewDataBinding.<ItemReviewSubstitutionBinding>inflateInternal(inflater, R.layout.item_review_substitution, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReviewSubstitutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReviewSubstitutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the view detached and without parent layout parameters.
    return ViewDataBinding.<ItemReviewSubstitutionBinding>inflateInternal(inflater, R.layout.item_review_substitution, null, false, component);
  }

  public static ItemReviewSubstitutionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReviewSubstitutionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be inflated from item_review_substitution, because the binding returned for it
    // is cast to this type.
    return (ItemReviewSubstitutionBinding)bind(component, view, R.layout.item_review_substitution);
  }
}
