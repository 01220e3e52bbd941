/*
 * Declares the abstract binding for the viewholder_fp_i_agree_terms layout. It holds the layout's
 * check box and terms text view as final fields, plus two bindable variables: a terms UI model and
 * a base view model. The static inflate overloads build an instance from the layout resource, and
 * the bind overloads wrap a view already inflated from it. The concrete subclass supplies the
 * setters that store each variable and schedule a rebind, and the getters return null until those
 * setters run.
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
 * Binding for viewholder_fp_i_agree_terms.
 */
public abstract class ViewholderFpIAgreeTermsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox cbFpIAgree;

  @NonNull
  public final android.widget.TextView tvFpIAgreeTerms;

  /**
   * Set through setModel and read by each binding pass for the terms text; getModel returns it as
   * stored, null until set.
   */
  @Bindable
  protected com.gg.uma.feature.fp.uimodel.FPAgreeTermsDataUiModel mModel;

  /**
   * Set through setViewModel, which also starts observing it; the binding pass reads its
   * disclaimerChecked flag, and taps on the box call its updateConfirmButtonStatus.
   */
  @Bindable
  protected com.gg.uma.feature.fp.viewmodel.FPBaseViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the subclass passes
   * 1, for the view model in slot 0.
   */
  protected ViewholderFpIAgreeTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox cbFpIAgree,
      android.widget.TextView tvFpIAgreeTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbFpIAgree = cbFpIAgree;
    this.tvFpIAgreeTerms = tvFpIAgreeTerms;
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.fp.uimodel.FPAgreeTermsDataUiModel model);

  @Nullable
  public com.gg.uma.feature.fp.uimodel.FPAgreeTermsDataUiModel getModel() {
    return mModel;
  }

  public abstract void setViewModel(@Nullable com.gg.uma.feature.fp.viewmodel.FPBaseViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.fp.viewmodel.FPBaseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument form with the default component; attachToRoot true adds the new
   * view to root, while false only uses root for layout params.
   */
  @NonNull
  public static ViewholderFpIAgreeTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFpIAgreeTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderFpIAgreeTermsBinding>inflateInternal(inflater, R.layout.viewholder_fp_i_agree_terms, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and without attaching, so no parent layout params are applied to
   * the root view.
   */
  @NonNull
  public static ViewholderFpIAgreeTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFpIAgreeTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderFpIAgreeTermsBinding>inflateInternal(inflater, R.layout.viewholder_fp_i_agree_terms, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static ViewholderFpIAgreeTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderFpIAgreeTermsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderFpIAgreeTermsBinding)bind(component, view, R.layout.viewholder_fp_i_agree_terms);
  }
}
