/*
 * Declares the typed binding for viewholder_empty_header: one ConstraintLayout handed in by a
 * subclass constructor and a bindable hideHeader flag whose setter the subclass supplies. Static
 * factories inflate or bind the layout; the short overloads add DataBindingUtil's default
 * component and forward to the deprecated overloads, which pass R.layout.viewholder_empty_header
 * and cast the result.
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
 * Binding for viewholder_empty_header.
 */
public abstract class ViewholderEmptyHeaderBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout emptyRootLayout;

  /**
   * A boxed Boolean that is null until setHideHeader runs, so reading it as a primitive without a
   * null check throws.
   */
  @Bindable
  protected java.lang.Boolean mHideHeader;

  protected ViewholderEmptyHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout emptyRootLayout) {
    // The base class sizes its observed-field table from _localFieldCount; emptyRootLayout is only
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyRootLayout = emptyRootLayout;
  }

  public abstract void setHideHeader(@Nullable java.lang.Boolean hideHeader);

  @Nullable
  public java.lang.Boolean getHideHeader() {
    return mHideHeader;
  }

  @NonNull
  public static ViewholderEmptyHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderEmptyHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; the result is the layout root's binding whether or not it is attached.
    return ViewDataBinding.<ViewholderEmptyHeaderBinding>inflateInternal(inflater, R.layout.viewholder_empty_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderEmptyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderEmptyHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the inflated view comes back detached.
    return ViewDataBinding.<ViewholderEmptyHeaderBinding>inflateInternal(inflater, R.layout.viewholder_empty_header, null, false, component);
  }

  public static ViewholderEmptyHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderEmptyHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of this layout.
    return (ViewholderEmptyHeaderBinding)bind(component, view, R.layout.viewholder_empty_header);
  }
}
