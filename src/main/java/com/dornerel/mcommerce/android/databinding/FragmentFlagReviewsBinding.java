/*
 * Gives callers a typed binding for the fragment_flag_reviews layout that exposes five of its
 * views as final fields and holds a FlagReviewViewModel. The concrete subclass locates those views
 * and passes them to the constructor, which assigns each one once. The static inflate and bind
 * methods reach that subclass through the library, keyed by R.layout.fragment_flag_reviews, with
 * DataBindingUtil's default component filled in where none is given. setViewModel is left abstract
 * so the subclass can flag the change and notify observers. getViewModel simply returns whatever
 * was last stored, which is null until a model is set.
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
 * Binding for fragment_flag_reviews.
 */
public abstract class FragmentFlagReviewsBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass maps to slot 1; the other four
   * view fields follow in slots 2 to 5.
   */
  @NonNull
  public final android.widget.Button btnFlagReviewSubmit;

  @NonNull
  public final android.widget.EditText etFlagReviewComments;

  @NonNull
  public final android.widget.EditText etFlagReviewEmail;

  @NonNull
  public final android.widget.ImageView ivFlagReviewClose;

  @NonNull
  public final android.widget.RadioGroup rgFlagReviewIssueType;

  @Bindable
  protected com.gg.uma.feature.reviews.FlagReviewViewModel mViewModel;

  /**
   * The five views arrive in the same order as the subclass's slots 1 to 5, and each is stored
   * exactly once.
   */
  protected FragmentFlagReviewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnFlagReviewSubmit,
      android.widget.EditText etFlagReviewComments,
      android.widget.EditText etFlagReviewEmail,
      android.widget.ImageView ivFlagReviewClose,
      android.widget.RadioGroup rgFlagReviewIssueType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFlagReviewSubmit = btnFlagReviewSubmit;
    this.etFlagReviewComments = etFlagReviewComments;
    this.etFlagReviewEmail = etFlagReviewEmail;
    this.ivFlagReviewClose = ivFlagReviewClose;
    this.rgFlagReviewIssueType = rgFlagReviewIssueType;
  }

  /**
   * The subclass stores the model, sets its dirty bit, notifies BR.viewModel and requests a
   * rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable com.gg.uma.feature.reviews.FlagReviewViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.reviews.FlagReviewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFlagReviewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFlagReviewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding the library builds. The generic type argument only fixes
    // the declared return type.
    return ViewDataBinding.<FragmentFlagReviewsBinding>inflateInternal(inflater, R.layout.fragment_flag_reviews, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFlagReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFlagReviewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the root comes back detached.
    return ViewDataBinding.<FragmentFlagReviewsBinding>inflateInternal(inflater, R.layout.fragment_flag_reviews, null, false, component);
  }

  public static FragmentFlagReviewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFlagReviewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up or builds the binding for the view by layout id, and the cast narrows
    // it to this type.
    return (FragmentFlagReviewsBinding)bind(component, view, R.layout.fragment_flag_reviews);
  }
}
