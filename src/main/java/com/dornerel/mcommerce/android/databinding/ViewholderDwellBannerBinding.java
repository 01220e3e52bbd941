/*
 * Abstract binding type for the viewholder_dwell_banner layout. It exposes the layout's container,
 * compose header and title views plus the three included sub-layout bindings as final fields set
 * once by the constructor. It holds the listener and model variables, whose setters a subclass
 * implements. Static factories either inflate the layout resource or bind an already inflated
 * view, and use DataBindingUtil's default component when none is given.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.DwellBannerUiData;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderDwellBannerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat layoutDwellBanner;

  @NonNull
  public final DwellBannerMainBinding layoutDwellBannerMain;

  @NonNull
  public final DwellBannerSubOneBinding layoutDwellBannerSubOne;

  @NonNull
  public final DwellBannerSubTwoBinding layoutDwellBannerSubTwo;

  @NonNull
  public final ComposeView sectionHeaderComposeView;

  @NonNull
  public final AppCompatTextView tvECommunityTitle;

  /**
   * Written by the subclass setters; getListener and getModel return the last value set, which is
   * null before any set.
   */
  @Bindable
  protected OnClick mListener;

  @Bindable
  protected DwellBannerUiData mModel;

  /**
   * The subclass passes views in this parameter order after casting them from its bindings array,
   * and _localFieldCount sizes the observable slots.
   */
  protected ViewholderDwellBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat layoutDwellBanner, DwellBannerMainBinding layoutDwellBannerMain,
      DwellBannerSubOneBinding layoutDwellBannerSubOne,
      DwellBannerSubTwoBinding layoutDwellBannerSubTwo, ComposeView sectionHeaderComposeView,
      AppCompatTextView tvECommunityTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDwellBanner = layoutDwellBanner;
    this.layoutDwellBannerMain = layoutDwellBannerMain;
    this.layoutDwellBannerSubOne = layoutDwellBannerSubOne;
    this.layoutDwellBannerSubTwo = layoutDwellBannerSubTwo;
    this.sectionHeaderComposeView = sectionHeaderComposeView;
    this.tvECommunityTitle = tvECommunityTitle;
  }

  public abstract void setListener(@Nullable OnClick listener);

  public OnClick getListener() {
    return mListener;
  }

  public abstract void setModel(@Nullable DwellBannerUiData model);

  @Nullable
  public DwellBannerUiData getModel() {
    return mModel;
  }

  @NonNull
  public static ViewholderDwellBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderDwellBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.viewholder_dwell_banner, into root when attachToRoot is true, and returns
    // the binding made for it.
    return ViewDataBinding.<ViewholderDwellBannerBinding>inflateInternal(inflater, R.layout.viewholder_dwell_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderDwellBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderDwellBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<ViewholderDwellBannerBinding>inflateInternal(inflater, R.layout.viewholder_dwell_banner, null, false, component);
  }

  @NonNull
  public static ViewholderDwellBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderDwellBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from R.layout.viewholder_dwell_banner; the cast assumes the
    // binding made for that layout is this type.
    return (ViewholderDwellBannerBinding)bind(component, view, R.layout.viewholder_dwell_banner);
  }
}
