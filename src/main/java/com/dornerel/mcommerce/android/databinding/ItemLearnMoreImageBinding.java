/*
 * Abstract binding type for item_learn_more_image with no view fields and no variables. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.item_learn_more_image,
 * and both bind overloads end in ViewDataBinding.bind with the same id. The overloads that take no
 * component fetch DataBindingUtil.getDefaultComponent and forward to the component-taking forms,
 * so each path resolves the same layout.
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
 * Binding for item_learn_more_image.
 */
public abstract class ItemLearnMoreImageBinding extends ViewDataBinding {
  protected ItemLearnMoreImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The subclass supplies how many fields are observed; ItemLearnMoreImageBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemLearnMoreImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearnMoreImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLearnMoreImageBinding>inflateInternal(inflater, R.layout.item_learn_more_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLearnMoreImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearnMoreImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the new view detached, so the caller must add it
    // to a container itself.
    return ViewDataBinding.<ItemLearnMoreImageBinding>inflateInternal(inflater, R.layout.item_learn_more_image, null, false, component);
  }

  public static ItemLearnMoreImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLearnMoreImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, since bind looks up its binding by
    // the given layout id.
    return (ItemLearnMoreImageBinding)bind(component, view, R.layout.item_learn_more_image);
  }
}
