/*
 * Typed binding for fragment_merge_account_process. Five views (an image, a ComposeView and three
 * text views) are fixed at construction, and one @Bindable field holds a
 * MergeAccountProcessViewModel whose setter is left abstract for a subclass. Static inflate and
 * bind overloads resolve R.layout.fragment_merge_account_process, and the ones without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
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
 * Binding for fragment_merge_account_process.
 */
public abstract class FragmentMergeAccountProcessBinding extends ViewDataBinding {
  /**
   * Each view field is final, non-null and set once by the constructor.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivMergeAccountImage;

  /**
   * A ComposeView, so this area is filled through Compose; this class gives it no content.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView mergeAccountProgressView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvMergeAccountEstimatedTime;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvMergeAccountHeaderTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvMergeAccountSubTitle;

  /**
   * Protected; it is null until a subclass or a same-package class stores a view model.
   */
  @Bindable
  protected com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountProcessViewModel mViewmodel;

  /**
   * Arguments are copied into the fields of the same name, in declaration order, after super
   * returns.
   */
  protected FragmentMergeAccountProcessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivMergeAccountImage,
      androidx.compose.ui.platform.ComposeView mergeAccountProgressView,
      androidx.appcompat.widget.AppCompatTextView tvMergeAccountEstimatedTime,
      androidx.appcompat.widget.AppCompatTextView tvMergeAccountHeaderTitle,
      androidx.appcompat.widget.AppCompatTextView tvMergeAccountSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMergeAccountImage = ivMergeAccountImage;
    this.mergeAccountProgressView = mergeAccountProgressView;
    this.tvMergeAccountEstimatedTime = tvMergeAccountEstimatedTime;
    this.tvMergeAccountHeaderTitle = tvMergeAccountHeaderTitle;
    this.tvMergeAccountSubTitle = tvMergeAccountSubTitle;
  }

  /**
   * Abstract, so how the view model is kept and applied to the views is up to the subclass.
   */
  public abstract void setViewmodel(@Nullable com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountProcessViewModel viewmodel);

  @Nullable
  public com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountProcessViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentMergeAccountProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMergeAccountProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMergeAccountProcessBinding>inflateInternal(inflater, R.layout.fragment_merge_account_process, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMergeAccountProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMergeAccountProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the view is inflated detached and attachToRoot is necessarily false.
    return ViewDataBinding.<FragmentMergeAccountProcessBinding>inflateInternal(inflater, R.layout.fragment_merge_account_process, null, false, component);
  }

  public static FragmentMergeAccountProcessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMergeAccountProcessBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this layout id.
    return (FragmentMergeAccountProcessBinding)bind(component, view, R.layout.fragment_merge_account_process);
  }
}
