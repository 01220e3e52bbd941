/*
 * Declares the public surface of the pl_filter_layout_mvvm binding. It holds the tvResults view
 * and a fragment and a view-model variable whose setters the subclass implements. Its static
 * factories either inflate the layout or wrap a view already inflated from it. The getters return
 * the last values passed to the setters, and null until one is set. The inflate and bind overloads
 * without a component fill in DataBindingUtil's default component and fall through to the
 * deprecated ones, which hand the layout id to ViewDataBinding.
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
 * Binding for pl_filter_layout_mvvm.
 */
public abstract class PlFilterLayoutMvvmBinding extends ViewDataBinding {
  /**
   * Filled once by the constructor from the view the subclass finds by id; being final, it is
   * never reassigned.
   */
  @NonNull
  public final android.widget.TextView tvResults;

  @Bindable
  protected com.dornerel.mcommerce.android.ui.BaseProductListFragment mFragment;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; it goes straight to
   * ViewDataBinding.
   */
  protected PlFilterLayoutMvvmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvResults) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvResults = tvResults;
  }

  public abstract void setFragment(@Nullable com.dornerel.mcommerce.android.ui.BaseProductListFragment fragment);

  @Nullable
  public com.dornerel.mcommerce.android.ui.BaseProductListFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel viewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PlFilterLayoutMvvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlFilterLayoutMvvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlFilterLayoutMvvmBinding>inflateInternal(inflater, R.layout.pl_filter_layout_mvvm, root, attachToRoot, component);
  }

  @NonNull
  public static PlFilterLayoutMvvmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlFilterLayoutMvvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<PlFilterLayoutMvvmBinding>inflateInternal(inflater, R.layout.pl_filter_layout_mvvm, null, false, component);
  }

  public static PlFilterLayoutMvvmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlFilterLayoutMvvmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view is of this type.
    return (PlFilterLayoutMvvmBinding)bind(component, view, R.layout.pl_filter_layout_mvvm);
  }
}
