/*
 * Declares the binding for layout_global_search. It exposes no view fields and carries three
 * bindable variables: a content description string for a counter, an item click listener and a
 * MainActivityViewModel. The setters are abstract and the getters return the protected fields. The
 * inflate overloads reach inflateInternal with this layout id, and bind attaches to an existing
 * root of it.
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
 * Binding for layout_global_search.
 */
public abstract class LayoutGlobalSearchBinding extends ViewDataBinding {
  /**
   * A plain String, so it stays null until set and any text changes need a new call to the setter.
   */
  @Bindable
  protected java.lang.String mCounterContentDescription;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mItemClickListener;

  /**
   * The variable is named viewmodel with a lower-case m, so its accessors are setViewmodel and
   * getViewmodel, unlike the viewModel accessors in the sibling bindings.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mViewmodel;

  /**
   * There are no view fields to assign, so the arguments go straight to the superclass.
   */
  protected LayoutGlobalSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * All three setters are abstract, so a getter returns a value only after the subclass stores it
   * in the matching field.
   */
  public abstract void setCounterContentDescription(@Nullable java.lang.String counterContentDescription);

  @Nullable
  public java.lang.String getCounterContentDescription() {
    return mCounterContentDescription;
  }

  public abstract void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick itemClickListener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getItemClickListener() {
    return mItemClickListener;
  }

  public abstract void setViewmodel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewmodel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LayoutGlobalSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and delegates to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGlobalSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and attachToRoot chooses whether the view is also added to
    // root.
    return ViewDataBinding.<LayoutGlobalSearchBinding>inflateInternal(inflater, R.layout.layout_global_search, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGlobalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGlobalSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, leaving the caller to place the root view.
    return ViewDataBinding.<LayoutGlobalSearchBinding>inflateInternal(inflater, R.layout.layout_global_search, null, false, component);
  }

  public static LayoutGlobalSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGlobalSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from layout_global_search, since the result is cast to this
    // type.
    return (LayoutGlobalSearchBinding)bind(component, view, R.layout.layout_global_search);
  }
}
