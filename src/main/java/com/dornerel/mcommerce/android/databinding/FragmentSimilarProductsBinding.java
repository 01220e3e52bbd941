/*
 * Abstract binding for fragment_similar_products. It keeps final references to a close image,
 * count, empty and title texts, a header view and RelativeLayout, a CoordinatorLayout, a progress
 * bar, a FrameLayout and a RecyclerView. It declares two variables, a BottomSheetUiModel and a
 * SimilarProductsViewModel. Setters are abstract and getters read the protected fields as stored,
 * while the static factories inflate or bind the layout with the default component or a supplied
 * one.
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
 * Binding for fragment_similar_products.
 */
public abstract class FragmentSimilarProductsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView bottomSheetClose;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView bottomSheetCount;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView bottomSheetEmpty;

  /**
   * Typed as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final android.view.View bottomSheetHead;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView bottomSheetTitle;

  @NonNull
  public final android.widget.RelativeLayout headerRl;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout mainContent;

  /**
   * Progress indicator; nothing in this class changes its visibility.
   */
  @NonNull
  public final android.widget.ProgressBar progressBarLoading;

  @NonNull
  public final android.widget.FrameLayout rootBottomSheet;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvStoreListBottomSheet;

  /**
   * Bindable fields get BR ids and stay null until assigned.
   */
  @Bindable
  protected com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel mModel;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.SimilarProductsViewModel mViewmodel;

  /**
   * Takes the ten views already found in the inflated tree and stores each unchanged;
   * _localFieldCount is how many observables the base class watches.
   */
  protected FragmentSimilarProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView bottomSheetClose,
      androidx.appcompat.widget.AppCompatTextView bottomSheetCount,
      androidx.appcompat.widget.AppCompatTextView bottomSheetEmpty,
      android.view.View bottomSheetHead,
      androidx.appcompat.widget.AppCompatTextView bottomSheetTitle,
      android.widget.RelativeLayout headerRl,
      androidx.coordinatorlayout.widget.CoordinatorLayout mainContent,
      android.widget.ProgressBar progressBarLoading,
      android.widget.FrameLayout rootBottomSheet,
      androidx.recyclerview.widget.RecyclerView rvStoreListBottomSheet) {
    // The base constructor runs before the fields below are assigned, so it cannot see these
    // views.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetClose = bottomSheetClose;
    this.bottomSheetCount = bottomSheetCount;
    this.bottomSheetEmpty = bottomSheetEmpty;
    this.bottomSheetHead = bottomSheetHead;
    this.bottomSheetTitle = bottomSheetTitle;
    this.headerRl = headerRl;
    this.mainContent = mainContent;
    this.progressBarLoading = progressBarLoading;
    this.rootBottomSheet = rootBottomSheet;
    this.rvStoreListBottomSheet = rvStoreListBottomSheet;
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel model);

  @Nullable
  public com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel getModel() {
    // Returns the stored model without forcing pending bindings.
    return mModel;
  }

  public abstract void setViewmodel(@Nullable com.dornerel.mcommerce.android.viewmodel.SimilarProductsViewModel viewmodel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.SimilarProductsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentSimilarProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSimilarProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A null root means no parent layout params; attachToRoot true adds the inflated view to root.
    return ViewDataBinding.<FragmentSimilarProductsBinding>inflateInternal(inflater, R.layout.fragment_similar_products, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSimilarProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSimilarProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached from any parent.
    return ViewDataBinding.<FragmentSimilarProductsBinding>inflateInternal(inflater, R.layout.fragment_similar_products, null, false, component);
  }

  public static FragmentSimilarProductsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSimilarProductsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by this layout id for a view already inflated from it, then casts it.
    return (FragmentSimilarProductsBinding)bind(component, view, R.layout.fragment_similar_products);
  }
}
