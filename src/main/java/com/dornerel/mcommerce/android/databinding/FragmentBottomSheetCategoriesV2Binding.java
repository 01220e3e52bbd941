/*
 * Holds the two id'd views of fragment_bottom_sheet_categories_v2 and its BrowseViewModel
 * variable, plus the inflate and bind entry points. The view references are fixed in the
 * constructor from views the subclass maps. The view model is stored by the subclass's
 * setViewModel and read back through getViewModel. Overloads without a component use
 * DataBindingUtil's default component.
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
 * Binding for fragment_bottom_sheet_categories_v2.
 */
public abstract class FragmentBottomSheetCategoriesV2Binding extends ViewDataBinding {
  /**
   * Non-null, final reference to the view with id close, set once at construction.
   */
  @NonNull
  public final android.widget.ImageView close;

  /**
   * The list that the subclass feeds with the view model's data.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList;

  /**
   * Written by the subclass's setViewModel; null until a view model is given.
   */
  @Bindable
  protected com.gg.uma.feature.browse.viewmodel.BrowseViewModel mViewModel;

  /**
   * Views must arrive in this order, close then rvList, matching the slots the subclass maps.
   */
  protected FragmentBottomSheetCategoriesV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView close,
      androidx.recyclerview.widget.RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.rvList = rvList;
  }

  /**
   * The subclass both stores the view model and starts watching it for changes before scheduling a
   * rebind.
   */
  public abstract void setViewModel(@Nullable com.gg.uma.feature.browse.viewmodel.BrowseViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.browse.viewmodel.BrowseViewModel getViewModel() {
    // Returns whatever setViewModel last stored, possibly null.
    return mViewModel;
  }

  @NonNull
  public static FragmentBottomSheetCategoriesV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetCategoriesV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding.
    return ViewDataBinding.<FragmentBottomSheetCategoriesV2Binding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_categories_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBottomSheetCategoriesV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetCategoriesV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching; the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentBottomSheetCategoriesV2Binding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_categories_v2, null, false, component);
  }

  public static FragmentBottomSheetCategoriesV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottomSheetCategoriesV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the binding found for it is cast to this type.
    return (FragmentBottomSheetCategoriesV2Binding)bind(component, view, R.layout.fragment_bottom_sheet_categories_v2);
  }
}
