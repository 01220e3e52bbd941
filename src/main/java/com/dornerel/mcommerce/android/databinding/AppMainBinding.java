/*
 * Abstract binding for the top-level main layout, exposing the drawer layout, a RecyclerView and
 * the nested binding of the included app bar. The static inflate and bind methods create or attach
 * a binding and return it as this type.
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
 * Binding for app_main.
 */
public abstract class AppMainBinding extends ViewDataBinding {
  /**
   * This is a whole binding rather than a view; the app bar's views are reached through it, as in
   * appBarMain.myToolbar.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.AppBarMainBinding appBarMain;

  /**
   * The drawer is the root of this layout, so this field and getRoot() return the same view.
   */
  @NonNull
  public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listSliderMenu;

  /**
   * Takes the nested binding and two views in this order; the subclass fills them from its mapped
   * array.
   */
  protected AppMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dornerel.mcommerce.android.databinding.AppBarMainBinding appBarMain,
      androidx.drawerlayout.widget.DrawerLayout drawerLayout,
      androidx.recyclerview.widget.RecyclerView listSliderMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarMain = appBarMain;
    this.drawerLayout = drawerLayout;
    this.listSliderMenu = listSliderMenu;
  }

  @NonNull
  public static AppMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppMainBinding>inflateInternal(inflater, R.layout.app_main, root, attachToRoot, component);
  }

  @NonNull
  public static AppMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent, so the drawer gets no layout params from a container.
    return ViewDataBinding.<AppMainBinding>inflateInternal(inflater, R.layout.app_main, null, false, component);
  }

  public static AppMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppMainBinding)bind(component, view, R.layout.app_main);
  }
}
