/*
 * Binds the views of layout_new_fp_unsubscribed_user and holds three bindable variables: position,
 * listener and view model. The constructor receives four views that a subclass has already located
 * and keeps them as final fields. The static inflate and bind factories pass this layout's id to
 * ViewDataBinding, using DataBindingUtil.getDefaultComponent() when no component is given. The
 * setters are abstract, so the subclass decides which variables trigger a rebind; the getters here
 * only return the protected fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.member.viewmodel.FPViewModel;
import com.dornerel.coreui.customviews.FpLifeTimeSavingsCardView;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutNewFpUnsubscribedUserBinding extends ViewDataBinding {
  @NonNull
  public final FpLifeTimeSavingsCardView fpLifeTimeSavingsCard;

  @NonNull
  public final ConstraintLayout layoutUnSubscribedUser;

  @NonNull
  public final UMAProgressDialog progressDialog;

  @NonNull
  public final RecyclerView recyclerViewFPBenefitsCarousel;

  /**
   * Setting this through setPosition only stores it. Nothing marks the binding dirty, so the views
   * are not redrawn.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Like mPosition, this is only stored. No binding expression in executeBindings reads it.
   */
  @Bindable
  protected OnClick mListener;

  /**
   * The view model is the one variable that drives the views. Setting it registers observers and
   * schedules a rebind.
   */
  @Bindable
  protected FPViewModel mViewModel;

  /**
   * The subclass resolves the view arguments from the root before calling this. _localFieldCount
   * is the number of observer slots the binding may register, and the subclass passes 4.
   */
  protected LayoutNewFpUnsubscribedUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FpLifeTimeSavingsCardView fpLifeTimeSavingsCard,
      ConstraintLayout layoutUnSubscribedUser, UMAProgressDialog progressDialog,
      RecyclerView recyclerViewFPBenefitsCarousel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fpLifeTimeSavingsCard = fpLifeTimeSavingsCard;
    this.layoutUnSubscribedUser = layoutUnSubscribedUser;
    this.progressDialog = progressDialog;
    this.recyclerViewFPBenefitsCarousel = recyclerViewFPBenefitsCarousel;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable FPViewModel viewModel);

  @Nullable
  public FPViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutNewFpUnsubscribedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This inflates with the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNewFpUnsubscribedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, LayoutInflater adds the inflated tree to root. When it is false,
    // root only supplies layout params and the caller must attach the view.
    return ViewDataBinding.<LayoutNewFpUnsubscribedUserBinding>inflateInternal(inflater, R.layout.layout_new_fp_unsubscribed_user, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNewFpUnsubscribedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNewFpUnsubscribedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means no parent layout params are applied, so the caller must
    // add the returned root view somewhere.
    return ViewDataBinding.<LayoutNewFpUnsubscribedUserBinding>inflateInternal(inflater, R.layout.layout_new_fp_unsubscribed_user, null, false, component);
  }

  public static LayoutNewFpUnsubscribedUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewFpUnsubscribedUserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, or the cast to this binding type can fail.
    return (LayoutNewFpUnsubscribedUserBinding)bind(component, view, R.layout.layout_new_fp_unsubscribed_user);
  }
}
