/*
 * Declares the typed binding for fp_prebook_select_plan: fifteen views and three nested
 * ViewholderFpRebrandPlanOptionsBinding handles in final fields, plus two @Bindable variables, an
 * OnClick listener and an FPPrebookPlansViewModel. The setters are abstract and left to a
 * subclass, and the getters return the stored fields. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with this layout id, and bind attaches to a view already
 * inflated from it.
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
 * Binding for fp_prebook_select_plan.
 */
public abstract class FpPrebookSelectPlanBinding extends ViewDataBinding {
  /**
   * Typed only as android.view.View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final android.view.View benefitsDivider;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView benefitsTitleTv;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivFpBenefitsLeft;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivFpBenefitsRight;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout lytFpBenefits;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout lytPrebookPlans;

  @NonNull
  public final android.widget.LinearLayout lytPrebookSelectPlan;

  /**
   * A nested binding for an included layout: its views are reached through planAnnual's own
   * fields, not through this class.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.ViewholderFpRebrandPlanOptionsBinding planAnnual;

  /**
   * Same binding type as planAnnual and planSnap, so code written for one plan slot works on all
   * three.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.ViewholderFpRebrandPlanOptionsBinding planMonthly;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.ViewholderFpRebrandPlanOptionsBinding planSnap;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAProgressDialog progressBar;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  /**
   * The framework android.widget.Toolbar rather than androidx.appcompat.widget.Toolbar, so methods
   * that take the AppCompat type will not accept it without a different view.
   */
  @NonNull
  public final android.widget.Toolbar toolbarFp;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvFpBenefitsLeft;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvFpBenefitsRight;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvFpTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSeeAll;

  /**
   * A plain TextView, unlike the other text fields, which are AppCompatTextView.
   */
  @NonNull
  public final android.widget.TextView tvTermsFpFiveCredit;

  /**
   * Protected and written by the subclass's setters; null until set.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  @Bindable
  protected com.gg.uma.feature.fp.viewmodel.FPPrebookPlansViewModel mViewModel;

  /**
   * Eighteen arguments are stored as passed. Several share a type (three plan bindings, five
   * AppCompatTextViews), so a subclass that passed two of them in swapped order would still
   * compile.
   */
  protected FpPrebookSelectPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View benefitsDivider,
      androidx.appcompat.widget.AppCompatTextView benefitsTitleTv,
      androidx.appcompat.widget.AppCompatImageView ivFpBenefitsLeft,
      androidx.appcompat.widget.AppCompatImageView ivFpBenefitsRight,
      androidx.constraintlayout.widget.ConstraintLayout lytFpBenefits,
      androidx.constraintlayout.widget.ConstraintLayout lytPrebookPlans,
      android.widget.LinearLayout lytPrebookSelectPlan,
      com.dornerel.mcommerce.android.databinding.ViewholderFpRebrandPlanOptionsBinding planAnnual,
      com.dornerel.mcommerce.android.databinding.ViewholderFpRebrandPlanOptionsBinding planMonthly,
      com.dornerel.mcommerce.android.databinding.ViewholderFpRebrandPlanOptionsBinding planSnap,
      com.dornerel.coreui.customviews.UMAProgressDialog progressBar,
      androidx.core.widget.NestedScrollView scrollView,
      android.widget.Toolbar toolbarFp,
      androidx.appcompat.widget.AppCompatTextView tvFpBenefitsLeft,
      androidx.appcompat.widget.AppCompatTextView tvFpBenefitsRight,
      androidx.appcompat.widget.AppCompatTextView tvFpTitle,
      androidx.appcompat.widget.AppCompatTextView tvSeeAll,
      android.widget.TextView tvTermsFpFiveCredit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.benefitsDivider = benefitsDivider;
    this.benefitsTitleTv = benefitsTitleTv;
    this.ivFpBenefitsLeft = ivFpBenefitsLeft;
    this.ivFpBenefitsRight = ivFpBenefitsRight;
    this.lytFpBenefits = lytFpBenefits;
    this.lytPrebookPlans = lytPrebookPlans;
    this.lytPrebookSelectPlan = lytPrebookSelectPlan;
    this.planAnnual = planAnnual;
    this.planMonthly = planMonthly;
    this.planSnap = planSnap;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.toolbarFp = toolbarFp;
    this.tvFpBenefitsLeft = tvFpBenefitsLeft;
    this.tvFpBenefitsRight = tvFpBenefitsRight;
    this.tvFpTitle = tvFpTitle;
    this.tvSeeAll = tvSeeAll;
    this.tvTermsFpFiveCredit = tvTermsFpFiveCredit;
  }

  /**
   * Abstract: the subclass decides whether a new listener marks bindings dirty and requests a
   * rebind.
   */
  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  /**
   * Abstract like setListener; getViewModel returns only what was last stored.
   */
  public abstract void setViewModel(@Nullable com.gg.uma.feature.fp.viewmodel.FPPrebookPlansViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.fp.viewmodel.FPPrebookPlansViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FpPrebookSelectPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds DataBindingUtil's default component and calls the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FpPrebookSelectPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters; with true, the inflated tree is
    // added to it.
    return ViewDataBinding.<FpPrebookSelectPlanBinding>inflateInternal(inflater, R.layout.fp_prebook_select_plan, root, attachToRoot, component);
  }

  @NonNull
  public static FpPrebookSelectPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FpPrebookSelectPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view somewhere.
    return ViewDataBinding.<FpPrebookSelectPlanBinding>inflateInternal(inflater, R.layout.fp_prebook_select_plan, null, false, component);
  }

  public static FpPrebookSelectPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FpPrebookSelectPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding for view under this layout id to this type.
    return (FpPrebookSelectPlanBinding)bind(component, view, R.layout.fp_prebook_select_plan);
  }
}
