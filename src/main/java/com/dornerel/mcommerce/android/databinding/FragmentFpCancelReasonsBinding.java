/*
 * Exposes the views of the fragment_fp_cancel_reasons layout, including a RecyclerView and a
 * UMAProgressDialog, as final fields assigned once by the constructor. Three bindable variables
 * have abstract setters for a concrete subclass: a position, an OnClick listener and the
 * cancel-subscription view model. Their getters return the last stored value or null. Unlike the
 * confirmation binding, it has no phone-line model and no included layout. Inflate and bind go
 * through ViewDataBinding with this layout's id, falling back to DataBindingUtil's default
 * component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.fp.viewmodel.FPCancelSubscriptionPlanViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentFpCancelReasonsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final ConstraintLayout layoutMainFP;

  @NonNull
  public final View lineView;

  @NonNull
  public final UMAProgressDialog progressBar;

  @NonNull
  public final RecyclerView rvCancelPlan;

  @NonNull
  public final Toolbar toolbarFp;

  @NonNull
  public final AppCompatTextView tvCancelSubText;

  @NonNull
  public final AppCompatTextView tvCancelTitle;

  @NonNull
  public final AppCompatTextView tvPrimaryReasons;

  @NonNull
  public final AppCompatTextView tvRewardsTitle;

  /**
   * Written only through the subclass setters, so that each change is flagged for rebinding.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected FPCancelSubscriptionPlanViewModel mViewModel;

  /**
   * Stores view references only; nothing is bound until a setter runs and the pending bindings
   * execute.
   */
  protected FragmentFpCancelReasonsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, ConstraintLayout layoutMainFP, View lineView,
      UMAProgressDialog progressBar, RecyclerView rvCancelPlan, Toolbar toolbarFp,
      AppCompatTextView tvCancelSubText, AppCompatTextView tvCancelTitle,
      AppCompatTextView tvPrimaryReasons, AppCompatTextView tvRewardsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.layoutMainFP = layoutMainFP;
    this.lineView = lineView;
    this.progressBar = progressBar;
    this.rvCancelPlan = rvCancelPlan;
    this.toolbarFp = toolbarFp;
    this.tvCancelSubText = tvCancelSubText;
    this.tvCancelTitle = tvCancelTitle;
    this.tvPrimaryReasons = tvPrimaryReasons;
    this.tvRewardsTitle = tvRewardsTitle;
  }

  /**
   * Abstract so the concrete binding can flag the change along with storing it; the getter below
   * returns null until a value is set.
   */
  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setListener(@Nullable OnClick Listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable FPCancelSubscriptionPlanViewModel ViewModel);

  @Nullable
  public FPCancelSubscriptionPlanViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with an optional parent; with attachToRoot true the view is added to root, otherwise
   * root only supplies layout params.
   */
  @NonNull
  public static FragmentFpCancelReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFpCancelReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFpCancelReasonsBinding>inflateInternal(inflater, R.layout.fragment_fp_cancel_reasons, root, attachToRoot, component);
  }

  /**
   * Parentless inflate: passes a null root and false down to inflateInternal, so the view is not
   * attached.
   */
  @NonNull
  public static FragmentFpCancelReasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFpCancelReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFpCancelReasonsBinding>inflateInternal(inflater, R.layout.fragment_fp_cancel_reasons, null, false, component);
  }

  /**
   * Wraps an existing inflated view of this layout instead of inflating a new one.
   */
  public static FragmentFpCancelReasonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant with an explicit component; the result is cast from the base class's lookup
   * by layout id.
   */
  @Deprecated
  public static FragmentFpCancelReasonsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFpCancelReasonsBinding)bind(component, view, R.layout.fragment_fp_cancel_reasons);
  }
}
