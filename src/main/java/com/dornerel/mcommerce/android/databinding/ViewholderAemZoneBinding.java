/*
 * Offers typed references to the RecyclerView and the Compose section header of
 * viewholder_aem_zone. It holds no bindable values. The inflate overloads create a new tree and
 * the bind overloads wrap an existing one. Each path ends with the concrete subclass passing both
 * views to the constructor.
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
 * Binding for viewholder_aem_zone.
 */
public abstract class ViewholderAemZoneBinding extends ViewDataBinding {
  /**
   * Typed as a RecyclerView, unlike the carousel views held by the banner and recipe bindings.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView cvAemZone;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView sectionHeaderComposeView;

  /**
   * Views arrive as cvAemZone, then sectionHeaderComposeView. Both fields are final and set once,
   * so the order of the assignments inside does not matter.
   */
  protected ViewholderAemZoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView cvAemZone,
      androidx.compose.ui.platform.ComposeView sectionHeaderComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionHeaderComposeView = sectionHeaderComposeView;
    this.cvAemZone = cvAemZone;
  }

  /**
   * Default-component form of the four-argument inflate.
   */
  @NonNull
  public static ViewholderAemZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAemZoneBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAemZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Creates the tree with no parent. It is not attached, and the layout_ attributes of the top
   * element are not applied.
   */
  @NonNull
  @Deprecated
  public static ViewholderAemZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAemZoneBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone, null, false, component);
  }

  /**
   * Wraps an existing tree inflated from viewholder_aem_zone.
   */
  public static ViewholderAemZoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAemZoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderAemZoneBinding)bind(component, view, R.layout.viewholder_aem_zone);
  }
}
