/*
 * Declares the public face of the browse_fragment_v2_header_content binding, which has two
 * bindable variables: a content-description string and the main activity view model. The
 * implementing class supplies the setters, and the getters here read the stored fields back. The
 * static inflate overloads build the view tree from the layout and return its binding, while bind
 * wraps a view already inflated from it. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones that take one.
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
 * Binding for browse_fragment_v2_header_content.
 */
public abstract class BrowseFragmentV2HeaderContentBinding extends ViewDataBinding {
  @Bindable
  protected java.lang.String mCounterContentDescription;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mMainActivityViewModel;

  protected BrowseFragmentV2HeaderContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCounterContentDescription(@Nullable java.lang.String counterContentDescription);

  @Nullable
  public java.lang.String getCounterContentDescription() {
    return mCounterContentDescription;
  }

  public abstract void setMainActivityViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainActivityViewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  @NonNull
  public static BrowseFragmentV2HeaderContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Root only supplies layout parameters unless attachToRoot is true, in which case the inflated
    // tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BrowseFragmentV2HeaderContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BrowseFragmentV2HeaderContentBinding>inflateInternal(inflater, R.layout.browse_fragment_v2_header_content, root, attachToRoot, component);
  }

  @NonNull
  public static BrowseFragmentV2HeaderContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BrowseFragmentV2HeaderContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and the caller must add it to a
    // view hierarchy.
    return ViewDataBinding.<BrowseFragmentV2HeaderContentBinding>inflateInternal(inflater, R.layout.browse_fragment_v2_header_content, null, false, component);
  }

  public static BrowseFragmentV2HeaderContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BrowseFragmentV2HeaderContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a browse_fragment_v2_header_content inflation, and
    // the result is cast to this type.
    return (BrowseFragmentV2HeaderContentBinding)bind(component, view, R.layout.browse_fragment_v2_header_content);
  }
}
