/*
 * Wraps viewholder_aem_zone_firework_carousel with typed references to a Compose section header
 * and a FrameLayout container. It holds no bindable values. New trees come from the inflate
 * overloads and existing ones from bind. The concrete subclass supplies both views to the
 * constructor in header-then-container order.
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
 * Binding for viewholder_aem_zone_firework_carousel.
 */
public abstract class ViewholderAemZoneFireworkCarouselBinding extends ViewDataBinding {
  @NonNull
  public final androidx.compose.ui.platform.ComposeView sectionHeaderComposeView;

  /**
   * A plain FrameLayout. This binding puts nothing into it, so whatever it shows is added by the
   * code that holds the binding.
   */
  @NonNull
  public final android.widget.FrameLayout fireworkContainer;

  /**
   * Header comes first and container second, in the order the subclass passes them.
   */
  protected ViewholderAemZoneFireworkCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.compose.ui.platform.ComposeView sectionHeaderComposeView,
      android.widget.FrameLayout fireworkContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fireworkContainer = fireworkContainer;
    this.sectionHeaderComposeView = sectionHeaderComposeView;
  }

  /**
   * Default-component shortcut for the four-argument form.
   */
  @NonNull
  public static ViewholderAemZoneFireworkCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets a caller choose the component. A non-null root with attachToRoot
   * true adds the new tree to it.
   */
  @NonNull
  @Deprecated
  public static ViewholderAemZoneFireworkCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAemZoneFireworkCarouselBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_firework_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAemZoneFireworkCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  @Deprecated
  public static ViewholderAemZoneFireworkCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAemZoneFireworkCarouselBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_firework_carousel, null, false, component);
  }

  /**
   * Binds to a view tree already inflated from this layout.
   */
  public static ViewholderAemZoneFireworkCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAemZoneFireworkCarouselBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderAemZoneFireworkCarouselBinding)bind(component, view, R.layout.viewholder_aem_zone_firework_carousel);
  }
}
