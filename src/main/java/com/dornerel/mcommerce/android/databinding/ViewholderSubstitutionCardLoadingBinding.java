/*
 * Holds the container and the progress dialog view of viewholder_substitution_card_loading, plus
 * two bindable variables: an int position and a SubstitutionV2FlowViewModel. The static factories
 * inflate this layout or bind to a view already inflated from it, and the overloads without a
 * component pass the default component. The setters are abstract, so a concrete subclass decides
 * what the variables do to the views. The getters return the stored fields.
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
 * Binding for viewholder_substitution_card_loading.
 */
public abstract class ViewholderSubstitutionCardLoadingBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clSubstitutionCardLoading;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAProgressDialog umaProgressDialog;

  /**
   * A primitive int, so before any setPosition call it reads 0, the same value as the first item's
   * position; the two cases cannot be told apart.
   */
  @Bindable
  protected int mPosition;

  /**
   * Null until a view model is stored; getViewModel returns it as is.
   */
  @Bindable
  protected com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel mViewModel;

  /**
   * Stores the two view arguments in final fields; _localFieldCount goes to the superclass, which
   * tracks that many observed fields.
   */
  protected ViewholderSubstitutionCardLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clSubstitutionCardLoading,
      com.dornerel.coreui.customviews.UMAProgressDialog umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSubstitutionCardLoading = clSubstitutionCardLoading;
    this.umaProgressDialog = umaProgressDialog;
  }

  /**
   * Takes a primitive, so a null position cannot be passed here, unlike the boxed position setters
   * on the other bindings.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(@Nullable com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewholderSubstitutionCardLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSubstitutionCardLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the root type, the container and the progress dialog referenced
    // above always come from viewholder_substitution_card_loading.
    return ViewDataBinding.<ViewholderSubstitutionCardLoadingBinding>inflateInternal(inflater, R.layout.viewholder_substitution_card_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderSubstitutionCardLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSubstitutionCardLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderSubstitutionCardLoadingBinding>inflateInternal(inflater, R.layout.viewholder_substitution_card_loading, null, false, component);
  }

  /**
   * Wraps an existing item view instead of inflating; the view must come from this layout for the
   * cast to this type to fit.
   */
  public static ViewholderSubstitutionCardLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderSubstitutionCardLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderSubstitutionCardLoadingBinding)bind(component, view, R.layout.viewholder_substitution_card_loading);
  }
}
