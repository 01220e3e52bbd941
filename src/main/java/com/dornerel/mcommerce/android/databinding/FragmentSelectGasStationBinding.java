/*
 * Abstract binding for fragment_select_gas_station that exposes twelve views as public final
 * fields, all set once by the constructor. Among them are a SearchView, a RecyclerView, a
 * current-location image, filter and back images, two text views and a UMAProgressDialog. One
 * bindable variable, a SelectGasStationViewModel, is read through getViewmodel, while its setter
 * is left abstract for the concrete subclass. The static inflate overloads build the binding from
 * this layout, and the bind overloads attach it to an already inflated view. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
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
 * Binding for fragment_select_gas_station.
 */
public abstract class FragmentSelectGasStationBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View bottomSheetHeadView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnCurrentLocation;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivRefineListFilter;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivSearchBack;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout refineHeaderRootView;

  @NonNull
  public final androidx.cardview.widget.CardView rootBottomSheetGasStation;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout rootGasStationListContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvStationListBottomSheet;

  /**
   * This is the AndroidX AppCompat SearchView, not android.widget.SearchView, so listeners and
   * query calls must use the androidx.appcompat.widget types.
   */
  @NonNull
  public final androidx.appcompat.widget.SearchView searchGasStationView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRefineSelection;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRewardValue;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAProgressDialog umaProgressDialog;

  /**
   * Null until assigned. getViewmodel hands back this field with no copy and no null check.
   */
  @Bindable
  protected com.gg.uma.feature.reward.gasstation.viewmodel.SelectGasStationViewModel mViewmodel;

  /**
   * Twelve views follow the three framework arguments, in the same order as the fields. Swapping
   * two of the same type, such as the AppCompatImageView ones, would still compile but would wire
   * the wrong views.
   */
  protected FragmentSelectGasStationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View bottomSheetHeadView,
      androidx.appcompat.widget.AppCompatImageView btnCurrentLocation,
      androidx.appcompat.widget.AppCompatImageView ivRefineListFilter,
      androidx.appcompat.widget.AppCompatImageView ivSearchBack,
      androidx.constraintlayout.widget.ConstraintLayout refineHeaderRootView,
      androidx.cardview.widget.CardView rootBottomSheetGasStation,
      androidx.coordinatorlayout.widget.CoordinatorLayout rootGasStationListContainer,
      androidx.recyclerview.widget.RecyclerView rvStationListBottomSheet,
      androidx.appcompat.widget.SearchView searchGasStationView,
      androidx.appcompat.widget.AppCompatTextView tvRefineSelection,
      androidx.appcompat.widget.AppCompatTextView tvRewardValue,
      com.dornerel.coreui.customviews.UMAProgressDialog umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetHeadView = bottomSheetHeadView;
    this.btnCurrentLocation = btnCurrentLocation;
    this.ivRefineListFilter = ivRefineListFilter;
    this.ivSearchBack = ivSearchBack;
    this.refineHeaderRootView = refineHeaderRootView;
    this.rootBottomSheetGasStation = rootBottomSheetGasStation;
    this.rootGasStationListContainer = rootGasStationListContainer;
    this.rvStationListBottomSheet = rvStationListBottomSheet;
    this.searchGasStationView = searchGasStationView;
    this.tvRefineSelection = tvRefineSelection;
    this.tvRewardValue = tvRewardValue;
    this.umaProgressDialog = umaProgressDialog;
  }

  /**
   * Abstract, so storing the model and any rebind it triggers are up to the concrete subclass.
   */
  public abstract void setViewmodel(@Nullable com.gg.uma.feature.reward.gasstation.viewmodel.SelectGasStationViewModel viewmodel);

  @Nullable
  public com.gg.uma.feature.reward.gasstation.viewmodel.SelectGasStationViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentSelectGasStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectGasStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectGasStationBinding>inflateInternal(inflater, R.layout.fragment_select_gas_station, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectGasStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectGasStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds getRoot() to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentSelectGasStationBinding>inflateInternal(inflater, R.layout.fragment_select_gas_station, null, false, component);
  }

  public static FragmentSelectGasStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectGasStationBinding bind(@NonNull View view, @Nullable Object component) {
    // view has to be the root of an inflated fragment_select_gas_station layout, and the result is
    // cast to this class.
    return (FragmentSelectGasStationBinding)bind(component, view, R.layout.fragment_select_gas_station);
  }
}
