/*
 * Typed handle for viewholder_review_selected_plan. It holds ten non-null view references, filled
 * once by the constructor, and three bindable slots: model, listener and position. A subclass must
 * supply the setters for those slots, and the getters return whatever the slots hold. The inflate
 * and bind overloads resolve the layout id through the library and cast the returned binding to
 * this type.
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
 * Binding for viewholder_review_selected_plan.
 */
public abstract class ViewholderReviewSelectedPlanBinding extends ViewDataBinding {
  /**
   * Final view references are set only in the constructor, so each one points at the same view for
   * the binding's whole life.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivMonthlyCreditIcon;

  @NonNull
  public final android.view.View sepLine;

  @NonNull
  public final android.view.View sepLine2;

  @NonNull
  public final com.dornerel.coreui.customviews.UmaSelectionButton tvChangePlan;

  @NonNull
  public final android.widget.TextView tvFpChangePlan;

  @NonNull
  public final android.widget.TextView tvPlanRenew;

  @NonNull
  public final android.widget.TextView tvPlancost;

  @NonNull
  public final android.widget.TextView tvPlantype;

  @NonNull
  public final android.widget.TextView tvSavePlan;

  @NonNull
  public final android.widget.TextView txtMonthlyCreditService;

  /**
   * The bindable slots start null and change only through the subclass setters. Each getter
   * returns the stored reference as is, null included.
   */
  @Bindable
  protected com.gg.uma.feature.fp.uimodel.FPReviewSelectedPlanUiModel mModel;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * A boxed Integer, so an unset position reads as null rather than 0; unboxing it unchecked would
   * throw.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  /**
   * Arguments are assigned to the fields in the order listed. Swapping two arguments of the same
   * type, such as two of the TextViews or sepLine and sepLine2, still compiles but points a field
   * at the wrong view.
   */
  protected ViewholderReviewSelectedPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivMonthlyCreditIcon,
      android.view.View sepLine,
      android.view.View sepLine2,
      com.dornerel.coreui.customviews.UmaSelectionButton tvChangePlan,
      android.widget.TextView tvFpChangePlan,
      android.widget.TextView tvPlanRenew,
      android.widget.TextView tvPlancost,
      android.widget.TextView tvPlantype,
      android.widget.TextView tvSavePlan,
      android.widget.TextView txtMonthlyCreditService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMonthlyCreditIcon = ivMonthlyCreditIcon;
    this.sepLine = sepLine;
    this.sepLine2 = sepLine2;
    this.tvChangePlan = tvChangePlan;
    this.tvFpChangePlan = tvFpChangePlan;
    this.tvPlanRenew = tvPlanRenew;
    this.tvPlancost = tvPlancost;
    this.tvPlantype = tvPlantype;
    this.tvSavePlan = tvSavePlan;
    this.txtMonthlyCreditService = txtMonthlyCreditService;
  }

  /**
   * Abstract: the concrete binding decides how a new model reaches the views; getModel only
   * returns mModel.
   */
  public abstract void setModel(@Nullable com.gg.uma.feature.fp.uimodel.FPReviewSelectedPlanUiModel model);

  @Nullable
  public com.gg.uma.feature.fp.uimodel.FPReviewSelectedPlanUiModel getModel() {
    return mModel;
  }

  /**
   * The listener is held in mListener, which getListener returns; how clicks reach it is left to
   * the subclass.
   */
  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  /**
   * null is allowed, matching the nullable Integer slot that getPosition reads.
   */
  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ViewholderReviewSelectedPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderReviewSelectedPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<ViewholderReviewSelectedPlanBinding>inflateInternal(inflater, R.layout.viewholder_review_selected_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderReviewSelectedPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderReviewSelectedPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the view's layout parameters are not resolved
    // against a container.
    return ViewDataBinding.<ViewholderReviewSelectedPlanBinding>inflateInternal(inflater, R.layout.viewholder_review_selected_plan, null, false, component);
  }

  public static ViewholderReviewSelectedPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderReviewSelectedPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the library maps the view to this layout's binding, so the view must
    // be the root of viewholder_review_selected_plan.
    return (ViewholderReviewSelectedPlanBinding)bind(component, view, R.layout.viewholder_review_selected_plan);
  }
}
