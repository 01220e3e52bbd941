/*
 * Declares the handles and variables of a bottom-sheet layout that lists walled-garden categories:
 * a list, close and head views, a title, the sheet frame and its coordinator. Its two variables
 * are a click listener typed by the aisle carousel and a categories bottom-sheet UI model. The
 * subclass supplies the setters, and the getters return what was stored. Instances come from the
 * inflate and bind factories for R.layout.fragment_dialog_walled_categories_see_all, with the
 * shorter overloads filling in DataBindingUtil's default component.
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
 * Binding for fragment_dialog_walled_categories_see_all.
 */
public abstract class FragmentDialogWalledCategoriesSeeAllBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView aemList;

  /**
   * Typed only as View, so only base View methods are available without a cast.
   */
  @NonNull
  public final android.view.View bottomSheetClose;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout bottomSheetCoordinator;

  @NonNull
  public final android.view.View bottomSheetHead;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView bottomSheetTitle;

  /**
   * A FrameLayout; like every handle here, it is final and set once in the constructor.
   */
  @NonNull
  public final android.widget.FrameLayout designBottomSheet;

  /**
   * Typed as the carousel's nested listener interface, so only implementations of it can be set.
   */
  @Bindable
  protected com.dornerel.coreui.customviews.walledgarden.ui.WalledGardenAisleCarouselView.WalledGardenAisleClickListener mListener;

  @Bindable
  protected com.gg.uma.common.walledgarden.uimodel.WalledGardenCategoriesBottomSheetUiModel mViewModel;

  /**
   * The view parameters arrive in alphabetical field order, starting with aemList, and are
   * assigned one to one.
   */
  protected FragmentDialogWalledCategoriesSeeAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView aemList,
      android.view.View bottomSheetClose,
      androidx.coordinatorlayout.widget.CoordinatorLayout bottomSheetCoordinator,
      android.view.View bottomSheetHead,
      androidx.appcompat.widget.AppCompatTextView bottomSheetTitle,
      android.widget.FrameLayout designBottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aemList = aemList;
    this.bottomSheetClose = bottomSheetClose;
    this.bottomSheetCoordinator = bottomSheetCoordinator;
    this.bottomSheetHead = bottomSheetHead;
    this.bottomSheetTitle = bottomSheetTitle;
    this.designBottomSheet = designBottomSheet;
  }

  public abstract void setListener(@Nullable com.dornerel.coreui.customviews.walledgarden.ui.WalledGardenAisleCarouselView.WalledGardenAisleClickListener listener);

  @Nullable
  public com.dornerel.coreui.customviews.walledgarden.ui.WalledGardenAisleCarouselView.WalledGardenAisleClickListener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable com.gg.uma.common.walledgarden.uimodel.WalledGardenCategoriesBottomSheetUiModel viewModel);

  @Nullable
  public com.gg.uma.common.walledgarden.uimodel.WalledGardenCategoriesBottomSheetUiModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDialogWalledCategoriesSeeAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogWalledCategoriesSeeAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the parent only supplies layout parameters for the
    // root.
    return ViewDataBinding.<FragmentDialogWalledCategoriesSeeAllBinding>inflateInternal(inflater, R.layout.fragment_dialog_walled_categories_see_all, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogWalledCategoriesSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogWalledCategoriesSeeAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root has no parent layout parameters until it is added somewhere.
    return ViewDataBinding.<FragmentDialogWalledCategoriesSeeAllBinding>inflateInternal(inflater, R.layout.fragment_dialog_walled_categories_see_all, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static FragmentDialogWalledCategoriesSeeAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogWalledCategoriesSeeAllBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDialogWalledCategoriesSeeAllBinding)bind(component, view, R.layout.fragment_dialog_walled_categories_see_all);
  }
}
