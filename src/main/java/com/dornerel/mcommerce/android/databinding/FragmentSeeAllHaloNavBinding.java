/*
 * Binds a small layout of a close image, a header View, a FrameLayout and a RecyclerView, and
 * holds a bottom sheet UI model and a listener typed as SeeAllHaloNavFragment. Callers obtain it
 * through inflate or bind, each resolving to R.layout.fragment_see_all_halo_nav via
 * ViewDataBinding; a concrete subclass implements the two abstract setters and the getters read
 * the protected fields.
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
 * Binding for fragment_see_all_halo_nav.
 */
public abstract class FragmentSeeAllHaloNavBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView bottomSheetClose;

  @NonNull
  public final android.view.View bottomSheetHead;

  @NonNull
  public final android.widget.FrameLayout rootBottomSheet;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvStoreListBottomSheet;

  @Bindable
  protected com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel mModel;

  /**
   * The listener is typed as a concrete fragment class, not an interface, so only
   * SeeAllHaloNavFragment or a subclass of it can be set; like mModel it starts as null.
   */
  @Bindable
  protected com.gg.uma.feature.dashboard.aembottomsheet.ui.SeeAllHaloNavFragment mListener;

  /**
   * Stores the four views in declaration order after ViewDataBinding takes the component, root and
   * local field count.
   */
  protected FragmentSeeAllHaloNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView bottomSheetClose,
      android.view.View bottomSheetHead,
      android.widget.FrameLayout rootBottomSheet,
      androidx.recyclerview.widget.RecyclerView rvStoreListBottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetClose = bottomSheetClose;
    this.bottomSheetHead = bottomSheetHead;
    this.rootBottomSheet = rootBottomSheet;
    this.rvStoreListBottomSheet = rvStoreListBottomSheet;
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel model);

  @Nullable
  public com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel getModel() {
    return mModel;
  }

  /**
   * Abstract; the subclass stores the fragment and decides when the layout sees it, and null is
   * allowed.
   */
  public abstract void setListener(@Nullable com.gg.uma.feature.dashboard.aembottomsheet.ui.SeeAllHaloNavFragment listener);

  @Nullable
  public com.gg.uma.feature.dashboard.aembottomsheet.ui.SeeAllHaloNavFragment getListener() {
    return mListener;
  }

  /**
   * Inflates the layout with the default component; root receives the view only when attachToRoot
   * is true.
   */
  @NonNull
  public static FragmentSeeAllHaloNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeeAllHaloNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSeeAllHaloNavBinding>inflateInternal(inflater, R.layout.fragment_see_all_halo_nav, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, through the overload that passes a null root and attachToRoot false.
   */
  @NonNull
  public static FragmentSeeAllHaloNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeeAllHaloNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSeeAllHaloNavBinding>inflateInternal(inflater, R.layout.fragment_see_all_halo_nav, null, false, component);
  }

  public static FragmentSeeAllHaloNavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding ViewDataBinding returns for this layout id, so the view must be the root of
   * a fragment_see_all_halo_nav inflation.
   */
  @Deprecated
  public static FragmentSeeAllHaloNavBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSeeAllHaloNavBinding)bind(component, view, R.layout.fragment_see_all_halo_nav);
  }
}
