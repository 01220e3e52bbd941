/*
 * Declares the typed views of R.layout.tab_store_locator_layout_new and the static ways to get
 * them. These views are two LinearLayouts, a CustomViewPager from the app's customviews package,
 * and four TextViews. The inflate overloads create the layout through inflateInternal, and the
 * bind overloads attach to a view that is already inflated. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones. The subclass looks up each view
 * and passes it to the protected constructor.
 */
package com.dornerel.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.client.android.R;
import com.dornerel.client.android.customviews.CustomViewPager;

public abstract class TabStoreLocatorLayoutNewBinding extends ViewDataBinding {
  /**
   * Both LinearLayouts have the same type, so the subclass tells them apart only by argument
   * position: slot 2 goes here and slot 1 goes to lastStoreSelected.
   */
  @NonNull
  public final LinearLayout lastSelectedStoreButton;

  @NonNull
  public final LinearLayout lastStoreSelected;

  /**
   * The pager is typed as the app's CustomViewPager. The subclass's cast fails at construction if
   * the layout holds a different view class with this id.
   */
  @NonNull
  public final CustomViewPager pager;

  @NonNull
  public final TextView storeAddress;

  @NonNull
  public final TextView storeCity;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView tvLabel1;

  /**
   * Parameters follow alphabetical field order. The four TextViews have the same type, so a wrong
   * position would still compile.
   */
  protected TabStoreLocatorLayoutNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout lastSelectedStoreButton, LinearLayout lastStoreSelected,
      CustomViewPager pager, TextView storeAddress, TextView storeCity, TextView storeName,
      TextView tvLabel1) {
    // The base class is set up first. The final view fields are assigned only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.lastSelectedStoreButton = lastSelectedStoreButton;
    this.lastStoreSelected = lastStoreSelected;
    this.pager = pager;
    this.storeAddress = storeAddress;
    this.storeCity = storeCity;
    this.storeName = storeName;
    this.tvLabel1 = tvLabel1;
  }

  @NonNull
  public static TabStoreLocatorLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabStoreLocatorLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the layout parameters, and attachToRoot decides whether the inflated view is
    // added to it.
    return ViewDataBinding.<TabStoreLocatorLayoutNewBinding>inflateInternal(inflater, R.layout.tab_store_locator_layout_new, root, attachToRoot, component);
  }

  @NonNull
  public static TabStoreLocatorLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabStoreLocatorLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must place the root view in a container.
    return ViewDataBinding.<TabStoreLocatorLayoutNewBinding>inflateInternal(inflater, R.layout.tab_store_locator_layout_new, null, false, component);
  }

  public static TabStoreLocatorLayoutNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabStoreLocatorLayoutNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from tab_store_locator_layout_new, because the
    // lookup goes by that layout id.
    return (TabStoreLocatorLayoutNewBinding)bind(component, view, R.layout.tab_store_locator_layout_new);
  }
}
