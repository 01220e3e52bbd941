/*
 * Exposes the views of the locator list header as public final fields: an empty-list label, a
 * MapContainer, a refresh button and the nested search-bar binding. Static factories either
 * inflate R.layout.locatorlite_list_header or bind an existing view to it. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the overloads that take one.
 * The header owns the search-bar binding: the constructor registers it as contained, and the
 * subclass forwards its own update calls to it.
 */
package com.dornerel.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.client.android.R;
import com.dornerel.client.android.map.MapContainer;

public abstract class LocatorliteListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyList;

  @NonNull
  public final StoreLocatorSearchBarBinding includedSearch;

  @NonNull
  public final MapContainer mapContainer;

  @NonNull
  public final ImageButton refreshMapButton;

  /**
   * The subclass passes a _localFieldCount of 1, which reserves local field 0 for watching the
   * included search bar.
   */
  protected LocatorliteListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyList, StoreLocatorSearchBarBinding includedSearch, MapContainer mapContainer,
      ImageButton refreshMapButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyList = emptyList;
    this.includedSearch = includedSearch;
    // Registers includedSearch as a binding held inside this one. The subclass later calls methods
    // on it without a null check, so the subclass must always supply a non-null search-bar
    // binding.
    setContainedBinding(this.includedSearch);
    this.mapContainer = mapContainer;
    this.refreshMapButton = refreshMapButton;
  }

  @NonNull
  public static LocatorliteListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocatorliteListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the header is added to root and still returned as this binding.
    return ViewDataBinding.<LocatorliteListHeaderBinding>inflateInternal(inflater, R.layout.locatorlite_list_header, root, attachToRoot, component);
  }

  @NonNull
  public static LocatorliteListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocatorliteListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the header's XML root layout params are not resolved until the
    // caller adds it to a container.
    return ViewDataBinding.<LocatorliteListHeaderBinding>inflateInternal(inflater, R.layout.locatorlite_list_header, null, false, component);
  }

  public static LocatorliteListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocatorliteListHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from locatorlite_list_header.
    return (LocatorliteListHeaderBinding)bind(component, view, R.layout.locatorlite_list_header);
  }
}
