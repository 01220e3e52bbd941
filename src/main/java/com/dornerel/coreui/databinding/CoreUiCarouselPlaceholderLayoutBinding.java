/*
 * Exposes the three views of the core_ui_carousel_placeholder_layout layout (a list, a title and a
 * view-more text) as public final fields, with no bindable variables. The inflate and bind
 * factories all end in ViewDataBinding.inflateInternal or bind with that layout id. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads that take one.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.coreui.R;

public abstract class CoreUiCarouselPlaceholderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView carouselList;

  @NonNull
  public final TextView carouselTitle;

  @NonNull
  public final TextView viewMore;

  /**
   * Each field is assigned once here from the views the subclass located by id; _localFieldCount
   * goes straight to ViewDataBinding.
   */
  protected CoreUiCarouselPlaceholderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView carouselList, TextView carouselTitle, TextView viewMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carouselList = carouselList;
    this.carouselTitle = carouselTitle;
    this.viewMore = viewMore;
  }

  @NonNull
  public static CoreUiCarouselPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreUiCarouselPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoreUiCarouselPlaceholderLayoutBinding>inflateInternal(inflater, R.layout.core_ui_carousel_placeholder_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CoreUiCarouselPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreUiCarouselPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout_ attributes on the layout's root element have no parent to apply
    // to.
    return ViewDataBinding.<CoreUiCarouselPlaceholderLayoutBinding>inflateInternal(inflater, R.layout.core_ui_carousel_placeholder_layout, null, false, component);
  }

  public static CoreUiCarouselPlaceholderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreUiCarouselPlaceholderLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from core_ui_carousel_placeholder_layout.
    return (CoreUiCarouselPlaceholderLayoutBinding)bind(component, view, R.layout.core_ui_carousel_placeholder_layout);
  }
}
