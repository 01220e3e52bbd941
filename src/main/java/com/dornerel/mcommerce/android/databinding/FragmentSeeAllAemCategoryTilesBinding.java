/*
 * Binds a layout made of a CoordinatorLayout, a FrameLayout, a LinearLayout, a header View, a
 * title text view and a RecyclerView, and holds two bindable variables: a bottom sheet UI model
 * and a listener typed as a fragment class. Callers get an instance from inflate or bind, each
 * resolving to R.layout.fragment_see_all_aem_category_tiles through ViewDataBinding, and a
 * concrete subclass supplies the abstract setters while the getters return the protected fields.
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
 * Binding for fragment_see_all_aem_category_tiles.
 */
public abstract class FragmentSeeAllAemCategoryTilesBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View bottomSheetHead;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView bottomSheetTitle;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout bottomsheetCoordinator;

  @NonNull
  public final android.widget.FrameLayout designBottomSheet;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCategoriesListBottomSheet;

  @NonNull
  public final android.widget.LinearLayout sheetContainer;

  /**
   * Both bindable fields are protected and null until assigned, so the getters can return null.
   */
  @Bindable
  protected com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel mModel;

  /**
   * Typed as the concrete SeeAllAemCategoryTilesFragment rather than an interface, so only that
   * fragment class or a subclass of it can be set as the listener.
   */
  @Bindable
  protected com.gg.uma.feature.dashboard.aembottomsheet.ui.SeeAllAemCategoryTilesFragment mListener;

  /**
   * Stores the six views in declaration order once ViewDataBinding has taken the component, root
   * and local field count.
   */
  protected FragmentSeeAllAemCategoryTilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View bottomSheetHead,
      androidx.appcompat.widget.AppCompatTextView bottomSheetTitle,
      androidx.coordinatorlayout.widget.CoordinatorLayout bottomsheetCoordinator,
      android.widget.FrameLayout designBottomSheet,
      androidx.recyclerview.widget.RecyclerView rvCategoriesListBottomSheet,
      android.widget.LinearLayout sheetContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetHead = bottomSheetHead;
    this.bottomSheetTitle = bottomSheetTitle;
    this.bottomsheetCoordinator = bottomsheetCoordinator;
    this.designBottomSheet = designBottomSheet;
    this.rvCategoriesListBottomSheet = rvCategoriesListBottomSheet;
    this.sheetContainer = sheetContainer;
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel model);

  @Nullable
  public com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel getModel() {
    return mModel;
  }

  /**
   * Abstract; the subclass stores the fragment and decides when the layout sees it. The annotation
   * allows null.
   */
  public abstract void setListener(@Nullable com.gg.uma.feature.dashboard.aembottomsheet.ui.SeeAllAemCategoryTilesFragment listener);

  @Nullable
  public com.gg.uma.feature.dashboard.aembottomsheet.ui.SeeAllAemCategoryTilesFragment getListener() {
    return mListener;
  }

  /**
   * Inflates the layout against root with the default component; root gives layout parameters and
   * receives the view only when attachToRoot is true.
   */
  @NonNull
  public static FragmentSeeAllAemCategoryTilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeeAllAemCategoryTilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSeeAllAemCategoryTilesBinding>inflateInternal(inflater, R.layout.fragment_see_all_aem_category_tiles, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, through the two-argument overload that passes a null root and
   * attachToRoot false.
   */
  @NonNull
  public static FragmentSeeAllAemCategoryTilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeeAllAemCategoryTilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSeeAllAemCategoryTilesBinding>inflateInternal(inflater, R.layout.fragment_see_all_aem_category_tiles, null, false, component);
  }

  /**
   * Binds an existing view with the default component; the overload it calls casts the result, so
   * the view must come from this class's layout.
   */
  public static FragmentSeeAllAemCategoryTilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSeeAllAemCategoryTilesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSeeAllAemCategoryTilesBinding)bind(component, view, R.layout.fragment_see_all_aem_category_tiles);
  }
}
