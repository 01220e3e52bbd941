/*
 * Typed handle for layout_splash_screen_top_deal_list_item that holds one bindable
 * SplashScreenBottomSheetUiModel and no view fields. setModel is left to the implementation, while
 * getModel only returns the stored value. The inflate and bind overloads all route to
 * ViewDataBinding with this layout's id, and the shorter ones add DataBindingUtil's default
 * component.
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
 * Binding for layout_splash_screen_top_deal_list_item.
 */
public abstract class LayoutSplashScreenTopDealListItemBinding extends ViewDataBinding {
  /**
   * Null until the subclass's setModel runs; nothing in this class writes it.
   */
  @Bindable
  protected com.gg.uma.feature.personalization.splashscreen.uimodel.SplashScreenBottomSheetUiModel mModel;

  /**
   * Forwards to ViewDataBinding; there are no view fields to fill.
   */
  protected LayoutSplashScreenTopDealListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the implementation can set its dirty bit and request a rebind along with storing
   * the model.
   */
  public abstract void setModel(@Nullable com.gg.uma.feature.personalization.splashscreen.uimodel.SplashScreenBottomSheetUiModel model);

  /**
   * Returns the last model passed to setModel, or null if none was.
   */
  @Nullable
  public com.gg.uma.feature.personalization.splashscreen.uimodel.SplashScreenBottomSheetUiModel getModel() {
    return mModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller attaches the
   * view.
   */
  @NonNull
  public static LayoutSplashScreenTopDealListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSplashScreenTopDealListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSplashScreenTopDealListItemBinding>inflateInternal(inflater, R.layout.layout_splash_screen_top_deal_list_item, root, attachToRoot, component);
  }

  /**
   * No parent, so the list item's root gets no layout parameters from a container.
   */
  @NonNull
  public static LayoutSplashScreenTopDealListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSplashScreenTopDealListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutSplashScreenTopDealListItemBinding>inflateInternal(inflater, R.layout.layout_splash_screen_top_deal_list_item, null, false, component);
  }

  /**
   * Binds to an existing view of this layout instead of inflating one; the cast fails for a view
   * from another layout.
   */
  public static LayoutSplashScreenTopDealListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSplashScreenTopDealListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSplashScreenTopDealListItemBinding)bind(component, view, R.layout.layout_splash_screen_top_deal_list_item);
  }
}
