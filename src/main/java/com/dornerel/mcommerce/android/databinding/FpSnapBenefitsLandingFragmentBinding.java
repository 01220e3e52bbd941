/*
 * Declares the binding for the snap benefits landing layout, exposing its header ConstraintLayout
 * and included toolbar binding along with three bindable variables: view model, click listener and
 * position. The static inflate and bind overloads all resolve to the
 * fp_snap_benefits_landing_fragment layout. The ones without a component argument pass
 * DataBindingUtil's default component. Subclasses implement the setters, while the getters just
 * return the stored fields.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.fp.viewmodel.FPSnapBenefitsLandingViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class FpSnapBenefitsLandingFragmentBinding extends ViewDataBinding {
  @Bindable
  protected FPSnapBenefitsLandingViewModel mViewModel;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected Integer mPosition;

  @NonNull
  public final ConstraintLayout fpSnapHeaderLayout;

  @NonNull
  public final ToolBarBinding toolbar;

  /**
   * The local field count passes through to ViewDataBinding and sizes the observed-field slots for
   * the subclass.
   */
  protected FpSnapBenefitsLandingFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout fpSnapHeaderLayout, ToolBarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fpSnapHeaderLayout = fpSnapHeaderLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FpSnapBenefitsLandingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is passed so that custom binding adapters supplied through
    // DataBindingUtil still apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FpSnapBenefitsLandingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FpSnapBenefitsLandingFragmentBinding>inflateInternal(inflater, R.layout.fp_snap_benefits_landing_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FpSnapBenefitsLandingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FpSnapBenefitsLandingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy.
    return ViewDataBinding.<FpSnapBenefitsLandingFragmentBinding>inflateInternal(inflater, R.layout.fp_snap_benefits_landing_fragment, null, false, component);
  }

  @NonNull
  public static FpSnapBenefitsLandingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FpSnapBenefitsLandingFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view, which is expected to have been inflated from this same layout.
    return (FpSnapBenefitsLandingFragmentBinding)bind(component, view, R.layout.fp_snap_benefits_landing_fragment);
  }

  public abstract void setViewModel(@Nullable FPSnapBenefitsLandingViewModel viewModel);

  public abstract void setListener(@Nullable OnClick listener);

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public FPSnapBenefitsLandingViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }
}
