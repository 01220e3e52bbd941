/*
 * Abstract binding for the main app bar layout that exposes its thirteen id-bearing views as final
 * public fields, including the toolbar, the fragment frames, the bottom bar parts and a progress
 * dialog. The concrete subclass finds the views and passes them up through the constructor. The
 * layout has no bindable variables.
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
 * Binding for app_bar_main.
 */
public abstract class AppBarMainBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the views the subclass found; the annotation promises
   * non-null, so the layout must keep a view with this id.
   */
  @NonNull
  public final android.widget.FrameLayout bnbBottomBarFrameLayout;

  @NonNull
  public final android.widget.LinearLayout bottomBarItemContainer;

  /**
   * Spelled as in the bottom_seach_bar id it is found by.
   */
  @NonNull
  public final android.widget.LinearLayout bottomSeachBar;

  @NonNull
  public final android.widget.ImageView closeImg;

  @NonNull
  public final android.widget.FrameLayout fragmentContainer;

  @NonNull
  public final android.widget.FrameLayout fragmentUmaContainer;

  @NonNull
  public final android.widget.ImageView imageScan;

  @NonNull
  public final android.widget.ImageView imgMarketplaceLogo;

  @NonNull
  public final android.widget.ImageView logoBanner;

  /**
   * This is the androidx.appcompat Toolbar, not the platform one, so it fits setSupportActionBar
   * of an AppCompatActivity.
   */
  @NonNull
  public final androidx.appcompat.widget.Toolbar myToolbar;

  @NonNull
  public final android.widget.ImageView search;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout toolbarContainer;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAProgressDialog umaProgressDialog;

  /**
   * The parameter order must match the order in which the subclass passes the mapped views;
   * swapping two views of the same type would compile but bind the wrong widgets.
   */
  protected AppBarMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout bnbBottomBarFrameLayout,
      android.widget.LinearLayout bottomBarItemContainer,
      android.widget.LinearLayout bottomSeachBar,
      android.widget.ImageView closeImg,
      android.widget.FrameLayout fragmentContainer,
      android.widget.FrameLayout fragmentUmaContainer,
      android.widget.ImageView imageScan,
      android.widget.ImageView imgMarketplaceLogo,
      android.widget.ImageView logoBanner,
      androidx.appcompat.widget.Toolbar myToolbar,
      android.widget.ImageView search,
      com.google.android.material.appbar.AppBarLayout toolbarContainer,
      com.dornerel.coreui.customviews.UMAProgressDialog umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnbBottomBarFrameLayout = bnbBottomBarFrameLayout;
    this.bottomBarItemContainer = bottomBarItemContainer;
    this.bottomSeachBar = bottomSeachBar;
    this.closeImg = closeImg;
    this.fragmentContainer = fragmentContainer;
    this.fragmentUmaContainer = fragmentUmaContainer;
    this.imageScan = imageScan;
    this.imgMarketplaceLogo = imgMarketplaceLogo;
    this.logoBanner = logoBanner;
    this.myToolbar = myToolbar;
    this.search = search;
    this.toolbarContainer = toolbarContainer;
    this.umaProgressDialog = umaProgressDialog;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout params, but adding the view is left to
    // the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppBarMainBinding>inflateInternal(inflater, R.layout.app_bar_main, root, attachToRoot, component);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and no attach mean the view has no layout params from a parent until it is
    // added somewhere.
    return ViewDataBinding.<AppBarMainBinding>inflateInternal(inflater, R.layout.app_bar_main, null, false, component);
  }

  public static AppBarMainBinding bind(@NonNull View view) {
    // Attaches a binding to an already inflated app_bar_main root view instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppBarMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppBarMainBinding)bind(component, view, R.layout.app_bar_main);
  }
}
