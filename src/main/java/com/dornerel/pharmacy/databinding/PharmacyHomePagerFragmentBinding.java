/*
 * Declares the binding for the pharmacy_home_pager_fragment layout: final references to two
 * FrameLayout containers, the skip TextView and the StepProgressView, plus the bound view model.
 * The static inflate and bind methods all end in ViewDataBinding.inflateInternal or bind with that
 * layout id. The overloads without a component supply DataBindingUtil.getDefaultComponent().
 * setViewModel is abstract, and getViewModel returns whatever mViewModel currently holds.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.StepProgressView;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.pharmacylist.viewmodel.PharmacyHomePagerViewModel;

public abstract class PharmacyHomePagerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout locationsListContainer;

  @NonNull
  public final FrameLayout pharmacyFragmentContainer;

  @NonNull
  public final TextView skipText;

  @NonNull
  public final StepProgressView stepProgressView;

  /**
   * Assigned by the subclass's setViewModel; null until then.
   */
  @Bindable
  protected PharmacyHomePagerViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable objects the subclass tracks; the view references
   * are stored exactly as passed.
   */
  protected PharmacyHomePagerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout locationsListContainer, FrameLayout pharmacyFragmentContainer, TextView skipText,
      StepProgressView stepProgressView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationsListContainer = locationsListContainer;
    this.pharmacyFragmentContainer = pharmacyFragmentContainer;
    this.skipText = skipText;
    this.stepProgressView = stepProgressView;
  }

  public abstract void setViewModel(@Nullable PharmacyHomePagerViewModel viewModel);

  @Nullable
  public PharmacyHomePagerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PharmacyHomePagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PharmacyHomePagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed straight through; with attachToRoot true the inflated
    // layout is added to root.
    return (PharmacyHomePagerFragmentBinding)ViewDataBinding.<PharmacyHomePagerFragmentBinding>inflateInternal(inflater, R.layout.pharmacy_home_pager_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PharmacyHomePagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PharmacyHomePagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is not attached to
    // any container.
    return (PharmacyHomePagerFragmentBinding)ViewDataBinding.<PharmacyHomePagerFragmentBinding>inflateInternal(inflater, R.layout.pharmacy_home_pager_fragment, null, false, component);
  }

  public static PharmacyHomePagerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PharmacyHomePagerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout id and casts the result to this type.
    return (PharmacyHomePagerFragmentBinding)bind(component, view, R.layout.pharmacy_home_pager_fragment);
  }
}
