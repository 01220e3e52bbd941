/*
 * Exposes the views of the fragment_fp_cancel_confirmation layout as final fields, fixed once by
 * the constructor. It also holds four bindable variables: a phone-line UI model, a position, an
 * OnClick listener and the cancel-subscription view model. Getters return whatever the setters
 * last stored, or null before any set. The setters are abstract, and
 * FragmentFpCancelConfirmationBindingImpl implements them. The static inflate and bind methods
 * resolve through ViewDataBinding with this layout's resource id, using DataBindingUtil's default
 * component unless one is passed in.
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

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.fp.uimodel.PhoneLineFPUiModel;
import com.gg.uma.feature.fp.viewmodel.FPCancelSubscriptionPlanViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentFpCancelConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGoToBrowse;

  @NonNull
  public final ConstraintLayout layoutMainFP;

  @NonNull
  public final View lineView;

  @NonNull
  public final Toolbar toolbarFp;

  @NonNull
  public final AppCompatTextView tvCancelDate;

  @NonNull
  public final AppCompatTextView tvCancelSubText;

  @NonNull
  public final AppCompatTextView tvCancelTitle;

  @NonNull
  public final AppCompatTextView tvFpCancelIfYouChangeYourMind;

  @NonNull
  public final AppCompatTextView tvFpCancelNotEligibleForRefund;

  @NonNull
  public final AppCompatTextView tvFpYourMemberShipActive;

  @NonNull
  public final AppCompatTextView tvRewardsTitle;

  /**
   * Nested binding for the included phone-line layout; the model, position and listener set on
   * this binding are forwarded to it.
   */
  @NonNull
  public final ViewholderFpPhoneLineBinding vipPhoneLine;

  /**
   * Bindable fields are written only by the subclass setters, which also mark them dirty;
   * assigning them directly would skip the rebind.
   */
  @Bindable
  protected PhoneLineFPUiModel mModel;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected FPCancelSubscriptionPlanViewModel mViewModel;

  /**
   * Only stores the view references; _localFieldCount tells the base class how many observed
   * objects the subclass tracks.
   */
  protected FragmentFpCancelConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnGoToBrowse, ConstraintLayout layoutMainFP, View lineView,
      Toolbar toolbarFp, AppCompatTextView tvCancelDate, AppCompatTextView tvCancelSubText,
      AppCompatTextView tvCancelTitle, AppCompatTextView tvFpCancelIfYouChangeYourMind,
      AppCompatTextView tvFpCancelNotEligibleForRefund,
      AppCompatTextView tvFpYourMemberShipActive, AppCompatTextView tvRewardsTitle,
      ViewholderFpPhoneLineBinding vipPhoneLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoToBrowse = btnGoToBrowse;
    this.layoutMainFP = layoutMainFP;
    this.lineView = lineView;
    this.toolbarFp = toolbarFp;
    this.tvCancelDate = tvCancelDate;
    this.tvCancelSubText = tvCancelSubText;
    this.tvCancelTitle = tvCancelTitle;
    this.tvFpCancelIfYouChangeYourMind = tvFpCancelIfYouChangeYourMind;
    this.tvFpCancelNotEligibleForRefund = tvFpCancelNotEligibleForRefund;
    this.tvFpYourMemberShipActive = tvFpYourMemberShipActive;
    this.tvRewardsTitle = tvRewardsTitle;
    this.vipPhoneLine = vipPhoneLine;
  }

  /**
   * Setters are abstract so the concrete binding can record a dirty bit and request a rebind along
   * with storing the value.
   */
  public abstract void setModel(@Nullable PhoneLineFPUiModel Model);

  @Nullable
  public PhoneLineFPUiModel getModel() {
    return mModel;
  }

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
   * Inflates the layout and returns its binding; attachToRoot behaves as in LayoutInflater, with
   * root supplying layout params.
   */
  @NonNull
  public static FragmentFpCancelConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit binding component; a null component is passed straight
   * through to the inflate call.
   */
  @NonNull
  @Deprecated
  public static FragmentFpCancelConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFpCancelConfirmationBinding>inflateInternal(inflater, R.layout.fragment_fp_cancel_confirmation, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is left detached and gets no parent layout params.
   */
  @NonNull
  public static FragmentFpCancelConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFpCancelConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFpCancelConfirmationBinding>inflateInternal(inflater, R.layout.fragment_fp_cancel_confirmation, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static FragmentFpCancelConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFpCancelConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is to this abstract type; the object returned is whatever binding the base class
    // maps for this layout id.
    return (FragmentFpCancelConfirmationBinding)bind(component, view, R.layout.fragment_fp_cancel_confirmation);
  }
}
