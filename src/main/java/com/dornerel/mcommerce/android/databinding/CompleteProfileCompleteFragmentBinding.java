/*
 * Wraps the views of the complete_profile_complete_fragment layout as final fields. These are
 * plain widgets, a custom progress dialog view, and several nested bindings for included sections
 * such as name, birthday, email, phone and phone verification. Callers get an instance from a
 * static inflate method, which builds a new view tree, or from bind, which attaches to a tree that
 * already exists. The fragment and the view model are kept in bindable fields whose setters are
 * abstract, so the concrete subclass stores them and schedules a refresh of the views that depend
 * on them. The getters return whatever was last set, which is null before any setter runs.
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
 * Binding for complete_profile_complete_fragment.
 */
public abstract class CompleteProfileCompleteFragmentBinding extends ViewDataBinding {
  /**
   * Every view field is final, set once by the constructor and marked non-null, so callers can
   * read it without a null check once an instance exists.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageHandle;

  /**
   * A field typed as another binding stands for an included layout; that section's own views and
   * variables are reached through the nested binding, not through this class.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.UserProfileAddNameBinding userProfileAddName;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.UserProfileCompleteBirthdayBinding userProfileCompleteBirthday;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.UserProfileCompleteEmailBinding userProfileCompleteEmail;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.UserProfileCompleteFooterBinding userProfileCompleteFooter;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.UserProfileCompleteHeaderBinding userProfileCompleteHeader;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.UserProfileCompletePhoneBinding userProfileCompletePhone;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout userProfileCompleteRoot;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.UserProfileCompleteVerifyPhoneBinding userProfileCompleteVerifyPhone;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.UserProfileCompletionBinding userProfileCompletion;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAProgressDialog userProfileCompletionProgressBar;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.UserProfileIncompleteScreenBinding userProfileInCompleteLayout;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.UserProfilePointsEarnedScreenBinding userProfilePointsEarnedLayout;

  /**
   * Protected so that only the concrete subclass writes it, inside setFragment; outside code reads
   * it through getFragment.
   */
  @Bindable
  protected com.gg.uma.feature.newmember.ui.UserProfileCompleteFragment mFragment;

  @Bindable
  protected com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel mViewmodel;

  /**
   * _localFieldCount goes to the base class, which uses it to size its table of observed fields.
   * Each view argument is copied into the field of the same name, so the argument order must match
   * the parameter list exactly.
   */
  protected CompleteProfileCompleteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView imageHandle,
      com.dornerel.mcommerce.android.databinding.UserProfileAddNameBinding userProfileAddName,
      com.dornerel.mcommerce.android.databinding.UserProfileCompleteBirthdayBinding userProfileCompleteBirthday,
      com.dornerel.mcommerce.android.databinding.UserProfileCompleteEmailBinding userProfileCompleteEmail,
      com.dornerel.mcommerce.android.databinding.UserProfileCompleteFooterBinding userProfileCompleteFooter,
      com.dornerel.mcommerce.android.databinding.UserProfileCompleteHeaderBinding userProfileCompleteHeader,
      com.dornerel.mcommerce.android.databinding.UserProfileCompletePhoneBinding userProfileCompletePhone,
      androidx.constraintlayout.widget.ConstraintLayout userProfileCompleteRoot,
      com.dornerel.mcommerce.android.databinding.UserProfileCompleteVerifyPhoneBinding userProfileCompleteVerifyPhone,
      com.dornerel.mcommerce.android.databinding.UserProfileCompletionBinding userProfileCompletion,
      com.dornerel.coreui.customviews.UMAProgressDialog userProfileCompletionProgressBar,
      com.dornerel.mcommerce.android.databinding.UserProfileIncompleteScreenBinding userProfileInCompleteLayout,
      com.dornerel.mcommerce.android.databinding.UserProfilePointsEarnedScreenBinding userProfilePointsEarnedLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageHandle = imageHandle;
    this.userProfileAddName = userProfileAddName;
    this.userProfileCompleteBirthday = userProfileCompleteBirthday;
    this.userProfileCompleteEmail = userProfileCompleteEmail;
    this.userProfileCompleteFooter = userProfileCompleteFooter;
    this.userProfileCompleteHeader = userProfileCompleteHeader;
    this.userProfileCompletePhone = userProfileCompletePhone;
    this.userProfileCompleteRoot = userProfileCompleteRoot;
    this.userProfileCompleteVerifyPhone = userProfileCompleteVerifyPhone;
    this.userProfileCompletion = userProfileCompletion;
    this.userProfileCompletionProgressBar = userProfileCompletionProgressBar;
    this.userProfileInCompleteLayout = userProfileInCompleteLayout;
    this.userProfilePointsEarnedLayout = userProfilePointsEarnedLayout;
  }

  /**
   * Abstract because the subclass must both store the fragment and mark the expressions that read
   * it for rebinding; the parameter is nullable.
   */
  public abstract void setFragment(@Nullable com.gg.uma.feature.newmember.ui.UserProfileCompleteFragment fragment);

  @Nullable
  public com.gg.uma.feature.newmember.ui.UserProfileCompleteFragment getFragment() {
    return mFragment;
  }

  /**
   * Works like setFragment but for the view model held in mViewmodel.
   */
  public abstract void setViewmodel(@Nullable com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel viewmodel);

  @Nullable
  public com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default binding component, which is null unless one was registered. With attachToRoot
   * true the new tree is added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static CompleteProfileCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload takes an explicit component in place of the default; both forms end
   * in the same inflateInternal call.
   */
  @NonNull
  @Deprecated
  public static CompleteProfileCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CompleteProfileCompleteFragmentBinding>inflateInternal(inflater, R.layout.complete_profile_complete_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no container layout parameters until it is
   * added somewhere.
   */
  @NonNull
  public static CompleteProfileCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompleteProfileCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CompleteProfileCompleteFragmentBinding>inflateInternal(inflater, R.layout.complete_profile_complete_fragment, null, false, component);
  }

  /**
   * The view passed in should be the root of a complete_profile_complete_fragment tree, since the
   * result is cast to this type.
   */
  public static CompleteProfileCompleteFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompleteProfileCompleteFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (CompleteProfileCompleteFragmentBinding)bind(component, view, R.layout.complete_profile_complete_fragment);
  }
}
