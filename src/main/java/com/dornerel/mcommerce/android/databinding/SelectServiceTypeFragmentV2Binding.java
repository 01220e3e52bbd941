/*
 * Binds the select_service_type_fragment_v2 layout, keeping final references to seven of its views
 * and two variables, a SelectServiceTypeFragmentV2 and a SelectServiceTypeViewModelV2. The inflate
 * and bind overloads without a component forward DataBindingUtil.getDefaultComponent() to the
 * component forms. Those call ViewDataBinding.inflateInternal or the base bind with
 * R.layout.select_service_type_fragment_v2. A concrete subclass passes the views to the protected
 * constructor and implements both setters, and the getters return the stored fields.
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
 * Binding for select_service_type_fragment_v2.
 */
public abstract class SelectServiceTypeFragmentV2Binding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDugStores;

  @NonNull
  public final androidx.core.widget.NestedScrollView scroller;

  @NonNull
  public final android.widget.Button startShopping;

  /**
   * One of three CardView fields of the same type. Only the argument position in the constructor
   * decides which view each one holds.
   */
  @NonNull
  public final androidx.cardview.widget.CardView typeDeliveryCard;

  @NonNull
  public final androidx.cardview.widget.CardView typeInstoreCard;

  @NonNull
  public final androidx.cardview.widget.CardView typePickupCard;

  /**
   * A coreui FormEditText rather than a platform EditText.
   */
  @NonNull
  public final com.dornerel.coreui.customviews.FormEditText zipCodeEditText;

  /**
   * Protected so the subclass's setFragment can assign it; it starts as null.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.ui.SelectServiceTypeFragmentV2 mFragment;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModelV2 mViewModel;

  /**
   * Passes the component, root and local field count to ViewDataBinding, then stores the seven
   * views one to one in parameter order.
   */
  protected SelectServiceTypeFragmentV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvDugStores,
      androidx.core.widget.NestedScrollView scroller,
      android.widget.Button startShopping,
      androidx.cardview.widget.CardView typeDeliveryCard,
      androidx.cardview.widget.CardView typeInstoreCard,
      androidx.cardview.widget.CardView typePickupCard,
      com.dornerel.coreui.customviews.FormEditText zipCodeEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDugStores = rvDugStores;
    this.scroller = scroller;
    this.startShopping = startShopping;
    this.typeDeliveryCard = typeDeliveryCard;
    this.typeInstoreCard = typeInstoreCard;
    this.typePickupCard = typePickupCard;
    this.zipCodeEditText = zipCodeEditText;
  }

  /**
   * The concrete binding implements this and must accept null.
   */
  public abstract void setFragment(@Nullable com.dornerel.mcommerce.android.ui.SelectServiceTypeFragmentV2 fragment);

  @Nullable
  public com.dornerel.mcommerce.android.ui.SelectServiceTypeFragmentV2 getFragment() {
    return mFragment;
  }

  /**
   * Same contract as setFragment, for the SelectServiceTypeViewModelV2.
   */
  public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModelV2 viewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModelV2 getViewModel() {
    // Returns the stored field without copying; it is null until a view model is set.
    return mViewModel;
  }

  @NonNull
  public static SelectServiceTypeFragmentV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectServiceTypeFragmentV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters to the
    // inflated view.
    return ViewDataBinding.<SelectServiceTypeFragmentV2Binding>inflateInternal(inflater, R.layout.select_service_type_fragment_v2, root, attachToRoot, component);
  }

  @NonNull
  public static SelectServiceTypeFragmentV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectServiceTypeFragmentV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, leaving the root detached.
    return ViewDataBinding.<SelectServiceTypeFragmentV2Binding>inflateInternal(inflater, R.layout.select_service_type_fragment_v2, null, false, component);
  }

  public static SelectServiceTypeFragmentV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectServiceTypeFragmentV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind for the v2 layout id to this type.
    return (SelectServiceTypeFragmentV2Binding)bind(component, view, R.layout.select_service_type_fragment_v2);
  }
}
