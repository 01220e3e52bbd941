/*
 * Typed entry points for the fragment_mto_pdp_limit_info_bottom_sheet layout: inflate creates the
 * views and their binding in one step, while bind wraps views already inflated from that layout.
 * The short overloads fill in the default binding component and forward to the deprecated ones,
 * which take a component explicitly. No views or variables are declared, so the class holds
 * nothing of its own.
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
 * Binding for fragment_mto_pdp_limit_info_bottom_sheet.
 */
public abstract class FragmentMtoPdpLimitInfoBottomSheetBinding extends ViewDataBinding {
  /**
   * The subclass passes zero observed slots, since the layout has no observable variables.
   */
  protected FragmentMtoPdpLimitInfoBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentMtoPdpLimitInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMtoPdpLimitInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type argument only types the result; the class actually created is the one the data
    // binding library maps to this layout id.
    return ViewDataBinding.<FragmentMtoPdpLimitInfoBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_mto_pdp_limit_info_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMtoPdpLimitInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMtoPdpLimitInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root has no parent layout
    // parameters until it is added somewhere.
    return ViewDataBinding.<FragmentMtoPdpLimitInfoBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_mto_pdp_limit_info_bottom_sheet, null, false, component);
  }

  public static FragmentMtoPdpLimitInfoBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMtoPdpLimitInfoBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout; the cast assumes the binding found for it is this type.
    return (FragmentMtoPdpLimitInfoBottomSheetBinding)bind(component, view, R.layout.fragment_mto_pdp_limit_info_bottom_sheet);
  }
}
