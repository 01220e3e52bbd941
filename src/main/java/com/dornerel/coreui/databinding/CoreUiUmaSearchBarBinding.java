/*
 * Declares the data-binding type for the search bar layout, exposing its edit text, scan icon and
 * search label. All inflate and bind overloads end in `ViewDataBinding.inflateInternal` or
 * `ViewDataBinding.bind` with the search bar layout id, and those calls decide which instance is
 * returned. Overloads without a component argument supply `DataBindingUtil.getDefaultComponent()`
 * to the deprecated ones that take it. The concrete form shown in this codebase is
 * `CoreUiUmaSearchBarBindingImpl`, which fills these fields from the mapped views.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;

public abstract class CoreUiUmaSearchBarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivScan;

  @NonNull
  public final AppCompatTextView tvSearch;

  /**
   * Protected so that only subclasses build it; the three views are passed in already resolved,
   * and `_localFieldCount` is handed to the superclass unchanged.
   */
  protected CoreUiUmaSearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etSearch, AppCompatImageView ivScan, AppCompatTextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivScan = ivScan;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static CoreUiUmaSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoreUiUmaSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the search bar layout into `root`, attaching only when `attachToRoot` is true, and
    // returns the binding created for this layout id.
    return ViewDataBinding.<CoreUiUmaSearchBarBinding>inflateInternal(inflater, R.layout.core_ui_uma_search_bar, root, attachToRoot, component);
  }

  @NonNull
  public static CoreUiUmaSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoreUiUmaSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach set to false returns a detached tree that the caller must add to a
    // parent.
    return ViewDataBinding.<CoreUiUmaSearchBarBinding>inflateInternal(inflater, R.layout.core_ui_uma_search_bar, null, false, component);
  }

  public static CoreUiUmaSearchBarBinding bind(@NonNull View view) {
    // Binds an existing search bar view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreUiUmaSearchBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general `ViewDataBinding` returned by the superclass to the search bar type.
    return (CoreUiUmaSearchBarBinding)bind(component, view, R.layout.core_ui_uma_search_bar);
  }
}
