/*
 * Declares the binding type for layout_fp_perks_title_item, which exposes no views and no
 * variables; it only inflates the layout, or attaches to an inflated one, and holds the root. The
 * shorter inflate overloads supply DataBindingUtil's default component and forward to the
 * deprecated forms, which call ViewDataBinding.inflateInternal with this layout id.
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
 * Binding for layout_fp_perks_title_item.
 */
public abstract class LayoutFpPerksTitleItemBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 local fields, as no observable field is watched.
   */
  protected LayoutFpPerksTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutFpPerksTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters to the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpPerksTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal adds the tree to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutFpPerksTitleItemBinding>inflateInternal(inflater, R.layout.layout_fp_perks_title_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFpPerksTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpPerksTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the root gets no container layout parameters here.
    return ViewDataBinding.<LayoutFpPerksTitleItemBinding>inflateInternal(inflater, R.layout.layout_fp_perks_title_item, null, false, component);
  }

  public static LayoutFpPerksTitleItemBinding bind(@NonNull View view) {
    // Attaches to a tree already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFpPerksTitleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the tree came from layout_fp_perks_title_item.
    return (LayoutFpPerksTitleItemBinding)bind(component, view, R.layout.layout_fp_perks_title_item);
  }
}
