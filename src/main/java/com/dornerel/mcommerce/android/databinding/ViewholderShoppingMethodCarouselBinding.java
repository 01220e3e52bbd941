/*
 * Abstract binding type for the shopping method carousel layout, giving typed access to the
 * ComposeView it contains. The Impl subclass for the layout finds that view by its id and passes
 * it to the constructor. The static inflate and bind methods create or attach the binding through
 * ViewDataBinding using R.layout.viewholder_shopping_method_carousel, with DataBindingUtil's
 * default component when none is given.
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
 * Binding for viewholder_shopping_method_carousel.
 */
public abstract class ViewholderShoppingMethodCarouselBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view with id compose_view; it is final, so a binding
   * always points at the same view.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeView;

  protected ViewholderShoppingMethodCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.compose.ui.platform.ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  @NonNull
  public static ViewholderShoppingMethodCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderShoppingMethodCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns a binding whose composeView is already set, because constructing the subclass does
    // the lookup.
    return ViewDataBinding.<ViewholderShoppingMethodCarouselBinding>inflateInternal(inflater, R.layout.viewholder_shopping_method_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderShoppingMethodCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderShoppingMethodCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderShoppingMethodCarouselBinding>inflateInternal(inflater, R.layout.viewholder_shopping_method_carousel, null, false, component);
  }

  public static ViewholderShoppingMethodCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderShoppingMethodCarouselBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (ViewholderShoppingMethodCarouselBinding)bind(component, view, R.layout.viewholder_shopping_method_carousel);
  }
}
