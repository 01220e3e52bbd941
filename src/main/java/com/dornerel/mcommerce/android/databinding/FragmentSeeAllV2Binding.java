/*
 * Abstract binding for fragment_see_all_v2 that exposes seven views as public final fields set
 * once in the constructor, among them a Compose view, a RecyclerView and a close image. It also
 * holds two bindable variables, a BottomSheetUiModel and a SeeAllViewModel. The getters read the
 * protected fields directly, while the setters are abstract and belong to the concrete subclass.
 * Static inflate and bind overloads create the binding from the layout or attach it to an existing
 * view, and the ones without a component pass DataBindingUtil.getDefaultComponent().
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
 * Binding for fragment_see_all_v2.
 */
public abstract class FragmentSeeAllV2Binding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView bottomSheetClose;

  @NonNull
  public final android.view.View bottomSheetHead;

  /**
   * Nothing in this class gives this Compose view its content, so whoever holds the binding has to
   * set it.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView bottomSheetHeaderComposeView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView bottomSheetTitle;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constContainer;

  @NonNull
  public final android.widget.FrameLayout rootBottomSheet;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvStoreListBottomSheet;

  /**
   * Null until a value is assigned. getModel returns the field as it is, with no copy.
   */
  @Bindable
  protected com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel mModel;

  @Bindable
  protected com.gg.uma.feature.dashboard.seeall.viewmodel.SeeAllViewModel mViewmodel;

  protected FragmentSeeAllV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView bottomSheetClose,
      android.view.View bottomSheetHead,
      androidx.compose.ui.platform.ComposeView bottomSheetHeaderComposeView,
      androidx.appcompat.widget.AppCompatTextView bottomSheetTitle,
      androidx.constraintlayout.widget.ConstraintLayout constContainer,
      android.widget.FrameLayout rootBottomSheet,
      androidx.recyclerview.widget.RecyclerView rvStoreListBottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetClose = bottomSheetClose;
    this.bottomSheetHead = bottomSheetHead;
    this.bottomSheetHeaderComposeView = bottomSheetHeaderComposeView;
    this.bottomSheetTitle = bottomSheetTitle;
    this.constContainer = constContainer;
    this.rootBottomSheet = rootBottomSheet;
    this.rvStoreListBottomSheet = rvStoreListBottomSheet;
  }

  /**
   * Abstract, so how a new model reaches the views is left to the concrete subclass.
   */
  public abstract void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel model);

  @Nullable
  public com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel getModel() {
    return mModel;
  }

  public abstract void setViewmodel(@Nullable com.gg.uma.feature.dashboard.seeall.viewmodel.SeeAllViewModel viewmodel);

  @Nullable
  public com.gg.uma.feature.dashboard.seeall.viewmodel.SeeAllViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentSeeAllV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeeAllV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSeeAllV2Binding>inflateInternal(inflater, R.layout.fragment_see_all_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSeeAllV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeeAllV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached from any parent, so the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<FragmentSeeAllV2Binding>inflateInternal(inflater, R.layout.fragment_see_all_v2, null, false, component);
  }

  public static FragmentSeeAllV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSeeAllV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated fragment_see_all_v2 layout, and the result is
    // cast to this class.
    return (FragmentSeeAllV2Binding)bind(component, view, R.layout.fragment_see_all_v2);
  }
}
