/*
 * Declares the sign-in screen binding: the views of R.layout.login_root as public final fields,
 * plus one bindable SignInViewModel held in mSignViewModel. The static inflate and bind factories
 * end in ViewDataBinding.inflateInternal or the base bind with that layout id. The overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent(). The view model can
 * be read through getSignViewModel, but the write goes through the abstract setSignViewModel
 * implemented by a subclass. A caller therefore inflates first and then hands over the model;
 * until a subclass assigns it, the getter returns null.
 */
package com.dornerel.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.client.android.R;
import com.dornerel.client.android.customviews.CustomSubmitButton;
import com.dornerel.client.android.customviews.EditTextWithLabel;
import com.dornerel.client.android.viewmodel.SignInViewModel;

import me.grantland.widget.AutofitTextView;

public abstract class LoginRootBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonForgot;

  @NonNull
  public final CustomSubmitButton buttonLogin;

  @NonNull
  public final Button buttonSignUp;

  @NonNull
  public final EditTextWithLabel editTextEmail;

  @NonNull
  public final EditTextWithLabel editTextPassword;

  @NonNull
  public final ImageView facebookLogo;

  @NonNull
  public final RelativeLayout facebookUnavailableLayout;

  @NonNull
  public final LinearLayout forgotSignupLayout;

  @NonNull
  public final ImageView icoAlert;

  @NonNull
  public final LinearLayout layoutFbDelink;

  @NonNull
  public final LinearLayout layoutNewViewUmbrellaBranding;

  @NonNull
  public final LinearLayout layoutReturningUsersMessage;

  @NonNull
  public final LinearLayout lytTopContent;

  @NonNull
  public final RelativeLayout reregisterLayout;

  @NonNull
  public final TextView reregistrationText;

  @NonNull
  public final TextView reregistrationTitle;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView textFbDelinkHeader;

  @NonNull
  public final TextView textFbDelinkParagraph1;

  @NonNull
  public final TextView textFbDelinkParagraph2;

  @NonNull
  public final TextView textFbDelinkParagraph3;

  @NonNull
  public final TextView textFbDelinkParagraph4;

  @NonNull
  public final TextView textFbDelinkSubheader1;

  @NonNull
  public final TextView textFbDelinkSubheader2;

  @NonNull
  public final TextView textFbDelinkSubheader3;

  @NonNull
  public final TextView textOneLoginHeader;

  @NonNull
  public final TextView textReturningUserHeader;

  @NonNull
  public final TextView textReturningUserParagraph3;

  @NonNull
  public final TextView textReturningUserSubheader1;

  /**
   * Typed as AutofitTextView rather than TextView, so callers reach that widget's own API directly
   * from the binding.
   */
  @NonNull
  public final AutofitTextView textViewPleaseSign;

  @NonNull
  public final TextView textViewSignInError;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtOneLoginSubheader;

  @NonNull
  public final TextView txtOneLoginSubheaderFormerlyMymixx;

  @NonNull
  public final TextView txtOneLoginSubheaderFormerlyMymixxDetails;

  @NonNull
  public final TextView txtReturningUserMessagePart1;

  @NonNull
  public final TextView txtReturningUserMessagePart1Bullet;

  @NonNull
  public final TextView txtReturningUserMessagePart2;

  @NonNull
  public final TextView txtReturningUserMessagePart2Bullet;

  @NonNull
  public final TextView txtUpgradedAppSigninMessage;

  @Bindable
  protected SignInViewModel mSignViewModel;

  /**
   * The view arguments arrive in alphabetical order of field name, from buttonForgot to
   * txtUpgradedAppSigninMessage, and each is stored unchanged. The subclass must pass them in
   * exactly this order. Swapping two views of the same type, such as two TextViews, would still
   * compile but wire each field to the wrong view. _localFieldCount tells the base class how many
   * observed local fields the subclass uses.
   */
  protected LoginRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonForgot, CustomSubmitButton buttonLogin, Button buttonSignUp,
      EditTextWithLabel editTextEmail, EditTextWithLabel editTextPassword, ImageView facebookLogo,
      RelativeLayout facebookUnavailableLayout, LinearLayout forgotSignupLayout, ImageView icoAlert,
      LinearLayout layoutFbDelink, LinearLayout layoutNewViewUmbrellaBranding,
      LinearLayout layoutReturningUsersMessage, LinearLayout lytTopContent,
      RelativeLayout reregisterLayout, TextView reregistrationText, TextView reregistrationTitle,
      ScrollView scrollView1, TextView textFbDelinkHeader, TextView textFbDelinkParagraph1,
      TextView textFbDelinkParagraph2, TextView textFbDelinkParagraph3,
      TextView textFbDelinkParagraph4, TextView textFbDelinkSubheader1,
      TextView textFbDelinkSubheader2, TextView textFbDelinkSubheader3, TextView textOneLoginHeader,
      TextView textReturningUserHeader, TextView textReturningUserParagraph3,
      TextView textReturningUserSubheader1, AutofitTextView textViewPleaseSign,
      TextView textViewSignInError, TextView txtHeader, TextView txtOneLoginSubheader,
      TextView txtOneLoginSubheaderFormerlyMymixx,
      TextView txtOneLoginSubheaderFormerlyMymixxDetails, TextView txtReturningUserMessagePart1,
      TextView txtReturningUserMessagePart1Bullet, TextView txtReturningUserMessagePart2,
      TextView txtReturningUserMessagePart2Bullet, TextView txtUpgradedAppSigninMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonForgot = buttonForgot;
    this.buttonLogin = buttonLogin;
    this.buttonSignUp = buttonSignUp;
    this.editTextEmail = editTextEmail;
    this.editTextPassword = editTextPassword;
    this.facebookLogo = facebookLogo;
    this.facebookUnavailableLayout = facebookUnavailableLayout;
    this.forgotSignupLayout = forgotSignupLayout;
    this.icoAlert = icoAlert;
    this.layoutFbDelink = layoutFbDelink;
    this.layoutNewViewUmbrellaBranding = layoutNewViewUmbrellaBranding;
    this.layoutReturningUsersMessage = layoutReturningUsersMessage;
    this.lytTopContent = lytTopContent;
    this.reregisterLayout = reregisterLayout;
    this.reregistrationText = reregistrationText;
    this.reregistrationTitle = reregistrationTitle;
    this.scrollView1 = scrollView1;
    this.textFbDelinkHeader = textFbDelinkHeader;
    this.textFbDelinkParagraph1 = textFbDelinkParagraph1;
    this.textFbDelinkParagraph2 = textFbDelinkParagraph2;
    this.textFbDelinkParagraph3 = textFbDelinkParagraph3;
    this.textFbDelinkParagraph4 = textFbDelinkParagraph4;
    this.textFbDelinkSubheader1 = textFbDelinkSubheader1;
    this.textFbDelinkSubheader2 = textFbDelinkSubheader2;
    this.textFbDelinkSubheader3 = textFbDelinkSubheader3;
    this.textOneLoginHeader = textOneLoginHeader;
    this.textReturningUserHeader = textReturningUserHeader;
    this.textReturningUserParagraph3 = textReturningUserParagraph3;
    this.textReturningUserSubheader1 = textReturningUserSubheader1;
    this.textViewPleaseSign = textViewPleaseSign;
    this.textViewSignInError = textViewSignInError;
    this.txtHeader = txtHeader;
    this.txtOneLoginSubheader = txtOneLoginSubheader;
    this.txtOneLoginSubheaderFormerlyMymixx = txtOneLoginSubheaderFormerlyMymixx;
    this.txtOneLoginSubheaderFormerlyMymixxDetails = txtOneLoginSubheaderFormerlyMymixxDetails;
    this.txtReturningUserMessagePart1 = txtReturningUserMessagePart1;
    this.txtReturningUserMessagePart1Bullet = txtReturningUserMessagePart1Bullet;
    this.txtReturningUserMessagePart2 = txtReturningUserMessagePart2;
    this.txtReturningUserMessagePart2Bullet = txtReturningUserMessagePart2Bullet;
    this.txtUpgradedAppSigninMessage = txtUpgradedAppSigninMessage;
  }

  public abstract void setSignViewModel(@Nullable SignInViewModel signViewModel);

  @Nullable
  public SignInViewModel getSignViewModel() {
    // Returns the field itself, not a copy, so changes the caller makes to the returned model are
    // changes to the model the binding holds.
    return mSignViewModel;
  }

  @NonNull
  public static LoginRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Chains through the component overload, so each inflate path ends in inflateInternal with
    // R.layout.login_root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root and still returned as this binding.
    // When it is false, root only supplies layout params for the inflated root view.
    return ViewDataBinding.<LoginRootBinding>inflateInternal(inflater, R.layout.login_root, root, attachToRoot, component);
  }

  @NonNull
  public static LoginRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment. The caller must add getRoot() to a container
    // itself, for example by passing it to an activity's setContentView.
    return ViewDataBinding.<LoginRootBinding>inflateInternal(inflater, R.layout.login_root, null, false, component);
  }

  public static LoginRootBinding bind(@NonNull View view) {
    // Binds to a view already inflated from login_root instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginRootBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base which binding to build for the view. The cast assumes the view
    // really was inflated from login_root.
    return (LoginRootBinding)bind(component, view, R.layout.login_root);
  }
}
