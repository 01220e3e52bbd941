/*
 * Gives typed access to the views of the viewholder_mylist_sort_filter_pills layout and holds the
 * MyListViewModel it is bound to. A caller gets an instance from an inflate method, which builds
 * the view tree from the layout resource, or from bind, which wraps a view that was already
 * inflated. It then reads the chip and image fields directly and passes the view model through
 * setMyListViewModel. The view fields are fixed when the object is built, while the view model can
 * be replaced at any time and read back with getMyListViewModel.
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
 * Binding for viewholder_mylist_sort_filter_pills.
 */
public abstract class ViewholderMylistSortFilterPillsBinding extends ViewDataBinding {
  /**
   * Three UMAChip fields sit beside the ChipGroup; like every view field here it is final and
   * NonNull, so the constructor sets it once from the view found in the inflated layout.
   */
  @NonNull
  public final com.dornerel.coreui.customviews.UMAChip categoryChip;

  @NonNull
  public final com.google.android.material.chip.ChipGroup chipgroupMylistFilters;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivAllDealsTotalDealCount;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAChip mostRecentChip;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAChip storeAislesChip;

  /**
   * Backs getMyListViewModel and stays null until the subclass setter stores a value; Bindable
   * lets changes to it be announced to listeners of this binding.
   */
  @Bindable
  protected com.gg.uma.feature.mylist.viewmodel.MyListViewModel mMyListViewModel;

  /**
   * The concrete subclass passes the views it located in the layout, in this order, plus the count
   * of observable fields it tracks.
   */
  protected ViewholderMylistSortFilterPillsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dornerel.coreui.customviews.UMAChip categoryChip,
      com.google.android.material.chip.ChipGroup chipgroupMylistFilters,
      androidx.appcompat.widget.AppCompatImageView ivAllDealsTotalDealCount,
      com.dornerel.coreui.customviews.UMAChip mostRecentChip,
      com.dornerel.coreui.customviews.UMAChip storeAislesChip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryChip = categoryChip;
    this.chipgroupMylistFilters = chipgroupMylistFilters;
    this.ivAllDealsTotalDealCount = ivAllDealsTotalDealCount;
    this.mostRecentChip = mostRecentChip;
    this.storeAislesChip = storeAislesChip;
  }

  /**
   * Implemented by the concrete subclass, which is expected to store the argument in
   * mMyListViewModel; null is allowed.
   */
  public abstract void setMyListViewModel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel myListViewModel);

  /**
   * Returns the view model last stored, or null if none has been set.
   */
  @Nullable
  public com.gg.uma.feature.mylist.viewmodel.MyListViewModel getMyListViewModel() {
    return mMyListViewModel;
  }

  /**
   * Delegates to the four-argument overload with the default binding component; with attachToRoot
   * false the parent only supplies layout parameters.
   */
  @NonNull
  public static ViewholderMylistSortFilterPillsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.viewholder_mylist_sort_filter_pills and returns the binding for its root,
   * typed to this class.
   */
  @NonNull
  @Deprecated
  public static ViewholderMylistSortFilterPillsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderMylistSortFilterPillsBinding>inflateInternal(inflater, R.layout.viewholder_mylist_sort_filter_pills, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static ViewholderMylistSortFilterPillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMylistSortFilterPillsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderMylistSortFilterPillsBinding>inflateInternal(inflater, R.layout.viewholder_mylist_sort_filter_pills, null, false, component);
  }

  /**
   * Wraps a view that is expected to be the root inflated from this layout, using the default
   * component.
   */
  public static ViewholderMylistSortFilterPillsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderMylistSortFilterPillsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout id and casts the result to this class.
    return (ViewholderMylistSortFilterPillsBinding)bind(component, view, R.layout.viewholder_mylist_sort_filter_pills);
  }
}
