/*
 * Wraps inflation and binding for layout_order_status_altpickup_person_section in static factories
 * typed to this class. Two inflate overloads and one bind overload take no component; each
 * forwards DataBindingUtil.getDefaultComponent() to the deprecated overload that does take one.
 * Those deprecated overloads pass the layout id to ViewDataBinding: inflateInternal for new views,
 * the base bind for an existing one.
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
 * Binding for layout_order_status_altpickup_person_section.
 */
public abstract class LayoutOrderStatusAltpickupPersonSectionBinding extends ViewDataBinding {
  /**
   * ViewDataBinding sizes its per-field listener storage from _localFieldCount, so the value must
   * match the fields the implementation observes.
   */
  protected LayoutOrderStatusAltpickupPersonSectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutOrderStatusAltpickupPersonSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderStatusAltpickupPersonSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderStatusAltpickupPersonSectionBinding>inflateInternal(inflater, R.layout.layout_order_status_altpickup_person_section, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOrderStatusAltpickupPersonSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderStatusAltpickupPersonSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a detached tree whose root the caller must add to a parent
    // itself.
    return ViewDataBinding.<LayoutOrderStatusAltpickupPersonSectionBinding>inflateInternal(inflater, R.layout.layout_order_status_altpickup_person_section, null, false, component);
  }

  public static LayoutOrderStatusAltpickupPersonSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderStatusAltpickupPersonSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of a layout_order_status_altpickup_person_section tree; the cast
    // relies on the base lookup by this layout id.
    return (LayoutOrderStatusAltpickupPersonSectionBinding)bind(component, view, R.layout.layout_order_status_altpickup_person_section);
  }
}
