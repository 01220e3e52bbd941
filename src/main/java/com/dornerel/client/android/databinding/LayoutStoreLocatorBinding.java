/*
 * Exposes the three views of the store-locator layout as public final fields, and offers static
 * factories that either inflate R.layout.layout_store_locator or bind a view already inflated from
 * it. The overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * overloads that take one. Those overloads end in ViewDataBinding.inflateInternal or the base
 * bind, each given this layout id.
 */
package com.dornerel.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.client.android.R;

public abstract class LayoutStoreLocatorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView storeArrow;

  @NonNull
  public final ImageView storeImage;

  @NonNull
  public final TextView storeLabel;

  /**
   * Stores the views in the order the subclass passes them. _localFieldCount tells the base class
   * how many observed local fields the subclass uses, and the store-locator subclass passes zero.
   */
  protected LayoutStoreLocatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView storeArrow, ImageView storeImage, TextView storeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storeArrow = storeArrow;
    this.storeImage = storeImage;
    this.storeLabel = storeLabel;
  }

  @NonNull
  public static LayoutStoreLocatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStoreLocatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root and still returned as this
    // binding. When it is false, root only supplies layout params for the inflated root view.
    return ViewDataBinding.<LayoutStoreLocatorBinding>inflateInternal(inflater, R.layout.layout_store_locator, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStoreLocatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStoreLocatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<LayoutStoreLocatorBinding>inflateInternal(inflater, R.layout.layout_store_locator, null, false, component);
  }

  public static LayoutStoreLocatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStoreLocatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base which binding to build for the view. The cast assumes the view
    // really was inflated from layout_store_locator.
    return (LayoutStoreLocatorBinding)bind(component, view, R.layout.layout_store_locator);
  }
}
