/*
 * Binds the fragment_pp_otp_verification layout to typed references for its views and to two
 * bindable variables, a PPOtpVerificationFragment and a PPOtpVerificationViewModel. Callers get an
 * instance through a static inflate or bind method, and every one of them passes the same layout
 * id to ViewDataBinding. The constructor then stores each view it receives in a final field. The
 * fragment and view model live in protected fields with plain getters, but their setters are
 * abstract, so a concrete subclass decides how a new value reaches the views. The deprecated
 * overloads take the binding component as an untyped Object, and the current ones pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.progressiveprofiling.ui.PPOtpVerificationFragment;
import com.gg.uma.feature.progressiveprofiling.viewmodel.PPOtpVerificationViewModel;
import com.dornerel.coreui.customviews.UMAOtpEditText;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

  /**
   * The class is abstract and its constructor is protected, so callers reach a concrete subclass
   * only through the static factories below.
   */
  public abstract class FragmentPpOtpVerificationBinding extends ViewDataBinding {
    @NonNull
    public final View bottomSheetHead;

    @NonNull
    public final ConstraintLayout checkConstraint;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final TextView descriptionTextView;

    @NonNull
    public final UMAOtpEditText editTextOtp;

    @NonNull
    public final AppCompatImageView emailBack;

    @NonNull
    public final AppCompatImageView learnMoreArrow;

    @NonNull
    public final TextView links;

    @NonNull
    public final CheckBox marketCommunicationCheckbox;

    @NonNull
    public final AppCompatTextView marketCommunicationConsentDescText;

    @NonNull
    public final AppCompatTextView marketCommunicationConsentText;

    @NonNull
    public final UMAProgressDialog progressBar;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView textResend;

    @NonNull
    public final TextView textResendWaitTime;

    @NonNull
    public final TextView titleTextView;

    /**
     * Nothing in this class assigns this field, so it stays null unless a subclass's setFragment
     * stores a value here.
     */
    @Bindable
    protected PPOtpVerificationFragment mFragment;

    @Bindable
    protected PPOtpVerificationViewModel mViewModel;

    protected FragmentPpOtpVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View bottomSheetHead, ConstraintLayout checkConstraint, AppCompatImageView close,
        TextView descriptionTextView, UMAOtpEditText editTextOtp, AppCompatImageView emailBack,
        AppCompatImageView learnMoreArrow, TextView links, CheckBox marketCommunicationCheckbox,
        AppCompatTextView marketCommunicationConsentDescText, AppCompatTextView marketCommunicationConsentText,
        UMAProgressDialog progressBar, ConstraintLayout rootLayout, TextView textResend,
        TextView textResendWaitTime, TextView titleTextView) {
      // The ViewDataBinding super call has to come first. It records the root view and
      // _localFieldCount before any view field is assigned.
      super(_bindingComponent, _root, _localFieldCount);
      // Each view field is final and assigned only here, which makes the @NonNull promise depend
      // on the views the caller passes in.
      this.bottomSheetHead = bottomSheetHead;
      this.checkConstraint = checkConstraint;
      this.close = close;
      this.descriptionTextView = descriptionTextView;
      this.editTextOtp = editTextOtp;
      this.emailBack = emailBack;
      this.learnMoreArrow = learnMoreArrow;
      this.links = links;
      this.marketCommunicationCheckbox = marketCommunicationCheckbox;
      this.marketCommunicationConsentDescText = marketCommunicationConsentDescText;
      this.marketCommunicationConsentText = marketCommunicationConsentText;
      this.progressBar = progressBar;
      this.rootLayout = rootLayout;
      this.textResend = textResend;
      this.textResendWaitTime = textResendWaitTime;
      this.titleTextView = titleTextView;
    }

    @NonNull
    public static FragmentPpOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      // Delegates to the four-argument overload and supplies the default binding component, so
      // both paths share one inflation call.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the binding component as type Object.
     *
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static FragmentPpOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // The cast is needed because inflateInternal is generic. When root is non-null and
      // attachToRoot is true, the inflated layout is added to root; when root is null,
      // LayoutInflater ignores attachToRoot.
      return (FragmentPpOtpVerificationBinding)ViewDataBinding.<FragmentPpOtpVerificationBinding>inflateInternal(inflater, R.layout.fragment_pp_otp_verification, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPpOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
      // Used when no parent exists yet. It forwards the default component to the two-argument
      // overload.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the binding component as type Object.
     *
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static FragmentPpOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      // Inflates with a null parent and attachToRoot set to false, so the returned root view is
      // detached and layout parameters from any parent are not applied.
      return (FragmentPpOtpVerificationBinding)ViewDataBinding.<FragmentPpOtpVerificationBinding>inflateInternal(inflater, R.layout.fragment_pp_otp_verification, null, false, component);
    }

    public static FragmentPpOtpVerificationBinding bind(@NonNull View view) {
      // Binds a view that was already inflated, instead of inflating a new one, and uses the
      // default component.
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the binding component as type Object.
     *
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static FragmentPpOtpVerificationBinding bind(@NonNull View view,
        @Nullable Object component) {
      // Passes this class's layout id together with the view, so the resulting binding always
      // refers to fragment_pp_otp_verification.
      return (FragmentPpOtpVerificationBinding)bind(component, view, R.layout.fragment_pp_otp_verification);
    }

    @Nullable
    public PPOtpVerificationFragment getFragment() {
      // Returns whatever mFragment holds, which may be null, as the annotation allows.
      return mFragment;
    }

    /**
     * Subclasses define how the fragment is stored and when dependent views refresh. Passing null
     * is permitted.
     */
    public abstract void setFragment(@Nullable PPOtpVerificationFragment fragment);

    @Nullable
    public PPOtpVerificationViewModel getViewModel() {
      return mViewModel;
    }

    /**
     * Same contract as setFragment, but for the view model. getViewModel reads mViewModel, so a
     * subclass setter that skips that field leaves the getter returning null.
     */
    public abstract void setViewModel(@Nullable PPOtpVerificationViewModel viewModel);
  }
