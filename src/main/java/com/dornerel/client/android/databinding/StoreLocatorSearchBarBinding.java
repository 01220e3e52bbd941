/*
 * Declares the typed views of the store locator search bar layout and the static ways to get them.
 * Each inflate overload creates R.layout.store_locator_search_bar through inflateInternal. Each
 * bind overload attaches to a view that is already inflated. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one. The concrete
 * subclass finds the views and hands them to the protected constructor, which stores them only
 * after the base class is set up.
 */
package com.dornerel.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.client.android.R;

public abstract class StoreLocatorSearchBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClear;

  @NonNull
  public final ImageButton phoneLocationButton;

  /**
   * This container is also the layout's root view, because the subclass passes slot 0 here.
   */
  @NonNull
  public final RelativeLayout searchBar;

  @NonNull
  public final EditText searchStore;

  protected StoreLocatorSearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnClear, ImageButton phoneLocationButton, RelativeLayout searchBar,
      EditText searchStore) {
    // The base constructor must run first. The view fields are final, so this constructor is the
    // only place that sets them.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.phoneLocationButton = phoneLocationButton;
    this.searchBar = searchBar;
    this.searchStore = searchStore;
  }

  @NonNull
  public static StoreLocatorSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters. When attachToRoot is true, root also becomes the parent
    // of the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoreLocatorSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoreLocatorSearchBarBinding>inflateInternal(inflater, R.layout.store_locator_search_bar, root, attachToRoot, component);
  }

  @NonNull
  public static StoreLocatorSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoreLocatorSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned binding's root view itself.
    return ViewDataBinding.<StoreLocatorSearchBarBinding>inflateInternal(inflater, R.layout.store_locator_search_bar, null, false, component);
  }

  public static StoreLocatorSearchBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreLocatorSearchBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from store_locator_search_bar, because the lookup
    // goes by that layout id.
    return (StoreLocatorSearchBarBinding)bind(component, view, R.layout.store_locator_search_bar);
  }
}
