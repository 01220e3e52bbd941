/*
 * Declares the binding for layout_fp_subscribed_user. It holds final references to the layout's
 * views and to the bindings of the layouts it includes, plus five bindable variables: a phone-line
 * model, a click listener, a no-offers dialogue model, a position and a view model. The
 * constructor stores every view reference once, the abstract setters leave storage and change
 * notification to a concrete subclass, and the getters read the protected fields back. Instances
 * come from the inflate overloads, which all reach inflateInternal with this layout id, or from
 * bind on an existing view.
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
 * Binding for layout_fp_subscribed_user.
 */
public abstract class LayoutFpSubscribedUserBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned exactly once in the constructor from the value the
   * subclass passes in.
   */
  @NonNull
  public final com.dornerel.coreui.customviews.FpLifeTimeSavingsCardView fpLifeTimeSavingsCard;

  /**
   * This is a nested binding rather than a view. layoutFPCredits and layoutFPPerks each carry
   * their own FPViewModel variable, which is set through their own setViewModel and not through
   * this binding's.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LayoutFpSubscribedUserCreditCouponsBinding layoutFPCredits;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LayoutFpSubscribedUserPerksCouponsBinding layoutFPPerks;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutSubscribedUser;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView manageMyPlan;

  /**
   * noOffersDialog, partnerOffersCarousel, subscriptionButton and vipPhoneLine are also bindings
   * of included layouts. The type of subscriptionButton declares its own position, listener and
   * view model variables.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LayoutFpDialogueBinding noOffersDialog;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.ViewholderPartnerPromosOfferCarouselBinding partnerOffersCarousel;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAProgressDialog progressDialog;

  /**
   * Two RecyclerViews are exposed here, so adapters and layout managers have to be attached by the
   * code that holds this binding.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewFPBenefitsCarousel;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFPSaveOffer;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LayoutFpSubscriptionModuleBinding subscriptionButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textViewFPBenefits;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textViewSaveOff;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.ViewholderFpPhoneLineBinding vipPhoneLine;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView vipPhoneLineTextview;

  @Bindable
  protected com.gg.uma.feature.fp.uimodel.PhoneLineFPUiModel mModel;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  @Bindable
  protected com.gg.uma.feature.fp.uimodel.FPDialogueUIModel mNoOffersModel;

  /**
   * The position is a boxed Integer, so it reads back as null rather than 0 until a value is
   * stored.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  @Bindable
  protected com.gg.uma.feature.member.viewmodel.FPViewModel mViewModel;

  /**
   * Takes the views in the same order as the fields and copies each one after the superclass
   * constructor runs. _localFieldCount is passed through unchanged.
   */
  protected LayoutFpSubscribedUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dornerel.coreui.customviews.FpLifeTimeSavingsCardView fpLifeTimeSavingsCard,
      com.dornerel.mcommerce.android.databinding.LayoutFpSubscribedUserCreditCouponsBinding layoutFPCredits,
      com.dornerel.mcommerce.android.databinding.LayoutFpSubscribedUserPerksCouponsBinding layoutFPPerks,
      androidx.constraintlayout.widget.ConstraintLayout layoutSubscribedUser,
      androidx.appcompat.widget.AppCompatTextView manageMyPlan,
      com.dornerel.mcommerce.android.databinding.LayoutFpDialogueBinding noOffersDialog,
      com.dornerel.mcommerce.android.databinding.ViewholderPartnerPromosOfferCarouselBinding partnerOffersCarousel,
      com.dornerel.coreui.customviews.UMAProgressDialog progressDialog,
      androidx.recyclerview.widget.RecyclerView recyclerViewFPBenefitsCarousel,
      androidx.recyclerview.widget.RecyclerView rvFPSaveOffer,
      com.dornerel.mcommerce.android.databinding.LayoutFpSubscriptionModuleBinding subscriptionButton,
      androidx.appcompat.widget.AppCompatTextView textViewFPBenefits,
      androidx.appcompat.widget.AppCompatTextView textViewSaveOff,
      com.dornerel.mcommerce.android.databinding.ViewholderFpPhoneLineBinding vipPhoneLine,
      androidx.appcompat.widget.AppCompatTextView vipPhoneLineTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fpLifeTimeSavingsCard = fpLifeTimeSavingsCard;
    this.layoutFPCredits = layoutFPCredits;
    this.layoutFPPerks = layoutFPPerks;
    this.layoutSubscribedUser = layoutSubscribedUser;
    this.manageMyPlan = manageMyPlan;
    this.noOffersDialog = noOffersDialog;
    this.partnerOffersCarousel = partnerOffersCarousel;
    this.progressDialog = progressDialog;
    this.recyclerViewFPBenefitsCarousel = recyclerViewFPBenefitsCarousel;
    this.rvFPSaveOffer = rvFPSaveOffer;
    this.subscriptionButton = subscriptionButton;
    this.textViewFPBenefits = textViewFPBenefits;
    this.textViewSaveOff = textViewSaveOff;
    this.vipPhoneLine = vipPhoneLine;
    this.vipPhoneLineTextview = vipPhoneLineTextview;
  }

  /**
   * Each setter is abstract and each getter only returns its m-field. A getter therefore reflects
   * a setter call only if the subclass writes that field.
   */
  public abstract void setModel(@Nullable com.gg.uma.feature.fp.uimodel.PhoneLineFPUiModel model);

  @Nullable
  public com.gg.uma.feature.fp.uimodel.PhoneLineFPUiModel getModel() {
    return mModel;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  public abstract void setNoOffersModel(@Nullable com.gg.uma.feature.fp.uimodel.FPDialogueUIModel noOffersModel);

  @Nullable
  public com.gg.uma.feature.fp.uimodel.FPDialogueUIModel getNoOffersModel() {
    return mNoOffersModel;
  }

  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(@Nullable com.gg.uma.feature.member.viewmodel.FPViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.member.viewmodel.FPViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Fills in the default component and defers to the deprecated four-argument overload.
   */
  @NonNull
  public static LayoutFpSubscribedUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpSubscribedUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout parameters for the inflated root, and attachToRoot decides
    // whether the root is also added to that parent.
    return ViewDataBinding.<LayoutFpSubscribedUserBinding>inflateInternal(inflater, R.layout.layout_fp_subscribed_user, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFpSubscribedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpSubscribedUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attachment, the returned root is detached and has to be added by the
    // caller.
    return ViewDataBinding.<LayoutFpSubscribedUserBinding>inflateInternal(inflater, R.layout.layout_fp_subscribed_user, null, false, component);
  }

  public static LayoutFpSubscribedUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFpSubscribedUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from layout_fp_subscribed_user. The cast relies on the base
    // class returning a binding of this type for that id.
    return (LayoutFpSubscribedUserBinding)bind(component, view, R.layout.layout_fp_subscribed_user);
  }
}
