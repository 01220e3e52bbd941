/*
 * Gives typed access to the views of the store-details layout and offers static factories that
 * either inflate that layout or bind to a view that is already inflated. The inflate overloads
 * without a component argument fetch DataBindingUtil's default component and pass it to the
 * deprecated overloads, which call ViewDataBinding.inflateInternal with
 * R.layout.fragment_store_details. The bind pair works the same way through ViewDataBinding.bind.
 * The abstract class only stores the view references handed to its constructor; a subclass
 * supplies those references and the rebinding behaviour.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentStoreDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clStoreAddressHeader;

  @NonNull
  public final AppBarLayout storeDetailsListAppbarLayout;

  @NonNull
  public final Toolbar storeDetailsListToolbar;

  @NonNull
  public final TabItem tabContact;

  @NonNull
  public final TabItem tabHours;

  @NonNull
  public final TabLayout tablayoutHoursContact;

  @NonNull
  public final AppCompatTextView tvStoreDetailsAddressFirstline;

  @NonNull
  public final AppCompatTextView tvStoreDetailsAddressSecondline;

  @NonNull
  public final ViewPager2 viewpagerStoreDetails;

  /**
   * The base constructor first records the component, the root and the local field count. Each
   * view argument is then stored in a final field, so a subclass must resolve every view before
   * calling this, and the references never change afterwards.
   */
  protected FragmentStoreDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clStoreAddressHeader, AppBarLayout storeDetailsListAppbarLayout,
      Toolbar storeDetailsListToolbar, TabItem tabContact, TabItem tabHours,
      TabLayout tablayoutHoursContact, AppCompatTextView tvStoreDetailsAddressFirstline,
      AppCompatTextView tvStoreDetailsAddressSecondline, ViewPager2 viewpagerStoreDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clStoreAddressHeader = clStoreAddressHeader;
    this.storeDetailsListAppbarLayout = storeDetailsListAppbarLayout;
    this.storeDetailsListToolbar = storeDetailsListToolbar;
    this.tabContact = tabContact;
    this.tabHours = tabHours;
    this.tablayoutHoursContact = tablayoutHoursContact;
    this.tvStoreDetailsAddressFirstline = tvStoreDetailsAddressFirstline;
    this.tvStoreDetailsAddressSecondline = tvStoreDetailsAddressSecondline;
    this.viewpagerStoreDetails = viewpagerStoreDetails;
  }

  @NonNull
  public static FragmentStoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component. LayoutInflater attaches
    // the inflated tree only when root is non-null and attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoreDetailsBinding>inflateInternal(inflater, R.layout.fragment_store_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is built detached with no parent layout params,
    // and the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentStoreDetailsBinding>inflateInternal(inflater, R.layout.fragment_store_details, null, false, component);
  }

  public static FragmentStoreDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind call for this layout id is cast to this type, so the view passed
    // in should be the root of fragment_store_details.
    return (FragmentStoreDetailsBinding)bind(component, view, R.layout.fragment_store_details);
  }
}
