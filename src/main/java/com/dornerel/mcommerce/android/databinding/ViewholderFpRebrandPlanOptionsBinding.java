/*
 * Declares the binding type for the viewholder_fp_rebrand_plan_options layout. It holds fifteen of
 * the layout's views as final fields and six bindable variables: three Boolean switches, a plan
 * options model, a position and a click listener. The constructor assigns each passed view to its
 * field, the getters return the variable fields as stored, and the abstract setters leave storage
 * and rebinding to a subclass. Static inflate and bind overloads create an instance from the
 * layout resource or wrap an existing view, and those without a component argument use the default
 * one.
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
 * Binding for viewholder_fp_rebrand_plan_options.
 */
public abstract class ViewholderFpRebrandPlanOptionsBinding extends ViewDataBinding {
  /**
   * A selection button from the core UI library, held like the other views.
   */
  @NonNull
  public final com.dornerel.coreui.customviews.UmaSelectionButton btnFpChangePlan;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivMonthlyCreditIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivTrialIcon;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout lytPlanCard;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView planTitleTv;

  /**
   * sepLine, sepLine1 and sepLine2 are all plain Views, so only their position in the constructor
   * tells them apart.
   */
  @NonNull
  public final android.view.View sepLine;

  @NonNull
  public final android.view.View sepLine1;

  @NonNull
  public final android.view.View sepLine2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPlancost;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPlandate;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPlantype;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSavePlan;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvWithFreeTrial;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtMonthlyCreditService;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtVipService;

  /**
   * Boxed Boolean with three states, null until set and then TRUE or FALSE; unboxing
   * getIsWalletPhase2() before a value is set throws.
   */
  @Bindable
  protected java.lang.Boolean mIsWalletPhase2;

  /**
   * getListener returns this as stored; null until set.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * Follows the same three-state rule as mIsWalletPhase2: null until set, so unboxing it early
   * throws.
   */
  @Bindable
  protected java.lang.Boolean mIsWalletEnabled;

  /**
   * Null until assigned; getModel returns it as stored.
   */
  @Bindable
  protected com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel mModel;

  /**
   * Another three-state Boolean; treat a null result from getIsFpCheckout as "not set" rather than
   * false.
   */
  @Bindable
  protected java.lang.Boolean mIsFpCheckout;

  /**
   * Boxed Integer, null until set.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  /**
   * Fifteen views are assigned in parameter order. Eight are AppCompatTextViews and three are
   * plain Views, so a swapped argument among them compiles but binds the wrong view.
   */
  protected ViewholderFpRebrandPlanOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dornerel.coreui.customviews.UmaSelectionButton btnFpChangePlan,
      androidx.appcompat.widget.AppCompatImageView ivMonthlyCreditIcon,
      androidx.appcompat.widget.AppCompatImageView ivTrialIcon,
      androidx.constraintlayout.widget.ConstraintLayout lytPlanCard,
      androidx.appcompat.widget.AppCompatTextView planTitleTv,
      android.view.View sepLine,
      android.view.View sepLine1,
      android.view.View sepLine2,
      androidx.appcompat.widget.AppCompatTextView tvPlancost,
      androidx.appcompat.widget.AppCompatTextView tvPlandate,
      androidx.appcompat.widget.AppCompatTextView tvPlantype,
      androidx.appcompat.widget.AppCompatTextView tvSavePlan,
      androidx.appcompat.widget.AppCompatTextView tvWithFreeTrial,
      androidx.appcompat.widget.AppCompatTextView txtMonthlyCreditService,
      androidx.appcompat.widget.AppCompatTextView txtVipService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFpChangePlan = btnFpChangePlan;
    this.ivMonthlyCreditIcon = ivMonthlyCreditIcon;
    this.ivTrialIcon = ivTrialIcon;
    this.lytPlanCard = lytPlanCard;
    this.planTitleTv = planTitleTv;
    this.sepLine = sepLine;
    this.sepLine1 = sepLine1;
    this.sepLine2 = sepLine2;
    this.tvPlancost = tvPlancost;
    this.tvPlandate = tvPlandate;
    this.tvPlantype = tvPlantype;
    this.tvSavePlan = tvSavePlan;
    this.tvWithFreeTrial = tvWithFreeTrial;
    this.txtMonthlyCreditService = txtMonthlyCreditService;
    this.txtVipService = txtVipService;
  }

  /**
   * A subclass decides how the value is stored and whether it triggers a rebind; getIsWalletPhase2
   * reads the field directly.
   */
  public abstract void setIsWalletPhase2(@Nullable java.lang.Boolean isWalletPhase2);

  @Nullable
  public java.lang.Boolean getIsWalletPhase2() {
    return mIsWalletPhase2;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  public abstract void setIsWalletEnabled(@Nullable java.lang.Boolean isWalletEnabled);

  @Nullable
  public java.lang.Boolean getIsWalletEnabled() {
    return mIsWalletEnabled;
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel model);

  @Nullable
  public com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel getModel() {
    return mModel;
  }

  /**
   * Takes a boxed Boolean, so null can be passed and stored.
   */
  public abstract void setIsFpCheckout(@Nullable java.lang.Boolean isFpCheckout);

  @Nullable
  public java.lang.Boolean getIsFpCheckout() {
    return mIsFpCheckout;
  }

  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ViewholderFpRebrandPlanOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the new view to root, while false only
    // borrows its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFpRebrandPlanOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderFpRebrandPlanOptionsBinding>inflateInternal(inflater, R.layout.viewholder_fp_rebrand_plan_options, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderFpRebrandPlanOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFpRebrandPlanOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderFpRebrandPlanOptionsBinding>inflateInternal(inflater, R.layout.viewholder_fp_rebrand_plan_options, null, false, component);
  }

  public static ViewholderFpRebrandPlanOptionsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from viewholder_fp_rebrand_plan_options, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderFpRebrandPlanOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout.
    return (ViewholderFpRebrandPlanOptionsBinding)bind(component, view, R.layout.viewholder_fp_rebrand_plan_options);
  }
}
