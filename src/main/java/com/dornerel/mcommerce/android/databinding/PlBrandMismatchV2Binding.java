/*
 * Exposes pl_brand_mismatch_v2 as a binding with four view fields and four string variables:
 * toolbar title, header, sub-header and button title. The getters return what the protected fields
 * last held. Storing a value, marking it dirty and scheduling the view update are left to the
 * subclass through the abstract setters. The inflate and bind overloads supply DataBindingUtil's
 * default component when none is given. They reach inflateInternal or bind with
 * R.layout.pl_brand_mismatch_v2.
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
 * Binding for pl_brand_mismatch_v2.
 */
public abstract class PlBrandMismatchV2Binding extends ViewDataBinding {
  /**
   * The four view fields are final and set once in the constructor, from views the subclass has
   * already found in the layout.
   */
  @NonNull
  public final android.widget.TextView bodytext;

  @NonNull
  public final android.widget.Button buttonShop;

  @NonNull
  public final androidx.appcompat.widget.Toolbar tbBrandMismatch;

  @NonNull
  public final android.widget.TextView title;

  @Bindable
  protected java.lang.String mToolBarTitle;

  @Bindable
  protected java.lang.String mHeader;

  @Bindable
  protected java.lang.String mSubHeader;

  @Bindable
  protected java.lang.String mButtonTitle;

  /**
   * The subclass passes 0 as the local field count, since plain strings are not observed objects.
   */
  protected PlBrandMismatchV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView bodytext,
      android.widget.Button buttonShop,
      androidx.appcompat.widget.Toolbar tbBrandMismatch,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodytext = bodytext;
    this.buttonShop = buttonShop;
    this.tbBrandMismatch = tbBrandMismatch;
    this.title = title;
  }

  /**
   * The subclass stores the value in mToolBarTitle, marks its dirty bit and schedules a rebind;
   * setHeader, setSubHeader and setButtonTitle follow the same pattern.
   */
  public abstract void setToolBarTitle(@Nullable java.lang.String toolBarTitle);

  @Nullable
  public java.lang.String getToolBarTitle() {
    // Returns the stored field, not the toolbar's current title; the two can differ until the
    // scheduled rebind runs.
    return mToolBarTitle;
  }

  public abstract void setHeader(@Nullable java.lang.String header);

  @Nullable
  public java.lang.String getHeader() {
    return mHeader;
  }

  public abstract void setSubHeader(@Nullable java.lang.String subHeader);

  @Nullable
  public java.lang.String getSubHeader() {
    return mSubHeader;
  }

  public abstract void setButtonTitle(@Nullable java.lang.String buttonTitle);

  @Nullable
  public java.lang.String getButtonTitle() {
    return mButtonTitle;
  }

  @NonNull
  public static PlBrandMismatchV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlBrandMismatchV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Whether the new view is added to root depends on attachToRoot; root may be null.
    return ViewDataBinding.<PlBrandMismatchV2Binding>inflateInternal(inflater, R.layout.pl_brand_mismatch_v2, root, attachToRoot, component);
  }

  @NonNull
  public static PlBrandMismatchV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlBrandMismatchV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root
    // itself.
    return ViewDataBinding.<PlBrandMismatchV2Binding>inflateInternal(inflater, R.layout.pl_brand_mismatch_v2, null, false, component);
  }

  public static PlBrandMismatchV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlBrandMismatchV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind uses the layout id to choose the binding for the view, and the result is cast
    // to this type.
    return (PlBrandMismatchV2Binding)bind(component, view, R.layout.pl_brand_mismatch_v2);
  }
}
