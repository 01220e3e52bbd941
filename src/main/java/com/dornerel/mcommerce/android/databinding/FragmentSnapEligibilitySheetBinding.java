/*
 * Binds the eligibility bottom sheet layout, exposing seven view references and three nullable
 * bindable variables: a MainActivityViewModel, a CartViewModelV2 and a NonSnapCartViewModel. Each
 * variable has a plain getter here and an abstract setter whose body both stores the value and
 * refreshes the views. All static factories resolve R.layout.fragment_snap_eligibility_sheet
 * through ViewDataBinding helpers. The overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;
import com.dornerel.mcommerce.android.viewmodel.NonSnapCartViewModel;

public abstract class FragmentSnapEligibilitySheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView appCompatTextView;

  /**
   * Typed as plain View, so callers get only View methods on this header.
   */
  @NonNull
  public final View bottomSheetHead;

  @NonNull
  public final AppCompatButton btnNonSnapRemoveAll;

  @NonNull
  public final AppCompatImageView nonSnapCartClose;

  @NonNull
  public final AppCompatTextView paymentTitle;

  @NonNull
  public final RecyclerView rvNonSnapCartList;

  /**
   * Its visibility follows the view model's loading flag whenever bindings run.
   */
  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  /**
   * Each of the three variables is written only by its setter and may be null; the getters return
   * it exactly as stored.
   */
  @Bindable
  protected MainActivityViewModel mMainViewModel;

  /**
   * The name is spelled CartVieModelV2 here and in its setter and getter, so any caller must use
   * that spelling.
   */
  @Bindable
  protected CartViewModelV2 mCartVieModelV2;

  @Bindable
  protected NonSnapCartViewModel mViewModel;

  /**
   * The parameter order must match the order in which the concrete constructor passes the array
   * slots. A mismatch would store the wrong view in a field of the same type, since the two text
   * views share a type.
   */
  protected FragmentSnapEligibilitySheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView appCompatTextView, View bottomSheetHead,
      AppCompatButton btnNonSnapRemoveAll, AppCompatImageView nonSnapCartClose,
      AppCompatTextView paymentTitle, RecyclerView rvNonSnapCartList,
      UMAProgressDialog umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatTextView = appCompatTextView;
    this.bottomSheetHead = bottomSheetHead;
    this.btnNonSnapRemoveAll = btnNonSnapRemoveAll;
    this.nonSnapCartClose = nonSnapCartClose;
    this.paymentTitle = paymentTitle;
    this.rvNonSnapCartList = rvNonSnapCartList;
    this.umaProgressDialog = umaProgressDialog;
  }

  public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

  @Nullable
  public MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public abstract void setCartVieModelV2(@Nullable CartViewModelV2 cartVieModelV2);

  @Nullable
  public CartViewModelV2 getCartVieModelV2() {
    return mCartVieModelV2;
  }

  public abstract void setViewModel(@Nullable NonSnapCartViewModel viewModel);

  @Nullable
  public NonSnapCartViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's process-wide default binding component.
   */
  @NonNull
  public static FragmentSnapEligibilitySheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSnapEligibilitySheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. A null root with false
    // yields a detached hierarchy.
    return ViewDataBinding.<FragmentSnapEligibilitySheetBinding>inflateInternal(inflater, R.layout.fragment_snap_eligibility_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSnapEligibilitySheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSnapEligibilitySheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no container layout params are applied.
    return ViewDataBinding.<FragmentSnapEligibilitySheetBinding>inflateInternal(inflater, R.layout.fragment_snap_eligibility_sheet, null, false, component);
  }

  public static FragmentSnapEligibilitySheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSnapEligibilitySheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of this eligibility layout, or the cast to this binding
    // type has nothing valid to hold.
    return (FragmentSnapEligibilitySheetBinding)bind(component, view, R.layout.fragment_snap_eligibility_sheet);
  }
}
