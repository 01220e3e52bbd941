/*
 * Holds typed references to the views of the fragment_checkout_fp_plans layout and to three
 * variables: a click listener, a plans view model and a nullable Boolean subscription flag. The
 * library builds a concrete subclass through inflate or bind and passes each view into the
 * constructor, which stores it in a final field. The subclass implements the three abstract
 * setters, and the getters return the protected fields it writes.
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
 * Binding for fragment_checkout_fp_plans.
 */
public abstract class FragmentCheckoutFpPlansBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View bottomSheetHead;

  @NonNull
  public final android.widget.Button btnContinue;

  /**
   * extendedPlanAnnual and extendedPlanMonthly are two instances of the same included layout's
   * binding. Each owns its own views, so changing one leaves the other untouched.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.ViewholderFpRebrandPlanOptionsBinding extendedPlanAnnual;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.ViewholderFpRebrandPlanOptionsBinding extendedPlanMonthly;

  @NonNull
  public final com.dornerel.coreui.customviews.FpSavingsCardView fpSavingsCardView;

  @NonNull
  public final android.widget.ImageView ivBackArrow;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClose;

  /**
   * layoutFpCheckoutBenefits and lytStartTrial are also nested bindings, not views; reach their
   * roots with getRoot().
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LayoutCheckoutFpBenefitsBinding layoutFpCheckoutBenefits;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LayoutFpCheckoutStartFreeTrialBinding lytStartTrial;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * Unlike the framework ScrollView, NestedScrollView supports nested scrolling with parents and
   * children that use it.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final android.widget.TextView tvSelectPlanHeading;

  @NonNull
  public final android.widget.TextView tvTerms;

  @NonNull
  public final android.widget.TextView tvTermsFpFiveCredit;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  @Bindable
  protected com.gg.uma.feature.fp.viewmodel.CheckoutFPPlansViewModel mViewModel;

  /**
   * A boxed Boolean, so it has three states: null before any set, TRUE and FALSE. Code that
   * unboxes it must handle null first to avoid a NullPointerException.
   */
  @Bindable
  protected java.lang.Boolean mHasSubscription;

  /**
   * Assigns each argument to the same-named final field without a null check, so the set of views
   * is fixed for the binding's life.
   */
  protected FragmentCheckoutFpPlansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View bottomSheetHead,
      android.widget.Button btnContinue,
      com.dornerel.mcommerce.android.databinding.ViewholderFpRebrandPlanOptionsBinding extendedPlanAnnual,
      com.dornerel.mcommerce.android.databinding.ViewholderFpRebrandPlanOptionsBinding extendedPlanMonthly,
      com.dornerel.coreui.customviews.FpSavingsCardView fpSavingsCardView,
      android.widget.ImageView ivBackArrow,
      androidx.appcompat.widget.AppCompatImageView ivClose,
      com.dornerel.mcommerce.android.databinding.LayoutCheckoutFpBenefitsBinding layoutFpCheckoutBenefits,
      com.dornerel.mcommerce.android.databinding.LayoutFpCheckoutStartFreeTrialBinding lytStartTrial,
      android.widget.ProgressBar progressBar,
      androidx.core.widget.NestedScrollView scrollView,
      android.widget.TextView tvSelectPlanHeading,
      android.widget.TextView tvTerms,
      android.widget.TextView tvTermsFpFiveCredit) {
    // The super constructor sizes its table of observed variables from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetHead = bottomSheetHead;
    this.btnContinue = btnContinue;
    this.extendedPlanAnnual = extendedPlanAnnual;
    this.extendedPlanMonthly = extendedPlanMonthly;
    this.fpSavingsCardView = fpSavingsCardView;
    this.ivBackArrow = ivBackArrow;
    this.ivClose = ivClose;
    this.layoutFpCheckoutBenefits = layoutFpCheckoutBenefits;
    this.lytStartTrial = lytStartTrial;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.tvSelectPlanHeading = tvSelectPlanHeading;
    this.tvTerms = tvTerms;
    this.tvTermsFpFiveCredit = tvTermsFpFiveCredit;
  }

  /**
   * Implemented by the subclass; null is accepted and getListener returns what it stored.
   */
  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable com.gg.uma.feature.fp.viewmodel.CheckoutFPPlansViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.fp.viewmodel.CheckoutFPPlansViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Takes the boxed type, so null is a valid argument distinct from FALSE.
   */
  public abstract void setHasSubscription(@Nullable java.lang.Boolean hasSubscription);

  @Nullable
  public java.lang.Boolean getHasSubscription() {
    return mHasSubscription;
  }

  @NonNull
  public static FragmentCheckoutFpPlansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root gives layout parameters to the inflated root element; attachToRoot true also
   * adds the view to root.
   */
  @NonNull
  @Deprecated
  public static FragmentCheckoutFpPlansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckoutFpPlansBinding>inflateInternal(inflater, R.layout.fragment_checkout_fp_plans, root, attachToRoot, component);
  }

  /**
   * With no parent the result is unattached.
   */
  @NonNull
  public static FragmentCheckoutFpPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutFpPlansBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckoutFpPlansBinding>inflateInternal(inflater, R.layout.fragment_checkout_fp_plans, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_checkout_fp_plans; the cast holds only if
   * the library maps that layout to this type.
   */
  public static FragmentCheckoutFpPlansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckoutFpPlansBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCheckoutFpPlansBinding)bind(component, view, R.layout.fragment_checkout_fp_plans);
  }
}
