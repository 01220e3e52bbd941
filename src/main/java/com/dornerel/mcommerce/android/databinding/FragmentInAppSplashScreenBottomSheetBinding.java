/*
 * Exposes the views of the fragment_in_app_splash_screen_bottom_sheet layout as final fields: an
 * AppCompat button, an image button, two image views and a text view. It also holds a nested
 * binding for an included list-item layout. Three bindable variables sit alongside them: a UI
 * model, a fragment and a click listener. Each variable has an abstract setter implemented by the
 * concrete subclass and a getter that returns the stored field. Callers get an instance through
 * the static inflate or bind overloads, which resolve the layout id and the default component
 * before delegating to ViewDataBinding.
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
 * Binding for fragment_in_app_splash_screen_bottom_sheet.
 */
public abstract class FragmentInAppSplashScreenBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnViewMoreDeals;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton ctaClose;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView sincerelyLogo;

  /**
   * Holds a binding rather than a view, so the views of the included layout are reached through
   * topDeal's own fields.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LayoutSplashScreenTopDealListItemBinding topDeal;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView viewTextMessage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView viewTitleLogo;

  /**
   * Stays null until the setter assigns a model, and the getter returns whatever is stored at that
   * moment.
   */
  @Bindable
  protected com.gg.uma.feature.personalization.splashscreen.uimodel.SplashScreenBottomSheetUiModel mModel;

  @Bindable
  protected com.gg.uma.feature.personalization.splashscreen.ui.SplashScreenBottomSheetFragment mFragment;

  /**
   * Typed as OnClick, so any handler assigned here must implement that interface.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * Receives views the subclass has already located, plus the included binding, and stores each
   * one as given.
   */
  protected FragmentInAppSplashScreenBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton btnViewMoreDeals,
      androidx.appcompat.widget.AppCompatImageButton ctaClose,
      androidx.appcompat.widget.AppCompatImageView sincerelyLogo,
      com.dornerel.mcommerce.android.databinding.LayoutSplashScreenTopDealListItemBinding topDeal,
      androidx.appcompat.widget.AppCompatTextView viewTextMessage,
      androidx.appcompat.widget.AppCompatImageView viewTitleLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnViewMoreDeals = btnViewMoreDeals;
    this.ctaClose = ctaClose;
    this.sincerelyLogo = sincerelyLogo;
    this.topDeal = topDeal;
    this.viewTextMessage = viewTextMessage;
    this.viewTitleLogo = viewTitleLogo;
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.personalization.splashscreen.uimodel.SplashScreenBottomSheetUiModel model);

  @Nullable
  public com.gg.uma.feature.personalization.splashscreen.uimodel.SplashScreenBottomSheetUiModel getModel() {
    return mModel;
  }

  public abstract void setFragment(@Nullable com.gg.uma.feature.personalization.splashscreen.ui.SplashScreenBottomSheetFragment fragment);

  @Nullable
  public com.gg.uma.feature.personalization.splashscreen.ui.SplashScreenBottomSheetFragment getFragment() {
    return mFragment;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentInAppSplashScreenBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the chosen component straight through to inflateInternal, together with the fixed
   * layout id.
   */
  @NonNull
  @Deprecated
  public static FragmentInAppSplashScreenBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInAppSplashScreenBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_in_app_splash_screen_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * Builds a detached view tree, and adding it to a parent is left to the caller.
   */
  @NonNull
  public static FragmentInAppSplashScreenBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInAppSplashScreenBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentInAppSplashScreenBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_in_app_splash_screen_bottom_sheet, null, false, component);
  }

  /**
   * Fills in the default component, and the deprecated overload below then does the layout-id
   * lookup and the cast.
   */
  public static FragmentInAppSplashScreenBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInAppSplashScreenBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInAppSplashScreenBottomSheetBinding)bind(component, view, R.layout.fragment_in_app_splash_screen_bottom_sheet);
  }
}
