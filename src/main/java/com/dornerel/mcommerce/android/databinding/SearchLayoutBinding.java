/*
 * Gives typed access to fifteen views of the search_layout layout and holds a SearchViewModel
 * variable for it. Callers get an instance through inflate or bind. The forms without a component
 * pass DataBindingUtil.getDefaultComponent() to the component forms, which call
 * ViewDataBinding.inflateInternal or the base bind with R.layout.search_layout. A concrete
 * subclass supplies the views to the protected constructor and implements setViewModel.
 * getViewModel returns the mViewModel field.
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
 * Binding for search_layout.
 */
public abstract class SearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout constraintBadge;

  @NonNull
  public final android.widget.EditText editSearch;

  @NonNull
  public final android.widget.ImageView imageBack;

  @NonNull
  public final android.widget.ImageView imageCancel;

  @NonNull
  public final android.widget.ImageView imageScanBtn;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCart;

  @NonNull
  public final android.widget.LinearLayout llRecentList;

  @NonNull
  public final android.widget.LinearLayout llSearchActions;

  @NonNull
  public final android.widget.LinearLayout llSearchButtons;

  @NonNull
  public final android.widget.RelativeLayout llSearchLayout;

  @NonNull
  public final android.widget.TextView recentText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRecentList;

  @NonNull
  public final android.widget.ScrollView termsLayout;

  @NonNull
  public final android.widget.TextView tvCancelSearch;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTotalItemCount;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.SearchViewModel mViewModel;

  /**
   * Parameters come in the same order as the fields and are stored one to one, after the base
   * constructor receives the component, root and local field count. Several parameters share a
   * type, such as the three LinearLayouts, so swapping two of them would still compile but point
   * the fields at the wrong views.
   */
  protected SearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout constraintBadge,
      android.widget.EditText editSearch,
      android.widget.ImageView imageBack,
      android.widget.ImageView imageCancel,
      android.widget.ImageView imageScanBtn,
      androidx.appcompat.widget.AppCompatImageView ivCart,
      android.widget.LinearLayout llRecentList,
      android.widget.LinearLayout llSearchActions,
      android.widget.LinearLayout llSearchButtons,
      android.widget.RelativeLayout llSearchLayout,
      android.widget.TextView recentText,
      androidx.recyclerview.widget.RecyclerView rvRecentList,
      android.widget.ScrollView termsLayout,
      android.widget.TextView tvCancelSearch,
      androidx.appcompat.widget.AppCompatTextView tvTotalItemCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintBadge = constraintBadge;
    this.editSearch = editSearch;
    this.imageBack = imageBack;
    this.imageCancel = imageCancel;
    this.imageScanBtn = imageScanBtn;
    this.ivCart = ivCart;
    this.llRecentList = llRecentList;
    this.llSearchActions = llSearchActions;
    this.llSearchButtons = llSearchButtons;
    this.llSearchLayout = llSearchLayout;
    this.recentText = recentText;
    this.rvRecentList = rvRecentList;
    this.termsLayout = termsLayout;
    this.tvCancelSearch = tvCancelSearch;
    this.tvTotalItemCount = tvTotalItemCount;
  }

  public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.SearchViewModel viewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.SearchViewModel getViewModel() {
    // Returns the field directly, so the result is null when no view model has been assigned.
    return mViewModel;
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, as every overload here without a component does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If root is non-null but attachToRoot is false, LayoutInflater uses root only for layout
    // parameters and does not add the view to it.
    return ViewDataBinding.<SearchLayoutBinding>inflateInternal(inflater, R.layout.search_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent, so the inflated root comes back detached.
    return ViewDataBinding.<SearchLayoutBinding>inflateInternal(inflater, R.layout.search_layout, null, false, component);
  }

  public static SearchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind for the search_layout resource id to this type.
    return (SearchLayoutBinding)bind(component, view, R.layout.search_layout);
  }
}
