/*
 * Static factories for bottom_sheet_eot_tags. The inflate overloads build the view tree with its
 * binding, and the bind overloads attach a binding to a root view already inflated from that
 * layout. The component-free overloads fetch DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated ones, which are the only ones that name the layout id.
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
 * Binding for bottom_sheet_eot_tags.
 */
public abstract class BottomSheetEotTagsBinding extends ViewDataBinding {
  /**
   * There are no view fields or variables, so the constructor only forwards to ViewDataBinding.
   */
  protected BottomSheetEotTagsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BottomSheetEotTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetEotTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns its binding typed as this class.
    return ViewDataBinding.<BottomSheetEotTagsBinding>inflateInternal(inflater, R.layout.bottom_sheet_eot_tags, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetEotTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetEotTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root unattached, for the caller to add.
    return ViewDataBinding.<BottomSheetEotTagsBinding>inflateInternal(inflater, R.layout.bottom_sheet_eot_tags, null, false, component);
  }

  public static BottomSheetEotTagsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetEotTagsBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetEotTagsBinding)bind(component, view, R.layout.bottom_sheet_eot_tags);
  }
}
