/*
 * Holds the sixteen views of a selected-plan card as final fields: seven text views, two icons,
 * two card layouts, three separators and two selection buttons. It also holds three bindable
 * values: a click listener, the plan option model and the row position. inflate builds the card
 * from R.layout.viewholder_rebranding_review_selected_plan and bind wraps an existing one; both
 * return the binding the data binding library creates for that layout. The setters are abstract,
 * so the concrete binding stores each value and schedules the rebind, while the getters just
 * return the fields.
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
 * Binding for viewholder_rebranding_review_selected_plan.
 */
public abstract class ViewholderRebrandingReviewSelectedPlanBinding extends ViewDataBinding {
  @NonNull
  public final com.dornerel.coreui.customviews.UmaSelectionButton govAssistedEligibleBtn;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivMonthlyCreditIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivTrailIcon;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout lytMonthlyCreditCard;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout lytVipCard;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView planTitleTv;

  @NonNull
  public final android.view.View sepLine;

  @NonNull
  public final android.view.View sepLine1;

  @NonNull
  public final android.view.View sepLine2;

  @NonNull
  public final com.dornerel.coreui.customviews.UmaSelectionButton tvChangePlan;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPlancost;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPlandate;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPlantype;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSavePlan;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtMonthlyCreditService;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtVipService;

  /**
   * Listener, model and position are null until their setters run; the concrete binding writes
   * them.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  @Bindable
  protected com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel mModel;

  /**
   * Boxed Integer, so a null position means none was set, not 0.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  /**
   * The concrete binding passes its mapped views in exactly this order. Views of the same type,
   * such as the three separators, would still compile if swapped, so a changed order would
   * silently mix them up.
   */
  protected ViewholderRebrandingReviewSelectedPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dornerel.coreui.customviews.UmaSelectionButton govAssistedEligibleBtn,
      androidx.appcompat.widget.AppCompatImageView ivMonthlyCreditIcon,
      androidx.appcompat.widget.AppCompatImageView ivTrailIcon,
      androidx.constraintlayout.widget.ConstraintLayout lytMonthlyCreditCard,
      androidx.constraintlayout.widget.ConstraintLayout lytVipCard,
      androidx.appcompat.widget.AppCompatTextView planTitleTv,
      android.view.View sepLine,
      android.view.View sepLine1,
      android.view.View sepLine2,
      com.dornerel.coreui.customviews.UmaSelectionButton tvChangePlan,
      androidx.appcompat.widget.AppCompatTextView tvPlancost,
      androidx.appcompat.widget.AppCompatTextView tvPlandate,
      androidx.appcompat.widget.AppCompatTextView tvPlantype,
      androidx.appcompat.widget.AppCompatTextView tvSavePlan,
      androidx.appcompat.widget.AppCompatTextView txtMonthlyCreditService,
      androidx.appcompat.widget.AppCompatTextView txtVipService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.govAssistedEligibleBtn = govAssistedEligibleBtn;
    this.ivMonthlyCreditIcon = ivMonthlyCreditIcon;
    this.ivTrailIcon = ivTrailIcon;
    this.lytMonthlyCreditCard = lytMonthlyCreditCard;
    this.lytVipCard = lytVipCard;
    this.planTitleTv = planTitleTv;
    this.sepLine = sepLine;
    this.sepLine1 = sepLine1;
    this.sepLine2 = sepLine2;
    this.tvChangePlan = tvChangePlan;
    this.tvPlancost = tvPlancost;
    this.tvPlandate = tvPlandate;
    this.tvPlantype = tvPlantype;
    this.tvSavePlan = tvSavePlan;
    this.txtMonthlyCreditService = txtMonthlyCreditService;
    this.txtVipService = txtVipService;
  }

  /**
   * Abstract: storing the listener and triggering a rebind is left to the concrete binding.
   */
  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel model);

  @Nullable
  public com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel getModel() {
    return mModel;
  }

  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    // Returns the last stored position, or null when setPosition has not run.
    return mPosition;
  }

  @NonNull
  public static ViewholderRebrandingReviewSelectedPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderRebrandingReviewSelectedPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only if attachToRoot is true, and returns the new card's
    // binding.
    return ViewDataBinding.<ViewholderRebrandingReviewSelectedPlanBinding>inflateInternal(inflater, R.layout.viewholder_rebranding_review_selected_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderRebrandingReviewSelectedPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderRebrandingReviewSelectedPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the card is created detached and its root layout attributes are not applied.
    return ViewDataBinding.<ViewholderRebrandingReviewSelectedPlanBinding>inflateInternal(inflater, R.layout.viewholder_rebranding_review_selected_plan, null, false, component);
  }

  public static ViewholderRebrandingReviewSelectedPlanBinding bind(@NonNull View view) {
    // Wraps a card view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderRebrandingReviewSelectedPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from
    // viewholder_rebranding_review_selected_plan.
    return (ViewholderRebrandingReviewSelectedPlanBinding)bind(component, view, R.layout.viewholder_rebranding_review_selected_plan);
  }
}
