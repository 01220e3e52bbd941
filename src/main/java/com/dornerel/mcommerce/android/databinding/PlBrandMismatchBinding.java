/*
 * Exposes the pl_brand_mismatch layout as a binding with three typed views, the body text, the
 * shop button and the title. The protected constructor stores them once. Subclasses pass in views
 * already found in the inflated layout. The static inflate overloads use DataBindingUtil's default
 * component when none is given and then inflate R.layout.pl_brand_mismatch through
 * inflateInternal. bind attaches a binding to an existing view of that layout.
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
 * Binding for pl_brand_mismatch.
 */
public abstract class PlBrandMismatchBinding extends ViewDataBinding {
  /**
   * The three view fields are final and set only in the constructor, so they point at the same
   * views for the binding's lifetime.
   */
  @NonNull
  public final android.widget.TextView bodytext;

  @NonNull
  public final android.widget.Button buttonShop;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Views arrive in the order bodytext, buttonShop, title; the subclass must pass them in this
   * order to match the parameters.
   */
  protected PlBrandMismatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView bodytext,
      android.widget.Button buttonShop,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodytext = bodytext;
    this.buttonShop = buttonShop;
    this.title = title;
  }

  @NonNull
  public static PlBrandMismatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlBrandMismatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding both key on R.layout.pl_brand_mismatch, so the views handed to the
    // constructor come from that layout.
    return ViewDataBinding.<PlBrandMismatchBinding>inflateInternal(inflater, R.layout.pl_brand_mismatch, root, attachToRoot, component);
  }

  @NonNull
  public static PlBrandMismatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlBrandMismatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PlBrandMismatchBinding>inflateInternal(inflater, R.layout.pl_brand_mismatch, null, false, component);
  }

  public static PlBrandMismatchBinding bind(@NonNull View view) {
    // Forwards with DataBindingUtil's default component to the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlBrandMismatchBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlBrandMismatchBinding)bind(component, view, R.layout.pl_brand_mismatch);
  }
}
