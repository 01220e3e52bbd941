/*
 * Gives typed access to the fragment_scan_ocr_preview_compose layout through static inflate and
 * bind methods. Each short overload supplies DataBindingUtil.getDefaultComponent() and delegates
 * to the overload that takes a component. That overload passes the layout id to ViewDataBinding,
 * which creates or finds the concrete binding. This type adds no view fields or variables.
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
 * Binding for fragment_scan_ocr_preview_compose.
 */
public abstract class FragmentScanOcrPreviewComposeBinding extends ViewDataBinding {
  /**
   * Hands the component, the root view and the observed-field count to ViewDataBinding as they
   * are.
   */
  protected FragmentScanOcrPreviewComposeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentScanOcrPreviewComposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanOcrPreviewComposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. Otherwise root, if given, is
    // used only for layout parameters.
    return ViewDataBinding.<FragmentScanOcrPreviewComposeBinding>inflateInternal(inflater, R.layout.fragment_scan_ocr_preview_compose, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanOcrPreviewComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanOcrPreviewComposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without any parent, so the caller attaches the returned root view itself.
    return ViewDataBinding.<FragmentScanOcrPreviewComposeBinding>inflateInternal(inflater, R.layout.fragment_scan_ocr_preview_compose, null, false, component);
  }

  public static FragmentScanOcrPreviewComposeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScanOcrPreviewComposeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from fragment_scan_ocr_preview_compose.
    return (FragmentScanOcrPreviewComposeBinding)bind(component, view, R.layout.fragment_scan_ocr_preview_compose);
  }
}
