/*
 * Gives typed access to the register_form_root_nai layout. It has the same shape as the
 * register_form_root binding, with one final field per view and a bindable RegistrationViewMdel
 * reference. The view list lacks the two divider views and adds a terms-and-privacy container, a
 * stay-connected text, txtAnd and the texts for the two checkboxes. The static inflate and bind
 * methods pass the register_form_root_nai layout id to ViewDataBinding to obtain an instance. The
 * subclass is responsible for filling the fields and implementing the setter.
 */
package com.dornerel.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.dornerel.client.android.viewmodel.RegistrationViewMdel;

@SuppressWarnings("unchecked")
public abstract class RegisterFormRootNaiBinding extends ViewDataBinding {
  /**
   * Every view field below is final and is assigned exactly once in the constructor, so a
   * reference taken from the binding stays valid for its lifetime.
   */
  @NonNull
  public final TextView TermsofUse;

  @NonNull
  public final CustomSubmitButton buttonSubmit;

  @NonNull
  public final CheckBox checkboxEmail;

  /**
   * Held in its own field, separate from checkboxEmail; which view each one holds is decided by
   * the subclass that supplies the constructor arguments.
   */
  @NonNull
  public final CheckBox checkboxEmail1;

  @NonNull
  public final CheckBox checkboxTerms;

  @NonNull
  public final LinearLayout checkboxTermsLayout;

  @NonNull
  public final TextView checkboxTermsLink;

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final EditTextWithLabel editTextEmail;

  @NonNull
  public final EditTextWithLabel editTextFirstName;

  @NonNull
  public final EditTextWithLabel editTextLastName;

  @NonNull
  public final EditTextWithLabel editTextLoyalty;

  @NonNull
  public final EditTextWithLabel editTextPassword;

  @NonNull
  public final RelativeLayout focusLayout;

  @NonNull
  public final RelativeLayout layoutMymixx;

  @NonNull
  public final RelativeLayout lytCheckboxEmail;

  @NonNull
  public final RelativeLayout lytCheckboxReceipts;

  /**
   * Not present in RegisterFormRootBinding, so code shared between the two layouts cannot rely on
   * this field.
   */
  @NonNull
  public final RelativeLayout lytTermsPrivacy;

  @NonNull
  public final LinearLayout privacyPolicy;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView textViewMyMixxDesc;

  @NonNull
  public final TextView textViewMyMixxProgram;

  @NonNull
  public final TextView textViewRegisterError;

  @NonNull
  public final TextView textViewRegisterPhone;

  @NonNull
  public final TextView textViewStayConnected;

  @NonNull
  public final TextView txtAnd;

  @NonNull
  public final TextView txtCheckboxContentEmail;

  @NonNull
  public final TextView txtCheckboxContentReceipts;

  @NonNull
  public final TextView txtPart1;

  @NonNull
  public final TextView txtPrivacyPolicy;

  /**
   * Stays null until the subclass setter stores a view model; the getter below returns it
   * unchanged.
   */
  @Bindable
  protected RegistrationViewMdel mRegistrationViewMdel;

  /**
   * Arguments are matched to fields by position only; many share the TextView or RelativeLayout
   * type, so a reordered call compiles but binds the wrong views. _localFieldCount is handed to
   * the base class as the number of observable slots.
   */
  protected RegisterFormRootNaiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView TermsofUse, CustomSubmitButton buttonSubmit,
      CheckBox checkboxEmail, CheckBox checkboxEmail1, CheckBox checkboxTerms,
      LinearLayout checkboxTermsLayout, TextView checkboxTermsLink, TextView disclaimerText,
      EditTextWithLabel editTextEmail, EditTextWithLabel editTextFirstName,
      EditTextWithLabel editTextLastName, EditTextWithLabel editTextLoyalty,
      EditTextWithLabel editTextPassword, RelativeLayout focusLayout, RelativeLayout layoutMymixx,
      RelativeLayout lytCheckboxEmail, RelativeLayout lytCheckboxReceipts,
      RelativeLayout lytTermsPrivacy, LinearLayout privacyPolicy, ScrollView scrollView1,
      TextView textViewMyMixxDesc, TextView textViewMyMixxProgram, TextView textViewRegisterError,
      TextView textViewRegisterPhone, TextView textViewStayConnected, TextView txtAnd,
      TextView txtCheckboxContentEmail, TextView txtCheckboxContentReceipts, TextView txtPart1,
      TextView txtPrivacyPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.TermsofUse = TermsofUse;
    this.buttonSubmit = buttonSubmit;
    this.checkboxEmail = checkboxEmail;
    this.checkboxEmail1 = checkboxEmail1;
    this.checkboxTerms = checkboxTerms;
    this.checkboxTermsLayout = checkboxTermsLayout;
    this.checkboxTermsLink = checkboxTermsLink;
    this.disclaimerText = disclaimerText;
    this.editTextEmail = editTextEmail;
    this.editTextFirstName = editTextFirstName;
    this.editTextLastName = editTextLastName;
    this.editTextLoyalty = editTextLoyalty;
    this.editTextPassword = editTextPassword;
    this.focusLayout = focusLayout;
    this.layoutMymixx = layoutMymixx;
    this.lytCheckboxEmail = lytCheckboxEmail;
    this.lytCheckboxReceipts = lytCheckboxReceipts;
    this.lytTermsPrivacy = lytTermsPrivacy;
    this.privacyPolicy = privacyPolicy;
    this.scrollView1 = scrollView1;
    this.textViewMyMixxDesc = textViewMyMixxDesc;
    this.textViewMyMixxProgram = textViewMyMixxProgram;
    this.textViewRegisterError = textViewRegisterError;
    this.textViewRegisterPhone = textViewRegisterPhone;
    this.textViewStayConnected = textViewStayConnected;
    this.txtAnd = txtAnd;
    this.txtCheckboxContentEmail = txtCheckboxContentEmail;
    this.txtCheckboxContentReceipts = txtCheckboxContentReceipts;
    this.txtPart1 = txtPart1;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
  }

  /**
   * The subclass decides how a new view model is observed and when the views are refreshed.
   */
  public abstract void setRegistrationViewMdel(@Nullable RegistrationViewMdel registrationViewMdel);

  @Nullable
  public RegistrationViewMdel getRegistrationViewMdel() {
    return mRegistrationViewMdel;
  }

  @NonNull
  public static RegisterFormRootNaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegisterFormRootNaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters; either way the binding
    // wraps the layout's own root view.
    return ViewDataBinding.<RegisterFormRootNaiBinding>inflateInternal(inflater, R.layout.register_form_root_nai, root, attachToRoot, component);
  }

  @NonNull
  public static RegisterFormRootNaiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegisterFormRootNaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the inflated view stays detached until the caller adds it.
    return ViewDataBinding.<RegisterFormRootNaiBinding>inflateInternal(inflater, R.layout.register_form_root_nai, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout.
   */
  public static RegisterFormRootNaiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterFormRootNaiBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the base class builds, and the result is cast to
    // this type.
    return (RegisterFormRootNaiBinding)bind(component, view, R.layout.register_form_root_nai);
  }
}
