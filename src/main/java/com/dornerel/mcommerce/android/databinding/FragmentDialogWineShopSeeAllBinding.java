/*
 * Declares the binding for a wine-shop "see all" bottom sheet: the views it exposes, four bindable
 * variables, and factory methods that inflate or bind its layout. Each view field is final and
 * assigned once in the constructor. The variables live in protected fields read by the getters,
 * while the setters are abstract, so the concrete subclass decides whether and how a change
 * triggers a rebind. Callers obtain instances through inflate or bind, since the constructor is
 * protected.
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

public abstract class FragmentDialogWineShopSeeAllBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The view references are non-null and fixed for the binding's lifetime.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView aemList;

  @NonNull
  public final View bottomSheetClose;

  @NonNull
  public final View bottomSheetHead;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView bottomSheetSubTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView bottomSheetTitle;

  /**
   * These are the backing fields for the layout variables; the subclass's setters write them and
   * the getters below return them.
   */
  @Bindable
  protected com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone.ScreenName mHandleFetchAEMZoneScreenName;

  @Bindable
  protected com.dornerel.mcommerce.android.adapters.ProductListener mListener;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mMainViewModel;

  @Bindable
  protected com.gg.uma.feature.wineshop.uimodel.WineBottomSheetUiModel mViewModel;

  /**
   * _localFieldCount is the number of observed field slots the subclass tracks, handed to the base
   * class.
   */
  protected FragmentDialogWineShopSeeAllBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.recyclerview.widget.RecyclerView aemList, View bottomSheetClose,
      View bottomSheetHead, androidx.appcompat.widget.AppCompatTextView bottomSheetSubTitle,
      androidx.appcompat.widget.AppCompatTextView bottomSheetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aemList = aemList;
    this.bottomSheetClose = bottomSheetClose;
    this.bottomSheetHead = bottomSheetHead;
    this.bottomSheetSubTitle = bottomSheetSubTitle;
    this.bottomSheetTitle = bottomSheetTitle;
  }

  @NonNull
  public static FragmentDialogWineShopSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogWineShopSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_dialog_wine_shop_see_all into root, attaching it only when attachToRoot is
    // true, and returns the binding typed as this class.
    return ViewDataBinding.<FragmentDialogWineShopSeeAllBinding>inflateInternal(inflater, R.layout.fragment_dialog_wine_shop_see_all, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogWineShopSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogWineShopSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentDialogWineShopSeeAllBinding>inflateInternal(inflater, R.layout.fragment_dialog_wine_shop_see_all, null, false, component);
  }

  public static FragmentDialogWineShopSeeAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogWineShopSeeAllBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view came from this layout.
    return (FragmentDialogWineShopSeeAllBinding)bind(component, view, R.layout.fragment_dialog_wine_shop_see_all);
  }

  /**
   * The implementation decides whether setting this value marks anything dirty.
   */
  public abstract void setHandleFetchAEMZoneScreenName(
      @Nullable com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone.ScreenName HandleFetchAEMZoneScreenName);

  @Nullable
  public com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone.ScreenName getHandleFetchAEMZoneScreenName(
      ) {
    return mHandleFetchAEMZoneScreenName;
  }

  public abstract void setListener(@Nullable com.dornerel.mcommerce.android.adapters.ProductListener Listener);

  @Nullable
  public com.dornerel.mcommerce.android.adapters.ProductListener getListener() {
    return mListener;
  }

  public abstract void setMainViewModel(
      @Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getMainViewModel(
      ) {
    return mMainViewModel;
  }

  public abstract void setViewModel(
      @Nullable com.gg.uma.feature.wineshop.uimodel.WineBottomSheetUiModel ViewModel);

  @Nullable
  public com.gg.uma.feature.wineshop.uimodel.WineBottomSheetUiModel getViewModel() {
    return mViewModel;
  }
}
