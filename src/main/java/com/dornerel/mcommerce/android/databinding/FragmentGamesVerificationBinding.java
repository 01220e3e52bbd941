/*
 * Holds the views and bindable variables for the fragment_games_verification layout. It keeps
 * final references to eleven views from that layout and four variables: model, fragment, click
 * listener and view model. A subclass implements the variable setters, and each getter returns the
 * last value stored, or null before any set. The static inflate and bind methods all reach
 * ViewDataBinding's inflateInternal or bind with this layout's id. They fall back to
 * DataBindingUtil's default component when none is passed.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.episodicgames.ui.GamesVerificationFragment;
import com.gg.uma.feature.episodicgames.viewmodel.GamesViewModel;
import com.gg.uma.feature.fp.uimodel.FPAgreeTermsDataUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentGamesVerificationBinding extends ViewDataBinding {

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnFlavorAdvStartVerification;

  @NonNull
  public final ConstraintLayout containerVerification;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAPartnerEditText emailName;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAPartnerEditText firstName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivBackVerification;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivTitleFlavorAdventureVerification;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAPartnerEditText lastName;

  /**
   * Typed as a CheckBox despite its name; the subclass attaches both a click listener and the
   * OnClick-driven clickable state to it.
   */
  @NonNull
  public final CheckBox radioButton;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtContactInfoSubtitleVerification;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtContactInfoTitleVerification;

  /**
   * Written only by the subclass's setModel; the getter below returns it unchanged, null until a
   * model is set.
   */
  @Bindable
  protected FPAgreeTermsDataUiModel mModel;

  @Bindable
  protected GamesVerificationFragment mFragment;

  /**
   * Drives the check box's clickable state in the subclass, unlike mModel and mFragment, which are
   * only read when a click arrives.
   */
  @Bindable
  protected OnClick mOnClick;

  @Bindable
  protected GamesViewModel mViewModel;

  /**
   * Receives the views already looked up by the subclass, which passes 1 as _localFieldCount
   * because only the view model is observed for changes; each view field is assigned once here and
   * never reassigned.
   */
  protected FragmentGamesVerificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatButton btnFlavorAdvStartVerification,
      ConstraintLayout containerVerification,
      com.dornerel.coreui.customviews.UMAPartnerEditText emailName,
      com.dornerel.coreui.customviews.UMAPartnerEditText firstName,
      androidx.appcompat.widget.AppCompatImageView ivBackVerification,
      androidx.appcompat.widget.AppCompatImageView ivTitleFlavorAdventureVerification,
      com.dornerel.coreui.customviews.UMAPartnerEditText lastName, CheckBox radioButton,
      ScrollView scrollview,
      androidx.appcompat.widget.AppCompatTextView txtContactInfoSubtitleVerification,
      androidx.appcompat.widget.AppCompatTextView txtContactInfoTitleVerification) {
    // Java requires the base call first; the base class keeps the root view and component, and
    // sizes its observer slots from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFlavorAdvStartVerification = btnFlavorAdvStartVerification;
    this.containerVerification = containerVerification;
    this.emailName = emailName;
    this.firstName = firstName;
    this.ivBackVerification = ivBackVerification;
    this.ivTitleFlavorAdventureVerification = ivTitleFlavorAdventureVerification;
    this.lastName = lastName;
    this.radioButton = radioButton;
    this.scrollview = scrollview;
    this.txtContactInfoSubtitleVerification = txtContactInfoSubtitleVerification;
    this.txtContactInfoTitleVerification = txtContactInfoTitleVerification;
  }

  /**
   * Abstract so the subclass can mark its own dirty bit and request a rebind along with storing
   * the value.
   */
  public abstract void setModel(@Nullable FPAgreeTermsDataUiModel model);

  @Nullable
  public FPAgreeTermsDataUiModel getModel() {
    return mModel;
  }

  public abstract void setFragment(@Nullable GamesVerificationFragment fragment);

  @Nullable
  public GamesVerificationFragment getFragment() {
    return mFragment;
  }

  public abstract void setOnClick(@Nullable OnClick onClick);

  @Nullable
  public OnClick getOnClick() {
    return mOnClick;
  }

  /**
   * The subclass also registers the view model for change notifications, so replacing it moves
   * observation to the new instance.
   */
  public abstract void setViewModel(@Nullable GamesViewModel viewModel);

  @Nullable
  public GamesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument form with the default component, so callers that don't supply
   * one get the app-wide default.
   */
  @NonNull
  public static FragmentGamesVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates this layout into root, attaching only if attachToRoot is true, and returns the
   * binding that inflateInternal creates for it.
   */
  @NonNull
  @Deprecated
  public static FragmentGamesVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGamesVerificationBinding>inflateInternal(inflater, R.layout.fragment_games_verification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGamesVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the inflated view is returned unattached and no parent
   * layout params are applied.
   */
  @NonNull
  @Deprecated
  public static FragmentGamesVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGamesVerificationBinding>inflateInternal(inflater, R.layout.fragment_games_verification, null, false, component);
  }

  /**
   * Binds to a view that already holds this layout instead of inflating a new one.
   */
  @NonNull
  public static FragmentGamesVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGamesVerificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (FragmentGamesVerificationBinding)bind(component, view, R.layout.fragment_games_verification);
  }
}
